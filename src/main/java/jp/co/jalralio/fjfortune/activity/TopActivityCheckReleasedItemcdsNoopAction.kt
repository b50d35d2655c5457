/*
 * Does nothing when invoked; fills a () -> Unit callback slot.
 */
package jp.co.jalralio.fjfortune.activity

internal object TopActivityCheckReleasedItemcdsNoopAction : () -> Unit {
    override fun invoke() {
    }
}

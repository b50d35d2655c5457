/*
 * Does nothing when invoked; fills a () -> Unit callback slot.
 */
package jp.co.jalralio.fjfortune.activity

internal object TopActivityCheckNewAppInfoNoopAction2 : () -> Unit {
    override fun invoke() {
    }
}

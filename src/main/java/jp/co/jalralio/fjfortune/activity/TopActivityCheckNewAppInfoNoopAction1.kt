/*
 * Does nothing when invoked; fills a () -> Unit callback slot.
 */
package jp.co.jalralio.fjfortune.activity

internal object TopActivityCheckNewAppInfoNoopAction1 : () -> Unit {
    override fun invoke() {
    }
}

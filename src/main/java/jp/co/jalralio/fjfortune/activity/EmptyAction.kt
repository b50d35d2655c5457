/*
 * A shared callback that does nothing, for slots needing a () -> Unit.
 */
package jp.co.jalralio.fjfortune.activity

internal object EmptyAction : () -> Unit {

    override fun invoke() {}
}

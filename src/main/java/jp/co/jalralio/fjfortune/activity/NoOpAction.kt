/*
 * An empty callback for places that need an action but should do nothing.
 */
package jp.co.jalralio.fjfortune.activity

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Callback that passes an icon-ad save failure straight to the stored errorAction.
 */
package jp.co.jalralio.fjfortune.activity

class GetResultErrorInvoker3(private val errorAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        errorAction.invoke()
    }
}

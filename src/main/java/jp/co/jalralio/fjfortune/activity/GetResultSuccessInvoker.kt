/*
 * Callback that runs the stored successAction once the last save completes.
 */
package jp.co.jalralio.fjfortune.activity

class GetResultSuccessInvoker(private val successAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        successAction.invoke()
    }
}

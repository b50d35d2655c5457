/*
 * Adapts RegisterActivity.connectionError into a no-argument function, handing it an empty
 * callback.
 */
package jp.co.jalralio.fjfortune.activity

private class RegisterActivityConnectionErrorAction(private val activity: RegisterActivity
) : () -> Unit {
    override fun invoke() {
        // エラー処理はconnectionErrorを実行する
        activity.connectionError(activity, {})
    }
}

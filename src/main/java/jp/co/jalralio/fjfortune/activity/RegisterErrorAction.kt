/*
 * A callback that shows the registration activity's connection error, passing NoOpAction as its
 * follow-up.
 */
package jp.co.jalralio.fjfortune.activity

internal class RegisterErrorAction(
    private val activity: RegisterActivity
) : () -> Unit {

    override fun invoke() {
        activity.connectionError(activity, NoOpAction)
    }
}

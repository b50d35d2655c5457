/*
 * Continues the result-saving chain after the icon-ad data is stored. If the contents' person
 * field is "1", it finishes at once. Otherwise it saves the result for the second recommendation
 * and then hands off to GetResultSavePreResultAction, with errors going through
 * GetResultErrorInvoker4.
 */
package jp.co.jalralio.fjfortune.activity

import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class GetResultContentsCheckAction(
    private val contentsInfoParams: ContentsInfoParams,
    private val successAction: () -> Unit,
    private val activity: AdditionalUpdateActivity,
    private val appCode: String,
    private val recommends: List<String>,
    private val profileParams: ProfileParams,
    private val errorAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (contentsInfoParams.person == "1") {
            successAction.invoke()
        } else {
            // recommends must hold at least two entries, because index 1 is read here and again by
            // the next step.
            CommonMethods.saveResult(
                activity.realmManager, activity.realmManager.getContentsInfo(appCode, recommends[1]),
                profileParams.id,
                GetResultSavePreResultAction(activity, appCode, recommends, successAction, errorAction),
                GetResultErrorInvoker4(errorAction)
            )
        }
    }
}

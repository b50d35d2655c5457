/*
 * Middle step of the result-saving chain: it stores icon-ad data through CommonMethods. On success
 * it continues with a GetResultContentsCheckAction built from the same arguments, and on failure
 * it calls GetResultErrorInvoker3.
 */
package jp.co.jalralio.fjfortune.activity

import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class GetResultSaveIconAdAction(
    private val activity: AdditionalUpdateActivity,
    private val contentsInfoParams: ContentsInfoParams,
    private val successAction: () -> Unit,
    private val appCode: String,
    private val recommends: List<String>,
    private val profileParams: ProfileParams,
    private val errorAction: () -> Unit
): () -> Unit {

    override fun invoke() {
        // The next step is built here but runs only if this save reports success.
        CommonMethods.saveIconAdData(
            activity.realmManager,
            GetResultContentsCheckAction(
                contentsInfoParams, successAction, activity, appCode, recommends,
                profileParams, errorAction
            ),
            GetResultErrorInvoker3(errorAction)
        )
    }
}

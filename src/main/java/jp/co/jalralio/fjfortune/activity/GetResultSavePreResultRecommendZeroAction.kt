/*
 * Starts the result-saving chain by storing the pre-result for the first recommendation. On
 * success it goes on to GetResultSaveIconAdAction and then GetResultContentsCheckAction. Every
 * step carries the same activity, appCode, recommends and callbacks, so the outer callbacks fire
 * from whichever step finishes or fails.
 */
package jp.co.jalralio.fjfortune.activity

import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class GetResultSavePreResultRecommendZeroAction(
    private val activity: AdditionalUpdateActivity,
    private val appCode: String,
    private val recommends: List<String>,
    private val contentsInfoParams: ContentsInfoParams,
    private val successAction: () -> Unit,
    private val profileParams: ProfileParams,
    private val errorAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // Only index 0 is read here. Index 1 is needed later unless the contents' person field is
        // "1".
        CommonMethods.savePreResult(
            activity.realmManager, activity.spm, appCode, recommends[0],
            GetResultSaveIconAdAction(
                activity, contentsInfoParams, successAction, appCode,
                recommends, profileParams, errorAction
            ),
            GetResultErrorInvoker4(errorAction)
        )
    }
}

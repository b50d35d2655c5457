/*
 * Last save step: it stores the pre-result for the second recommendation. It then calls
 * successAction through GetResultSuccessInvoker, or errorAction through GetResultErrorInvoker2 if
 * the save fails.
 */
package jp.co.jalralio.fjfortune.activity

import jp.co.jalralio.fjfortune.commons.CommonMethods

class GetResultSavePreResultAction(
    private val activity: AdditionalUpdateActivity,
    private val appCode: String,
    private val recommends: List<String>,
    private val successAction: () -> Unit,
    private val errorAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        CommonMethods.savePreResult(
            activity.realmManager, activity.spm, appCode, recommends[1],
            GetResultSuccessInvoker(successAction),
            GetResultErrorInvoker2(errorAction)
        )
    }
}

/*
 * Starts the save chain. It splits the contents' recommends string into item codes, looks up the
 * contents info for the first code, and saves it as a result for the latest profile. It then
 * continues with SavePreResultStep, or with ConnectionErrorHandler4 on failure.
 */
package jp.co.jalralio.fjfortune.activity

import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class SplitAndSaveResultStep(private val contentsInfoParams: ContentsInfoParams,private val activity: TopActivity,private val profileDatas: RealmResults<ProfileParams>,private val itemcd: String,private val beforeViewName: String,private val progressBar: ProgressBar) : () -> Unit{
      override fun invoke() {
          // Recommended item codes are joined with underscores
          val recommendItemcds: List<String> = contentsInfoParams.recommends.split("_")
          val contentInfoParams: ContentsInfoParams = activity.realmManager.getContentsInfo(
              "FJM",
              recommendItemcds[0]
          )
          val realmManager = activity.realmManager

          // last() throws when profileDatas is empty, and the !! throws if its last element is
          // null.
          CommonMethods.saveResult(realmManager, contentInfoParams, profileDatas.last()!!.id,SavePreResultStep(activity,recommendItemcds,profileDatas,itemcd, beforeViewName, progressBar),ConnectionErrorHandler4(activity,progressBar))
      }
}

/*
 * Runs after SplitAndSaveResultStep's saveResult succeeds. It calls savePreResult under "FJM" for
 * the first recommended code, then passes the same list and state to SaveResultStep, or to
 * ConnectionErrorHandler3 on failure.
 */
package jp.co.jalralio.fjfortune.activity

import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class SavePreResultStep(private val activity: TopActivity,private val recommendItemcds: List<String>,private val profileDatas: RealmResults<ProfileParams>,private val itemcd: String,private val beforeViewName: String,private val progressBar: ProgressBar) : () -> Unit{
      override fun invoke() {
          // Only index 0 is read here; index 1 is read by the later steps.
          CommonMethods.savePreResult(
              activity.realmManager,
              activity.spm,
              "FJM",
              recommendItemcds[0],
              SaveResultStep(activity,recommendItemcds,profileDatas,itemcd, beforeViewName, progressBar),
              ConnectionErrorHandler3(activity,progressBar)
          )
      }
}

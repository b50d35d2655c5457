/*
 * Runs after SaveResultStep succeeds. It calls savePreResult under "FJM" for the second
 * recommended item code, then continues with SaveSelectedAndNavigate on success or
 * ConnectionErrorHandler1 on failure.
 */
package jp.co.jalralio.fjfortune.activity

import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class SavePreResultItemStep(private val activity: TopActivity,private val recommendItemcds: List<String>,private val itemcd: String,private val beforeViewName: String,private val progressBar: ProgressBar,private val profileDatas: RealmResults<ProfileParams>) : () -> Unit{
      override fun invoke() {
          // The recommendItemcds list must hold at least two codes, or reading index 1 throws
          // IndexOutOfBoundsException.
          CommonMethods.savePreResult(
              activity.realmManager,
              activity.spm,
              "FJM",
              recommendItemcds[1],
              SaveSelectedAndNavigate(activity,itemcd, beforeViewName, progressBar, profileDatas),
              ConnectionErrorHandler1(activity,progressBar)
          )
      }
}

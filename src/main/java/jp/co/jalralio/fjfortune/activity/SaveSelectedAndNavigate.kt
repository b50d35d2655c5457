/*
 * Final step of the chain. It records the selection under "FJM" with the item code and previous
 * view name, then hides the progress bar. It opens RegisterActivity when there are no profiles and
 * ResultActivity otherwise, using presentNextActivity.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class SaveSelectedAndNavigate(private val activity: TopActivity,private val itemcd: String,private val beforeViewName: String,private val progressBar: ProgressBar,private val profileDatas: RealmResults<ProfileParams>) : () -> Unit {
      override fun invoke() {
          activity.realmManager.saveSelectedData("FJM", itemcd, beforeViewName, -1)

          progressBar.visibility = View.INVISIBLE

          // Without a saved profile the user is sent to registration first
          val cls: Class<*>? =
              with(activity) { (profileDatas.size <= 0) then RegisterActivity::class.java }
          // A null cls falls back to ResultActivity, so a non-empty profileDatas leads to the
          // result screen.
          val intent = Intent(
              activity,
              cls ?: ResultActivity::class.java
          )

          activity.presentNextActivity(
              activity,
              intent,
              false,
              "right"
          )
      }
}

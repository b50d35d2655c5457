/*
 * Runs after SavePreResultStep succeeds. It looks up the contents info for the second recommended
 * code and saves it as a result for the latest profile, continuing to SavePreResultItemStep or
 * ConnectionErrorHandler2.
 */
package jp.co.jalralio.fjfortune.activity

import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class SaveResultStep(private val activity: TopActivity,private val recommendItemcds: List<String>,private val profileDatas: RealmResults<ProfileParams>,private val itemcd: String,private val beforeViewName: String,private val progressBar: ProgressBar) : () -> Unit{
     override fun invoke() {
         // Index 1 needs at least two codes; a recommends value without an underscore splits into
         // one element, and this line then throws.
         val contentInfoParams: ContentsInfoParams = activity.realmManager.getContentsInfo(
             "FJM",
             recommendItemcds[1]
         )
         val realmManager = activity.realmManager

         // last() throws when profileDatas is empty, and the !! throws if its last element is
         // null.
         CommonMethods.saveResult(realmManager, contentInfoParams, profileDatas.last()!!.id,SavePreResultItemStep(activity,recommendItemcds,itemcd, beforeViewName, progressBar, profileDatas),ConnectionErrorHandler2(activity,progressBar))
     }
}

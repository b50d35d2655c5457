/*
 * Items already bought or priced "0" are saved to appraisal history and open ResultActivity. Any
 * other item starts a billing purchase instead. isPurchase is a shared mutable flag read only at
 * call time, so changes made after construction take effect.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.view.View

import io.realm.RealmResults

import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

import kotlin.jvm.internal.Ref

class PurchaseOrAppraisalAction(
    private val isPurchase: Ref.BooleanRef,
    private val contentsInfoParams: ContentsInfoParams,
    private val activity: AdditionalUpdateActivity,
    private val profileDatas: RealmResults<ProfileParams>,
    private val beforeViewName: String
) : () -> Unit {

    override fun invoke() {
        // The price check is an exact string match, so "00" or "0.0" take the purchase path.
        if (isPurchase.element || contentsInfoParams.price == "0") {
            activity.binding.progressBar.visibility = View.INVISIBLE
            // profileDatas must not be empty, since the last profile's id is saved.
            activity.realmManager.saveAppraisalHistory(activity.appCode, activity.itemcd, profileDatas.last()!!.id)
            activity.presentNextActivity(activity, Intent(activity, ResultActivity::class.java), false, "right")
        } else {
            activity.realmManager.saveSelectedData(activity.appCode, activity.itemcd, beforeViewName, -1)
            var itemCd = activity.itemcd.lowercase()
            // Both prices must parse as integers. For example, price "300" and oldPrice "500" with
            // a monthly contract turn itemcd "ABC" into "member.abc".
            if (contentsInfoParams.price.toInt() < contentsInfoParams.oldPrice.toInt() && CommonMethods.isMonthlyContracted(activity.spm)) {
                itemCd = "member.$itemCd"
            }
            activity.billingManager.startPurchase(activity, itemCd, false)
        }
    }
}

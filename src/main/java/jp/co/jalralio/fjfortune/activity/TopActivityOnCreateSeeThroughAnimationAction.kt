/*
 * Lights up the see-through light view with three animators started together over 1800 ms: alpha
 * from 0 to 1, and scaleX and scaleY to 1000. The recommend action that sends the result is then
 * scheduled through CommonMethods.delayProcess.
 */
package jp.co.jalralio.fjfortune.activity

import android.animation.ObjectAnimator
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

internal class TopActivityOnCreateSeeThroughAnimationAction(
    private val activity: TopActivity,
    private val profileDatas: RealmResults<ProfileParams>
) : () -> Unit {
    override fun invoke() {
        val oae = ObjectAnimator.ofFloat(activity.binding.topSeeThroughAnimationLight, "alpha", 0.0f, 1.0f)
        oae.duration = 1800
        oae.start()
        // With a single value, ofFloat animates from the view's current scale up to 1000.
        val oas = ObjectAnimator.ofFloat(activity.binding.topSeeThroughAnimationLight, "scaleX", 1000.0f)
        oas.duration = 1800
        oas.start()
        val oas2 = ObjectAnimator.ofFloat(activity.binding.topSeeThroughAnimationLight, "scaleY", 1000.0f)
        oas2.duration = 1800
        oas2.start()

        // The delay passed here is 1700, just under the animators' 1800 ms duration.
        CommonMethods.delayProcess(1700, TopActivityOnCreateSeeThroughRecommendAction(activity, profileDatas))
    }
}

package jp.co.jalralio.fjfortune.activity

import android.animation.ObjectAnimator
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

/**
 * Runs when the tarot animation ends: fades in and enlarges the light, then hands off to
 * TarotAnimationDelayed.
 */
class TarotAnimationEnd(private val activity: TopActivity,private val profileDatas: RealmResults<ProfileParams>) : () -> Unit {
      override fun invoke() {
          val objectAnimator1: ObjectAnimator =
              ObjectAnimator.ofFloat(
                  activity.binding.topTarotAnimationLight,
                  "alpha",
                  0f,
                  1f
              )
          objectAnimator1.duration = 2000L
          objectAnimator1.start()

          // Given one value, scaleX animates from its current scale up to 1000, alongside the
          // fade.
          val objectAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(
              activity.binding.topTarotAnimationLight,
              "scaleX",
              1000f
          )
          objectAnimator2.duration = 2000L
          objectAnimator2.start()

          val objectAnimator3: ObjectAnimator = ObjectAnimator.ofFloat(
              activity.binding.topTarotAnimationLight,
              "scaleY",
              1000f
          )
          objectAnimator3.duration = 2000L
          objectAnimator3.start()

          // The 2000 ms delay equals the animation durations, so the next step starts as the light
          // finishes.
          CommonMethods.delayProcess(2000L,TarotAnimationDelayed(activity,profileDatas))
      }
}

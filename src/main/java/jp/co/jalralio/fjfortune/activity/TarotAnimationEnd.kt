/*
 * Runs when the tarot animation ends. It fades topTarotAnimationLight in while scaling it up on
 * both axes over two seconds. After a 2000 ms delay it runs TarotAnimationDelayed.
 */
package jp.co.jalralio.fjfortune.activity

import android.animation.ObjectAnimator
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class TarotAnimationEnd(private val activity: TopActivity,private val profileDatas: RealmResults<ProfileParams>) : () -> Unit {
      override fun invoke() {
          // Alpha rises from 0 to 1 over 2000 ms; the three animators each start independently, so
          // they run together.
          val fadeInAnimator: ObjectAnimator =
              ObjectAnimator.ofFloat(
                  activity.binding.topTarotAnimationLight,
                  "alpha",
                  0f,
                  1f
              )
          fadeInAnimator.duration = 2000L
          fadeInAnimator.start()

          // Given a single value, ObjectAnimator starts from the property's current value, so the
          // scale grows from its present size to 1000.
          val scaleXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
              activity.binding.topTarotAnimationLight,
              "scaleX",
              1000f
          )
          scaleXAnimator.duration = 2000L
          scaleXAnimator.start()

          val scaleYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
              activity.binding.topTarotAnimationLight,
              "scaleY",
              1000f
          )
          scaleYAnimator.duration = 2000L
          scaleYAnimator.start()

          // The 2000 ms passed here matches the animator durations, so TarotAnimationDelayed is
          // scheduled for when the light animations finish.
          CommonMethods.delayProcess(2000L,TarotAnimationDelayed(activity,profileDatas))
      }
}

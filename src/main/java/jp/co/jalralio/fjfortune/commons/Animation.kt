/*
 * Fades a view's alpha property once from fromValue to toValue, starting after delay and lasting
 * duration milliseconds.
 */
package jp.co.jalralio.fjfortune.commons

import android.animation.ObjectAnimator
import android.view.View

fun setAlphaAnimation(v: View, fromValue: Float, toValue: Float,  delay: Long,duration: Long) {
    ObjectAnimator.ofFloat(v,"alpha",fromValue,toValue).apply {
        this.duration = duration
        startDelay = delay
        repeatCount = 0
        start()
    }
}

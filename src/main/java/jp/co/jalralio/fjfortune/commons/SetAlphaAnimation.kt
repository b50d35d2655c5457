/*
 * Plays a one-off AlphaAnimation fade; the view's alpha property is left unchanged and the view
 * reverts when it ends.
 */
package jp.co.jalralio.fjfortune.commons

import android.view.View
import android.view.animation.AlphaAnimation

fun setAlphaAnimation(view: View,fromValue: Float,toValue: Float,duration: Long) {
    val alphaAnimation = AlphaAnimation(fromValue,toValue)
    alphaAnimation.duration = duration
    view.startAnimation(alphaAnimation)
}

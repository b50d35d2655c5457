/*
 * Runs property animations on a view: fades, uniform or horizontal-only scaling, and horizontal or
 * vertical moves, each started at once with ObjectAnimator. The fade and scale methods also start
 * a plain thread that sleeps for duration and then posts endAction to a Handler created in the
 * call, so they must be called on a thread with a Looper, normally the main thread. The move
 * methods take a start delay, run once and have no callback.
 */
package jp.co.jalralio.fjfortune.commons

import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View

class MyAnimations {

    //透明度変更アニメーション
    fun alpha(v: View, fromValue: Float, toValue: Float,  duration: Long,repeatCount: Int,endAction: () -> Unit) {
        val objectAnimator : ObjectAnimator= ObjectAnimator.ofFloat(v,"alpha",fromValue,toValue)
        objectAnimator.duration = duration
        objectAnimator.repeatCount = repeatCount
        objectAnimator.start()

        //メインスレッドへの干渉手段
        val handler = Handler()
        // endAction is timed by sleeping duration, not by the animator, so with repeatCount above
        // 0 it fires after the first cycle; duration 300 with repeatCount 2 runs about 900 ms, but
        // endAction comes at about 300.
        val t:Thread = Thread(Runnable {
            try {//duration分 Sleep.
                Thread.sleep(duration)
                //メインスレッドへのポスト
                handler.post {
                    endAction()
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        })
        t.start()
    }

    //拡大アニメーション
    fun scaleMagnification(v: View, toValue: Float, duration: Long,repeatCount: Int,endAction: () -> Unit) {
        // Separate scaleX and scaleY animators go from the view's current scale to toValue with
        // the same timing.
        ObjectAnimator.ofFloat(v,"scaleX",toValue).apply {
            this.duration = duration
            this.repeatCount = repeatCount
            start()
        }
        ObjectAnimator.ofFloat(v,"scaleY",toValue).apply {
            this.duration = duration
            this.repeatCount = repeatCount
            start()
        }

        //メインスレッドへの干渉手段
        val handler = Handler()
        val t:Thread = Thread(Runnable {
            try {//duration分 Sleep.
                Thread.sleep(duration)
                //メインスレッドへのポスト
                handler.post {
                    endAction()
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        })
        t.start()
    }

    fun scaleMagnificationOnlyX(v: View, toValue: Float, duration: Long,repeatCount: Int,endAction: () -> Unit) {
        ObjectAnimator.ofFloat(v,"scaleX",toValue).apply {
            this.duration = duration
            this.repeatCount = repeatCount
            start()
        }

        //メインスレッドへの干渉手段
        val handler = Handler()
        val t:Thread = Thread(Runnable {
            try {//duration分 Sleep.
                Thread.sleep(duration)
                //メインスレッドへのポスト
                handler.post {
                    endAction()
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        })
        t.start()
    }

    //======================================移動アニメーション===========================================



    fun setTranslationXAnimation(v: View, value: Float,delay: Long, duration: Long) {
        // Animates from the current offset to the given offset from the layout position, after
        // delay.
        ObjectAnimator.ofFloat(v,"translationX",value).apply {
            this.duration = duration
            startDelay = delay
            repeatCount = 0
            start()
        }
    }

    fun setTranslationYAnimation(v: View, value: Float,delay:Long, duration: Long) {
        ObjectAnimator.ofFloat(v,"translationY",value).apply {
            this.duration = duration
            startDelay = delay
            repeatCount = 0
            start()
        }
    }
}

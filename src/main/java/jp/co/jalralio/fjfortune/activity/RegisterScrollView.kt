/*
 * Before passing each touch it receives on to normal scrolling, the view asks its attached
 * registration activity to hide the input board.
 */
package jp.co.jalralio.fjfortune.activity

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 登録画面のスクロールビュー。入力欄の外のタッチでキーボードを閉じる。
 */
class RegisterScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    /**
     * Null until setTargetActivity runs, and until then touches only scroll.
     */
    private var activity: RegisterActivity? = null

    fun setTargetActivity(activity: RegisterActivity) {
        this.activity = activity
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        activity?.hideInputBoard()
        return super.onTouchEvent(ev)
    }
}

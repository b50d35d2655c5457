/*
 * Opening the spinner through performClick first asks the attached registration activity to hide
 * the input board, then opens it as usual.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

/**
 * 登録画面のスピナー。開くときにキーボードを閉じる。
 */
class RegisterSpinner(context: Context, attrs: AttributeSet?) : Spinner(context, attrs) {
    /**
     * Null until set, and until then clicks just open the spinner.
     */
    private var activity: RegisterActivity? = null

    fun setTargetSpinnerActivity(activity: RegisterActivity) {
        this.activity = activity
    }

    override fun performClick(): Boolean {
        activity?.hideInputBoard()
        return super.performClick()
    }
}

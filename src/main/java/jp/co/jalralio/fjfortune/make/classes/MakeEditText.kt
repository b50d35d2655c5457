/*
 * Builds an EditText with preset text, text size, colour, pixel dimensions and one RelativeLayout
 * rule anchored to refID.
 */
package jp.co.jalralio.fjfortune.make.classes

import android.content.Context
import android.graphics.Point
import android.widget.EditText
import android.widget.RelativeLayout

fun makeEditText(context : Context, defaultValue : String, textSize : Float, textColor : Int, size : Point, refID : Int, option : Int) : EditText {
    val text = EditText(context)
    text.setText(defaultValue)
    // This setter reads the value in sp, so the size scales with the user's font setting.
    text.textSize = textSize
    text.setTextColor(textColor)
    val params = RelativeLayout.LayoutParams(size.x, size.y)
    params.addRule(option,refID)
    text.layoutParams = params

    return text
}

/*
 * Builds TextViews for layouts: one with a pixel size and a RelativeLayout rule, a sub-menu title
 * with a centred shadow, and a plain one with no layout params.
 */
package jp.co.jalralio.fjfortune.make.classes

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.widget.RelativeLayout
import android.widget.TextView

fun makeText(context : Context, text : String, textSize : Float, textColor : Int, imageSize : Point, alignDownView : Int, relative : Int) : TextView {
    val textView = TextView(context)
    textView.text = text
    textView.textSize = textSize
    textView.setTextColor(textColor)
    // Size is in pixels; relative is a RelativeLayout rule anchored to alignDownView.
    try {
        // If building or applying the params throws, the error is swallowed and the view is
        // returned without layout params.
        val params = RelativeLayout.LayoutParams(imageSize.x, imageSize.y)
        params.addRule(relative,alignDownView)

        textView.layoutParams = params
    } catch (e: Exception) {
    }


    return textView
}

fun makeSubMenuTitle(context : Context, text : String, textSize : Float, textStyle: Typeface, shadowRadius : Float, shadowColor : Int, textColor : Int, imageSize : Point, refID : Int = 0, option : Int = 0) : TextView {
    val textView = TextView(context)
    textView.text = text
    textView.textSize = textSize
    textView.typeface = textStyle
    // Zero x and y offsets spread the shadow evenly around the glyphs, so shadowRadius alone sets
    // how far it reaches.
    textView.setShadowLayer(shadowRadius,0F,0F,shadowColor)
    textView.setTextColor(textColor)
    try {
        val params = RelativeLayout.LayoutParams(imageSize.x, imageSize.y)
        params.addRule(option,refID)

        textView.layoutParams = params
    } catch (e: Exception) {
    }


    return textView
}

/**
 * No params are set here, so the parent that receives this view supplies its own default layout
 * params.
 */
fun makeText(context : Context, text : String, textSize : Float, textColor : Int) : TextView {
    val textView = TextView(context)
    textView.text = text
    textView.textSize = textSize
    textView.setTextColor(textColor)

    return textView
}

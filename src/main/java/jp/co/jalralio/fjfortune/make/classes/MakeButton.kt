package jp.co.jalralio.fjfortune.make.classes

import android.content.Context
import android.graphics.Point
import android.widget.ImageButton
import android.widget.RelativeLayout

fun makeImageButton(context : Context, imageName : String, size : Point, refID : Int, option : Int) : ImageButton {
    val button = ImageButton(context)
    // getIdentifier returns 0 for an unknown name, and setBackgroundResource(0) then clears the
    // background.
    var id = context.resources.getIdentifier(imageName,"drawable",context.packageName)
    button.setBackgroundResource(id)
    button.adjustViewBounds = true
    // Size is in pixels; option is a RelativeLayout rule anchored to refID.
    val params = RelativeLayout.LayoutParams(size.x, size.y)
    params.addRule(option,refID)
    button.layoutParams = params
    return button
}

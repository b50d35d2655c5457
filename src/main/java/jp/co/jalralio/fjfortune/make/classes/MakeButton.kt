/*
 * Builds an ImageButton whose background is a drawable looked up by name, sized in pixels and
 * placed by one optional RelativeLayout rule.
 */
package jp.co.jalralio.fjfortune.make.classes

import android.content.Context
import android.graphics.Point
import android.widget.ImageButton
import android.widget.RelativeLayout

fun makeImageButton(context : Context, mipmapName : String, imageSize : Point, refID : Int = 0, option : Int = 0) : ImageButton {
    val button = ImageButton(context)
    // getIdentifier returns 0 when no drawable has that name, which leaves the button with no
    // background.
    var id = context.resources.getIdentifier(mipmapName,"drawable",context.packageName)
    button.setBackgroundResource(id)
    button.adjustViewBounds = true
    val params = RelativeLayout.LayoutParams(imageSize.x, imageSize.y)
    params.addRule(option,refID)
    button.layoutParams = params
    return button
}

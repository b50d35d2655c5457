/*
 * Builds image views that prefer a bundled drawable over a network download. It also converts
 * between dp and pixels and computes a size that stretches content to a multiple of the display
 * width while keeping its aspect ratio.
 */
package jp.co.jalralio.fjfortune.make.classes

import android.content.Context
import android.graphics.Point
import android.widget.ImageView
import android.widget.RelativeLayout
import com.squareup.picasso.Picasso
import android.view.WindowManager

fun loadImage(context : Context, view : ImageView, url : String){

    val splitted = url.split("/")
    val imageName = splitted.get(splitted.size - 1).replace((".png").toRegex(),"")

    val id = context.resources.getIdentifier(imageName,"drawable",context.packageName)
    // 0 means there is no bundled drawable with that name, so Picasso downloads the URL instead.
    if(id == 0){
        Picasso.get()
                .load(url)
                .into(view)
    }else{
        view.setImageResource(id)
    }


}

fun makeImage(context : Context, mipmapName : String, imageSize : Point, alignDownView : Int = 0, relative : Int = 0) : ImageView {
    val image = ImageView(context)
    // An empty name leaves the view with no image.
    if(mipmapName != ""){
        loadImage(context,image,mipmapName)
    }
    image.adjustViewBounds = true
    image.scaleType = ImageView.ScaleType.FIT_XY
    val params = RelativeLayout.LayoutParams(imageSize.x, imageSize.y)
    params.addRule(relative,alignDownView)
    image.layoutParams = params

    return image
}

fun convertPixelToDp(context: Context , pixel: Float): Int {
    return (pixel / context.resources.displayMetrics.density).toInt()
}

fun convertDpToPixel(context: Context , dp: Float): Int {
    // The result is truncated toward zero, e.g. 15 dp at density 2.625 gives 39 px.
    return (dp * context.resources.displayMetrics.density).toInt()
}

// webviewに対してデバイスwidthまで長さを増やしたサイズに対応したサイズ演算
fun calculationWebViewFitIncreaseWidth(context: Context , increaseWidth : Float, contentPixcelSize : Point, ) : Point{

    val windowManager : WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    val display: Point by lazy { windowManager.defaultDisplay.run {
        val point = Point()
        getSize(point)
        point }
    }
    // Content aspect as a fraction; e.g. content 640x96 gives 6.67.
    val contentAspect = contentPixcelSize.x.toFloat() / contentPixcelSize.y

    val newImageWidth = (display.x * increaseWidth).toInt()
    // E.g. a 1080 px display, increaseWidth 1.0 and 640x96 content give 1080x162.
    val newImageHeight = (display.x / contentAspect * increaseWidth).toInt()

    return Point(newImageWidth,newImageHeight)
}

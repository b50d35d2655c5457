/*
 * Builds a horizontally scrolling row of app-promotion icons from the icon-ad records held by
 * RealmManager. Each record becomes a padded cell with an image a fifth of the display width, its
 * display name centred below, and a badge image on the first cell only. Tapping a cell reads the
 * record again by its index and opens the store page for its package.
 */
package jp.co.jalralio.fjfortune.make.classes

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.model.IdManager
import jp.co.jalralio.fjfortune.model.realm.RealmManager

fun makeIconAd(idManager : IdManager, realmManager : RealmManager, context: Context) : HorizontalScrollView {
    val iconAdScrollView = HorizontalScrollView(context)
    iconAdScrollView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
    val iconAdRelativeLayout = LinearLayout(context)
    iconAdRelativeLayout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
    iconAdRelativeLayout.orientation = LinearLayout.HORIZONTAL

    val iconAdRealm = realmManager.getIconAdData()

    for (index in 0..iconAdRealm.size - 1){
        // element
        val iconRelativeLayout = RelativeLayout(context)
        // 15 dp in pixels, e.g. 45 px at density 3; the right side gets no padding.
        val padding = convertDpToPixel(context,15F)
        iconRelativeLayout.setPadding(padding,padding,0,padding)

        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT)

        val iconAdRealmElement = iconAdRealm[index]!!
        // icon
        val url = Prefix.iconAdImageUrl(iconAdRealmElement.projectName)
        // On a display 1080 px wide each icon is 216 px square.
        val width = Prefix.displaySize.x / 5
        val iconImageView = makeImage(context,url, Point(width, width),0 ,0)
        iconImageView.id = idManager.getNewId()
        // The index is stored in contentDescription so the click listener can recover which record
        // this cell shows.
        iconImageView.contentDescription = index.toString()
        iconRelativeLayout.addView(iconImageView)

        if(index == 0){
            // お知らせバッチ
            val newImageView = makeImage(context,"new_app_icon", Point((width / 1.5F).toInt(), WindowManager.LayoutParams.WRAP_CONTENT),0 ,0)
            val newImageParams = newImageView.layoutParams
            (newImageParams as RelativeLayout.LayoutParams).leftMargin = width / 2
            iconRelativeLayout.addView(newImageView)
        }

        // name
        val nameTextView = makeText(context,iconAdRealmElement.displayName,16F,-1, Point(width, WindowManager.LayoutParams.WRAP_CONTENT),iconImageView.id,RelativeLayout.BELOW)
        nameTextView.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        iconRelativeLayout.addView(nameTextView)

        // on click evnet
        iconRelativeLayout.setOnClickListener {
            val index = iconImageView.contentDescription.toString().toInt()
            // The records are fetched again at tap time, so the stored index must still exist in
            // the current data.
            val iconAdRealmElement = realmManager.getIconAdData()[index]!!
            val uri = Uri.parse("market://details?id=" + iconAdRealmElement.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(goToMarket)
        }

        iconAdRelativeLayout.addView(iconRelativeLayout,layoutParams)
    }

    iconAdScrollView.addView(iconAdRelativeLayout)

    return iconAdScrollView
}

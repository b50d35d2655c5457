/*
 * Builds menu-list rows as RelativeLayout views, with one builder per row style, each filled from
 * a ContentsInfoParams record. Each builder derives its sizes from the screen width: the icon side
 * is a fifth of it, and most margins are a hundred-and-fiftieth of it. Each builder asks idManager
 * for a fresh view id before any sibling rule points at that view. Four builders set layout params
 * on the returned row from the caller's rule and anchor id, so rows can be stacked in a parent
 * RelativeLayout. The three builders that read SharedPreferencesManager open a menu flagged
 * standard only once its review flag is set; makeRankTitle runs tapAction on every release.
 */
package jp.co.jalralio.fjfortune.make.classes

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.net.Uri

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.getColor
import jp.co.jalralio.fjfortune.commons.showAlertDialog
import jp.co.jalralio.fjfortune.model.IdManager
import jp.co.jalralio.fjfortune.model.SharedPreferencesManager
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams

/**
 * Builds a tappable list row with a bottom divider, a category icon, an optional new badge, a bold
 * title and a person image under the icon. When the purchased mark is shown, the person image is
 * hidden but keeps its space. The row is MATCH_PARENT wide and wraps its height, and option is
 * applied against refId. openedAt must hold at least 19 characters in the expected pattern, or the
 * builder throws before it returns.
 */
fun makeMenuTitle(
        spm: SharedPreferencesManager,
        context: Context,
        idManager: IdManager,
        contentsInfoParams: ContentsInfoParams,
        screenWidth: Float,
        isPurchased: Boolean,
        hideDescription: Boolean,
        refId: Int,
        option: Int,
        tapAction: () -> Unit
): RelativeLayout {
    val relativeLayout = RelativeLayout(context, null)
    // Point(-1, -2) carries the platform values of MATCH_PARENT and WRAP_CONTENT.
    val line = makeImage(context, "line", Point(-1, -2), 0, 0)
    val lp = line.layoutParams as RelativeLayout.LayoutParams
    relativeLayout.addView(line, lp)
    // A hundred-and-fiftieth of the screen width, later passed to convertDpToPixel as a dp value;
    // a 1080-wide screen gives 7.2.
    val margin = screenWidth / 150
    // The rule still applies although it is added after addView, because lp is the same params
    // object the divider now holds and layout has not run yet.
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    // アイコン画像
    var idx = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    val standard = contentsInfoParams.flags.contains("standard")
    // Standard menus always use icon30 whatever their category, and the same idx later picks the
    // pressed-state drawables.
    if (standard) idx = 30
    // Also used as the width of the badge, person and purchased images; a 1080-wide screen gives
    // 216.
    val iconWidth = (screenWidth / 5).toInt()
    val iconImage = makeImage(context, "icon${idx}", Point(iconWidth, iconWidth), 0, 0)
    val ip = iconImage.layoutParams as RelativeLayout.LayoutParams
    ip.addRule(RelativeLayout.CENTER_IN_PARENT)
    ip.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    ip.leftMargin = convertDpToPixel(context, margin)
    ip.topMargin = convertDpToPixel(context, -15f)
    // The id must be set before makeText and the BELOW rules read iconImage.id, since those
    // siblings are anchored to it.
    iconImage.id = idManager.getNewId()
    relativeLayout.addView(iconImage, ip)

    val currentTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val openTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val weekLaterTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    // openedAt の先頭 19 文字 (yyyy-MM-ddTHH:mm:ss) を使う
    val trimmedOpenedAt = contentsInfoParams.openedAt.substring(0, 19)
    // Only the T separator changes, into the space the formatter pattern expects; any fractional
    // seconds or zone suffix were already cut off by the 19-character substring.
    val open_at = trimmedOpenedAt.replace("T", " ")

    val formatter = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
    val nowTime = java.util.Date()
    // SimpleDateFormat.parse throws ParseException when the text does not fit the pattern, so a
    // malformed openedAt makes the whole builder throw.
    val rankingOpenTime = formatter.parse(open_at)
    val rankingWeekLaterTime = formatter.parse(open_at)
    currentTime.time = nowTime
    openTime.time = rankingOpenTime
    weekLaterTime.time = rankingWeekLaterTime
    weekLaterTime.add(Calendar.HOUR, 168)


    // The badge is added only when flags contains new. It has no anchor rule, so its position
    // comes from ALIGN_PARENT_LEFT and its margins alone.
    if(contentsInfoParams.flags.contains("new")) {
        // new の赤丸
        val nelLayout = makeImage(context, "icon_new", Point(iconWidth, -2), 0, 0)
        val np = nelLayout.layoutParams as RelativeLayout.LayoutParams

        np.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        np.leftMargin = convertDpToPixel(context, margin)
        np.topMargin = convertDpToPixel(context, 10f)

        nelLayout.id = idManager.getNewId()

        relativeLayout.addView(nelLayout, np)
    }

    // タイトル
    val title = contentsInfoParams.name
    // Every <br> in the name becomes a line break, so A<br>B shows on two lines. The width is what
    // is left beside the icon, and the icon's id with RIGHT_OF is handed to makeText.
    val text = makeText(context, title.replace("<br>", "\n"), 16f, getColor(context, R.color.blackColor), Point((screenWidth - iconWidth).toInt(), -2), iconImage.id, RelativeLayout.RIGHT_OF)
    text.typeface = Typeface.DEFAULT_BOLD
    val rp = text.layoutParams as RelativeLayout.LayoutParams
    text.textAlignment = View.TEXT_ALIGNMENT_CENTER
    rp.addRule(RelativeLayout.CENTER_IN_PARENT)
    rp.setMarginEnd(convertDpToPixel(context, margin))
    text.id = idManager.getNewId()
    relativeLayout.addView(text, rp)
    // 人の画像
    val personImage = makeImage(context, "person" + contentsInfoParams.person, Point(iconWidth, -2), 0, 0)
    val pp = personImage.layoutParams as RelativeLayout.LayoutParams
    pp.addRule(RelativeLayout.BELOW, iconImage.id)
    pp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    pp.leftMargin = convertDpToPixel(context, margin)
    pp.topMargin = convertDpToPixel(context, 17f)
    personImage.id = idManager.getNewId()
    relativeLayout.addView(personImage, pp)

    // A zero-width, 10 dp tall spacer under the person image. Because the row wraps its content,
    // the spacer adds 10 dp of space below the lowest image.
    val v = View(context, null)
    val lp0 = RelativeLayout.LayoutParams(0, convertDpToPixel(context, 10f))
    lp0.addRule(RelativeLayout.BELOW, personImage.id)
    relativeLayout.addView(v, lp0)

    if (!hideDescription && isPurchased) {
        // INVISIBLE rather than GONE keeps the person image's space, so the spacer anchored to it
        // and the row height stay the same while the purchased mark takes that slot.
        personImage.visibility  = View.INVISIBLE
        val purchasedImage = makeImage(context, "purchased", Point(iconWidth, -2), 0, 0)
        val bottomImageParam = purchasedImage.layoutParams as RelativeLayout.LayoutParams
        bottomImageParam.addRule(RelativeLayout.BELOW, iconImage.id)
        bottomImageParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        purchasedImage.id = idManager.getNewId()
        bottomImageParam.leftMargin = convertDpToPixel(context, margin)
        // The mark sits in the same slot below the icon as the person image, but 2 dp lower (19 dp
        // against 17 dp).
        bottomImageParam.topMargin = convertDpToPixel(context, 19f)
        relativeLayout.addView(purchasedImage, bottomImageParam)
    }


    // Caller-chosen placement: option is the rule verb and refId its anchor, so passing BELOW with
    // the previous row's id stacks this row under it.
    val lp2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    lp2.addRule(option, refId)
    relativeLayout.layoutParams = lp2

    relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground))
    // Local helper that installs the touch handling. It is called once, after the normal and
    // pressed drawable ids have been looked up.
    fun setImageToTitle(normalImageId: Int, selectedImageId: Int) {

        // DOWN and MOVE show the pressed icon and colour, and UP restores both and then acts. Any
        // other action, such as CANCEL, restores both without acting. Returning true for every
        // event keeps the whole gesture coming to this listener.
        relativeLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                iconImage.setImageResource(selectedImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground_s))
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                iconImage.setImageResource(selectedImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground_s))
            } else if (event.action == MotionEvent.ACTION_UP) {
                // The resting look is restored before acting, so the row is back to rest even when
                // tapAction moves to another screen or the dialog appears.
                iconImage.setImageResource(normalImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground))


                // standard メニューはレビュー済みの場合のみ開く
                if(standard) {
                    // The flag is read on every release rather than once at build time, so a
                    // change made elsewhere takes effect on the next tap.
                    if (spm.isUserReviewd) {
                        tapAction()
                    } else {
                        // The flag is set before the store page is opened, so the menu opens on
                        // later taps whether or not a review is posted, or a store is there to open.
                        // Choosing 後にする leaves the flag unset, and the dialog shows again on the
                        // next tap.
                        showAlertDialog(context, "限定無料メニューです", "いつもご利用ありがとうございます。こちらのメニューはレビューを頂くことで無料開放されるメニューになります。\n先生の皆様の励みとなりますので、是非、励ましのレビューをお寄せ下さい。", "レビューする", "後にする", {
                            spm.isUserReviewd = true
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.co.jalralio.fjfortune"))
                            // 端末にストアがなければ開かない
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }, {
                        })
                    }
                } else {
                    // Menus without the standard flag open on every release.
                    tapAction()
                }
            } else {
                iconImage.setImageResource(normalImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground))
            }
            true
        }
    }
    // getIdentifier looks drawables up by name at run time, for example icon3 and icon3_s when idx
    // is 3. A name with no matching drawable yields 0.
    val oriImageId = context.resources.getIdentifier("icon" + idx.toString(), "drawable", context.packageName)
    val selImageId = context.resources.getIdentifier("icon" + idx.toString() + "_s", "drawable", context.packageName)


    // Both ids come from the same idx as the name given to makeImage, so release restores the
    // image the row was built with.
    setImageToTitle(oriImageId, selImageId)

    return relativeLayout
}

/**
 * Builds a header row for one menu with no touch handling: a centred background image, the icon,
 * an optional new badge, a regular-weight title, the person image and a purchased mark. Unlike the
 * list rows, the person image stays visible, and the mark is pinned to the bottom-left corner.
 * Placement against refId works as in the list rows, and openedAt must still hold 19 parsable
 * characters.
 */
fun makeTitleBar(
        context: Context,
        idManager: IdManager,
        contentsInfoParams: ContentsInfoParams,
        screenWidth: Float,
        isPurchased: Boolean,
        hideDiscription: Boolean,
        refId: Int,
        option: Int
): RelativeLayout {
    val relativeLayout = RelativeLayout(context, null)
    // Added first, so every later child is drawn over this background image.
    val line = makeImage(context, "menu_list_bg", Point(-1, -2), 0, 0)
    val lp = line.layoutParams as RelativeLayout.LayoutParams
    relativeLayout.addView(line, lp)
    val margin = screenWidth / 150
    lp.addRule(RelativeLayout.CENTER_IN_PARENT)
    lp.topMargin = convertDpToPixel(context, 10f)
    // アイコン画像
    var idx = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    val standard = contentsInfoParams.flags.contains("standard")
    // The icon is chosen as in the list rows: standard forces icon30, and an unlisted category
    // gives icon0.
    if (standard) idx = 30
    val iconWidth = (screenWidth / 5).toInt()
    val iconImage = makeImage(context, "icon${idx}", Point(iconWidth, iconWidth), 0, 0)
    val ip = iconImage.layoutParams as RelativeLayout.LayoutParams
    ip.addRule(RelativeLayout.CENTER_IN_PARENT)
    ip.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    ip.leftMargin = convertDpToPixel(context, margin)
    // Set before makeText and the person image's BELOW rule, both of which read this id.
    iconImage.id = idManager.getNewId()
    relativeLayout.addView(iconImage, ip)

    val currentTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val openTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val weekLaterTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    // openedAt の先頭 19 文字 (yyyy-MM-ddTHH:mm:ss) を使う
    val trimmedOpenedAt = contentsInfoParams.openedAt.substring(0, 19)
    // Same trimming as the list rows: the first 19 characters, with the T turned into a space.
    val open_at = trimmedOpenedAt.replace("T", " ")

    val formatter = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
    val nowTime = java.util.Date()
    val rankingOpenTime = formatter.parse(open_at)
    val rankingWeekLaterTime = formatter.parse(open_at)
    currentTime.time = nowTime
    openTime.time = rankingOpenTime
    weekLaterTime.time = rankingWeekLaterTime
    weekLaterTime.add(Calendar.HOUR, 168)


    if(contentsInfoParams.flags.contains("new")) {
        // new の赤丸
        val nelLayout = makeImage(context, "icon_new", Point(iconWidth, -2), 0, 0)
        val np = nelLayout.layoutParams as RelativeLayout.LayoutParams

        np.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        np.leftMargin = convertDpToPixel(context, margin)
        np.topMargin = convertDpToPixel(context, 15f)

        nelLayout.id = idManager.getNewId()

        relativeLayout.addView(nelLayout, np)
    }
    // タイトル
    val title = contentsInfoParams.name
    // Size 15 with the regular typeface set below, unlike the bold 16 used by the list-row titles.
    val text = makeText(context, title.replace("<br>", "\n"), 15f, getColor(context, R.color.blackColor), Point((screenWidth - iconWidth).toInt(), -2), iconImage.id, RelativeLayout.RIGHT_OF)
    text.typeface = Typeface.DEFAULT
    val rp = text.layoutParams as RelativeLayout.LayoutParams
    text.textAlignment = View.TEXT_ALIGNMENT_CENTER
    rp.addRule(RelativeLayout.CENTER_IN_PARENT)
    rp.rightMargin = convertDpToPixel(context, margin)
    text.id = idManager.getNewId()
    relativeLayout.addView(text, rp)
    // 人の画像
    val personImage = makeImage(context, "person" + contentsInfoParams.person, Point(iconWidth, -2), 0, 0)
    val pp = personImage.layoutParams as RelativeLayout.LayoutParams
    pp.addRule(RelativeLayout.BELOW, iconImage.id)
    pp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    pp.leftMargin = convertDpToPixel(context, margin)
    pp.topMargin = convertDpToPixel(context, 5f)
    personImage.id = idManager.getNewId()
    relativeLayout.addView(personImage, pp)

    val v = View(context, null)
    val lp0 = RelativeLayout.LayoutParams(0, convertDpToPixel(context, 10f))
    // The spacer gives the header 10 dp of room under the person image.
    lp0.addRule(RelativeLayout.BELOW, personImage.id)
    relativeLayout.addView(v, lp0)

    // Here the person image is kept, and the mark is pinned to the bottom-left corner with a fixed
    // 24 dp inset instead of sharing the slot below the icon.
    if (!hideDiscription && isPurchased) {
        val purchasedImage = makeImage(context, "purchased", Point(iconWidth, -2), 0, 0)
        val bottomImageParam = purchasedImage.layoutParams as RelativeLayout.LayoutParams
        bottomImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        bottomImageParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        bottomImageParam.leftMargin = convertDpToPixel(context, 24f)
        purchasedImage.id = idManager.getNewId()
        relativeLayout.addView(purchasedImage, bottomImageParam)

    }

    val lp2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    // Placement against refId, as in the list rows.
    lp2.addRule(option, refId)
    relativeLayout.layoutParams = lp2

    return relativeLayout
}

/**
 * Builds a tappable ranking row from a divider, an icon and a bold title, using fixed 15 dp side
 * margins instead of width-based ones. It sets no layout params on the row, so the caller decides
 * the placement. It never reads openedAt or flags, so neither the standard icon override nor the
 * review gate applies, and every release runs tapAction.
 */
fun makeRankTitle(
        context: Context,
        idManager: IdManager,
        contentsInfoParams: ContentsInfoParams,
        screenWidth: Float,
        iconName: String,
        tapAction: () -> Unit
): RelativeLayout {
    val relativeLayout = RelativeLayout(context, null)
    val line = makeImage(context, "line", Point(-1, -2), 0, 0)
    val lp = line.layoutParams as RelativeLayout.LayoutParams
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    relativeLayout.addView(line, lp)
    // アイコン画像
    var idx = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    val iconWidth = (screenWidth / 5).toInt()
    // An empty iconName falls back to the category icon icon<idx>; any other value is used as the
    // drawable name as given.
    val iconImage = makeImage(context, if (iconName == "") "icon" + idx else iconName, Point(iconWidth, iconWidth), 0, 0)
    val ip = iconImage.layoutParams as RelativeLayout.LayoutParams
    ip.addRule(RelativeLayout.CENTER_IN_PARENT)
    ip.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    ip.leftMargin = convertDpToPixel(context, 15f)
    // 10 dp above and below the icon give it room inside the wrapped row, which has no spacer
    // view.
    ip.topMargin = convertDpToPixel(context, 10f)
    ip.bottomMargin = convertDpToPixel(context, 10f)
    iconImage.id = idManager.getNewId()
    relativeLayout.addView(iconImage, ip)
    // タイトル
    val title = contentsInfoParams.name
    val text = makeText(context, title.replace("<br>", "\n"), 16f, getColor(context, R.color.blackColor), Point((screenWidth - iconWidth).toInt(), -2), iconImage.id, RelativeLayout.RIGHT_OF)
    text.typeface = Typeface.DEFAULT_BOLD
    val rp = text.layoutParams as RelativeLayout.LayoutParams
    text.textAlignment = View.TEXT_ALIGNMENT_CENTER
    rp.addRule(RelativeLayout.CENTER_IN_PARENT)
    rp.rightMargin = convertDpToPixel(context, 15f)
    text.id = idManager.getNewId()
    relativeLayout.addView(text, rp)
    relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground))

    // Only the background shows the pressed state; the icon is not swapped. UP restores the colour
    // and calls tapAction, and other actions such as CANCEL only restore it. Returning true keeps
    // the rest of the gesture coming here.
    relativeLayout.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground_s))
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground_s))
        } else if (event.action == MotionEvent.ACTION_UP) {
            relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground))

            tapAction()
        } else {
            relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground))

        }
        true
    }
    return relativeLayout
}
/**
 * Builds a list row like makeMenuTitle, but shows an open-date label on the new_icon background at
 * the top-left instead of the new badge, whatever the flags. The title gets extra top padding. Tap
 * handling, the standard review gate and placement against refId match makeMenuTitle.
 */
fun makeNewMenu(
        spm: SharedPreferencesManager,
        context: Context,
        idManager: IdManager,
        contentsInfoParams: ContentsInfoParams,
        screenWidth: Float,
        isPurchased: Boolean,
        hideDiscription: Boolean,
        refId: Int,
        option: Int,
        tapAction: () -> Unit
): RelativeLayout {
    val relativeLayout = RelativeLayout(context, null)
    val line = makeImage(context, "line", Point(-1, -2), 0, 0)
    val lp = line.layoutParams as RelativeLayout.LayoutParams
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    relativeLayout.addView(line, lp)
    val margin = screenWidth / 150
    // アイコン画像
    var idx = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    val standard = contentsInfoParams.flags.contains("standard")
    // The icon is chosen as in makeMenuTitle, and idx also names the pressed-state drawables.
    if (standard) idx = 30
    val iconWidth = (screenWidth / 5).toInt()
    val iconImage = makeImage(context, "icon${idx}", Point(iconWidth, iconWidth), 0, 0)
    val ip = iconImage.layoutParams as RelativeLayout.LayoutParams
    ip.addRule(RelativeLayout.CENTER_IN_PARENT)
    ip.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    ip.leftMargin = convertDpToPixel(context, margin)
    ip.topMargin = convertDpToPixel(context, -15f)

    iconImage.id = idManager.getNewId()
    relativeLayout.addView(iconImage, ip)
    // 公開日の記載
    val currentTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val openTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val weekLaterTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    // openedAt の先頭 19 文字 (yyyy-MM-ddTHH:mm:ss) を使う
    val trimmedOpenedAt = contentsInfoParams.openedAt.substring(0, 19)
    val open_at = trimmedOpenedAt.replace("T", " ")

    val formatter = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
    // The text is read as Tokyo time, the same zone openTime uses, so the day shown on the label
    // is the day written in openedAt.
    formatter.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
    val nowTime = java.util.Date()
    val rankingOpenTime = formatter.parse(open_at)
    val rankingWeekLaterTime = formatter.parse(open_at)
    currentTime.time = nowTime
    openTime.time = rankingOpenTime
    weekLaterTime.time = rankingWeekLaterTime
    weekLaterTime.add(Calendar.HOUR, 168)

    // 公開日
    val year =  openTime.get(Calendar.YEAR)
    // Calendar.MONTH counts from 0, so April comes back as 3 and is shown as 4.
    val month = openTime.get(Calendar.MONTH) + 1
    val day = openTime.get(Calendar.DATE)
    // Year, month and day are joined with 年, 月 and 日, followed by 公開, and single digits are not
    // zero-padded. The label is two thirds of the screen width wide and a sixteenth of it tall:
    // 720 by 67 on a 1080-wide screen.
    val nelLayout = makeText(context, "${year}年${month}月${day}日公開", 14f, getColor(context, R.color.whiteColor), Point((screenWidth / 1.5).toInt(), (screenWidth / 16).toInt()), 0, 0)
    val np = nelLayout.layoutParams as RelativeLayout.LayoutParams
    np.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    np.addRule(RelativeLayout.ALIGN_BASELINE)
    np.topMargin = convertDpToPixel(context, 3f)


    // A left padding of one icon width starts the text beside the icon column, while the new_icon
    // background still reaches the left edge. setPadding takes raw pixels, so the 7 is not
    // converted from dp.
    nelLayout.setPadding(iconWidth, 0, 7, 0)

    nelLayout.setBackgroundResource(R.drawable.new_icon)
    nelLayout.gravity = Gravity.CENTER
    nelLayout.id = idManager.getNewId()
    relativeLayout.addView(nelLayout, np)

    // タイトル
    val title = contentsInfoParams.name
    val text = makeText(context, title.replace("<br>", "\n"), 16f, getColor(context, R.color.blackColor), Point((screenWidth - iconWidth).toInt(), -2), iconImage.id, RelativeLayout.RIGHT_OF)
    text.typeface = Typeface.DEFAULT_BOLD
    val rp = text.layoutParams as RelativeLayout.LayoutParams
    text.textAlignment = View.TEXT_ALIGNMENT_CENTER
    rp.addRule(RelativeLayout.CENTER_IN_PARENT)
    rp.rightMargin = convertDpToPixel(context, margin)
    // A top padding of a fifth of the icon width, 43 px when iconWidth is 216, pushes the title
    // text down inside its view.
    text.setPadding(0, iconWidth / 5, 0, 0)


    text.id = idManager.getNewId()
    relativeLayout.addView(text, rp)
    // 人の画像
    val personImage = makeImage(context, "person" + contentsInfoParams.person, Point(iconWidth/1, -2), 0, 0)
    val pp = personImage.layoutParams as RelativeLayout.LayoutParams
    pp.addRule(RelativeLayout.BELOW, iconImage.id)
    pp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    pp.leftMargin = convertDpToPixel(context, margin)
    pp.topMargin = convertDpToPixel(context, 17f)
    personImage.id = idManager.getNewId()
    relativeLayout.addView(personImage, pp)

    val v = View(context, null)
    val lp0 = RelativeLayout.LayoutParams(0, convertDpToPixel(context, 10f))
    lp0.addRule(RelativeLayout.BELOW, personImage.id)
    relativeLayout.addView(v, lp0)

    if (!hideDiscription && isPurchased) {
        // As in makeMenuTitle, hiding without removing keeps the spacer and the row height
        // unchanged under the purchased mark.
        personImage.visibility  = View.INVISIBLE
        val purchasedImage = makeImage(context, "purchased", Point(iconWidth, -2), 0, 0)
        val bottomImageParam = purchasedImage.layoutParams as RelativeLayout.LayoutParams
        bottomImageParam.addRule(RelativeLayout.BELOW, iconImage.id)
        bottomImageParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        purchasedImage.id = idManager.getNewId()
        bottomImageParam.leftMargin = convertDpToPixel(context, margin)
        bottomImageParam.topMargin = convertDpToPixel(context, 19f)
        relativeLayout.addView(purchasedImage, bottomImageParam)
    }

    val lp2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    // Placement against refId, as in the other list rows.
    lp2.addRule(option, refId)
    relativeLayout.layoutParams = lp2

    relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground))
    fun setImageToTitle(normalImageId: Int, selectedImageId: Int) {

        // Same gesture handling as makeMenuTitle: pressed icon and colour on DOWN and MOVE,
        // restore and act on UP, and restore only on any other action.
        relativeLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                iconImage.setImageResource(selectedImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground_s))
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                iconImage.setImageResource(selectedImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground_s))
            } else if (event.action == MotionEvent.ACTION_UP) {
                iconImage.setImageResource(normalImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground))


                // standard メニューはレビュー済みの場合のみ開く
                if(standard) {
                    // A standard menu opens only after the stored review flag is set. Until then
                    // each release shows the dialog instead.
                    if (spm.isUserReviewd) {
                        tapAction()
                    } else {
                        showAlertDialog(context, "限定無料メニューです", "いつもご利用ありがとうございます。こちらのメニューはレビューを頂くことで無料開放されるメニューになります。\n先生の皆様の励みとなりますので、是非、励ましのレビューをお寄せ下さい。", "レビューする", "後にする", {
                            spm.isUserReviewd = true
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.co.jalralio.fjfortune"))
                            // 端末にストアがなければ開かない
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }, {
                        })
                    }
                } else {
                    tapAction()
                }
            } else {
                iconImage.setImageResource(normalImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground))
            }
            true
        }
    }
    // Resolved after the listener helper is defined but before it is installed, from the same idx
    // as the icon.
    val oriImageId = context.resources.getIdentifier("icon" + idx.toString(), "drawable", context.packageName)
    val selImageId = context.resources.getIdentifier("icon" + idx.toString() + "_s", "drawable", context.packageName)


    setImageToTitle(oriImageId, selImageId)

    return relativeLayout
}


/**
 * Builds the same row as makeMenuTitle except for the resting background. Here it is
 * menuBackground2, set at build time and restored on release and on any other action, while the
 * pressed colour stays menuBackground_s.
 */
fun makeMenuTitle2(
        spm: SharedPreferencesManager,
        context: Context,
        idManager: IdManager,
        contentsInfoParams: ContentsInfoParams,
        screenWidth: Float,
        isPurchased: Boolean,
        hideDescription: Boolean,
        refId: Int,
        option: Int,
        tapAction: () -> Unit
): RelativeLayout {
    val relativeLayout = RelativeLayout(context, null)
    val line = makeImage(context, "line", Point(-1, -2), 0, 0)
    val lp = line.layoutParams as RelativeLayout.LayoutParams
    relativeLayout.addView(line, lp)
    val margin = screenWidth / 150
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    // アイコン画像
    var idx = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    val standard = contentsInfoParams.flags.contains("standard")
    // Standard menus use icon30, as in makeMenuTitle.
    if (standard) idx = 30
    val iconWidth = (screenWidth / 5).toInt()
    val iconImage = makeImage(context, "icon${idx}", Point(iconWidth, iconWidth), 0, 0)
    val ip = iconImage.layoutParams as RelativeLayout.LayoutParams
    ip.addRule(RelativeLayout.CENTER_IN_PARENT)
    ip.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    ip.leftMargin = convertDpToPixel(context, margin)
    ip.topMargin = convertDpToPixel(context, -15f)
    iconImage.id = idManager.getNewId()
    relativeLayout.addView(iconImage, ip)

    val currentTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val openTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val weekLaterTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    // openedAt の先頭 19 文字 (yyyy-MM-ddTHH:mm:ss) を使う
    val trimmedOpenedAt = contentsInfoParams.openedAt.substring(0, 19)
    val open_at = trimmedOpenedAt.replace("T", " ")

    val formatter = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
    val nowTime = java.util.Date()
    val rankingOpenTime = formatter.parse(open_at)
    val rankingWeekLaterTime = formatter.parse(open_at)
    currentTime.time = nowTime
    openTime.time = rankingOpenTime
    weekLaterTime.time = rankingWeekLaterTime
    weekLaterTime.add(Calendar.HOUR, 168)


    if(contentsInfoParams.flags.contains("new")) {
        // new の赤丸
        val nelLayout = makeImage(context, "icon_new", Point(iconWidth, -2), 0, 0)
        val np = nelLayout.layoutParams as RelativeLayout.LayoutParams

        np.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        np.leftMargin = convertDpToPixel(context, margin)
        np.topMargin = convertDpToPixel(context, 10f)

        nelLayout.id = idManager.getNewId()

        relativeLayout.addView(nelLayout, np)
    }

    // タイトル
    val title = contentsInfoParams.name
    val text = makeText(context, title.replace("<br>", "\n"), 16f, getColor(context, R.color.blackColor), Point((screenWidth - iconWidth).toInt(), -2), iconImage.id, RelativeLayout.RIGHT_OF)
    text.typeface = Typeface.DEFAULT_BOLD
    val rp = text.layoutParams as RelativeLayout.LayoutParams
    text.textAlignment = View.TEXT_ALIGNMENT_CENTER
    rp.addRule(RelativeLayout.CENTER_IN_PARENT)
    rp.setMarginEnd(convertDpToPixel(context, margin))
    text.id = idManager.getNewId()
    relativeLayout.addView(text, rp)
    // 人の画像
    val personImage = makeImage(context, "person" + contentsInfoParams.person, Point(iconWidth, -2), 0, 0)
    val pp = personImage.layoutParams as RelativeLayout.LayoutParams
    pp.addRule(RelativeLayout.BELOW, iconImage.id)
    pp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    pp.leftMargin = convertDpToPixel(context, margin)
    pp.topMargin = convertDpToPixel(context, 17f)
    personImage.id = idManager.getNewId()
    relativeLayout.addView(personImage, pp)

    val v = View(context, null)
    val lp0 = RelativeLayout.LayoutParams(0, convertDpToPixel(context, 10f))
    lp0.addRule(RelativeLayout.BELOW, personImage.id)
    relativeLayout.addView(v, lp0)

    if (!hideDescription && isPurchased) {
        // Hidden but kept in layout, so the spacer below still fixes the row height.
        personImage.visibility  = View.INVISIBLE
        val purchasedImage = makeImage(context, "purchased", Point(iconWidth, -2), 0, 0)
        val bottomImageParam = purchasedImage.layoutParams as RelativeLayout.LayoutParams
        bottomImageParam.addRule(RelativeLayout.BELOW, iconImage.id)
        bottomImageParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        purchasedImage.id = idManager.getNewId()
        bottomImageParam.leftMargin = convertDpToPixel(context, margin)
        bottomImageParam.topMargin = convertDpToPixel(context, 19f)
        relativeLayout.addView(purchasedImage, bottomImageParam)
    }


    val lp2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    lp2.addRule(option, refId)
    relativeLayout.layoutParams = lp2

    // This resting colour must match the colour restored in the listener, or the row would change
    // colour after its first touch.
    relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground2))
    fun setImageToTitle(normalImageId: Int, selectedImageId: Int) {

        relativeLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                iconImage.setImageResource(selectedImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground_s))
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                iconImage.setImageResource(selectedImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground_s))
            } else if (event.action == MotionEvent.ACTION_UP) {
                iconImage.setImageResource(normalImageId)
                // Release returns to menuBackground2 rather than menuBackground, so this row keeps
                // its own resting colour after a tap.
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground2))


                // standard メニューはレビュー済みの場合のみ開く
                if(standard) {
                    if (spm.isUserReviewd) {
                        tapAction()
                    } else {
                        showAlertDialog(context, "限定無料メニューです", "いつもご利用ありがとうございます。こちらのメニューはレビューを頂くことで無料開放されるメニューになります。\n先生の皆様の励みとなりますので、是非、励ましのレビューをお寄せ下さい。", "レビューする", "後にする", {
                            spm.isUserReviewd = true
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.co.jalralio.fjfortune"))
                            // 端末にストアがなければ開かない
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }, {
                        })
                    }
                } else {
                    tapAction()
                }
            } else {
                iconImage.setImageResource(normalImageId)
                relativeLayout.setBackgroundColor(getColor(context, R.color.menuBackground2))
            }
            true
        }
    }
    // The pressed-state drawables follow the same naming as the other rows: icon<idx> and
    // icon<idx>_s.
    val oriImageId = context.resources.getIdentifier("icon" + idx.toString(), "drawable", context.packageName)
    val selImageId = context.resources.getIdentifier("icon" + idx.toString() + "_s", "drawable", context.packageName)


    setImageToTitle(oriImageId, selImageId)

    return relativeLayout
}

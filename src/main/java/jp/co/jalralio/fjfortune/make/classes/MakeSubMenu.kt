/*
 * Builds one sub-menu result block as a RelativeLayout and returns it for the caller to place.
 * Sections are stacked top to bottom: a header image with a centred title, optional guidance text,
 * an optional card image chosen by item code, the body text, and, when isSeeNextButton is true, an
 * area with a mosaic image, a button and, outside the recommend layout, a price label. Each view
 * takes an id from idManager, and the next section is anchored BELOW the id that
 * idManager.getBeforeId() returns, so moving an id assignment can change what a later view sits
 * under. The body is cut to a preview, masked or shown in full according to isTrial,
 * isAdditionalUpdateMenu, the sub-menu id and the monthly contract state read through spm.
 */
package jp.co.jalralio.fjfortune.make.classes

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.commons.getColor
import jp.co.jalralio.fjfortune.model.IdManager
import jp.co.jalralio.fjfortune.model.SharedPreferencesManager
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.PreResultParams
import jp.co.jalralio.fjfortune.model.realm.ResultSubMenuParams

/**
 * Returns the root layout. seeNextButtonAction runs on each click of the button, which is built
 * only when isSeeNextButton below is true. Throws NumberFormatException when a matching card-image
 * branch meets a non-numeric cardId, or when the price label is built from a non-numeric price.
 */
fun makeSubMenu(context: Context,
                spm: SharedPreferencesManager,
                idManager: IdManager,
                contentsInfoParams: ContentsInfoParams,
                preResultParams: PreResultParams,
                resultSubMenuParams: ResultSubMenuParams,
                guidanceText: String,
                isAdditionalUpdateMenu: Boolean,
                isTrial: Boolean,
                isRecommend: Boolean,
                seeNextButtonAction: () -> Unit): View {

    // Root container. Every section is added to it directly, and its own padding and layout params
    // are set just before return.
    val layout = RelativeLayout(context)
    // Shared pixel value for 10 dp. It is used as the top padding of the guidance and body text
    // and, doubled, as the root's bottom padding.
    val upDownMargin = convertDpToPixel(context, 10F)

    val infocaseLayout = RelativeLayout(context)
    // The header gets full width and no rule, so it sits at the top of the root.
    val infocaseLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
    )

    // Added first, with no id and no anchor rule, so it sits at the block's top-left and is drawn
    // behind the title added later.
    infocaseLayout.addView(makeImage(context = context,
            mipmapName = "sub",
            imageSize = Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)))

    // Only the lowercase "<br>" form becomes a newline here. Other break spellings in the title
    // stay as typed, unlike the body text below, which handles several.
    val infoTitle = preResultParams.subMenuTitle.replace(oldValue = "<br>", newValue = "\n")
    val infoView = makeSubMenuTitle(context = context,
            text = infoTitle,
            textSize = 18F,
            textStyle = Typeface.DEFAULT_BOLD,
            shadowRadius = 10F,
            shadowColor = Color.BLACK,
            textColor = Color.WHITE,
            imageSize = Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
    // The cast needs makeSubMenuTitle to return a view whose layoutParams are
    // RelativeLayout.LayoutParams. Any other type throws ClassCastException here.
    val infoTitleLayoutParams = infoView.layoutParams as RelativeLayout.LayoutParams
    // Centring in the header block places the title over the middle of the "sub" image, both
    // horizontally and vertically.
    infoTitleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    infoView.textAlignment = LinearLayout.TEXT_ALIGNMENT_CENTER
    val infoTitleId = idManager.getNewId()
    infoView.id = infoTitleId
    // Added with the centring params so the title overlays the image instead of stacking after it.
    infocaseLayout.addView(infoView, infoTitleLayoutParams)

    // The header container takes its id after the title's. The guidance text, card image or body
    // that comes next anchors BELOW whatever getBeforeId() returns at that point.
    infocaseLayout.id = idManager.getNewId()
    layout.addView(infocaseLayout, infocaseLayoutParams)

    // An empty guidanceText adds no view and takes no id, so the next section reads the same
    // getBeforeId() value the guidance would have used.
    if (guidanceText != "") {
        val guidanceTextView = makeText(
                context = context,
                text = guidanceText,
                textSize = 18F,
                textColor = Color.WHITE,
                imageSize = Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT),
                alignDownView = idManager.getBeforeId(),
                relative = RelativeLayout.BELOW
        )
        // Same cast rule as for the title: makeText must yield RelativeLayout.LayoutParams.
        val guidanceTextParams = guidanceTextView.layoutParams as RelativeLayout.LayoutParams
        // The gap above the guidance is this 4 dp margin plus the 10 dp top padding set below.
        guidanceTextParams.topMargin = convertDpToPixel(context, 4F)
        guidanceTextView.textAlignment = LinearLayout.TEXT_ALIGNMENT_CENTER
        // The id is taken only after the view is built, so the alignDownView argument above still
        // read the header's id.
        guidanceTextView.id = idManager.getNewId()
        guidanceTextView.setPadding(0, upDownMargin, 0, 0)
        layout.addView(guidanceTextView, guidanceTextParams)
    }

    // An image is considered only when a card id exists (every image below is its card),
    // outside the recommend layout, for item codes other than ZABK0009200 to ZABK0009700, and for
    // URLs without "teller_img". Even then it is added only for the item codes matched below; any
    // other code adds nothing here.
    if (resultSubMenuParams.cardId != ""
            && !isRecommend
            && contentsInfoParams.itemcd != "ZABK0009200"
            && contentsInfoParams.itemcd != "ZABK0009300"
            && contentsInfoParams.itemcd != "ZABK0009400"
            && contentsInfoParams.itemcd != "ZABK0009500"
            && contentsInfoParams.itemcd != "ZABK0009600"
            && contentsInfoParams.itemcd != "ZABK0009700"
            && !(resultSubMenuParams.imageUrl.contains(other = "teller_img"))) {

        // 画像セット
        val imageLeftRightMargin = 250F
        // Wrapper for the card image. It is added to the root only inside a matching item-code
        // branch, so an unmatched code leaves no wrapper and takes no id.
        val imageLayoutView = RelativeLayout(context)
        val imageLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The BELOW anchor is fixed here, before a branch is chosen. Each branch reads
        // getBeforeId() again for the image's own alignDownView, with no getNewId() call in
        // between.
        imageLayoutParams.addRule(RelativeLayout.BELOW, idManager.getBeforeId())

        // Branches ZABK0000000 through ZABK0000900 build "res_type2_0" plus the card number, and
        // ZABK0001000 through ZABK0001600 drop the "0". Every branch repeats the same layout
        // steps, so a change to the card layout must be made in each of them.
        if (contentsInfoParams.itemcd == "ZABK0000000") {

            // cardId must parse as an Int or this throws NumberFormatException. For this group of
            // item codes a "0" is inserted, so cardId "3" or "03" gives "res_type2_03".
            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            // This 10 dp gap is set on the wrapper's params, not on the image's params.
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            // Centres the fixed-width image by hand using the display width from
            // Prefix.displaySize. If that width is 1080 px and the 250 dp width converts to 750
            // px, then x = (1080 - 750) / 2 = 165.
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            // Only emptiness is checked. Any non-empty imageMarginTop gives the same padding.
            if (resultSubMenuParams.imageMarginTop != "") {
                // These 10 are raw pixels as setPadding takes them, not values converted from dp
                // like the margins.
                imageView.setPadding(0, 10, 0, 0)
            }

            // addView without params keeps the layoutParams that makeImage gave the image.
            imageLayoutView.addView(imageView)
            // The wrapper takes the new id, while the image inside it gets none.
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0000100") {

            // Identical to the ZABK0000000 branch apart from the item code.
            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0000200") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0000300") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0000400") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0000500") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )

            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0000600") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0000700") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW)
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0000800") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0000900") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_0" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0001000") {

            // From this branch on, no "0" is inserted. Because toInt drops leading zeros, cardId
            // "12" gives "res_type2_12" and "05" gives "res_type2_5".
            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0001100") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0001200") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0001300") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0001400") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0001500") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        } else if (contentsInfoParams.itemcd == "ZABK0001600") {

            val imageView = makeImage(
                    context = context,
                    mipmapName = "res_type2_" + resultSubMenuParams.cardId.toInt(),
                    imageSize = Point(convertDpToPixel(context, imageLeftRightMargin), RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = idManager.getBeforeId(),
                    relative = RelativeLayout.BELOW
            )
            imageLayoutParams.topMargin = convertDpToPixel(context, 10F)
            imageView.x = (Prefix.displaySize.x.toFloat() - convertDpToPixel(context, imageLeftRightMargin)) / 2

            if (resultSubMenuParams.imageMarginTop != "") {
                imageView.setPadding(0, 10, 0, 0)
            }

            imageLayoutView.addView(imageView)
            imageLayoutView.id = idManager.getNewId()
            layout.addView(imageLayoutView, imageLayoutParams)

        }
    }

    // 本文
    val bodyTextSep = resultSubMenuParams.body.replace(oldValue = "<br>", newValue = "\n")
            .replace(oldValue = "<br/>", newValue = "\n")
            .replace(oldValue = "<br />", newValue = "\n")
            .replace(oldValue = "&lt;br&gt;", newValue = "\n")
            .replace(oldValue = "<BR>", newValue = "\n")
            .replace(oldValue = "-BODYSEP-", newValue = "\n")

    // Builds a masked preview. It removes the marker pair, replaces the marked span with
    // replaceText, cuts either at nextText or at 30% of the edited length, and appends "...". It
    // is called only when startText occurs in bodyText, so the splits below yield at least two
    // parts.
    fun bodyTextSubstring(bodyText: String, startText: String, endText: String, replaceText: String, nextText: String = ""): String {

        // A non-empty nextText selects the cut at that marker. The default empty string selects
        // the 30% cut.
        return if (nextText != "") {
            // text[1] is the marked span, meaning the piece between startText and endText when
            // those two come first in that order.
            val text = bodyText.split(delimiters = *arrayOf(startText, endText, nextText))

            // Every occurrence of the span's text is replaced, not only the marked one. The end
            // index maps nextText's position to the edited string. For "Hi " +
            // "__REPLACE_TEXT_START_X__" (24 chars) + "ab" + "__REPLACE_TEXT_END_X__" (22) + " ok"
            // + "__SEPARATE_S__" + "more", indexOf is 54, so the end is 54 - 24 - 22 - 2 + 5 = 11,
            // giving "Hi XXXXX ok...".
            bodyText
                    .replace(startText, "")
                    .replace(endText, "")
                    .replace(text[1], replaceText)
                    .substring(
                            startIndex = 0,
                            endIndex = bodyText.indexOf(nextText) - startText.length - endText.length - text[1].length + replaceText.length
                    ) + "..."


        } else {
            // Same split without a stop marker. text[1] is again the marked span.
            val text = bodyText.split(delimiters = *arrayOf(startText, endText))

            // For "Hi " + start marker + "ab" + end marker + " ok", this gives "Hi XXXXX ok". Its
            // 30% cut (11 × 0.3 → 3) keeps only "Hi ", so the mask itself can fall outside the
            // preview.
            val replaceStr = bodyText
                    .replace(startText, "")
                    .replace(endText, "")
                    .replace(text[1], replaceText)

            // The cut is 30% of the edited string's length. A 200-character edited body yields its
            // first 60 characters plus "...".
            replaceStr.substring(0, (replaceStr.length * 0.30).toInt()) + "..."
        }

    }

    // Picks the body from bodyTextSep, in which several <br> spellings and "-BODYSEP-" have
    // already become newlines. There are three cases. A trial outside the additional update menu
    // gets a preview for ids below 4 and an empty body otherwise. A trial in that menu with id 1
    // and no monthly contract gets 30% of the marker-stripped text. Every other case gets the
    // whole text with markers stripped.
    val bodyText = when {
        // For example, a trial with id 4 or higher yields "". That also drops the body margins
        // below, while the button is still shown.
        isTrial && !isAdditionalUpdateMenu ->
            if (resultSubMenuParams.id < 4) {

                // __SEPARATE_S__ marks where this preview stops.
                if (bodyTextSep.contains(other = "__SEPARATE_S__")) {

                    // This is a position in bodyTextSep, used only by the plain cut when neither
                    // replace marker is present.
                    val startIdx = bodyTextSep.indexOf("__SEPARATE_S__")

                    // Text markers are checked before day markers. In a body holding both, only
                    // the text span is masked, and day markers inside the kept part remain in the
                    // output.
                    if (bodyTextSep.contains(other = "__REPLACE_TEXT_START_X__")) {
                        bodyTextSubstring(bodyTextSep, "__REPLACE_TEXT_START_X__", "__REPLACE_TEXT_END_X__", "XXXXX", "__SEPARATE_S__")
                    } else if (bodyTextSep.contains(other = "__REPLACE_DAY_START_X__")) {
                        // The day span is replaced by a fixed placeholder, and the result is still
                        // cut at __SEPARATE_S__.
                        bodyTextSubstring(bodyTextSep, "__REPLACE_DAY_START_X__", "__REPLACE_DAY_END_X__", "20XX年XX月XX日", "__SEPARATE_S__")
                    } else {
                        // Keeps everything before the marker, so "Intro__SEPARATE_S__Detail"
                        // becomes "Intro...".
                        bodyTextSep.substring(0, startIdx) + "..."
                    }

                } else {

                    // Without a stop marker, the preview falls back to bodyTextSubstring's 30% cut
                    // of the masked text.
                    if (bodyTextSep.contains(other = "__REPLACE_TEXT_START_X__")) {
                        bodyTextSubstring(bodyTextSep, "__REPLACE_TEXT_START_X__", "__REPLACE_TEXT_END_X__", "XXXXX")
                    } else if (bodyTextSep.contains(other = "__REPLACE_DAY_START_X__")) {
                        bodyTextSubstring(bodyTextSep, "__REPLACE_DAY_START_X__", "__REPLACE_DAY_END_X__", "20XX年XX月XX日")
                    } else {
                        // Takes 30% of the unedited text. A 50-character body gives its first 15
                        // characters plus "...".
                        bodyTextSep.substring(0, (bodyTextSep.length * 0.30).toInt()) + "..."
                    }

                }

            } else {
                ""
            }

        // Markers are stripped before cutting, and the 30% is taken from the stripped text.
        isTrial && isAdditionalUpdateMenu && resultSubMenuParams.id == 1 && !CommonMethods.isMonthlyContracted(spm) ->
            bodyTextSep.replace(oldValue = "__REPLACE_TEXT_START_X__", newValue = "")
                    .replace(oldValue = "__REPLACE_TEXT_END_X__", newValue = "")
                    .replace(oldValue = "__SEPARATE_S__", newValue = "")
                    .replace(oldValue = "__REPLACE_DAY_START_X__", newValue = "")
                    .replace(oldValue = "__REPLACE_DAY_END_X__", newValue = "")
                    .let { it.substring(0, (it.length * 0.30).toInt()) } + "..."

        else ->
            bodyTextSep.replace(oldValue = "__REPLACE_TEXT_START_X__", newValue = "")
                    .replace(oldValue = "__REPLACE_TEXT_END_X__", newValue = "")
                    .replace(oldValue = "__SEPARATE_S__", newValue = "")
                    .replace(oldValue = "__REPLACE_DAY_START_X__", newValue = "")
                    .replace(oldValue = "__REPLACE_DAY_END_X__", newValue = "")

    }

    // The body view is added in every case, even when bodyText is empty, so the button area can
    // always anchor below it.
    val bodyTextView = makeText(
            context = context,
            text = bodyText,
            textSize = 18F,
            textColor = getColor(context, R.color.resultBodyColor),
            imageSize = Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT),
            alignDownView = idManager.getBeforeId(),
            relative = RelativeLayout.BELOW
    )
    // setLineSpacing takes an added amount in pixels, then a multiplier. Lines get 1.1 px extra
    // and 1.1 times their height.
    bodyTextView.setLineSpacing(1.1F, 1.1F)
    val bodyTextParams = bodyTextView.layoutParams as RelativeLayout.LayoutParams
    // An empty body keeps zero margins, so the blank view adds no 30 dp gaps. The 10 dp top
    // padding set below still applies.
    if(bodyText != "") {
        bodyTextParams.topMargin = convertDpToPixel(context, 4F)
        bodyTextParams.bottomMargin = convertDpToPixel(context, 30F)
        bodyTextParams.leftMargin = convertDpToPixel(context, 30F)
        bodyTextParams.rightMargin = convertDpToPixel(context, 30F)
    }
    // Start-aligned, unlike the centred title, guidance and price.
    bodyTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
    // This is the last id taken before the button area, which reads getBeforeId() for its BELOW
    // rule.
    bodyTextView.id = idManager.getNewId()
    bodyTextView.setPadding(0, upDownMargin, 0, 0)
    layout.addView(bodyTextView, bodyTextParams)

    // The button shows whenever isTrial is true, except when the user has a monthly contract, the
    // body is non-empty and this is the additional update menu. For example, a contracted trial in
    // that menu with a full body gives false, while a trial outside the menu gives true.
    val isSeeNextButton = when {
        CommonMethods.isMonthlyContracted(spm) && bodyText != ""
                && isAdditionalUpdateMenu && isTrial -> false
        else -> isTrial
    }

    // Everything in this block is built only when isSeeNextButton is true. The price label inside
    // it is further limited to non-recommend layouts.
    if (isSeeNextButton) {

        // Outer area holding the mosaic image, with the button block layered over it.
        val seeNextButtonAndPrice = RelativeLayout(context)
        val seeNextButtonAndPriceParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Anchors the whole area below the body view.
        seeNextButtonAndPriceParams.addRule(RelativeLayout.BELOW, idManager.getBeforeId())

        // 画像縦
        val mosaicView = makeImage(
                context = context,
                mipmapName = "mosaic4",
                imageSize = Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT),
                alignDownView = idManager.getBeforeId(),
                relative = RelativeLayout.BELOW
        )
        // The mosaic spans the width minus 25 dp on each side.
        val mosaicParams = mosaicView.layoutParams as RelativeLayout.LayoutParams
        mosaicParams.leftMargin = convertDpToPixel(context, 25F)
        mosaicParams.rightMargin = convertDpToPixel(context, 25F)
        mosaicView.id = idManager.getNewId()
        seeNextButtonAndPrice.addView(mosaicView, mosaicParams)

        // Inner block centred in the outer area, so the button and price sit over the middle of
        // the mosaic.
        val seeNextButtonView = RelativeLayout(context)
        val seeNextButtonViewParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        seeNextButtonViewParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        // 次を見ることボタン
        val seeNextButtonImageName = when {
            // The recommend layout uses its own button image.
            isRecommend -> "result_recommend_see_next_button"
            else -> "result_see_next_button"
        }

        // The button has a fixed size of 235 × 70 dp, and the price label is placed inside its
        // bottom edge.
        val seeNextButton = makeImageButton(
                context = context,
                mipmapName = seeNextButtonImageName,
                imageSize = Point(convertDpToPixel(context, 235F), convertDpToPixel(context, 70F))
        )

        // Every click calls the supplied callback. This function keeps no click state of its own.
        seeNextButton.setOnClickListener {
            seeNextButtonAction()
        }

        // The id must be set before the price label is built, because the label's rule refers to
        // seeNextButton.id.
        seeNextButton.id = idManager.getNewId()
        val seeNextButtonParams = seeNextButton.layoutParams as RelativeLayout.LayoutParams
        seeNextButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        seeNextButtonView.addView(seeNextButton, seeNextButtonParams)

        // Recommend layouts show the button with no price.
        if (!isRecommend) {
            // 購入金額を表示
            var priceText = "購入価格：¥${contentsInfoParams.price}"
            // Defaults for the single-price label. The two overrides below change the text size
            // and the bottom lift.
            var textSize = 11F
            var seeNextButtonMargin = 16F

            // The price must parse as Int or this throws. With price "980" and oldPrice "1200"
            // the label lists both; an equal or higher price, or no old price, keeps the single
            // label.
            if(contentsInfoParams.price.toInt() < (contentsInfoParams.oldPrice.toIntOrNull() ?: 0)){
                // Two-price label, using slightly larger text and a 15 dp lift.
                priceText = "通常価格：¥${contentsInfoParams.oldPrice}  会員価格：¥${contentsInfoParams.price}"
                textSize = 11.5F
                seeNextButtonMargin = 15F
            }

            // This check runs after the two-price one and overrides it. A trial in the additional
            // update menu with id 1, or with that exact guidance string, shows the fixed
            // registration text instead of a price.
            if(isTrial && isAdditionalUpdateMenu && (guidanceText == "月額会員登録で閲覧可能" || resultSubMenuParams.id == 1)){
                priceText = "月額会員登録(¥300)で閲覧可能"
                textSize = 11F
                seeNextButtonMargin = 15F
            }

            // makeText's alignDownView and relative arguments are superseded here, because addView
            // below passes priceParams, which replace the view's layoutParams.
            val priceTextView = makeText(
                    context = context,
                    text = priceText,
                    textSize = textSize,
                    textColor = Color.WHITE,
                    imageSize = Point(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT),
                    alignDownView = seeNextButton.id,
                    relative = RelativeLayout.ALIGN_PARENT_BOTTOM
            )

            val priceParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            // Aligns the label's bottom with the button's bottom. The bottom margin then lifts it
            // 15 or 16 dp up into the button image.
            priceParams.addRule(RelativeLayout.ALIGN_BOTTOM, seeNextButton.id)
            priceTextView.textAlignment = LinearLayout.TEXT_ALIGNMENT_CENTER
            // Only the bottom margin is set. The label spans the button block's full width and is
            // centred by textAlignment.
            priceParams.setMargins(0, 0, 0, convertDpToPixel(context, seeNextButtonMargin))
            seeNextButtonView.addView(priceTextView, priceParams)
        }

        // The inner block is added after the mosaic, so it is drawn above it.
        seeNextButtonAndPrice.addView(seeNextButtonView, seeNextButtonViewParams)

        // Added last, so nothing in this function anchors below the button area.
        layout.addView(seeNextButtonAndPrice, seeNextButtonAndPriceParams)
    }

    // Match-parent width and wrap-content height for the root as returned. A caller that adds it
    // with its own params replaces these.
    val bodyCaseLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
    )

    // Bottom padding of twice the 10 dp value separates this block from whatever the caller places
    // after it.
    layout.setPadding(0, 0, 0, upDownMargin*2)
    layout.layoutParams = bodyCaseLayoutParams



    // Nothing here attaches the root to a parent. The caller places it.
    return layout
}

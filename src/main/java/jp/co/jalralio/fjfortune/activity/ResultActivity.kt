/*
 * Builds a fortune result screen for the item held in the selected data: onCreate reads the
 * profile, motif images, result sub menus, recommendations and ad settings and turns them into
 * views. Most choices depend on a few flags: isPartly, taken from the previous view name; the
 * "hot" additional-update flag; monthly membership read from spm; and whether an appraisal history
 * exists. Sub menu taps either start a purchase through billingManager or open InductionActivity,
 * and recommendation taps go through openPreResult to PreResultActivity. The progress bar's
 * visibility also works as a busy guard, so repeat taps are ignored until a callback or a
 * navigation resets it. onResume registers billing callbacks that record an appraisal history and
 * reopen this screen, and onBackPressed picks the previous screen from the saved view name.
 */
package jp.co.jalralio.fjfortune.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.widget.ProgressBar
import android.widget.RelativeLayout
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.databinding.ActivityResultBinding
import jp.co.jalralio.fjfortune.make.classes.calculationWebViewFitIncreaseWidth
import jp.co.jalralio.fjfortune.make.classes.loadImage
import jp.co.jalralio.fjfortune.make.classes.makeIconAd
import jp.co.jalralio.fjfortune.make.classes.makeImage
import jp.co.jalralio.fjfortune.make.classes.makeMenuTitle
import jp.co.jalralio.fjfortune.make.classes.makeSubMenu
import jp.co.jalralio.fjfortune.make.classes.makeTitleBar
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import jp.co.jalralio.fjfortune.model.realm.ResultSubMenuParams
import jp.co.jalralio.fjfortune.model.realm.SelectedDataParams

/**
 * Result screen. Its layout is fixed by the binding, and all dynamic content (motifs, sub menus,
 * recommendations, ads) is added or hidden in onCreate.
 */
@Suppress("PrivatePropertyName", "unused")
class ResultActivity : CustomActivity() {

    /**
     * Created in onCreate and read again in onResume. The lifecycle runs onCreate first, so the
     * lateinit is set before onResume reads it.
     */
    private lateinit var binding: ActivityResultBinding
    /**
     * Assigned once in onCreate. onResume, onBackPressed and the tap handlers read
     * realmManager.selectedData again rather than this snapshot, because those handlers may have
     * saved new values in the meantime.
     */
    private lateinit var selectedDataParams: SelectedDataParams

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        binding = ActivityResultBinding.inflate(layoutInflater)
        // The binding's root replaces the layout set just above, so every view used below comes
        // from this inflated binding.
        setContentView(binding.root)

        val progressBar = binding.progressBar
        val titleRelativeLayout = binding.titleRelativeLayout
        val fullName = binding.fullName
        val birthday = binding.birthday
        val gender = binding.gender
        val targetFullName = binding.targetFullName
        val targetBirthday = binding.targetBirthday
        val targetGender = binding.targetGender
        val motifMe = binding.motifMe
        val seeThroughMotif = binding.seeThroughMotif
        val motifYou = binding.motifYou
        val tarotMotif = binding.tarotMotif
        val motifTitleMe = binding.motifTitleMe
        val motifTitleYou = binding.motifTitleYou
        val seeThroughMotifTitle = binding.seeThroughMotifTitle
        val tarotMotifTitle = binding.tarotMotifTitle
        val profile = binding.profile
        val targetProfile = binding.targetProfile
        val subMenuLinearLayout = binding.subMenuLinearLayout
        val recommendLinearLayout = binding.recommendLinearLayout
        val iconAdRelativeLayout = binding.iconAdRelativeLayout
        val advertising3 = binding.advertising3
        val drawer = binding.drawer
        val backTopButton = binding.backTopButton

        initialize(progressBar)

        selectedDataParams = realmManager.selectedData
        val itemCode = selectedDataParams.itemcd
        val appCode = selectedDataParams.appCode
        // True when the previous screen name contains "Partly". It hides the sub menu corner
        // strings, limits the recommendation previews, and enables the ad below.
        val isPartly = selectedDataParams.beforeViewName.contains("Partly")

        // 見出しバー設定
        val contentsInfo = realmManager.getContentsInfo(appCode, itemCode)
        val titleBarView = makeTitleBar(this, idManager, contentsInfo, Prefix.displaySize.x.toFloat(), true, true, 0, 0)
        titleRelativeLayout.addView(titleBarView)

        // プロフィールをセット
        var profileParams: ProfileParams = realmManager.getLastProfile()
        // An index above -1 means a specific appraisal history entry was chosen. Its profile is
        // shown instead of the last saved profile, and the `!!` throws if that profile id no
        // longer exists.
        if (selectedDataParams.selectedAppraisalHistoryIndexNumber > -1) {
            val result = realmManager.getAppraisalHistory(
                selectedDataParams.selectedAppraisalHistoryIndexNumber
            )
            profileParams = realmManager.getProfile(result.profileId)!!
        }

        fullName.text = profileParams.fullName

        // The birthday must hold at least eight digits in year-month-day order, or substring
        // throws. For example "19900315" becomes "1990年03月15日".
        val year = profileParams.birthday.substring(0, 4)
        val month = profileParams.birthday.substring(4, 6)
        val day = profileParams.birthday.substring(6, 8)
        val birthdayStr = year + "年" + month + "月" + day + "日"
        birthday.text = birthdayStr
        gender.text = profileParams.gender
        // The target's fields are filled only when a target profile was entered. Otherwise they
        // are blanked, so no text set earlier in the layout remains.
        if(CommonMethods.isInputtedTargetProfile(profileParams)) {
            targetFullName.text = profileParams.targetFullName
            val targetYear = profileParams.targetBirthday.substring(0, 4)
            val targetMonth = profileParams.targetBirthday.substring(4, 6)
            val targetDay = profileParams.targetBirthday.substring(6, 8)
            val targetBirthdayStr = targetYear + "年" + targetMonth + "月" + targetDay + "日"
            targetBirthday.text = targetBirthdayStr
            targetGender.text = profileParams.targetGender
        } else {
            targetFullName.text = ""
            targetBirthday.text = ""
            targetGender.text = ""
        }

        // モチーフ画像が未登録の場合は画像を表示しない
        val motifParams = realmManager.getResultImage(itemCode)
        // With no motif rows, none of the branches below runs and every motif view keeps its
        // layout visibility.
        if (motifParams.isNotEmpty()) {
            // モチーフ画像を取得
            when (contentsInfo.itemcd) {
                "ZABK0009200", "ZABK0009300", "ZABK0009400" -> {
                    // タロット（相手）
                    val subMenu = realmManager.getResultSubMenu(contentsInfo.itemcd).first()!!
                    loadImage(this, motifYou, "res_type2_0" + subMenu.cardId.toInt())

                    motifTitleMe.visibility = View.GONE
                    seeThroughMotifTitle.visibility = View.GONE
                    tarotMotif.visibility = View.GONE
                    tarotMotifTitle.visibility = View.GONE

                    // These codes describe the partner only, so the user's own profile block stays
                    // visible and the target profile block is hidden.
                    targetProfile.visibility = View.GONE
                }
                "ZABK0009500", "ZABK0009600" -> {
                    // タロット（自分）
                    val subMenu = realmManager.getResultSubMenu(contentsInfo.itemcd).first()!!
                    // This prefix has no extra "0", so card 12 gives "res_type2_12", and card 5
                    // gives "res_type2_5".
                    loadImage(this, tarotMotif, "res_type2_" + subMenu.cardId.toInt())

                    motifTitleMe.visibility = View.GONE
                    motifMe.visibility = View.GONE
                    seeThroughMotifTitle.visibility = View.GONE
                    seeThroughMotif.visibility = View.GONE
                    motifTitleYou.visibility = View.GONE
                    motifYou.visibility = View.GONE

                    // Only the tarot motif stays visible here. All of the user and partner motif
                    // views, and the user's profile block, are hidden.
                    profile.visibility = View.GONE
                }
                "ZABK0009700" -> {
                    // ワンオラクルランダムモチーフ画像
                    val subMenu = realmManager.getResultSubMenu(contentsInfo.itemcd).first()!!
                    // Same lookup as the partner tarot case. The "0" after the prefix makes card 3
                    // load "res_type2_03".
                    loadImage(this, tarotMotif, "res_type2_0" + subMenu.cardId.toInt())

                    motifTitleMe.visibility = View.GONE
                    motifMe.visibility = View.GONE
                    seeThroughMotifTitle.visibility = View.GONE
                    seeThroughMotif.visibility = View.GONE
                    motifTitleYou.visibility = View.GONE
                    motifYou.visibility = View.GONE

                    profile.visibility = View.GONE
                }
                "ZABK0007000" -> {
                    // 香
                    profile.visibility = View.GONE
                    targetProfile.visibility = View.GONE

                    motifTitleMe.visibility = View.GONE
                    motifTitleYou.visibility = View.GONE
                    seeThroughMotifTitle.visibility = View.GONE
                    tarotMotifTitle.visibility = View.GONE

                    motifMe.visibility = View.GONE
                    seeThroughMotif.visibility = View.GONE
                    motifYou.visibility = View.GONE
                    tarotMotif.visibility = View.GONE
                }
                "ZABK0007100" -> {
                    // 手相（自分）
                    val meMotifData = motifParams[0]!!.motifDataMe.split("_")
                    val resType10Id = "res_type10_" + (meMotifData[0].toInt() + 100)

                    loadImage(this, motifMe, resType10Id)

                    motifTitleYou.visibility = View.GONE
                    motifYou.visibility = View.GONE

                    tarotMotifTitle.visibility = View.GONE
                    tarotMotif.visibility = View.GONE

                    seeThroughMotifTitle.visibility = View.GONE
                    seeThroughMotif.visibility = View.GONE

                    targetProfile.visibility = View.GONE
                }
                "ZABK0007200" -> {
                    // 手相＋透視（相手）
                    val meMotifData = motifParams[0]!!.motifDataMe.split("_")
                    val youMotifData = motifParams[0]!!.motifDataYou.split("_")
                    // The partner image takes the first token of motifDataYou plus 100 under the
                    // res_type20 prefix. For example "4_1" gives "res_type20_104", which is shown
                    // in seeThroughMotif and not in motifYou.
                    val resType10Id = "res_type10_" + (meMotifData[0].toInt() + 100)
                    val resType20Id = "res_type20_" + (youMotifData[0].toInt() + 100)

                    loadImage(this, motifMe, resType10Id)

                    loadImage(this, seeThroughMotif, resType20Id)

                    motifTitleYou.visibility = View.GONE
                    motifYou.visibility = View.GONE

                    tarotMotifTitle.visibility = View.GONE
                    tarotMotif.visibility = View.GONE
                }
                else -> {
                    // A person value of "1" means only the user's motif is shown. Any other value
                    // falls through to the user-plus-partner layout, which also reads
                    // motifDataYou.
                    if (contentsInfo.person == "1") {
                        // 自分だけ
                        val meMotifData = motifParams[0]!!.motifDataMe.split("_")
                        val resType10Id = "res_type10_" + (meMotifData[0].toInt() + 100)

                        loadImage(this, motifMe, resType10Id)

                        motifTitleYou.visibility = View.GONE
                        motifYou.visibility = View.GONE

                        tarotMotifTitle.visibility = View.GONE
                        tarotMotif.visibility = View.GONE

                        seeThroughMotifTitle.visibility = View.GONE
                        seeThroughMotif.visibility = View.GONE

                        tarotMotifTitle.visibility = View.GONE

                        targetProfile.visibility = View.GONE
                    } else {
                        // 自分＋相手
                        val meMotifData = motifParams[0]!!.motifDataMe.split("_")
                        val youMotifData = motifParams[0]!!.motifDataYou.split("_")
                        val resType10Id = "res_type10_" + (meMotifData[0].toInt() + 100)
                        val resType20Id = "res_type20_" + (youMotifData[0].toInt() + 100)

                        loadImage(this, motifMe, resType10Id)

                        loadImage(this, seeThroughMotif, resType20Id)

                        motifTitleYou.visibility = View.GONE
                        motifYou.visibility = View.GONE

                        tarotMotifTitle.visibility = View.GONE
                        tarotMotif.visibility = View.GONE
                    }
                }
            }
        }

        // 月額会員か否かを判定
        val isMonthlyContracted = CommonMethods.isMonthlyContracted(spm)
        // 追加コンテンツか否かを判定
        val isAdditionalUpdateMenu = contentsInfo.flags.contains("hot")
        // 鑑定履歴が有るか否かを判定
        val isAppraisalHistoryFound = realmManager.getAppraisalHistoryFound("FJM", contentsInfo.itemcd, profileParams.id)

        val preResultParms = realmManager.getPreResult(itemCode)
        val resultSubMenuParams = realmManager.getResultSubMenu(itemCode)
        // Sub menu rows and pre-result rows are paired by position. The pre-result list must be at
        // least as long as the sub menu list, or the `!!` on its element fails.
        for (index in 0 until resultSubMenuParams.size) {
            val subMenuRelativeLayout = RelativeLayout(this, null)
            subMenuRelativeLayout.layoutParams =
                RelativeLayout.LayoutParams(matchParent, wrapContent)

            // The row is copied into a new ResultSubMenuParams so the body can be blanked for
            // display while data2 itself is left untouched.
            val data2 = resultSubMenuParams[index]!!
            val preData2 = preResultParms[index]!!
            val subMenuParams = ResultSubMenuParams()
            subMenuParams.id = data2.id
            subMenuParams.itemcd = data2.itemcd
            subMenuParams.title = data2.title
            subMenuParams.body = data2.body
            subMenuParams.cardId = data2.cardId
            subMenuParams.imageUrl = data2.imageUrl
            subMenuParams.imageMarginLeft = data2.imageMarginLeft
            subMenuParams.imageMarginTop = data2.imageMarginTop
            subMenuParams.imageMode = data2.imageMode
            subMenuParams.imageWidth = data2.imageWidth
            subMenuParams.imageHeight = data2.imageHeight

            var openedAtStr = ""
            // Only "hot" (additional update) items get a corner string. Other items pass an empty
            // string and keep their body.
            if (isAdditionalUpdateMenu) {
                // 日付の差分を取得
                val differenceDays = when {
                    // Inside this block the first condition reduces to "no appraisal history".
                    // With a history found the value is -1, which drops into the zero-or-less case
                    // below and is then cleared anyway.
                    isAdditionalUpdateMenu && !isAppraisalHistoryFound -> getSubMenuOpenedAtDifferenceDays(preData2.openedAt)
                    else -> -1
                }
                // 商品名の下に表示する文字列を作成(要件なし)
                openedAtStr = differenceDays.toString() + "日後公開"
                // A value of 3 keeps "3日後公開" and hides the body. Zero or less means the item is
                // already released, so members see nothing and non-members see the membership
                // prompt, which also marks the row for induction on tap.
                if (differenceDays.toInt() <= 0) {
                    // 月額会員の場合 -> ""
                    // 月額会員ではない場合 -> "月額会員登録で閲覧可能"
                    openedAtStr = if (isMonthlyContracted) {
                        ""
                    } else {
                        "月額会員登録で閲覧可能"
                    }
                }

                // id が 0 のもの、または鑑定済のものは文字列を表示しない
                if (data2.id == 0 || isAppraisalHistoryFound) {
                    // Rows with id 0, and items already appraised for this profile, never show a
                    // string.
                    openedAtStr = ""
                }
                if (index == 0) {
                    // The first row never shows a string, whatever its date or membership state.
                    openedAtStr = ""
                }

                // 文字列を表示する場合は本文を表示しない
                if (openedAtStr != "") {
                    // A visible string replaces the body, so a locked or unreleased row shows no
                    // result text.
                    subMenuParams.body = ""
                }
            }

            // このメニューが結果画面へ遷移するためのボタンであるかを表示（詳しく○○を見る）(要件なし)
            // 一部見る画面は詳しく見るボタン表示となるので、一部見る画面の場合は右上文字列は表示しない
            val subMenuView = makeSubMenu(
                this,
                spm,
                idManager,
                contentsInfo,
                preData2,
                subMenuParams,
                openedAtStr,
                isAdditionalUpdateMenu,
                isPartly,
                false
            ) {
                // SubMenu 画像をタップ
                if (progressBar.visibility != View.VISIBLE) {
                    // Setting the bar visible before any work blocks a second tap. On the purchase
                    // path nothing here resets it; the billing callbacks in onResume hide it
                    // again.
                    progressBar.visibility = View.VISIBLE
                    val selectedData = realmManager.selectedData
                    // Saves the current item with "Partly" removed from the view name and the
                    // history index reset to -1. After a purchase the reopened screen is therefore
                    // the full result and not the partial one.
                    realmManager.saveSelectedData(
                        appCode, itemCode,
                        selectedData.beforeViewName.replace("Partly", ""), -1
                    )

                    // The lowercase item code is the product id sent to billing. A recommended
                    // item whose price is below its old price (for example 300 against 500),
                    // bought by a monthly member, gets the "member." prefix.
                    var itemCodeLowercase = itemCode.lowercase()
                    // おすすめかつ値引き中で月額会員の場合は会員向け商品を購入
                    if (contentsInfo.flags.contains("recommend") && contentsInfo.price.toInt() < contentsInfo.oldPrice.toInt() && isMonthlyContracted) {
                        itemCodeLowercase = "member.$itemCodeLowercase"
                    }

                    // Non-members tapping a locked "hot" row (the membership prompt, or a
                    // pre-result id of 1) are sent to InductionActivity, unless the item was
                    // already appraised. Every other case starts a purchase.
                    if (isAdditionalUpdateMenu && !isMonthlyContracted && (openedAtStr == "月額会員登録で閲覧可能"|| preData2.id == 1) && !isAppraisalHistoryFound) {
                        val intent = Intent(this, InductionActivity::class.java)
                        presentNextActivity(this, intent, false, "right")
                        progressBar.visibility = View.INVISIBLE
                    } else {
                        // 購入処理を実行
                        billingManager.startPurchase(this, itemCodeLowercase, false)
                    }
                }
            }

            // Each sub menu view gets a fresh id from idManager, so views added in this loop do
            // not share ids.
            subMenuView.id = idManager.newId
            subMenuRelativeLayout.addView(subMenuView)
            subMenuLinearLayout.addView(subMenuRelativeLayout)
        } // subMenuParams

        // The recommends field is a "_"-joined list of item codes. Each code adds a title bar, and
        // each title tap opens that item's pre-result.
        val recommendList = contentsInfo.recommends.split("_")
        for (index in recommendList.indices) {
            val recommendContentsInfo = realmManager.getContentsInfo(appCode, recommendList[index])
            val recommendTitleBarView =
                makeMenuTitle(spm, this, idManager, recommendContentsInfo, Prefix.displaySize.x.toFloat(), false, false, 0, 0) {
                    // タイトルをタップ
                    openPreResult(progressBar, this, recommendList, index)
                }
            recommendLinearLayout.addView(recommendTitleBarView)

            // おすすめメニュー表示
            if (index < 2) { // 2つ目まで
                if (!isPartly) {
                    val subMenuParams = realmManager.getResultSubMenu(recommendList[index])
                    val preSubMenuParms = realmManager.getPreResult(recommendList[index])
                    // 要綱なしのため固定値 (2件目を表示する)
                    if (subMenuParams.size > 1 && preSubMenuParms.size > 1) {
                        val fixId = 1
                        val data = preSubMenuParms[fixId]!!
                        val subMenuParams2 = subMenuParams[fixId]!!
                        val recommendSubMenuView = makeSubMenu(
                            this,
                            spm,
                            idManager,
                            recommendContentsInfo,
                            data,
                            subMenuParams2,
                            "",
                            false,
                            true,
                            true
                        ) {
                            // SubMenu 画像をタップ別の結果へ飛ばす
                            openPreResult(progressBar, this, recommendList, index)
                        }
                        recommendLinearLayout.addView(recommendSubMenuView)

                        // 画像の区切り線
                        val imageView = makeImage(this, "line", Point(matchParent, wrapContent), 0, 0)
                        recommendLinearLayout.addView(imageView)
                    }
                }
            }
        }

        // 追加コンテンツのアイコンを含める
        val relativeLayout = makeIconAd(idManager, realmManager, this)
        // Bottom padding of 100 pixels keeps the icon ads clear of what follows. The padding on
        // the outer container is added only when the ad is shown.
        relativeLayout.setPadding(0, 0, 0, 100)
        iconAdRelativeLayout.addView(relativeLayout)

        // The banner appears only on partial screens or free items (price "0"), and only when
        // spm's ad flag is "1". Every other case removes the WebView from the layout.
        if (isPartly == true || contentsInfo.price == "0") {
            if (spm.showAdFlag == "1") {
                // Mixed-content settings exist from API 21, so the call is skipped on older
                // devices.
                if (Build.VERSION.SDK_INT >= 21) {
                    advertising3.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                advertising3.settings.javaScriptEnabled = true
                val params = binding.advertising3.layoutParams as RelativeLayout.LayoutParams
                params.width = matchParent
                // Only the y of the point computed from a 640x96 base and a 0.9 factor is used.
                // The width stays match_parent.
                params.height = (
                    calculationWebViewFitIncreaseWidth(
                        this, 0.9f,
                        Point(640, 96)
                    )
                    ).y
                binding.advertising3.layoutParams = params
                binding.advertising3.loadUrl(Prefix.advertisingUrl(3))
                // 広告の下に余白を設ける
                iconAdRelativeLayout.setPadding(0, 0, 0, 100)
            } else {
                advertising3.visibility = View.GONE
            }
        } else {
            advertising3.visibility = View.GONE
        }

        // TOP占い結果へボタン
        backTopButton.setOnClickListener {
            val intent = Intent(this, TopActivity::class.java)
            presentNextActivity(this, intent, true, "right")
        }

        // Navigation
        binding.naviCloseButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
        }
        binding.topBarNavigationButton.setOnClickListener {
            drawer.openDrawer(Gravity.END)
        }

        // Each drawer button closes the drawer, saves a view name for the current item with
        // history index -1, and opens TopActivity. The name goes in the argument slot that the
        // purchase tap fills with beforeViewName.
        binding.navigationTopButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationNewButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topNewMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationOnayamiButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topOnayami", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationBasicFortuneButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topBasicFortune", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationFreeMenusButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topFreeMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationAdditionalUpdateButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topAdditionalUpdateMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationSpecialButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topSpecialMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationSeeThroughButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topSeeThroughMain", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationTarotButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topTarotMain", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationRankingButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topRankingMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationPremiumButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topPremiumMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        binding.navigationCategoryButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            realmManager.saveSelectedData(appCode, itemCode, "topCategoryMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 占いアプリナビ
        binding.fortuneAppNaviButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, FortuneAppNaviActivity::class.java), false, "right")
        }

        // リンク先
        binding.fortuneTellerButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "left")
        }
        binding.divinationIntroductionButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            this.presentNextActivity(this, Intent(this, DivinationIntroductionActivity::class.java), false, "left")
        }

        // 下段のカテゴリーリスト
        for (j in 0 until binding.naviCategoryList.childCount) {
            val categoryRelativeLayout = binding.naviCategoryList.getChildAt(j)
            categoryRelativeLayout.setOnClickListener {
                if (progressBar.visibility != View.VISIBLE) {
                    // The visible bar blocks repeat taps, and it is hidden again right after the
                    // navigation call.
                    progressBar.visibility = View.VISIBLE
                    // 7番目以降は番号を1つ飛ばす
                    val categoryCode = if (j < 7) {
                        "categorys$j"
                    } else {
                        "categorys${j + 1}"
                    }
                    realmManager.saveSelectedData(appCode, itemCode, categoryCode, -1)
                    presentNextActivity(this, Intent(this, TopActivity::class.java), false, "left")
                    progressBar.visibility = View.INVISIBLE
                }
            }
        }

        // リンク先
        binding.faqButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, QuestionsActivity::class.java), false, "left")
        }
        binding.termsButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, TermsActivity::class.java), false, "left")
        }
        binding.specifiedButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(
                this,
                Intent(this, SpecifiedCommerceActivity::class.java), false, "left"
            )
        }

        // Builds a mail intent whose body template has its placeholder replaced with the device
        // name and Android release. Support gets the device details without the user typing them.
        binding.contactUsButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)

            // デバイス情報を本文に埋め込む
            val messageFormat = """
                平素はチャクラ占いをご愛顧いただき誠にありがとうございます。
                以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。
                
                ◆端末情報：<description>
                ◆メニュー名：
                ◆お名前：
                ◆お問い合わせ内容：
                
                
                
            """.trimIndent()

            val description = " 【" + Build.DEVICE + "】\u3000Android " + Build.VERSION.RELEASE
            val message = messageFormat.replace("<description>", description)

            val intent = Intent().apply {
                action = Intent.ACTION_SENDTO
                type = "text/plain"
                data = Uri.parse("mailto:support@fortune-app.example")
                putExtra(Intent.EXTRA_SUBJECT, "問い合わせ：FjFortune")
                putExtra(Intent.EXTRA_TEXT, message)
            }

            // intentを渡してアクティビティを起動
            startActivity(intent)
        }
    }

    /**
     * Shared by recommendation titles and previews. It uses the same progress-bar guard, saves the
     * recommended item's pre-result, and on success opens PreResultActivity with the view name
     * "ResultRecommend". On failure it only hides the bar, so the user stays here.
     */
    private fun openPreResult(progressBar: ProgressBar, activity: ResultActivity, recommendList: List<String>, index: Int)  {
        if (progressBar.visibility != View.VISIBLE) {
            progressBar.visibility = View.VISIBLE
            CommonMethods.savePreResult(realmManager, spm, "FJM", recommendList[index], {
                // "ResultRecommend" is the name onBackPressed checks to send the user to
                // TopActivity.
                realmManager.saveSelectedData("FJM", recommendList[index], "ResultRecommend", -1)
                presentNextActivity(this, Intent(this, PreResultActivity::class.java), false, "right")
                progressBar.visibility = View.INVISIBLE
            }, {
                progressBar.visibility = View.INVISIBLE
            })
        }
    }



    /**
     * Runs on every resume, so the membership date and the billing callbacks are refreshed each
     * time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        // 月額会員の場合は更新日
        binding.navigationContractDescription.text = CommonMethods.getMonthlyContractDateToString(spm)

        // The first lambda hides the bar and strips any "Induction" marker from the saved view
        // name. It then records an appraisal history for the item against the last saved profile,
        // and reopens ResultActivity while finishing this instance so the new state is rebuilt.
        // The second lambda only hides the bar.
        billingManager.initialize(this, {
            binding.progressBar.visibility = View.INVISIBLE
            val selectedDataParams = realmManager.selectedData
            val beforeViewName = selectedDataParams.beforeViewName
            if (beforeViewName.contains("Induction")) {
                val itemCode = realmManager.selectedData.itemcd
                realmManager.saveSelectedData("FJM", itemCode, beforeViewName.replace("Induction", ""), -1)
            }

            val params = realmManager.selectedData
            val profileParams = realmManager.getProfile()
            val itemCode = params.itemcd
            // last()!! requires at least one saved profile. The history is tied to the newest
            // profile, even if this screen showed a history profile.
            realmManager.saveAppraisalHistory("FJM", itemCode, profileParams.last()!!.id)

            val intent = Intent(this, ResultActivity::class.java)
            presentNextActivity(this, intent, true, "right")
            finish()
        }, {
            binding.progressBar.visibility = View.INVISIBLE
        })
    }

    // 戻る
    override fun onBackPressed() {
        // The saved view name is tested against each substring in order, and the first match
        // chooses the destination. A name matching none of them just finishes this screen.
        super.onBackPressed()
        val selectedDataParams = realmManager.selectedData
        when {
            selectedDataParams.beforeViewName.contains("MenuList") -> {
                presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
            }
            selectedDataParams.beforeViewName.contains("TopActivity") -> {
                presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
            }
            selectedDataParams.beforeViewName.contains("ResultRecommend") -> {
                presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
            }
            selectedDataParams.beforeViewName.contains("activity.TopActivity") -> {
                presentNextActivity(this, Intent(this, AdditionalUpdateActivity::class.java), false, "right")
            }
            selectedDataParams.beforeViewName.contains("AdditionalUpdate") -> {
                presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
            }
            selectedDataParams.beforeViewName.contains("ResultToResult") -> {
                presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
            }
            else -> {
                finish()
            }
        }
    }

}

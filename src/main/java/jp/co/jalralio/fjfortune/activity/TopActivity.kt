/*
 * Builds the app's long scrolling top screen from locally stored menu records, wires its
 * navigation drawer and shortcut buttons, and sends menu taps into the pre-appraisal or appraisal
 * flows. onCreate reads records through realmManager, filters each section by release state, price
 * and flags, builds views with the make* factories, and adds them to containers in the binding;
 * idManager ids chain new views to the one added before them. Almost every menu tap ends in
 * sendPreResult or sendResult, which both treat a visible progress bar as a busy lock so that only
 * one request runs at a time. onStart runs release, review and new-app checks that may show
 * dialogs, and onResume scrolls back to the section named in the saved selected-data record.
 * Kotlin Ref boxes carry mutable state shared between click closures, delayed actions and
 * animations.
 */
package jp.co.jalralio.fjfortune.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import io.realm.Sort
import java.util.Random
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.databinding.ActivityTopBinding
import jp.co.jalralio.fjfortune.make.classes.convertDpToPixel
import jp.co.jalralio.fjfortune.make.classes.calculationWebViewFitIncreaseWidth
import jp.co.jalralio.fjfortune.make.classes.loadImage
import jp.co.jalralio.fjfortune.make.classes.makeImage
import jp.co.jalralio.fjfortune.make.classes.makeMenuTitle
import jp.co.jalralio.fjfortune.make.classes.makeMenuTitle2
import jp.co.jalralio.fjfortune.make.classes.makeNewMenu
import jp.co.jalralio.fjfortune.make.classes.makeRankTitle
import jp.co.jalralio.fjfortune.make.classes.makeSubMenu
import jp.co.jalralio.fjfortune.make.classes.makeTitleBar
import jp.co.jalralio.fjfortune.make.classes.makeText
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.SelectedDataParams
import kotlin.jvm.internal.Ref
import android.os.Handler
import android.view.animation.AlphaAnimation
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.fjfortune.commons.setAlphaAnimation
import jp.co.jalralio.fjfortune.commons.showAlertDialog
import jp.co.jalralio.fjfortune.model.realm.NewAppInfoGeneratorParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import android.content.Context
import android.widget.Button
import java.util.Date

/**
 * The sections of the screen are built only in onCreate; onStart, onResume and the click handlers
 * only refresh text, scroll, animate or show dialogs. Menu lists therefore change only when the
 * activity is created again, for example after the update button or the back key opens
 * LaunchActivity.
 */
class TopActivity : CustomActivity() {
    // トップ画面のView
    lateinit var binding: ActivityTopBinding

    // 選択済みIDのデータ
    private lateinit var selectedDataParams: SelectedDataParams

    // カテゴリータイトルのViewのIDを保存しておく配列
    var categoryTitleViewTags = ArrayList<Int>()

    // メニューのカテゴリー一覧
    private val menuCategories = listOf("あの人の気持ち", "2人の宿縁", "人生", "結婚", "片想い", "不倫", "仕事", "金運", "出会い", "復縁", "官能", "恋の行方", "苦しい恋")

    /**
     * Runs top to bottom in a fixed order: listeners first, then the first-time block, then each
     * menu section in screen order. The category titles must be created here, because the drawer's
     * category items and intentScroll look them up through categoryTitleViewTags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_top)
        binding = ActivityTopBinding.inflate(layoutInflater)
        // The binding's root becomes the content view, so every view touched below and in the
        // helper methods is the instance held by this binding.
        setContentView(binding.root)

        val progressBar = binding.progressBar
        val scrollView = binding.scrollView
        val drawer = binding.drawer
        val topNewMenu = binding.topNewMenu
        val topNewMenuBackgroundCenter = binding.topNewMenuBackgroundCenter

        initialize(progressBar)

        // The same contract text is set again in onResume, so it follows contract changes made on
        // other screens.
        binding.navigationContractDescription.text = CommonMethods.getMonthlyContractDateToString(spm)
        // The drawer opens from the end edge; every drawer item below closes it with the same
        // gravity before it navigates or scrolls.
        binding.topBarNavigationButton.setOnClickListener { drawer.openDrawer(Gravity.END) }
        // Opens LaunchActivity, which is also where onBackPressed leads, so "update" restarts the
        // launch flow rather than only reloading this screen.
        binding.topBarUpdateButton.setOnClickListener { presentNextActivity(this, Intent(this, LaunchActivity::class.java), false, "right") }
        binding.naviCloseButton.setOnClickListener { drawer.closeDrawer(Gravity.END) }
        binding.fortuneTellerButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "right")
        }
        binding.divinationIntroductionButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, DivinationIntroductionActivity::class.java), false, "right")
        }
        // Before RegisterActivity opens, the selected-data record is reset to an empty itemcd, the
        // view name TopActivity and index -1. The -1 is the value onCreate reads as "no appraisal
        // history entry selected".
        binding.profileButton.setOnClickListener {
            realmManager.saveSelectedData("FJM", "", "TopActivity", -1)
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
        }
        binding.appraisalHistoryButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, AppraisalHistoryActivity::class.java), false, "right")
        }
        binding.fortuneAppNaviButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, FortuneAppNaviActivity::class.java), false, "right")
        }
        // These on-page shortcuts open the same screens as the drawer items, but they slide with
        // "left" and leave the drawer alone.
        binding.topVariousTellerInfoButton.setOnClickListener { presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "left") }
        binding.topVariousTelingInfoButton.setOnClickListener { presentNextActivity(this, Intent(this, DivinationIntroductionActivity::class.java), false, "left") }
        binding.topVariousAppraisalHistoryButton.setOnClickListener { presentNextActivity(this, Intent(this, AppraisalHistoryActivity::class.java), false, "left") }
        // Resets the selected data the same way as the drawer's profile button before opening
        // registration.
        binding.topVariousProfileButton.setOnClickListener {
            realmManager.saveSelectedData("FJM", "", "TopActivity", -1)
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "left")
        }
        binding.topVariousOsusumeButton.setOnClickListener { presentNextActivity(this, Intent(this, FortuneAppNaviActivity::class.java), false, "left") }
        binding.faqButton.setOnClickListener { presentNextActivity(this, Intent(this, QuestionsActivity::class.java), false, "left") }
        binding.termsButton.setOnClickListener { presentNextActivity(this, Intent(this, TermsActivity::class.java), false, "left") }
        binding.specifiedButton.setOnClickListener { presentNextActivity(this, Intent(this, SpecifiedCommerceActivity::class.java), false, "left") }
        // Builds an ACTION_SENDTO mail intent to the support mailbox with a fixed subject, and the
        // body prefilled with a form whose <description> placeholder receives the device info.
        binding.contactUsButton.setOnClickListener {
            val email = Intent()
            email.action = Intent.ACTION_SENDTO
            email.type = "text/plain"
            email.data = Uri.parse("mailto:support@contact.example")
            val description = " 【" + Build.DEVICE + "】\u3000Android " + Build.VERSION.RELEASE
            email.putExtra(Intent.EXTRA_SUBJECT, "問い合わせ：FjFortune")
            email.putExtra(Intent.EXTRA_TEXT, "平素はチャクラ占いをご愛顧いただき誠にありがとうございます。\n以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n◆端末情報：<description>\n◆メニュー名：\n◆お名前：\n◆お問い合わせ内容：\n\n\n"
                .replace("<description>", description))
            startActivity(email)
        }
        // A section's y is its offset inside its own parent, so these scrolls land on a section
        // only while it sits directly in the scroll content. intentScroll adds the nested offsets
        // itself when it targets category titles.
        binding.navigationTopButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, 0)
        }
        binding.navigationNewButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, topNewMenu.y.toInt())
        }
        binding.navigationOnayamiButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topOnayami.y.toInt())
        }
        binding.navigationBasicFortuneButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topBasicFortune.y.toInt())
        }
        binding.navigationFreeMenusButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topFreeMenu.y.toInt())
        }
        binding.navigationAdditionalUpdateButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topAdditionalUpdateMenu.y.toInt())
        }
        binding.navigationSpecialButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topSpecialMenu.y.toInt())
        }
        binding.navigationTarotButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topTarotMain.y.toInt())
        }
        binding.navigationSeeThroughButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topSeeThroughMain.y.toInt())
        }
        binding.navigationRankingButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topRankingMenu.y.toInt())
        }
        binding.navigationPremiumButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topPremiumMenu.y.toInt())
        }
        binding.navigationCategoryButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, binding.topCategoryMenu.y.toInt())
        }
        binding.topBarTitle.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, 0)
        }

        // ナビゲーションのカテゴリー一覧のクリック処理
        for (i in 0 until binding.naviCategoryList.childCount) {
            // Each child of the drawer's category list carries its category index in its tag. A
            // tap shows the progress bar, which blocks repeated taps here and in sendPreResult and
            // sendResult until it is hidden again.
            binding.naviCategoryList.getChildAt(i).setOnClickListener {
                // ローディング中でなければクリック処理を行う
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                    // The tag must convert to a decimal integer string, otherwise toInt throws.
                    // The index is the position in menuCategories, which is also the index of the
                    // matching id in categoryTitleViewTags.
                    val categoryId = it.tag.toString().toInt()
                    // 対象カテゴリーのタイトルが作られるのを待ち、その位置までスクロールする
                    CommonMethods.wait(TopActivityOnCreateCategoryCountCheck(this, categoryId), TopActivityOnCreateScrollToCategory(this, categoryId, scrollView, drawer, progressBar))
                }
            }
        }


        // プロフィール配列の取得
        val profile = realmManager.getProfile()
        // 初回表示時の処理
        if (!spm.isFirstTopShown) {
            // 通知権限を管理する
            // Android 13以降の場合
            val permissonNotificationState = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            // The permission request is only made on API 33 and later. On older versions nothing
            // is requested, even when the check does not report the permission as granted.
            val isAndroid13OrHigher = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            if (permissonNotificationState != PackageManager.PERMISSION_GRANTED) {
                if (isAndroid13OrHigher) {
                    // Request code 0 has no matching result handler in this class, so the user's
                    // answer is not acted on here.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                }
            }

            // 選択中データの取得
            selectedDataParams = realmManager.getSelectedData()

            // 部分無料公開から遷移した場合
            val isPartlyFree = selectedDataParams.beforeViewName.contains("Partly")

            // 総合運のメニュー情報
            val contentsInfoData = realmManager.getContentsInfo("FJM", "ZABK0007100")

            // ★タイトルバー生成
            val titleBar = makeTitleBar(this, idManager, contentsInfoData, Prefix.displaySize.x.toFloat(), true, true, 0, 0)
            // The title bar is built from the ZABK0007100 record at the full display width and is
            // placed above the first-time result block.
            binding.titleRelativeLayout.addView(titleBar)

            // ★鑑定履歴から遷移した場合
            var lastProfileParams = realmManager.getLastProfile()
            // The profile buttons save -1, meaning no history entry. A larger index replaces the
            // profile with the one stored on that appraisal history entry, and !! throws if that
            // profile id no longer exists.
            if (selectedDataParams.selectedAppraisalHistoryIndexNumber > -1) {
                val appraisalHistoryParams = realmManager.getAppraisalHistory(selectedDataParams.selectedAppraisalHistoryIndexNumber)
                lastProfileParams = realmManager.getProfile(appraisalHistoryParams.profileId)!!
            }

            // 結果画像データの取得
            val resultImageDatas = realmManager.getResultImage("ZABK0007100")
            // Only the first result image is used. For example, motifDataMe "3_x" splits to "3",
            // and 3 + 100 loads the image res_type10_103 into firstMotif.
            if (resultImageDatas.isNotEmpty()) {
                val motifNumber = resultImageDatas[0]!!.motifDataMe.split("_")[0].toInt()
                loadImage(this, binding.firstMotif, "res_type10_${motifNumber + 100}")
            }


            // 事前診断の取得
            val preResultDatas = realmManager.getPreResult("ZABK0007100")
            // サブメニューデータの取得
            val subMenuDatas = realmManager.getResultSubMenu("ZABK0007100")
            // ★サブメニューパーツ生成処理
            for (i in 0 until subMenuDatas.size) {
                // Each sub-menu gets its own RelativeLayout wrapper. preResultDatas is paired with
                // subMenuDatas by position, so it must have at least as many entries, or the index
                // lookup fails.
                val resultMenuView = RelativeLayout(this, null)
                resultMenuView.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
                val resultSubMenuParams = subMenuDatas[i]!!
                val preResultParams = preResultDatas[i]!!
                // isPartlyFree is true when the saved beforeViewName contains "Partly". The
                // trailing empty lambda means a tap on these first-time sub-menus runs no extra
                // action from this screen.
                val subMenuView = makeSubMenu(this, spm, idManager, contentsInfoData, preResultParams, resultSubMenuParams, "", false, isPartlyFree, false) { }
                // In this class, idManager.beforeId reads back the id most recently taken from
                // newId. Every view that later code anchors to therefore takes a fresh id right
                // after it is created.
                subMenuView.id = idManager.newId
                resultMenuView.addView(subMenuView)
                binding.subMenuLinearLayout.addView(resultMenuView)
            }


            // The flag is set only after the first-time block has been built, so every later
            // creation takes the else branch and hides those views.
            spm.isFirstTopShown = true
        } else {
            // 初回表示でない場合
            binding.firstTopImg.visibility = View.GONE
            // On later visits the first-time image, motif title and motif are removed from the
            // layout flow (GONE), not merely hidden.
            binding.firstMotifTitle.visibility = View.GONE
            binding.firstMotif.visibility = View.GONE
        }

        // ★今日の総合運テキスト表示処理
        val dailyResultSub = realmManager.getResultSubMenu("ZABK0007000")
        // Despite the name, this holds the whole result of getProfile(). Later code treats its
        // last element as the current profile and an empty result as "no profile registered".
        val lastProfileParams = profile

        // Both the daily text block and its "show next" link run the full appraisal through
        // sendResult, with an empty beforeViewName. That makes intentScroll return without
        // scrolling if the result reopens this screen.
        binding.topDailyTextRelativeLayout.setOnClickListener { sendResult("ZABK0007000", lastProfileParams, "") }
        binding.topDailyShowNext.setOnClickListener { sendResult("ZABK0007000", lastProfileParams, "") }

        // A body longer than 60 characters is cut to 60. A shorter one keeps 80%: 50 characters
        // give 40, and an empty body gives just "...". dailyResultSub must have at least one
        // entry.
        val trimCount = if(dailyResultSub[0]!!.body.length > 60) { 60 } else { (dailyResultSub[0]!!.body.length * 0.8).toInt() }
        binding.topDailyText.text = dailyResultSub[0]!!.body.substring(0, trimCount) + "..."
        // Assigning paintFlags replaces all flags with the underline flag; it does not add to the
        // existing ones.
        binding.topDailyShowNext.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // ★フリーメニュー処理
        val contentsInfoDatas = realmManager.getContentsInfoQuery("FJM").contains("category", "完全無料").or().contains("category", "限定無料").findAll().sort("orderNum", Sort.ASCENDING)

        // 完全無料、限定無料の公開予定がまだのメニューを取得する
        val worksItemList = mutableListOf<String>()

        // Collects the codes of free or limited-free menus that are not released yet. They stay in
        // ascending orderNum order because contentsInfoDatas is already sorted that way.
        contentsInfoDatas.forEach{ contentsInfoParams ->
            if (!checkMenuReleased(contentsInfoParams)) {
                worksItemList.add(contentsInfoParams.itemcd)
            }
        }
        // The last collected code, with the highest orderNum, fills notice 1 and the one before it
        // fills notice 2. For example, unreleased A, B, C (orderNum 1, 2, 3) show C first and B
        // second.
        if (worksItemList.size > 0) {
            var contentsInfo = realmManager.getContentsInfo("FJM", worksItemList[worksItemList.size - 1])
            // The release date comes from openedAt in 年/月/日 form, and <br> tags in the name become
            // line breaks.
            binding.noticeFreeMenu1Notice.text = convertContentsInfoOpenedAtToReleaseDateString(contentsInfo) + "公開予定"
            binding.noticeFreeMenu1Text.text = contentsInfo.name.replace("<br>", "\n").replace("<BR>", "\n")
            if (worksItemList.size > 1) {
                contentsInfo = realmManager.getContentsInfo("FJM", worksItemList[worksItemList.size - 2])
                binding.noticeFreeMenu2Notice.text = convertContentsInfoOpenedAtToReleaseDateString(contentsInfo) + "公開予定"
                binding.noticeFreeMenu2Text.text = contentsInfo.name.replace("<br>", "\n").replace("<BR>", "\n")
            }

            else {
                // 2つ目がない場合は1つ目だけ表示
                binding.noticeFreeMenuMenuBackgroundCenter.removeView(binding.noticeFreeMenu2)
            }
        } else {
            // 表示すべき公開予定項目がない場合
            binding.noticeFreeMenuMenuBackgroundCenter.removeView(binding.noticeFreeMenu1)
            // With nothing scheduled, both notice rows and the whole notice block are removed, so
            // no empty frame is left on screen.
            binding.noticeFreeMenuMenuBackgroundCenter.removeView(binding.noticeFreeMenu2)
            binding.mainLinearLayout.removeView(binding.noticeFreeMenu)
        }

        // 総合運1ボタン処理
        binding.topFreeBasicFortuneButton1.setOnClickListener { touchFreeBasicFortuneButton(this, lastProfileParams, "ZABK0007100") }

        // 総合運2ボタン処理
        binding.topFreeBasicFortuneButton2.setOnClickListener { touchFreeBasicFortuneButton(this, lastProfileParams, "ZABK0007200") }

        // フリーメニューリスト処理
        for (contentsInfoParams in contentsInfoDatas) {
            // These codes are shown elsewhere on this screen (the daily text, the two
            // basic-fortune buttons, and the tarot and see-through pickers), so they are kept out
            // of the free list.
            if ((contentsInfoParams.itemcd == "ZABK0007000") ||
                (contentsInfoParams.itemcd == "ZABK0007000") ||
                (contentsInfoParams.itemcd == "ZABK0007100") ||
                (contentsInfoParams.itemcd == "ZABK0007200") ||
                Prefix.tarotRecommendItemcds.contains(contentsInfoParams.itemcd) ||
                Prefix.seeThroughRecommendItemcd.contains(contentsInfoParams.itemcd)) {
                continue
            }
            // Menus for which checkMenuReleased returns false are skipped here, the same test
            // every other section below applies.
            if (!checkMenuReleased(contentsInfoParams)) {
                continue
            }
            // メニュー対象のプロフィールで鑑定済みかを確認する
            val appraisalHistoryFound = lastProfileParams.size > 0 && realmManager.getAppraisalHistoryFound("FJM", contentsInfoParams.itemcd, lastProfileParams.last()!!.id)

            // Each title is marked as already appraised when the last profile has a history entry
            // for its itemcd. With no profile, the flag is false and no lookup is done.
            val freeMenuTitle = makeMenuTitle(spm, this, idManager, contentsInfoParams, Prefix.displaySize.x.toFloat(), appraisalHistoryFound, false, 0, 0) {
                sendPreResult(contentsInfoParams.itemcd, lastProfileParams)
            }
            binding.topFreeMenuList.addView(freeMenuTitle)
            // childCount counts everything in the list. Once it reaches five, a "show more" button
            // is appended and the loop ends, so the list shows at most five entries plus the
            // button. With fewer released menus no button appears.
            if (binding.topFreeMenuList.childCount >= 5) {
                // 5個以上のものがある場合
                val showNextButton=createShowNextButton {
                    // ★カテゴリーごと一覧表示処理
                    spm.shownMenuListCategory = "free"
                    // Before opening MenuListActivity, the section key is stored in
                    // spm.shownMenuListCategory. The keys used here are free, additional, special,
                    // love, marriage, life, or a plain category name.
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                val buttonLayoutParams=LinearLayout.LayoutParams(convertDpToPixel(this, 120f),wrapContent).apply {
                    gravity=Gravity.CENTER
                    topMargin = convertDpToPixel(this@TopActivity, 10f)
                }
                binding.topFreeMenuList.addView(showNextButton,buttonLayoutParams)
                break
            }
        }

        // ★新メニューの表示処理
        val newPurchaseDatas = realmManager.getContentsInfoQuery("FJM").contains("flags", "new").findAll().sort("openedAt", Sort.DESCENDING)
        // "new" menus are listed newest openedAt first and capped at five, with no "show more"
        // button. Note that openedAt is sorted as a stored string.
        for (contentsInfoParams in newPurchaseDatas) {
            if (!checkMenuReleased(contentsInfoParams)) {
                continue
            }
            val appraisalHistoryFound = lastProfileParams.size > 0 && realmManager.getAppraisalHistoryFound("FJM", contentsInfoParams.itemcd, lastProfileParams.last()!!.id)
            val newMenu = makeNewMenu(spm, this, idManager, contentsInfoParams, Prefix.displaySize.x.toFloat(), appraisalHistoryFound, false, 0, 0) {
                sendPreResult(contentsInfoParams.itemcd, lastProfileParams)
            }
            topNewMenuBackgroundCenter.addView(newMenu)
            // The count includes any child the container already held, so the cap is on total
            // children, not only on menus added here.
            if (topNewMenuBackgroundCenter.childCount >= 5) {
                break
            }
        }


        // 総合運 //////////////////////////////////////
        // ★お悩み相談処理
        (binding.topOnayamiButton1.layoutParams as (RelativeLayout.LayoutParams)).apply{
            // Margins scale with display width. At 1080 px wide, button 1 gets marginEnd 86 and
            // topMargin 399; buttons 2 and 3 get 86 and 54; the refresh button gets 140 and 54.
            marginEnd=(Prefix.displaySize.x*0.08).toInt()
            topMargin=(Prefix.displaySize.x*0.37).toInt()
        }
        (binding.topOnayamiButton2.layoutParams as (RelativeLayout.LayoutParams)).apply{
            marginEnd=(Prefix.displaySize.x*0.08).toInt()
            topMargin=(Prefix.displaySize.x*0.05).toInt()
        }
        (binding.topOnayamiButton3.layoutParams as (RelativeLayout.LayoutParams)).apply{
            marginEnd=(Prefix.displaySize.x*0.08).toInt()
            topMargin=(Prefix.displaySize.x*0.05).toInt()
        }
        (binding.topOnayamiRefleshButton.layoutParams as (RelativeLayout.LayoutParams)).apply{
            marginEnd=(Prefix.displaySize.x*0.13).toInt()
            topMargin=(Prefix.displaySize.x*0.05).toInt()
        }
        // All FJB records form the pool for the three worry buttons. refleshOnayamiButtons needs
        // at least three distinct records in it to finish picking.
        val freePurchaseDatas = realmManager.getContentsInfo("FJB")
        // リフレッシュボタン処理用
        val isOnayamiRefleshing = Ref.BooleanRef().apply { element = false }
        // お悩み相談ボタンに表示中のメニュー
        val onayamiContentsInfos = Ref.ObjectRef<ArrayList<ContentsInfoParams>>().apply {
            // The ObjectRef holds the three records currently behind the buttons. The click
            // handlers read element at tap time, so they follow each refresh without being
            // re-registered.
            element = arrayListOf()
        }
        // The first fill uses the same fade-out and fade-in path as the refresh button.
        refleshOnayamiButtons(isOnayamiRefleshing, this, onayamiContentsInfos, freePurchaseDatas)
        binding.topOnayamiRefleshButton.setOnClickListener {
            refleshOnayamiButtons(isOnayamiRefleshing, this, onayamiContentsInfos, freePurchaseDatas)
        }
        // Button 1 always maps to element[0], button 2 to element[1] and button 3 to element[2] of
        // the current pick.
        binding.topOnayamiButton1.setOnClickListener {
            // ★お悩み相談選択処理
            sendPreResult(onayamiContentsInfos.element[0].itemcd, lastProfileParams);
        }
        binding.topOnayamiButton2.setOnClickListener {
            sendPreResult(onayamiContentsInfos.element[1].itemcd, lastProfileParams);
        }
        binding.topOnayamiButton3.setOnClickListener {
            sendPreResult(onayamiContentsInfos.element[2].itemcd, lastProfileParams);
        }

        // 総合運////////////////////////////////////////

        // おすすめ ////////////////////////////////////////

        // ★おすすめメニュー処理
        var recommendPurchaseDatas = realmManager.getContentsInfoQuery("FJM").contains("flags", "hot").findAll().sort("openedAt", Sort.DESCENDING)
        // サブメニューパーツサイズ
        val subMnenuSize = (Prefix.displaySize.x * 0.05).toInt()
        // おすすめメニューの数
        var recommendMenuCount = 0
        // サブメニューを表示したおすすめメニューの数
        var recommendMenuSubMenuCount = 0

        // おすすめメニューの追加
        for (index in 0 until recommendPurchaseDatas.size) {

            // Prices are stored as strings, and only the exact value "0" is treated as free and
            // left out of this paid recommendation list.
            val contentsInfoParams = recommendPurchaseDatas[index]!!
            // ★おすすめメニューパーツ生成処理
            if (contentsInfoParams.price == "0") {
                continue
            }
            if (!checkMenuReleased(contentsInfoParams)) {
                continue
            }
            // 対象プロフィールに鑑定履歴が存在しているか
            val appraisalHistoryFound = lastProfileParams.size > 0 && realmManager.getAppraisalHistoryFound("FJM", contentsInfoParams.itemcd, lastProfileParams.last()!!.id)
            // Each paid, released "hot" menu adds one title, and recommendMenuCount counts only
            // the titles added here.
            val recommendMenu = makeMenuTitle2(spm, this, idManager, contentsInfoParams, Prefix.displaySize.x.toFloat(), appraisalHistoryFound, false, 0, 0) {
                sendPreResult(contentsInfoParams.itemcd, lastProfileParams)
            }
            binding.topAdditionalUpdateMenuBackgroundCenter.addView(recommendMenu)
            // After the fifth title the section ends with a "show more" button. Otherwise, the
            // first two titles to get here (sub-menu count 0 and 1 both pass <= 1) are each
            // followed by their sub-menu list and a divider.
            recommendMenuCount ++
            if (recommendMenuCount >= 5) {
                // 5個以上のものがある場合
                val showNextButton = createShowNextButton {
                    // ★カテゴリーごと一覧表示処理
                    spm.shownMenuListCategory = "additional"
                    // Opens the full list for this section under the key "additional".
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                val buttonLayoutParams=LinearLayout.LayoutParams(convertDpToPixel(this, 120f),wrapContent).apply {
                    gravity = Gravity.CENTER
                    topMargin = convertDpToPixel(this@TopActivity, 10f)
                    bottomMargin = convertDpToPixel(this@TopActivity, 15f)
                }
                binding.topAdditionalUpdateMenuBackgroundCenter.addView(showNextButton, buttonLayoutParams)

                break
            }

            else if (recommendMenuSubMenuCount <= 1) {
                // ★サブメニュー項目をリスト表示する
                val resultSubMenuDatas = realmManager.getPreResult(contentsInfoParams.itemcd)
                // The sub-menu list comes from the item's pre-result records. Each record becomes
                // one row with an icon, an optional release label and the sub-menu title.
                val subMenuLinearLayout = LinearLayout(this, null)
                subMenuLinearLayout.orientation = LinearLayout.VERTICAL

                for (j in 0 until resultSubMenuDatas.size) {
                    val resultSubMenuOneData = resultSubMenuDatas[j]!!
                    val subMenuRelativeLayout = RelativeLayout(this, null)
                    val subMenuLinearLayoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (j == 0) {
                        // Only the first row gets a 20 dp top margin, separating the list from the
                        // menu title above it.
                        subMenuLinearLayoutParams.topMargin = convertDpToPixel(this, 20f)
                    }

                    // サブメニューのアイコン生成
                    val subMenuIconImageView = ImageView(this, null)
                    // The icon is a square whose side is 5% of the display width (54 px at 1080
                    // px). Its start margin is the same size and its end margin is 5 px.
                    subMenuIconImageView.adjustViewBounds = true
                    subMenuIconImageView.scaleType = ImageView.ScaleType.FIT_XY
                    subMenuIconImageView.setImageResource(R.drawable.top_additional_update_sub_menu_icon)
                    // The icon takes a fresh id so that the texts below can be anchored RIGHT_OF
                    // beforeId, which at that point still returns the icon's id.
                    subMenuIconImageView.id=idManager.newId
                    val subMenuIconImageViewLayoutParams = RelativeLayout.LayoutParams(subMnenuSize, subMnenuSize).apply {
                        marginStart = subMnenuSize
                        marginEnd = 5
                    }

                    subMenuRelativeLayout.addView(subMenuIconImageView,subMenuIconImageViewLayoutParams)

                    // サブメニューのタイトルの表示
                    // 公開まで何日あるかの表示
                    val date = getSubMenuOpenedAtDifferenceDays(resultSubMenuOneData.openedAt)
                    // A positive day count reads, for example, "3日後公開". At zero or below, the
                    // label becomes the monthly-membership prompt for users without a contract,
                    // and empty for contracted users.
                    var days = date.toString() + "日後公開"
                    if (date <= 0) {
                        days = if (!CommonMethods.isMonthlyContracted(spm)) { "月額会員登録で閲覧可能" } else { "" }
                    }
                    val subMenuTitleText = makeText(this, resultSubMenuOneData.subMenuTitle.replace("<br>", "\n"), 14f, Color.BLACK)
                    val subMenuTitleLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The rule reads beforeId now, so the title sits to the right of the icon,
                        // whatever happens to the id counter later.
                        addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)
                        bottomMargin = convertDpToPixel(this@TopActivity, 10f)
                    }

                    // The release label appears only when it is non-empty and this profile has not
                    // appraised the menu yet. In that case the title is pushed below it.
                    if (days != "" && !appraisalHistoryFound) {
                        // まだ鑑定をしてない場合
                        val openDayText = makeText(this, days, 14f, Color.rgb(138,78,172))
                        val openDayLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            // This RIGHT_OF rule is added before the label takes its own id, so it
                            // still points at the icon.
                            addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)
                        }
                        openDayText.id = idManager.newId
                        subMenuRelativeLayout.addView(openDayText, openDayLayoutParams)

                        // beforeId now returns the label's id, assigned just above, so the title
                        // lands below the release label instead of beside the icon.
                        subMenuTitleLayoutParams.addRule(RelativeLayout.BELOW, idManager.beforeId)
                    }

                    subMenuRelativeLayout.addView(subMenuTitleText, subMenuTitleLayoutParams)

                    subMenuLinearLayout.addView(subMenuRelativeLayout, subMenuLinearLayoutParams)
                }
                binding.topAdditionalUpdateMenuBackgroundCenter.addView(subMenuLinearLayout)

                // ★区切り線の表示処理
                val lineView = makeImage(this, "line", Point(matchParent, wrapContent), 0, 0)
                binding.topAdditionalUpdateMenuBackgroundCenter.addView(lineView)

                recommendMenuSubMenuCount ++
            }
        }

        // おすすめ //////////////////////////////////////

        // 人気 ////////////////////////////////////////

        // ★人気メニュー処理
        recommendPurchaseDatas = realmManager.getContentsInfoQuery("FJM").contains("flags", "popular").findAll().sort("openedAt", Sort.DESCENDING)
        // 人気タグのメニューを表示する
        for (contentsInfoParams in recommendPurchaseDatas) {
            // "popular" menus are listed newest first, with the same five-entry cap and "show
            // more" button, under the key "special".
            if (!checkMenuReleased(contentsInfoParams)) {
                continue
            }
            // 鑑定済のデータが存在するかを確認
            val appraisalHistoryFound = lastProfileParams.size > 0 && realmManager.getAppraisalHistoryFound("FJM", contentsInfoParams.itemcd, lastProfileParams.last()!!.id)
            val specialMenu = makeMenuTitle2(spm, this, idManager, contentsInfoParams, Prefix.displaySize.x.toFloat(), appraisalHistoryFound, false, 0, 0) {
                sendPreResult(contentsInfoParams.itemcd, lastProfileParams)
            }
            binding.topSpecialMenuBackgroundCenter.addView(specialMenu)
            // Like the free list, the cap counts every child of the container.
            if (binding.topSpecialMenuBackgroundCenter.childCount >= 5) {
                // 5個以上のものがある場合
                val showNextButton = createShowNextButton {
                    // ★カテゴリーごとメニュー一覧表示処理
                    spm.shownMenuListCategory = "special"
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                val buttonLayoutParams=LinearLayout.LayoutParams(convertDpToPixel(this, 120f),wrapContent).apply {
                    gravity=Gravity.CENTER
                    topMargin = convertDpToPixel(this@TopActivity, 10f)
                    bottomMargin = convertDpToPixel(this@TopActivity, 15f)
                }
                binding.topSpecialMenuBackgroundCenter.addView(showNextButton,buttonLayoutParams)
                break
            }
        }
        // 人気 //////////////////////////////////////

        // ★GIFアニメーション生成
        // ランダムインデックス取得
        val toukaiNum = Random().nextInt(4)
        // toukaiNum is 0 to 3, and it selects the GIF top_recommend_animation1 to 4 as well as
        // entries of gifMenuFirstText, gifMenuSecondText and gifMenuItemcd. Each of these needs at
        // least four entries.
        Glide.with(this).load(resources.getIdentifier("top_recommend_animation${toukaiNum + 1}", "drawable", packageName)).into(binding.topGifMenuAnimationGif)
        // 下線
        binding.topGitMenuRecommendWord1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.topGitMenuRecommendWord2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // The two underlined captions come from the same random index as the GIF, so picture and
        // text always match.
        binding.topGitMenuRecommendWord1.text = Prefix.gifMenuFirstText[toukaiNum]
        binding.topGitMenuRecommendWord2.text = Prefix.gifMenuSecondText[toukaiNum]
        // The GIF and both captions all open the same itemcd, Prefix.gifMenuItemcd[toukaiNum]. The
        // tapped view is passed along but not used.
        binding.topGifMenuAnimationGif.setOnClickListener { gifMenuClick0(toukaiNum, this, lastProfileParams, it) }
        binding.topGitMenuRecommendWord1.setOnClickListener { gifMenuClick1(toukaiNum, this, lastProfileParams, it) }
        binding.topGitMenuRecommendWord2.setOnClickListener { gifMenuClick2(toukaiNum, this, lastProfileParams, it) }

        // ★透視メニュー選択リストの開閉処理
        binding.seeThroughSelectedMenu.setOnClickListener {
            // The list's alpha serves as its open state: 1 means open. Closing brings the selected
            // label and the animation area back on top, hides the list, and clears it down to a
            // single divider line.
            if (binding.topSeeThroughAnimationSelectMenuList.alpha >= 1f) {
                // 開いている場合は閉じる
                binding.seeThroughSelectedMenu.bringToFront()
                binding.topSeeThroughAnimationArea.bringToFront()
                binding.topSeeThroughAnimationSelectMenuList.alpha = 0f
                binding.topSeeThroughAnimationSelectMenuList.removeAllViews()
                val lineView = View(this, null)
                val lineLayoutParams = LinearLayout.LayoutParams(matchParent, 2)
                lineView.setBackgroundColor(Color.DKGRAY)
                binding.topSeeThroughAnimationSelectMenuList.addView(lineView, lineLayoutParams)
            } else {
                // 閉じている場合は透視メニューを一覧表示する
                binding.topSeeThroughAnimationSelectMenuList.bringToFront()
                binding.topSeeThroughAnimationSelectMenuList.alpha = 1f
                // Opening adds one row per see-through itemcd, in Prefix order, each followed by a
                // 2 px dark gray divider.
                for (i in 0 until Prefix.seeThroughRecommendItemcd.size) {
                    val contentsInfoParams = realmManager.getContentsInfo("FJM", Prefix.seeThroughRecommendItemcd[i])
                    val menuText = makeText(this, contentsInfoParams.name.replace("<br>", "\n"), 15f, Color.GRAY)
                    menuText.setOnClickListener {
                        // 選択したメニューを表示してリストを閉じる
                        if (binding.topSeeThroughAnimationSelectMenuList.alpha >= 1f) {
                            binding.seeThroughSelectedMenu.text = contentsInfoParams.name.replace("<br>", "\n")
                            // The row's position is stored in the tag, and seeThroughAnimation and
                            // seeThroughDelayedAction read it back with toString().toInt().
                            binding.seeThroughSelectedMenu.tag = i
                            binding.seeThroughSelectedMenu.bringToFront()
                            binding.topSeeThroughAnimationArea.bringToFront()
                            binding.topSeeThroughAnimationSelectMenuList.alpha = 0f
                            binding.topSeeThroughAnimationSelectMenuList.removeAllViews()
                        }
                    }
                    val padding = convertDpToPixel(this, 10f)
                    menuText.setPadding(padding, padding, padding, padding)
                    binding.topSeeThroughAnimationSelectMenuList.addView(menuText)
                    val lineView = View(this, null)
                    val lineLayoutParams = LinearLayout.LayoutParams(matchParent, 2)
                    lineView.setBackgroundColor(Color.DKGRAY)
                    binding.topSeeThroughAnimationSelectMenuList.addView(lineView, lineLayoutParams)
                }
            }
        }
        // Bringing the animation area to the front at startup puts the still-empty picker list
        // behind it.
        binding.topSeeThroughAnimationArea.bringToFront()

        // ★タロットメニュー選択リストの開閉処理
        binding.topTarotSelectedMenu.setOnClickListener {
            // Works the same way as the see-through picker, using the tarot itemcds, 16 sp text
            // and the tarot views.
            if (binding.topTarotAnimationSelectMenuList.alpha >= 1f) {
                // 開いている場合は閉じる
                binding.topTarotSelectedMenu.bringToFront()
                binding.topTarotAnimationArea.bringToFront()
                binding.topTarotAnimationSelectMenuList.alpha = 0f
                binding.topTarotAnimationSelectMenuList.removeAllViews()
                val lineView = View(this, null)
                val lineLayoutParams = LinearLayout.LayoutParams(matchParent, 2)
                lineView.setBackgroundColor(Color.DKGRAY)
                binding.topTarotAnimationSelectMenuList.addView(lineView, lineLayoutParams)
            } else {
                // 閉じている場合はタロットメニューを一覧表示する
                binding.topTarotAnimationSelectMenuList.bringToFront()
                binding.topTarotAnimationSelectMenuList.alpha = 1f
                for (i in 0 until Prefix.tarotRecommendItemcds.size) {
                    val contentsInfoParams = realmManager.getContentsInfo("FJM", Prefix.tarotRecommendItemcds[i])
                    val menuText = makeText(this, contentsInfoParams.name.replace("<br>", "\n"), 16f, Color.GRAY)
                    menuText.setOnClickListener {
                        // 選択したメニューを表示してリストを閉じる
                        if (binding.topTarotAnimationSelectMenuList.alpha >= 1f) {
                            binding.topTarotSelectedMenu.text = contentsInfoParams.name.replace("<br>", "\n")
                            // The tag holds the index into Prefix.tarotRecommendItemcds, and
                            // tarotAnimation and tarotDelayedAction read it back.
                            binding.topTarotSelectedMenu.tag = i
                            binding.topTarotSelectedMenu.bringToFront()
                            binding.topTarotAnimationArea.bringToFront()
                            binding.topTarotAnimationSelectMenuList.alpha = 0f
                            binding.topTarotAnimationSelectMenuList.removeAllViews()
                        }
                    }
                    val padding = convertDpToPixel(this, 10f)
                    menuText.setPadding(padding, padding, padding, padding)
                    binding.topTarotAnimationSelectMenuList.addView(menuText)
                    val lineView = View(this, null)
                    val lineLayoutParams = LinearLayout.LayoutParams(matchParent, 2)
                    lineView.setBackgroundColor(Color.DKGRAY)
                    binding.topTarotAnimationSelectMenuList.addView(lineView, lineLayoutParams)
                }
            }
        }

        // ★ランキングメニュー生成処理
        val rankingPurchaseDatas = realmManager.getContentsInfoQuery("FJM").contains("flags", "bri").findAll().sort("orderNum", Sort.ASCENDING)
        // "bri" menus are listed in orderNum order, with no cap. The icon name follows the child
        // count, so the first entry uses top_ranking_icon1, the second top_ranking_icon2, and so
        // on; a matching drawable is needed for each entry.
        rankingPurchaseDatas.forEach { contentsInfoParams ->
            val iconName = "top_ranking_icon" + (binding.topRankingMenuBackgroundCenter.childCount + 1).toString()
            val rankingMenu = makeRankTitle(this, idManager, contentsInfoParams!!, Prefix.displaySize.x.toFloat(), iconName) {
                sendPreResult(contentsInfoParams.itemcd, lastProfileParams)
            }
            binding.topRankingMenuBackgroundCenter.addView(rankingMenu)
        }

        //プレミアム・プラチナのタブ
        binding.LifeLayout.visibility = View.GONE
        binding.MarriageLayout.visibility = View.GONE

        binding.LoveButton.isSelected = true
        binding.LoveButton.setOnClickListener {
            binding.LoveButton.isSelected = true
            binding.LifeButton.isSelected = false
            binding.MarriageButton.isSelected = false
            binding.LoveLayout.visibility = View.VISIBLE
            binding.LifeLayout.visibility = View.GONE
            binding.MarriageLayout.visibility = View.GONE
        }

        binding.LifeButton.setOnClickListener {
            binding.LifeButton.isSelected = true
            binding.LoveButton.isSelected = false
            binding.MarriageButton.isSelected = false
            binding.LifeLayout.visibility = View.VISIBLE
            binding.LoveLayout.visibility = View.GONE
            binding.MarriageLayout.visibility = View.GONE
        }

        binding.MarriageButton.setOnClickListener {
            binding.MarriageButton.isSelected = true
            binding.LoveButton.isSelected = false
            binding.LifeButton.isSelected = false
            binding.MarriageLayout.visibility = View.VISIBLE
            binding.LoveLayout.visibility = View.GONE
            binding.LifeLayout.visibility = View.GONE
        }

        // プレミアム・プラチナ //////////////////////////////////////
        val lifePurchaseDatas = listOf(
            realmManager.getContentsInfoQuery("FJM").contains("category", "不倫").or().contains("category", "恋愛").or().contains("category", "復縁").or().contains("category", "片想い").or().contains("category", "2人の宿縁").or().contains("category", "官能").or().contains("category", "恋の行方").or().contains("category", "苦しい恋").or().contains("category", "あの人の気持ち").findAll().sort("orderNum", Sort.ASCENDING),
            realmManager.getContentsInfoQuery("FJM").contains("category", "結婚").or().contains("category", "出会い").findAll().sort("orderNum", Sort.ASCENDING),
            realmManager.getContentsInfoQuery("FJM").contains("category", "仕事").or().contains("category", "人生").or().contains("category", "金運").findAll().sort("orderNum", Sort.ASCENDING)
        )
        // Index 0 fills the love container, 1 the marriage container and 2 the life container.
        // This matches the order of lifePurchaseDatas and the when below that picks the list key.
        val lifeParentLayouts = listOf(binding.topPremiumMenuLove, binding.topPremiumMenuMarriage, binding.topPremiumMenuLife)
        lifePurchaseDatas.forEachIndexed { index, purchaseDatas ->
            for (contentsInfoParams in purchaseDatas) {
                // Only menus whose appCode is not FJB and whose flags contain "recommend" appear
                // in these tabs.
                if (contentsInfoParams.appCode == "FJB" || !contentsInfoParams.flags.contains("recommend")) {
                    continue
                }
                if (!checkMenuReleased(contentsInfoParams)) {
                    continue
                }
                val appraisalHistoryFound = lastProfileParams.size > 0 && realmManager.getAppraisalHistoryFound("FJM", contentsInfoParams.itemcd, lastProfileParams.last()!!.id)
                val lifeMenu = makeMenuTitle2(spm, this, idManager, contentsInfoParams, Prefix.displaySize.x.toFloat(), appraisalHistoryFound, false, 0, 0) {
                    sendPreResult(contentsInfoParams.itemcd, lastProfileParams)
                }
                lifeParentLayouts[index].addView(lifeMenu)

                // This check uses > 5, so in an empty container the "show more" button follows the
                // sixth menu; the other sections stop at five.
                if (lifeParentLayouts[index].childCount > 5) {
                    // 5個を超えた場合
                    val showNextButton=createShowNextButton {
                        // ★カテゴリーごと一覧表示処理
                        spm.shownMenuListCategory = when(index) {
                            0 -> "love"
                            1 -> "marriage"
                            2 -> "life"
                            else -> "life"
                        }
                        presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                    }
                    val buttonLayoutParams=LinearLayout.LayoutParams(convertDpToPixel(this, 120f),wrapContent).apply {
                        gravity=Gravity.CENTER
                        topMargin = convertDpToPixel(this@TopActivity, 10f)
                        bottomMargin = convertDpToPixel(this@TopActivity, 15f)
                    }
                    lifeParentLayouts[index].addView(showNextButton,buttonLayoutParams)
                    break
                }
            }
        }

        // プレミアム・プラチナ //////////////////////////////////////

        // カテゴリーごと一覧////////////////////////////////
        for (categoryIndex in 0 until menuCategories.size) {
            // Runs once per entry of menuCategories, so the index of each title matches the index
            // the drawer tags and intentScroll use.
            val category = menuCategories[categoryIndex]
            // ★カテゴリ表示と表示条件の選択処理
            val categoryContentsInfoDatas = realmManager.getContentsInfoQuery("FJM").contains("category", category).findAll().sort("openedAt", Sort.ASCENDING)
            // タイトルの動的な描画処理
            val titleImage = makeImage(this, "top_tab_category_title$categoryIndex", Point(Prefix.displaySize.x, -2), idManager.beforeId, 3)
            titleImage.id=idManager.newId
            // After newId, beforeId is this title's id, and it is stored at position categoryIndex
            // for scrolling.
            categoryTitleViewTags.add(idManager.beforeId)
            binding.topCategoryMenuList.addView(titleImage)

            // ★カテゴリ別メニューリスト表示処理
            var contentsCount = 0
            // contentsCount counts only released menus. Unreleased ones are skipped, but the cap
            // check below still runs for them.
            for (index in 0 until categoryContentsInfoDatas.size) {
                val contentsInfoParams = categoryContentsInfoDatas[index]!!
                if (checkMenuReleased(contentsInfoParams)) {
                    val appraisalHistoryFound: Boolean = if (lastProfileParams.size > 0) {
                        realmManager.getAppraisalHistoryFound("FJM", contentsInfoParams.itemcd, lastProfileParams.last()!!.id)
                    } else {
                        false
                    }
                    val categoryMenuTitle = makeMenuTitle(spm, this, idManager, contentsInfoParams
                        , Prefix.displaySize.x.toFloat(), appraisalHistoryFound, false, idManager.beforeId, 3) {
                        sendPreResult(contentsInfoParams.itemcd, lastProfileParams)
                    }

                    categoryMenuTitle.id=idManager.newId
                    val marginBottomParam = categoryMenuTitle.layoutParams as RelativeLayout.LayoutParams
                    // 5項目以内で最後のメニューの場合は下余白を付ける
                    contentsCount ++
                    if (contentsCount == categoryContentsInfoDatas.count { checkMenuReleased(it) } && contentsCount <= 5) {
                        // When a category has, for example, three released menus, the third gets a
                        // 40 dp bottom margin. It closes the category only when no "show more"
                        // button will follow.
                        marginBottomParam.bottomMargin=convertDpToPixel(this, 40f)
                    }

                    binding.topCategoryMenuList.addView(categoryMenuTitle)
                }
                // Once five menus are placed, a "show more" button is set below the last one. It
                // takes a fresh id so the next category's title anchors under the button.
                if (contentsCount >= 5) {
                    // 次へボタン処理
                    val showNextButton = createShowNextButton {
                        // カテゴリ別一覧表示処理
                        spm.shownMenuListCategory = category
                        presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                    }
                    val buttonLayoutParams = RelativeLayout.LayoutParams(convertDpToPixel(this, 120f),wrapContent).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.BELOW, idManager.beforeId)
                        topMargin = convertDpToPixel(this@TopActivity, 10f)
                        bottomMargin = convertDpToPixel(this@TopActivity, 20f)
                    }
                    // Without this id the next title's anchor would still be the last menu, and
                    // the button would overlap it.
                    showNextButton.id=idManager.newId
                    binding.topCategoryMenuList.addView(showNextButton,buttonLayoutParams)
                    break
                }
            }
        }
        // カテゴリーごと一覧 //////////////////////////////////////

        // 広告表示処理
        if (spm.showAdFlag == "1") {
            // Android 5.0以上では混在コンテンツを許可する
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Ads load only when showAdFlag is "1". Both WebViews allow mixed content on API
                // 21 and later and have JavaScript enabled before any URL is loaded.
                binding.advertising1.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                binding.advertising2.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            binding.advertising1.settings.javaScriptEnabled = true
            binding.advertising2.settings.javaScriptEnabled = true

            val advertisingLayoutParams1 = binding.advertising1.layoutParams as LinearLayout.LayoutParams
            val advertisingLayoutParams2 = binding.advertising2.layoutParams as LinearLayout.LayoutParams

            // advertising1
            advertisingLayoutParams1.width = matchParent
            // Each ad is as wide as its parent. Its height is the y of the Point returned by
            // calculationWebViewFitIncreaseWidth, called with 0.9 and a 640 by 96 size.
            advertisingLayoutParams1.height = calculationWebViewFitIncreaseWidth(this, 0.9f, Point(640, 96)).y
            binding.advertising1.layoutParams = advertisingLayoutParams1

            // advertising2
            advertisingLayoutParams2.width = matchParent
            advertisingLayoutParams2.height= calculationWebViewFitIncreaseWidth(this, 0.9f, Point(640, 96)).y
            binding.advertising2.layoutParams = advertisingLayoutParams2

            // 広告表示
            spm.randomAdflag = Random().nextInt(2)
            // The random value, 0 or 1, is also stored in spm. It only swaps which ad URL goes
            // into which slot: 0 puts ad 1 on top, 1 puts ad 2 on top.
            if (spm.randomAdflag == 0) {
                binding.advertising1.loadUrl(Prefix.advertisingUrl(1))
                binding.advertising2.loadUrl(Prefix.advertisingUrl(2))
            } else {
                binding.advertising1.loadUrl(Prefix.advertisingUrl(2))
                binding.advertising2.loadUrl(Prefix.advertisingUrl(1))
            }
        } else {
            // Without ads, both WebViews are removed from the main layout, so they take no space.
            binding.mainLinearLayout.removeView(binding.advertising1)// advertising1
            binding.mainLinearLayout.removeView(binding.advertising2)// advertising2
        }

        // アニメーション初期化
        binding.topImage1.visibility = View.INVISIBLE
        // These images start hidden; the fade-in animations set up by seeThroughAnimation and
        // tarotAnimation are what reveal them.
        binding.topTxtImage2.visibility = View.INVISIBLE
        // 透視アニメーション
        seeThroughAnimation(this, Ref.BooleanRef(), lastProfileParams)
        // タロットアニメーション
        binding.topTarotMotif122.visibility = View.INVISIBLE
        binding.topTxtImage222.visibility = View.INVISIBLE
        // The see-through handler gets a fresh flag box here, while tarotAnimation creates its
        // own, so each effect can be played once per creation of this activity.
        tarotAnimation(this, lastProfileParams)
    }

    /**
     * Takes the first 19 characters of openedAt with T replaced by a space and parses them as a
     * 1-24 hour timestamp; a shorter value makes substring throw. The parser uses the device's
     * default zone, while the fields are read in a Tokyo calendar. Calendar.MONTH is zero-based,
     * hence the +1.
     */
    private fun convertContentsInfoOpenedAtToReleaseDateString(params: ContentsInfoParams): String {
        val releaseDateCalendar =
            Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        val openedAtTrim = params.openedAt.substring(0, 19).replace("T", " ")
        val sdFormat =
            SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
        releaseDateCalendar.time = sdFormat.parse(openedAtTrim)
        val releaseDate = "${releaseDateCalendar.get(Calendar.YEAR)}年${
            releaseDateCalendar.get(
                Calendar.MONTH
            ) + 1
        }月${releaseDateCalendar.get(Calendar.DAY_OF_MONTH)}日"

        return releaseDate
    }

    /**
     * While a refresh runs, isOnayamiRefleshing stays true for two seconds, and further taps
     * return at once. The buttons fade out over one second while three new records are picked.
     */
    private fun refleshOnayamiButtons(isOnayamiRefleshing: Ref.BooleanRef, activity: TopActivity, onayamiContents: Ref.ObjectRef<ArrayList<ContentsInfoParams>>, results: RealmResults<ContentsInfoParams>) {
        if (isOnayamiRefleshing.element)
            return

        isOnayamiRefleshing.element = true

        val animDuration = 1000.toLong()
        setAlphaAnimation(activity.binding.topOnayamiButton1, 1.0f, 0.0f, animDuration)
        setAlphaAnimation(activity.binding.topOnayamiButton2, 1.0f, 0.0f, animDuration)
        setAlphaAnimation(activity.binding.topOnayamiButton3, 1.0f, 0.0f, animDuration)

        // 重複しない3件をランダムに選ぶ
        onayamiContents.element = arrayListOf()
        // Draws random positions until three different records are collected; duplicates are
        // skipped. An empty result makes nextInt(0) throw, and fewer than three distinct records
        // never finishes.
        do {
            val random = Random()
            val num = random.nextInt(results.size)
            if (!onayamiContents.element.contains(results[num]!!))
                onayamiContents.element.add(results[num]!!)
        } while (onayamiContents.element.size < 3)

        // At the one-second mark, when the fade-out ends, a delayed action built from the new
        // picks updates the buttons. At two seconds the lock is released.
        CommonMethods.delayProcess(animDuration, TopActivityOnCreateRefleshOnayamiAction(activity, onayamiContents))
        CommonMethods.delayProcess(animDuration * 2) { isOnayamiRefleshing.element = false }

        // These calls pass animDuration a second time, in line with the fade-in following the
        // one-second fade-out.
        setAlphaAnimation(activity.binding.topOnayamiButton1, 0.0f, 1.0f, animDuration, animDuration)
        setAlphaAnimation(activity.binding.topOnayamiButton2, 0.0f, 1.0f, animDuration, animDuration)
        setAlphaAnimation(activity.binding.topOnayamiButton3, 0.0f, 1.0f, animDuration, animDuration)
    }

    /**
     * Returns a closure that sets the three button labels from the first three picked records; it
     * needs at least three in the list.
     */
    private fun onayamiRefleshDelayedAction(activity: TopActivity, onayamiContents: Ref.ObjectRef<ArrayList<ContentsInfoParams>>): () -> Unit {
        return {
            activity.binding.topOnayamiButton1.text = onayamiContents.element[0].name
            activity.binding.topOnayamiButton2.text = onayamiContents.element[1].name
            activity.binding.topOnayamiButton3.text = onayamiContents.element[2].name
        }
    }

    /**
     * Sends the given basic-fortune itemcd into the pre-appraisal flow with the profile list taken
     * in onCreate.
     */
    private fun touchFreeBasicFortuneButton(activity: TopActivity, results: RealmResults<ProfileParams>, onayamiItemcd: String) {
        activity.sendPreResult(onayamiItemcd, results)
    }

    /**
     * Looks up the itemcd for the random GIF index in Prefix.gifMenuItemcd and starts the
     * pre-appraisal for it.
     */
    private fun touchGifMenu(gifMenuItemcdIndex: Int, activity: TopActivity, resultsProfile: RealmResults<ProfileParams>) {
        activity.sendPreResult(Prefix.gifMenuItemcd[gifMenuItemcdIndex], resultsProfile)
    }

    /**
     * gifMenuClick0, 1 and 2 have the same body. The view argument is ignored and all three open
     * the same menu.
     */
    private fun gifMenuClick0(index: Int, activity: TopActivity, profileDatas: RealmResults<ProfileParams>, v: View?) {
        touchGifMenu(index, activity, profileDatas)
    }

    private fun gifMenuClick1(index: Int, activity: TopActivity, profileDatas: RealmResults<ProfileParams>, v: View?) {
        touchGifMenu(index, activity, profileDatas)
    }

    private fun gifMenuClick2(index: Int, activity: TopActivity, profileDatas: RealmResults<ProfileParams>, v: View?) {
        touchGifMenu(index, activity, profileDatas)
    }

    /**
     * Compares the picker label with its placeholder text to detect that nothing is chosen yet,
     * and only then shows the "choose an item" dialog.
     */
    private fun seeThroughAnimation(activity: TopActivity, isSeeThroughTouched: Ref.BooleanRef, results: RealmResults<ProfileParams>) {
        activity.binding.topSeeThroughMotif2.setOnClickListener {
            if (activity.binding.seeThroughSelectedMenu.text == "占う項目を選択してください▼") {
                showAlertDialog(activity, "占う項目を選択してください。", "", "OK") {}
            } else {
                // The tag was set when a row of the picker was chosen; it indexes
                // Prefix.seeThroughRecommendItemcd.
                val itemcdIndex = activity.binding.seeThroughSelectedMenu.tag.toString().toInt()
                val seeThroughItemcd = Prefix.seeThroughRecommendItemcd[itemcdIndex]

                val contentsInfo = activity.realmManager.getContentsInfo("FJM", seeThroughItemcd)
                val profile = activity.realmManager.lastProfile

                // A two-person menu ("2") needs the last profile's targetFullName. If it is empty,
                // the dialog's OK opens registration. !! throws when no last profile exists.
                if (contentsInfo.person == "2" && profile!!.targetFullName == "") {
                    showAlertDialog(activity, "プロフィール情報が不足しています。", "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                        "OK", seeThroughProfileAlertOk(activity) )
                } else {
                    // The first valid tap plays the effect: topImage1 fades in over 4 s from 50
                    // ms, and topTxtImage2 over 1.2 s from 100 ms. The pre-appraisal starts at
                    // 4000 ms. The flag then ignores every later tap.
                    if (!isSeeThroughTouched.element) {
                        Handler().postDelayed({
                            val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                            alphaAnim.duration = 4000
                            alphaAnim.fillAfter = true
                            activity.binding.topImage1.startAnimation(alphaAnim)
                        }, 50)

                        Handler().postDelayed({
                            val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                            alphaAnim.duration = 1200
                            alphaAnim.fillAfter = true
                            activity.binding.topTxtImage2.startAnimation(alphaAnim)
                        }, 100)

                        // 演出後に占いを開始
                        CommonMethods.delayProcess(4000, seeThroughDelayedAction(activity, results))
                        isSeeThroughTouched.element = true
                    }
                }
            }
        }
    }

    /**
     * Reads the picker tag when the delay ends, not when the tap happened, so a selection changed
     * during the four seconds is the one sent.
     */
    private fun seeThroughDelayedAction(activity: TopActivity, results: RealmResults<ProfileParams>): () -> Unit {
        return {
            val itemcdIndex = activity.binding.seeThroughSelectedMenu.tag.toString().toInt()
            val seeThroughItemcd = Prefix.seeThroughRecommendItemcd[itemcdIndex]
            activity.sendPreResult(seeThroughItemcd, results)
        }
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes the registration screen reuse an existing instance if it is
     * already on top.
     */
    private fun seeThroughProfileAlertOk(activity: TopActivity): () -> Unit {
        return {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }
    }

    /**
     * isNeverTouch starts true and turns false after the first accepted tap. The loop attaches a
     * listener to secondbutton once per child of topTarotParentView, all sharing that flag, so the
     * last one attached is the one that runs; with no children, none is attached.
     */
    private fun tarotAnimation(activity: TopActivity, results: RealmResults<ProfileParams>) {
        val isNeverTouch = Ref.BooleanRef()
        isNeverTouch.element = true

        val rotateArray = arrayListOf<Any>()
        val motifChildAmount: Int = activity.binding.topTarotParentView.childCount
        for (i in 0 until motifChildAmount) {
            val motifView: View = activity.binding.topTarotParentView.getChildAt(i)
            activity.binding.secondbutton .setOnClickListener {
                // The selected data is saved with the view name UnderGimmick on every tap,
                // including rejected taps and taps after the effect has played.
                activity.realmManager.saveSelectedData("FJM", "", "UnderGimmick", -1)

                if (isNeverTouch.element) {
                    if (activity.binding.topTarotSelectedMenu.text == "占う項目を選択してください▼") {
                        showAlertDialog(activity, "占う項目を選択してください。", "", "OK") {}
                    } else {
                        // The tag holds the index of the chosen row in
                        // Prefix.tarotRecommendItemcds.
                        val itemcdIndex = activity.binding.topTarotSelectedMenu.tag.toString().toInt()
                        val tarotItemcd = Prefix.tarotRecommendItemcds[itemcdIndex]

                        val contentsInfo = activity.realmManager.getContentsInfo("FJM", tarotItemcd)
                        val lastProfile = activity.realmManager.lastProfile

                        if (contentsInfo.person == "2" && lastProfile!!.targetFullName == "") {
                            showAlertDialog(activity, "プロフィール情報が不足しています。", "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                                "OK", tarotProfileAlertOk(activity) )
                        } else {
                            // Both tarot images fade in over 2 s starting at 2000 ms. The
                            // pre-appraisal is sent at 3500 ms, while the fades still run until
                            // 4000 ms.
                            Handler().postDelayed({
                                val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                                alphaAnim.duration = 2000
                                alphaAnim.fillAfter = true
                                activity.binding.topTarotMotif122.startAnimation(alphaAnim)
                            }, 2000)

                            Handler().postDelayed({
                                val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                                alphaAnim.duration = 2000
                                alphaAnim.fillAfter = true
                                activity.binding.topTxtImage222.startAnimation(alphaAnim)
                            }, 2000)

                            // 演出後に占いを開始
                            CommonMethods.delayProcess(2000L + 1500, tarotDelayedAction(activity, results))
                            // Cleared only after the effect is scheduled, so taps rejected for a
                            // missing choice or missing profile can be retried.
                            isNeverTouch.element = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Like the see-through version, it reads the picker tag only when the delay ends.
     */
    private fun tarotDelayedAction(activity: TopActivity, results:  RealmResults<ProfileParams>): () -> Unit {
        return {
            val itemcdIndex = activity.binding.topTarotSelectedMenu.tag.toString().toInt()
            val tarotItemcd = Prefix.tarotRecommendItemcds[itemcdIndex]
            activity.sendPreResult(tarotItemcd, results)
        }
    }

    /**
     * Opens registration with SINGLE_TOP, the same way the see-through alert does.
     */
    private fun tarotProfileAlertOk(activity: TopActivity): () -> Unit {
        return {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        realmManager.profile

        // Refreshes the contract text, which may have changed while another screen was shown.
        binding.navigationContractDescription.text = CommonMethods.getMonthlyContractDateToString(spm)

        if (spm.contractDate == "") {
        }

        val newestSelectedData = realmManager.selectedData
        if (newestSelectedData.beforeViewName != "launchToRegister" || newestSelectedData.beforeViewName != "TopActivity") {
            // After a 200 ms delay, scrolls to the section named by the saved beforeViewName.
            // intentScroll returns without scrolling for names it does not know. The record is
            // then rewritten with TopActivity, keeping its itemcd.
            CommonMethods.delayProcess(200) {
                intentScroll(newestSelectedData.beforeViewName)
                realmManager.saveSelectedData("FJM", newestSelectedData.itemcd, "TopActivity", -1)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Three checks run on each start, in this order, and each may open its own dialog.
        checkReleasedItemcds()

        checkReviewRequest()

        checkNewAppInfoGenerator()
    }

    private fun checkNewAppInfoGenerator() {
        // The stored version is read before CommonMethods.saveNewAppInfoGenerator updates it, so
        // the success callback can compare the old and the new version.
        val oldVersion = realmManager.newAppInfoGenerator.version

        CommonMethods.saveNewAppInfoGenerator(realmManager,
                {
                    val nai = realmManager.newAppInfoGenerator
                    // The dialog appears only if a version was already stored, the version
                    // changed, and this package is listed in showAlertApps. The very first save
                    // stays silent.
                    if (oldVersion != "" && oldVersion != nai.version && nai.showAlertApps.contains("jp.co.jalralio.fjfortune")) {
                        // The title and wording are chosen from nai.type through then, falling
                        // back to 人気アプリ and リニューアル.
                        val title = (nai.type == "NewApp").then("新着アプリ") ?: "人気アプリ"
                        val condition = (nai.type == "NewApp").then("リリース") ?: "リニューアル"

                        showAlertDialog(this, title, nai.name + "が" + condition + "されました。",
                                "ダウンロード", "あとで", TopActivityCheckNewAppInfoMarketAction(nai, this), {})
                    }
                }, {})
    }

    /**
     * Returns a closure that opens the store details page for nai.packageName with ACTION_VIEW.
     */
    private fun newAppInfoDownloadAction(nai: NewAppInfoGeneratorParams, activity: TopActivity): () -> Unit {
        return {
            // Opens the market page of nai.packageName.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + nai.packageName)))
        }
    }

    private fun checkReviewRequest() {
        // The prompt shows only when the count is exactly 10 and no answer is stored. Both buttons
        // store an answer, so it appears at most once.
        if (spm.activationCount == 10) {
            if (!spm.activationCountReviewd) {
                showAlertDialog(this, "レビューのお願い", "いつもご利用いただき誠にありがとうございます。\nよろしければレビューにご協力いただけないでしょうか。\n先生の励みになりますので是非よろしくお願いいたします。", "レビューする", "後にする",
                    {
                        spm.activationCountReviewd = true
                        val uri = Uri.parse("market://details?id=jp.co.jalralio.fjfortune")
                        val intentReview = Intent(Intent.ACTION_VIEW, uri)
                        // 端末にストアがなければ開かない
                        try {
                            // On a device with no store app, startActivity throws
                            // ActivityNotFoundException, which is caught so the tap does nothing.
                            startActivity(intentReview)
                        } catch (e: ActivityNotFoundException) {
                        }
                    },
                    {
                        spm.activationCountReviewd = true
                    })
            }
        }
    }

    // ------------------------------プレ鑑定用の呼び出し---------------------------
    fun sendPreResult(itemcd: String, profileDatas: RealmResults<ProfileParams>) {
        // The visible progress bar is the busy lock: a second tap while a request runs is ignored.
        // Every callback path hides the bar again.
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
            // On success, the selection is saved under this class's localClassName before the next
            // screen is picked.
            CommonMethods.savePreResult(realmManager, spm, "FJM", itemcd, {
                realmManager.saveSelectedData("FJM", itemcd, localClassName, -1)
                binding.progressBar.visibility = View.INVISIBLE
                // プロフィール未登録なら登録画面、人気メニューで未契約なら誘導画面、追加更新メニューなら追加更新画面へ
                val nextClass = (((profileDatas.size <= 0) then RegisterActivity::class.java) ?: PreResultActivity::class.java)
                        .let { if (realmManager.getContentsInfo("FJM", itemcd).flags.contains("popular") && !CommonMethods.isMonthlyContracted(spm)) return@let InductionActivity::class.java else return@let it }
                        .let { if (realmManager.getContentsInfo("FJM", itemcd).flags.contains("hot")) return@let AdditionalUpdateActivity::class.java else return@let it }
                // Later checks in the let chain override earlier ones. A "hot" item always opens
                // AdditionalUpdateActivity, even with no profile; a "popular" item without a
                // contract opens InductionActivity. For example, flags "hot,popular" with no
                // contract still lead to AdditionalUpdateActivity.
                val intentNext = Intent(this, nextClass)
                presentNextActivity(this, intentNext, false, "right")
            }, {
                // On failure, connectionError gets a callback that hides the progress bar,
                // releasing the lock.
                connectionError(this, {
                    binding.progressBar.visibility = View.INVISIBLE
                })
            })
        }
    }

    // ------------------------------鑑定用の呼び出し-----------------------------
    fun sendResult(itemcd: String, profileDatas: RealmResults<ProfileParams>, beforeViewName: String) {
        // Runs three steps in order: savePreResult, then saveResult for the last profile's id
        // (profileDatas must not be empty, or !! throws), then showAd. Both showAd outcomes end on
        // ResultActivity.
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
            CommonMethods.savePreResult(realmManager, spm, "FJM", itemcd,
                {
                    val contentsInfo = realmManager.getContentsInfo("FJM", itemcd)
                    val profileParams = profileDatas.last()
                    CommonMethods.saveResult(realmManager, contentsInfo, profileParams!!.id,
                        {
                            CommonMethods.showAd(this, contentsInfo, spm, {
                                realmManager.saveSelectedData("FJM", itemcd, localClassName, -1)
                                binding.progressBar.visibility = View.INVISIBLE
                                val intentNext = Intent(this, ResultActivity::class.java)
                                presentNextActivity(this, intentNext, false, "right")
                            }, {
                                // In the second showAd path, autoOpenFlg saves the selection with
                                // the caller's beforeViewName and scrolls there. From the daily
                                // text it is empty, so intentScroll returns without moving.
                                if (contentsInfo.autoOpenFlg) {
                                    realmManager.saveSelectedData("FJM", itemcd, beforeViewName, -1)
                                    intentScroll(beforeViewName)
                                } else {
                                    realmManager.saveSelectedData("FJM", itemcd, localClassName, -1)
                                }
                                binding.progressBar.visibility = View.INVISIBLE
                                val intentNext = Intent(this, ResultActivity::class.java)
                                presentNextActivity(this, intentNext, false, "right")
                            })
                        }, {
                            // A saveResult failure shows an error dialog, and the lock is released
                            // only when OK is pressed.
                            showAlertDialog(this, "エラー", "時間をおいて\n再度お試しください。", "OK", {
                                binding.progressBar.visibility = View.INVISIBLE
                            })
                        })
                }, {
                    connectionError(this, {
                        binding.progressBar.visibility = View.INVISIBLE
                    })
                })
        }
    }

    // ------------------------------リリース済み項目CDを数える-----------------------------
    private fun checkReleasedItemcds() {
        // Counts FJM menus whose open period contains the current moment, so it can report newly
        // released menus.
        var cnt = 0
        for (itemcd in realmManager.getContentsInfo("FJM")) {
            val startCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val nowCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val endCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val released_at = itemcd.openedAt.substring(0, 19).replace("T", " ")
            val ended_at = itemcd.closedAt.substring(0, 19).replace("T", " ")
            // openedAt and closedAt must both have at least 19 characters in the same form as the
            // release-date helper, or substring or parse throws.
            val startDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(released_at)
            val endDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(ended_at)
            nowCalendar.time = Date()
            startCalendar.time = startDate
            endCalendar.time = endDate

            // 公開年が1000番台の場合は、インストール日からの日数として扱う
            if (startCalendar.get(Calendar.YEAR) / 1000 == 1) {
                val timerDay = startCalendar.get(Calendar.YEAR) % 1000
                val strInstallDate = spm.installDate
                val installDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(strInstallDate)
                val installDateCalender = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                installDateCalender.time = installDate
                installDateCalender.add(Calendar.DATE, timerDay)
                startCalendar.time = installDateCalender.time
            }
            // Both bounds are exclusive: a menu counts only when it is strictly after its start
            // and strictly before its end.
            if (startCalendar.time.before(nowCalendar.time) && nowCalendar.time.before(endCalendar.time)) {
                cnt++
            }
        }
        // A stored count of 0 never triggers the notice, it is only recorded. With 20 stored and
        // 23 now, the dialog reports 3 new menus. The count is stored on both branches, so a drop
        // is recorded without a dialog.
        if (spm.oldReleasedItemcds < cnt && spm.oldReleasedItemcds != 0) {
            val def = cnt - spm.oldReleasedItemcds
            showAlertDialog(this, "お知らせ", "新しく" + def + "メニューが公開されました。", "OK", {
            })
            spm.oldReleasedItemcds = cnt
        } else {
            spm.oldReleasedItemcds = cnt
        }
    }

    // ------------------------------Viewの設定-----------------------------
    private fun createShowNextButton(touchProcess: () -> Unit): Button {
        // Builds the white-text "続きを見る" button with the shared background and 10 dp padding on all
        // sides. Callers give it their own layout params.
        return Button(this, null).apply {
            text = "続きを見る"
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundResource(R.drawable.show_next_button_background)
            val px = convertDpToPixel(this@TopActivity, 10.0f)
            setPadding(px, px, px, px)
            setOnClickListener {
                touchProcess()
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed() finishes this activity by default; LaunchActivity is then opened
        // with the "right" transition.
        super.onBackPressed()
        val intent = Intent(this, LaunchActivity::class.java)
        presentNextActivity(this, intent, false, "right")
    }

    fun intentScroll(beforeViewName: String) {
        // A name such as "categorys3" is stripped to "3", which picks the id at index 3 in
        // categoryTitleViewTags. A non-numeric suffix makes toInt throw.
        if (beforeViewName.contains("categorys")) {
            val tag = beforeViewName.replace("categorys", "")
            val id = categoryTitleViewTags[tag.toInt()]
            val categoryImageView = findViewById<ImageView>(id)!!
            // The category title is nested inside the category section, so its offset is the sum
            // of the section's y, the background container's y and the title's own y.
            binding.scrollView.smoothScrollTo(0, binding.topCategoryMenu.y.toInt() + binding.topCategoryMenuBackgroundCenter.y.toInt() + categoryImageView.y.toInt())
        } else {
            // Other names map to the matching section's y; any unknown name, including an empty
            // one, returns without scrolling.
            val y = when (beforeViewName) {
                "topOnayami" -> {
                    binding.topOnayami.y
                }
                "topPremiumMenu" -> {
                    binding.topPremiumMenu.y
                }
                "topFreeMenu" -> {
                    binding.topFreeMenu.y
                }
                "topRankingMenu" -> {
                    binding.topRankingMenu.y
                }
                "topSeeThroughMain" -> {
                    binding.topSeeThroughMain.y
                }
                "topAdditionalUpdateMenu" -> {
                    binding.topAdditionalUpdateMenu.y
                }
                "topCategoryMenu" -> {
                    binding.topCategoryMenu.y
                }
                "topNewMenu" -> {
                    binding.topNewMenu.y
                }
                "topTarotMain" -> {
                    binding.topTarotMain.y
                }
                "topSpecialMenu" -> {
                    binding.topSpecialMenu.y
                }
                "topBasicFortune" -> {
                    binding.topBasicFortune.y
                }
                else -> {
                    return
                }
            }
            binding.scrollView.smoothScrollTo(0, y.toInt())
        }
    }
}

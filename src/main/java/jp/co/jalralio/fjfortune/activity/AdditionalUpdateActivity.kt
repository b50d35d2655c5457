/*
 * Builds the pre-appraisal screen for an additional-update menu from Realm data: the latest
 * profile, the contents info looked up by appCode and itemcd, and one sub-menu row for each stored
 * pre-result with an opening-date label. The appraisal buttons all go through
 * touchAppraisalButtonAction, which checks the profile, saves a beforeView name into the selected
 * data and calls getResult, which saves the menu result and then its recommends[0] result before a
 * chained action continues. The beforeView name in the selected data is the state shared with
 * other screens, and suffixes such as "AdditionalUpdate", "Induction" and "Partly" are appended to
 * it here or stripped from it. onResume adjusts the contract area for members and past appraisals
 * and creates a new BillingManager whose success callback records the appraisal history and opens
 * ResultActivity. The visible progress bar serves as a busy flag for the fetch, contract and
 * category taps.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.view.GravityCompat
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.commons.showAlertDialog
import jp.co.jalralio.fjfortune.databinding.ActivityAdditionalUpdateBinding
import jp.co.jalralio.fjfortune.make.classes.makeSubMenu
import jp.co.jalralio.fjfortune.make.classes.makeTitleBar
import jp.co.jalralio.fjfortune.model.BillingManager
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import jp.co.jalralio.fjfortune.model.realm.ResultSubMenuParams
import jp.co.jalralio.fjfortune.model.realm.SelectedDataParams

import kotlin.jvm.internal.Ref

/**
 * 追加更新メニュー（"hot" フラグのメニュー）のプレ鑑定画面。
 * タイトルバー・説明・プロフィール・サブメニュー（公開日ラベル付き）を表示し、
 * 鑑定ボタンで結果を取得した後、PurchaseOrAppraisalAction が鑑定か購入かを決める。
 */
class AdditionalUpdateActivity : CustomActivity() {

    /**
     * Inflated in onCreate; onResume and touchAppraisalButtonAction also read it, so it must be
     * set before either runs.
     */
    lateinit var binding: ActivityAdditionalUpdateBinding
    /**
     * Set in onCreate from appCode and itemcd; onResume reads its price, oldPrice and flags, and
     * getResult reads its recommends.
     */
    lateinit var contentsInfoParams: ContentsInfoParams
    /**
     * App code for every Realm lookup and selected-data save on this screen; onCreate assigns the
     * same value again.
     */
    var appCode: String = "FJM"
    /**
     * Copied from the selected data in onCreate; it keys the contents info, the pre-results and
     * the appraisal history.
     */
    var itemcd: String = ""
    private lateinit var selectedDataParams: SelectedDataParams
    /**
     * Once true, onResume skips both hide checks for the member description and contract button,
     * so they stay hidden on later resumes without being checked again.
     */
    var iscontractButtonHided: Boolean = false

    /**
     * Reads the selected data and profile once, then fills the title bar, the profile fields and
     * the sub-menu list and wires every button; the appraised flag computed here is fixed for the
     * screen's lifetime, and only onResume reads the history again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdditionalUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /* 変数 */
        val progressBar = binding.progressBar

        // Shows the caption of the contents info once that info is loaded below.
        val additionalUpdateTitle = binding.attractiviness

        val titleRelativeLayout = binding.titleRelativeLayout

        val fullName = binding.fullName
        val birthday = binding.birthday
        val gender = binding.gender
        val targetFullName = binding.targetFullName
        val targetBirthday = binding.targetBirthday
        val targetGender = binding.targetGender

        // Each pre-result row is appended to this layout in list order.
        val subMenuLinearLayout = binding.additionalUpdateSubMenuBackgroundCenter

        val appraisalButton = binding.appraisalButton
        val appraisalButtonAllSee = binding.appraisalButtonAllSee
        // Hidden below when the menu is free or already appraised, and again in onResume whenever
        // history exists.
        val partlyAppraisalButton = binding.partlyAppraisalButton
        val preResultProfileChangeButton = binding.preResultProfileChangeButton

        // Hidden in onResume for monthly members or when price equals oldPrice.
        val contractButton = binding.contractButton

        val drawer = binding.drawer

        val backTopButton = binding.backTopButton

        // progress
        initialize(progressBar)

        // 選択データ(beforeView, テーマコード, メニューコード)
        selectedDataParams = realmManager.selectedData
        // プロフィール
        val profile = realmManager.profile

        // appCode
        appCode = "FJM"
        // itemcd
        itemcd = selectedDataParams.itemcd
        // 既に占っていたかのフラグ
        val appraesaled = if (profile.size > 0) realmManager.getAppraisalHistoryFound(appCode, itemcd, profile.last().id) else false

        // アプリコードとItemcdからコンテンツ情報を取得
        contentsInfoParams = realmManager.getContentsInfo(appCode, itemcd)

        /* タイトル */
        additionalUpdateTitle.text = contentsInfoParams.caption

        // タイトルバーのaddView
        titleRelativeLayout.addView(
            makeTitleBar(
                this, idManager,
                contentsInfoParams, Prefix.displaySize.x.toFloat(),
                appraesaled, true, 0, 0
            )
        )

        // プロフィールへの反映 (A "hot" menu opens this screen even before any profile exists.)
        if (profile.size > 0) {
            // Only the last profile entry is shown; substring needs at least eight characters in
            // year-month-day order, e.g. 19900512 becomes 1990年05月12日, and a shorter string makes
            // substring throw.
            val userLatestData = profile.last()
            // 名前
            fullName.text = userLatestData.fullName
            // 生年月日
            birthday.text = "${userLatestData.birthday.substring(0, 4)}年${userLatestData.birthday.substring(4, 6)}月${userLatestData.birthday.substring(6, 8)}日"
            // 性別
            gender.text = userLatestData.gender

            // 鑑定対象者の登録確認
            if (CommonMethods.isInputtedTargetProfile(userLatestData)) {      // 入力されている場合
                // 名前
                targetFullName.text = userLatestData.targetFullName
                // 生年月日
                targetBirthday.text = "${userLatestData.targetBirthday.substring(0, 4)}年${userLatestData.targetBirthday.substring(4, 6)}月${userLatestData.targetBirthday.substring(6, 8)}日"
                // 性別
                targetGender.text = userLatestData.targetGender
            } else { // 入力されていない場合
                // 全て空文字で初期化
                targetFullName.text = ""
                targetBirthday.text = ""
                targetGender.text = ""
            }
        } else {
            // With no profile every field is blank, and a tap on an appraisal button then leads to
            // registration instead of a fetch.
            fullName.text = ""
            birthday.text = ""
            gender.text = ""
            targetFullName.text = ""
            targetBirthday.text = ""
            targetGender.text = ""
        }

        /* サブメニュー */
        // 月額会員か否かを判定
        val isMonthlyContracted = CommonMethods.isMonthlyContracted(spm)
        // プレリザルトを取得
        val preResultListParams = realmManager.getPreResult(itemcd)
        // The index is kept because the first row always gets an empty label.
        for ((index, preResult) in preResultListParams.withIndex()) {
            // Each sub-menu is wrapped in its own full-width RelativeLayout before it is added to
            // the list.
            val subMenuRelativeLayout = RelativeLayout(this, null)
            subMenuRelativeLayout.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

            // 公開日のラベル (ResultActivity の追加更新メニューと同じ計算)
            // 日付の差分を取得: 鑑定済なら -1
            val differenceDays = if (!appraesaled) getSubMenuOpenedAtDifferenceDays(preResult.openedAt) else -1
            // Worked example: a difference of 3 gives "3日後公開"; the checks below can still replace
            // or clear it.
            var openedAtStr = differenceDays.toString() + "日後公開"
            // Zero or negative days, including the -1 used once appraised, mean the row is already
            // open, so the label depends only on membership.
            if (differenceDays <= 0) {
                // 月額会員の場合 -> ""
                // 月額会員ではない場合 -> "月額会員登録で閲覧可能"
                openedAtStr = if (isMonthlyContracted) "" else "月額会員登録で閲覧可能"
            }
            // id が 0 のもの、または鑑定済のものは文字列を表示しない
            if (preResult.id == 0 || appraesaled) {
                openedAtStr = ""
            }
            // 先頭のサブメニューは表示しない
            if (index == 0) {
                // Checked last, so the first row stays blank even when an earlier rule set text,
                // e.g. a non-member's row 0 with 0 days would otherwise read "月額会員登録で閲覧可能".
                openedAtStr = ""
            }

            // Before the appraisal there is no result body: only the title and the label show.
            val subMenuParams = ResultSubMenuParams()
            // Only id and itemcd are filled; every other field of ResultSubMenuParams keeps its
            // default.
            subMenuParams.id = preResult.id
            subMenuParams.itemcd = itemcd

            // The three booleans and EmptyAction are passed by position, so this order has to stay
            // in step with makeSubMenu's signature.
            val subMenuView = makeSubMenu(
                this,
                spm,
                idManager,
                contentsInfoParams,
                preResult,
                subMenuParams,
                openedAtStr,
                true,
                false,
                false,
                EmptyAction
            )
            subMenuView.id = idManager.newId
            subMenuRelativeLayout.addView(subMenuView)
            subMenuLinearLayout.addView(subMenuRelativeLayout)
        }

        /*鑑定する*/
        appraisalButton.setOnClickListener {
            // The selected data is read again at tap time, so the suffix is added to whatever
            // beforeView name is stored then; a name without "Partly" takes the
            // purchase-or-appraisal branch.
            touchAppraisalButtonAction("${realmManager.selectedData.beforeViewName}AdditionalUpdate")
        }

        /*全て見る*/
        appraisalButtonAllSee.setOnClickListener {
            // Same name as the appraisal button, so the two buttons behave the same.
            touchAppraisalButtonAction("${realmManager.selectedData.beforeViewName}AdditionalUpdate")
        }

        /*部分*/
        partlyAppraisalButton.setOnClickListener {
            // The "Partly" substring in this name selects the partial route.
            touchAppraisalButtonAction("${realmManager.selectedData.beforeViewName}Partly + AdditionalUpdate")
        }

        /*プロフィール変更*/
        preResultProfileChangeButton.setOnClickListener {
            // The saved name gets "AdditionalUpdate" appended and the last argument here is 0,
            // whereas the drawer links pass -1.
            val selectedData = realmManager.selectedData
            // Returning from registration lands back on this screen via the "AdditionalUpdate" suffix.
            realmManager.saveSelectedData(appCode, itemcd, "${selectedData.beforeViewName}AdditionalUpdate", 0)

            // RegisterActivityへ
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
        }

        /*月契約*/
        contractButton.setOnClickListener {
            // Taps are ignored while a fetch or purchase shows the progress bar.
            if (progressBar.visibility != View.VISIBLE) {
                // 決済完了のためのリスナーを破棄
                billingManager.endConnection()
                // onResume creates a new BillingManager, so the connection ended above is replaced
                // when this screen resumes.
                val selectedData = realmManager.selectedData
                // "Induction" marks a return from the contract screen; "AdditionalUpdate" brings it back here.
                realmManager.saveSelectedData(appCode, itemcd, "${selectedData.beforeViewName}Induction + AdditionalUpdate", 0)

                // 誘導画面へ
                presentNextActivity(this, Intent(this, InductionActivity::class.java), false, "right")
            }
        }

        /* いったんトップへバー */
        backTopButton.setOnClickListener {
            // Passes true as the third argument, unlike the drawer links, which pass false.
            presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
        }

        // コンテンツの料金が値段がかかっていない、またはすでに占っている場合
        if (appraesaled || contentsInfoParams.price == "0") {
            // Free or already appraised menus hide the second contract text and the partial
            // button; onResume repeats the history check each time it runs.
            binding.contractDescription2.visibility = View.GONE
            partlyAppraisalButton.visibility = View.GONE
        }

        // 部品セット
        val naviCloseButton = binding.naviCloseButton

        /*ナビゲーションバー*/
        // クローズ
        naviCloseButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
        }

        // ナビゲーションバーを開く
        binding.topBarNavigationButton.setOnClickListener {
            drawer.openDrawer(GravityCompat.END)
        }

        // Top
        binding.navigationTopButton.setOnClickListener {
            // Each section link closes the drawer, saves a TopActivity section name as beforeView
            // with -1 and then opens TopActivity; the plain top uses an empty name, and the links
            // below differ only in that name.
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 新着
        binding.navigationNewButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topNewMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // お悩み
        binding.navigationOnayamiButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topOnayami", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 基本
        binding.navigationBasicFortuneButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topBasicFortune", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 無料メニュー
        binding.navigationFreeMenusButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topFreeMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 追加更新
        binding.navigationAdditionalUpdateButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topAdditionalUpdateMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // スペシャル
        binding.navigationSpecialButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topSpecialMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // シースルー
        binding.navigationSeeThroughButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topSeeThroughMain", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // タロット
        binding.navigationTarotButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topTarotMain", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // ランキング
        binding.navigationRankingButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topRankingMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // プレミアムサービス
        binding.navigationPremiumButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topPremiumMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // カテゴリー
        binding.navigationCategoryButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topCategoryMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 占いアプリ一覧ボタン
        binding.fortuneAppNaviButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // Pages outside TopActivity are opened directly, with no selected data saved.
            presentNextActivity(this, Intent(this, FortuneAppNaviActivity::class.java), false, "right")
        }

        // 占い師紹介リンク
        binding.fortuneTellerButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // Informational pages pass "left", while the section links pass "right".
            presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "left")
        }

        // 占い紹介リンク
        binding.divinationIntroductionButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            presentNextActivity(this, Intent(this, DivinationIntroductionActivity::class.java), false, "left")
        }

        /*カテゴリーリストタッチイベント*/
        val childCount = binding.naviCategoryList.childCount
        // Listeners are bound by child position, so reordering the children of naviCategoryList
        // changes which category each one opens.
        for (index in 0 until childCount) {
            binding.naviCategoryList.getChildAt(index).setOnClickListener {
                // 処理中でない場合のみ
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                    // TopActivityへ
                    val beforeView =
                        if (index < 7) "categorys${index}" else "categorys${index + 1}"
                    // From index 7 on the number is shifted by one: child 6 saves "categorys6",
                    // child 7 saves "categorys8", so "categorys7" is never saved here.
                    realmManager.saveSelectedData(appCode, itemcd, beforeView, -1)
                    presentNextActivity(this, Intent(this, TopActivity::class.java), false, "left")
                    progressBar.visibility = View.INVISIBLE
                }
            }
        }

        // FAQリンク
        binding.faqButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            presentNextActivity(this, Intent(this, QuestionsActivity::class.java), false, "left")
        }

        // 利用規約リンク
        binding.termsButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            presentNextActivity(this, Intent(this, TermsActivity::class.java), false, "left")
        }

        // 特定商取引法に基づく表記
        binding.specifiedButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            presentNextActivity(this, Intent(this, SpecifiedCommerceActivity::class.java), false, "left")
        }

        // お問い合わせリンク
        binding.contactUsButton.setOnClickListener {
            drawer.closeDrawer(GravityCompat.END)
            // Builds an ACTION_SENDTO intent with a mailto URI, a subject and a prefilled body for
            // a mail app.
            val intent = Intent()
            intent.action = Intent.ACTION_SENDTO

            intent.type = "text/plain"
            intent.data = Uri.parse("mailto:contact@fortune-app.example")

            // The device name and OS version replace the <description> placeholder in the mail body.
            val appData = " 【${Build.DEVICE}】　Android ${Build.VERSION.RELEASE}"

            val subject = "問い合わせ：FjFortune"
            val text = "平素はチャクラ占いをご愛顧いただき誠にありがとうございます。\n" +
                    "以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n" +

                    "◆端末情報：<description>\n" +
                    "◆メニュー名：\n" +
                    "◆お名前：\n" +
                    "◆お問い合わせ内容：\n\n\n"

            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text.replace("<description>", appData))
            startActivity(intent)
        }
    }

    // 物理backボタン
    override fun onBackPressed() {
        // super.onBackPressed runs first, then the stored beforeView name picks the target;
        // contains is used, so a name with a suffix such as "MenuListAdditionalUpdate" still
        // matches.
        super.onBackPressed()
        // 戻る先のView
        val beforeView = realmManager.selectedData.beforeViewName
        // "MenuList" is checked before "TopActivity". Any other name simply finishes.
        when {
            beforeView.contains("MenuList") -> presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
            beforeView.contains("TopActivity") -> presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
            else -> finish()
        }
    }

    /**
     * Runs on every return to this screen, including from the contract and registration screens,
     * so membership and history are read again here rather than only in onCreate.
     */
    override fun onResume() {
        super.onResume()

        // regulerMemberInfo
        val memberMainDescription = binding.contractDescription1
        val contractButton = binding.contractButton
        val contractDescription2 = binding.contractDescription2
        val partlyAppraisalButton = binding.partlyAppraisalButton

        // 会員かどうか
        val isMember = CommonMethods.isMonthlyContracted(spm)

        // ボタンを非表示にしていなく、かつ月払いのメンバーの場合非表示
        if (!iscontractButtonHided && isMember) {
            // Both hide rules share the flag, so once either has fired, neither runs again.
            memberMainDescription.visibility = View.GONE
            contractButton.visibility = View.GONE
            iscontractButtonHided = true
        }

        // 月払いのボタンをまだ非表示にしていないかつ、会員価格と通常価格が同じ場合非表示
        if (!iscontractButtonHided && contentsInfoParams.price == contentsInfoParams.oldPrice) {
            // Worked example: price "500" and oldPrice "500" are equal strings, so the contract
            // area hides even for a non-member.
            memberMainDescription.visibility = View.GONE
            contractButton.visibility = View.GONE
            iscontractButtonHided = true
        }

        // 特別プランの時、または無料の場合
        if (contentsInfoParams.flags.contains("special") ||
            contentsInfoParams.price == "0") {
            // Only the second description is hidden here; the contract button follows the two
            // rules above.
            contractDescription2.visibility = View.GONE
        }

        // If any failure occurs while reading the profile or history, this screen is closed.
        try {
            // プロフィール
            val profile = realmManager.profile

            /*プロフィールテーブルにデータがあるかないか*/
            val appraisalHistoryFlag = if (profile.size > 0) realmManager.getAppraisalHistoryFound(appCode, itemcd, profile.last().id) else false

            // 過去に占ったことがある場合
            if (appraisalHistoryFlag) {
                /*初めてじゃない人は以下全て非表示*/
                contractDescription2.visibility = View.GONE
                partlyAppraisalButton.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Logged at debug level only, just before finish.
            Log.d("AdditionalUpdate#onResume", e.toString())
            finish()
        }

        // 月契約開始日
        binding.navigationContractDescription.text = CommonMethods.getMonthlyContractDateToString(spm)

        // A new BillingManager is created on every resume. A successful purchase records the
        // appraisal history before ResultActivity opens. On failure, only the progress bar is hidden.
        billingManager = BillingManager()
        // The first lambda runs when a purchase succeeds; HideProgressBarAction1 is what runs on
        // failure.
        billingManager.initialize(
            this,
            {
                val selectedDataBeforeView = realmManager.selectedData.beforeViewName

                // Removing "Induction" restores the view name saved before the contract screen.
                if (selectedDataBeforeView.contains("Induction")) {
                    // Example: "MenuListInduction + AdditionalUpdate" is saved back as "MenuList +
                    // AdditionalUpdate".
                    realmManager.saveSelectedData(appCode, itemcd, selectedDataBeforeView.replace("Induction", ""), -1)
                }
                // 選択データ(beforeView, テーマコード, メニューコード)
                val selectedData = realmManager.selectedData

                // 占った履歴を残す
                realmManager.saveAppraisalHistory(appCode, selectedData.itemcd, realmManager.profile.last().id)

                // progress非表示
                binding.progressBar.visibility = View.INVISIBLE

                // History is saved against the last profile before ResultActivity opens, and
                // finish() removes this screen from the back stack.
                presentNextActivity(this, Intent(this, ResultActivity::class.java), true, "right")
                finish()
            },
            HideProgressBarAction1(this)
        )
    }

    /**
     * タッチイベント（鑑定ボタン）
     */
    fun touchAppraisalButtonAction(beforeViewName: String) {
        // Read fresh on each tap, so a profile registered since onCreate is used.
        val profileDatas = realmManager.profile
        val progressBar = binding.progressBar

        // ユーザーがプロフィールデータを入力していないとき
        if (profileDatas.size == 0) {
            // Both dialogs save "<name> - AdditionalUpdate" with -1 before opening
            // RegisterActivity, and the method returns without a fetch.
            showAlertDialog(this,
                "プロフィールが登録されていません。",
                "OKを押すとプロフィール登録画面へ移動します。",
                "OK"
            ) {
                realmManager.saveSelectedData(appCode, itemcd, "$beforeViewName - AdditionalUpdate", -1)

                // RegisterActivityへ
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            }
            return

        } else if (
            !CommonMethods.isInputtedTargetProfile(profileDatas.last()) && // 鑑定対象者のプロフィールが入力されていない時かつ
            contentsInfoParams.person == "2") {  // 二人のメニュー時
            // Only two-person menus, with person "2", need the target profile; single-person menus
            // carry on with it blank.
            showAlertDialog(this,
                "プロフィール情報が不足しています。",
                "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                "OK") {
                realmManager.saveSelectedData(appCode, itemcd, "$beforeViewName - AdditionalUpdate", -1)

                // RegisterActivityへ
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            }
            return
        }

        // Only the latest profile is used; its id keys both the saved results and the history
        // lookup.
        val latestProfileParams = profileDatas.last()

        // The visible progress bar acts as a busy flag, so repeated taps do not start a second fetch.
        if (progressBar.visibility != View.VISIBLE) {
            // progress表示
            progressBar.visibility = View.VISIBLE

            // beforeView <= beforeViewNameAdditionalUpdate (Result reads "Partly" and the back route from it)
            realmManager.saveSelectedData(appCode, itemcd, beforeViewName, -1)

            // A name containing "Partly" takes the partial branch; every other name, including the
            // plain "AdditionalUpdate" ones, takes the else branch.
            when {
                // "Partly" shows the result in partial mode without a purchase or a history entry.
                beforeViewName.contains("Partly") -> {
                    // On success this only hides the progress bar and opens ResultActivity with
                    // false as the third argument; no history is saved.
                    getResult(
                        appCode,
                        contentsInfoParams,
                        latestProfileParams,
                        {
                            // progress非表示
                            progressBar.visibility = View.INVISIBLE

                            presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
                        },
                        {
                            // Errors hand a progress-hiding action to connectionError so the busy
                            // flag is cleared.
                            connectionError(this, HideProgressBarAction3(this))
                        }
                    )
                }
                else -> {
                    // 既に占っていたかのフラグ
                    val isPurchase = Ref.BooleanRef()
                    // The history flag is boxed in a Ref.BooleanRef, so PurchaseOrAppraisalAction
                    // gets a mutable holder rather than a bare Boolean.
                    isPurchase.element = realmManager.getAppraisalHistoryFound(appCode, itemcd, latestProfileParams.id)

                    // getResult splits contentsInfoParams.recommends on "_", so "101_102" gives
                    // recommends[0] = "101"; the menu's own result is saved first, then that one,
                    // and this action is passed on to the chained action.
                    getResult(
                        appCode,
                        contentsInfoParams,
                        latestProfileParams,
                        // 鑑定済・無料 -> 履歴と結果画面、それ以外 -> 購入
                        PurchaseOrAppraisalAction(isPurchase, contentsInfoParams, this, profileDatas, beforeViewName),
                        {
                            // getResult wraps this errorAction at each saveResult step and also
                            // hands it to the chained action.
                            connectionError(this, HideProgressBarAction2(this))
                        }
                    )
                }
            }
        }
    }

    /**
     * メニューとリコメンドの結果を取得して保存する。
     * メニュー、recommends[0] の結果の後は GetResultSavePreResultRecommendZeroAction からの連鎖に渡す。
     */
    private fun getResult(
        appCode: String,
        contentsInfoParams: ContentsInfoParams,
        profileParams: ProfileParams,
        successAction: () -> Unit,
        errorAction: () -> Unit
    ) {
        /** MEMO.
         * recommends は [id1]_[id2] の形式
         */
        val recommends = contentsInfoParams.recommends.split("_")

        /* チャクラ結果 */
        // 1つ目
        CommonMethods.saveResult(
            realmManager,
            contentsInfoParams,
            profileParams.id,
            {
                // 2つ目
                CommonMethods.saveResult(
                    realmManager,
                    realmManager.getContentsInfo(appCode, recommends[0]),
                    profileParams.id,
                    GetResultSavePreResultRecommendZeroAction(
                        this, appCode, recommends, contentsInfoParams,
                        successAction, profileParams, errorAction
                    ),
                    GetResultErrorInvoker5(errorAction)
                )
            },
            GetResultErrorInvoker1(errorAction)
        )
    }
}

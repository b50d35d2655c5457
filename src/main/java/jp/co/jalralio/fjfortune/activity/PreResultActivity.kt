/*
 * Shows the preview screen for one fortune menu before its full result. It reads the selected item
 * code and the latest profile from realmManager, draws the price labels, the profile summary and a
 * numbered list of preview titles, and wires buttons that store results, start a purchase or
 * navigate elsewhere. Screens share state through realmManager.selectedData: each navigation saves
 * a beforeViewName marker that the next screen, and onBackPressed here, reads back. onCreate must
 * run first, because onResume and the button handlers read binding and contentsInfoParams that it
 * sets. getResult runs a chain of nested save callbacks and reaches successAction only after every
 * step succeeds; the billing callbacks set in onResume finish the paid path.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.view.GravityCompat
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_LEFT
import android.widget.RelativeLayout.ALIGN_PARENT_RIGHT
import android.widget.RelativeLayout.ALIGN_TOP
import android.widget.RelativeLayout.BELOW
import android.widget.RelativeLayout.RIGHT_OF
import android.widget.TextView

import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.commons.getColor
import jp.co.jalralio.fjfortune.commons.showAlertDialog
import jp.co.jalralio.fjfortune.databinding.ActivityPreResultBinding
import jp.co.jalralio.fjfortune.make.classes.makeTitleBar
import jp.co.jalralio.fjfortune.make.classes.makeText
import jp.co.jalralio.fjfortune.model.BillingManager
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import jp.co.jalralio.fjfortune.model.realm.SelectedDataParams

/**
 * Uses realmManager, idManager, spm, billingManager, presentNextActivity, connectionError,
 * initialize, wrapContent and matchParent, none of which this class declares.
 */
class PreResultActivity : CustomActivity(){

    /**
     * Assigned in onCreate; onResume and touchAppraisalButtonAction read it, so neither may run
     * before onCreate.
     */
    private lateinit var binding: ActivityPreResultBinding
    /**
     * Loaded once in onCreate. Prices are compared as strings throughout, so a menu counts as free
     * only when price is exactly "0".
     */
    lateinit var contentsInfoParams: ContentsInfoParams
    /**
     * Fixed in onCreate and passed to every realmManager lookup and save on this screen.
     */
    lateinit var appCode: String
    /**
     * Copied from selectedData once in onCreate; later saves reuse this value even after
     * selectedData has been rewritten.
     */
    lateinit var itemcd: String
    private lateinit var selectedDataParams: SelectedDataParams
    /**
     * Latch for onResume. After either hiding branch sets it, neither branch runs again, and
     * nothing here makes the contract views visible again.
     */
    var iscontractButtonHided: Boolean = false

    /**
     * Builds the screen once. It loads state from realmManager, lays out dynamic labels whose ids
     * come from idManager, and attaches every click listener. Which contract views stay visible is
     * settled later, in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_result)
        binding = ActivityPreResultBinding.inflate(layoutInflater)
        // Every view below is read from this binding, so its root must be the tree on screen.
        setContentView(binding.root)

        /* 変数 */
        val progressBar = binding.progressBar

        // Shows the menu caption. When the menu is priced, a BELOW rule moves it under the price
        // labels built next.
        val preResultTitle = binding.attractiviness
        val preResultTitleRelativeLayout = binding.attractivinessRelativeLayout

        val titleRelativeLayout = binding.titleRelativeLayout

        val fullName = binding.fullName
        // Filled only when at least one profile exists. The stored birthday is cut as yyyyMMdd at
        // positions 0-4, 4-6 and 6-8, so "19900412" shows as "1990年04月12日".
        val birthday = binding.birthday
        val gender = binding.gender
        val targetFullName = binding.targetFullName
        // Uses the same yyyyMMdd slicing, applied only when isInputtedTargetProfile reports a
        // partner profile; otherwise all three target fields are set to empty text.
        val targetBirthday = binding.targetBirthday
        val targetGender = binding.targetGender

        val subMenuTitleRelativeLayout = binding.subMenuTitleRelativeLayout

        val preResultAppraisalButton = binding.preResultAppraisalButton
        val preResultAppraisalPartlyButton = binding.preResultAppraisalPartlyButton
        val preResultProfileChangeButton = binding.preResultProfileChangeButton

        val contractButton = binding.contractButton

        val drawer = binding.drawer

        var backTopButton = binding.backTopButton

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
        val appraesaled = if(profile.size > 0) realmManager.getAppraisalHistoryFound(appCode, itemcd, profile.last().id) else false

        // アプリコードとItemcdからコンテンツ情報を取得
        contentsInfoParams = realmManager.getContentsInfo(appCode, itemcd)

        /* プレタイトル */
        // 通常の設定
        preResultTitle.text = contentsInfoParams.caption

        // Any price string other than "0" gets labels. Example: price "300" and oldPrice "500" put
        // "通常価格 : 500円" on top, "会員価格 : 300円" below it and the title below that. With equal prices
        // only "300円" is shown.
        if(contentsInfoParams.price != "0"){
            // 会員価格
            val memberPrice: String? = "会員価格 : ".takeIf {
                // takeIf keeps the prefix only when the two prices differ; otherwise it gives
                // null, which becomes "" in the label text.
                contentsInfoParams.oldPrice != contentsInfoParams.price    // 通常価格と会員価格が異なる場合
            }
            // 会員価格ラベル
            val memberPricePreResultLabel = makeText(
                this, "${memberPrice ?: ""}${contentsInfoParams.price}円", 18F,
                getColor(this, R.color.colorAccent), Point(wrapContent, wrapContent), 0, 0
            )
            // The id must be set before any other view's addRule refers to it, because
            // RelativeLayout rules point at views by id.
            memberPricePreResultLabel.id = idManager.newId
            // Assumes makeText created RelativeLayout.LayoutParams. Rules added to this object
            // take effect once the label is added at the addView below.
            var memberPriceLabelParams = memberPricePreResultLabel.layoutParams as RelativeLayout.LayoutParams
            memberPriceLabelParams.addRule(ALIGN_PARENT_RIGHT)
            // Keeps the member price 50 pixels from the right edge, since setMargins takes pixels.
            memberPriceLabelParams.setMargins(0, 0, 50, 0)

            // 通常価格
            val normalPrice: String = "通常価格 : ${contentsInfoParams.oldPrice}円"
            // 通常価格ラベル
            val normalPricePreResultLabel = makeText(
                this, normalPrice, 18F,
                Color.WHITE, Point(wrapContent, wrapContent), 0, 0
            )
            // This id lets the member price label be placed BELOW the normal price label.
            normalPricePreResultLabel.id = idManager.newId
            normalPricePreResultLabel.paint.isAntiAlias = true // 文字をジャギーなく表示

            // 通常価格と会員価格が異なる場合
            if(contentsInfoParams.price != contentsInfoParams.oldPrice){
                // 通常価格ラベルの設定
                var normalPriceLabelParams = normalPricePreResultLabel.layoutParams as RelativeLayout.LayoutParams
                // Lines up the normal price's left edge with the member price label, which is
                // placed under it two lines down.
                normalPriceLabelParams.addRule(ALIGN_LEFT, memberPricePreResultLabel.id)
                preResultTitleRelativeLayout.addView(normalPricePreResultLabel, normalPriceLabelParams) // addView
                // Added before the member label's addView, so its first layout already uses this
                // rule.
                memberPriceLabelParams.addRule(BELOW, normalPricePreResultLabel.id)
            }

            // 会員価格ラベルのaddView
            preResultTitleRelativeLayout.addView(memberPricePreResultLabel, memberPriceLabelParams)

            // ViewTitleの設定
            var preResultTitleParams = preResultTitle.layoutParams as RelativeLayout.LayoutParams
            // Runs only in the priced branch. Free menus keep the title at its layout position.
            preResultTitleParams.addRule(BELOW, memberPricePreResultLabel.id)
        }

        // プレタイトルバーのaddView
        titleRelativeLayout.addView(
            makeTitleBar(
                this, idManager,
                contentsInfoParams, Prefix.displaySize.x.toFloat(),
                appraesaled, true, 0, 0
            )
        )

        // プロフィールへの反映 (未登録なら空のプロフィール)
        val userLatestData = realmManager.getLastProfile()
        // 名前
        fullName.text = userLatestData.fullName
        // 生年月日
        if (profile.size > 0) birthday.text = "${userLatestData.birthday.substring(0, 4)}年${userLatestData.birthday.substring(4, 6)}月${userLatestData.birthday.substring(6, 8)}日"
        // 性別
        gender.text = userLatestData.gender

        // 鑑定対象者の登録確認
        if(CommonMethods.isInputtedTargetProfile(userLatestData)){      // 入力されている場合
            // 名前
            targetFullName.text = userLatestData.targetFullName
            // 生年月日
            targetBirthday.text = "${userLatestData.targetBirthday.substring(0, 4)}年${userLatestData.targetBirthday.substring(4, 6)}月${userLatestData.targetBirthday.substring(6, 8)}日"
            // 性別
            targetGender.text = userLatestData.targetGender
        }else{ // 入力されていない場合
            // 全て空文字で初期化
            targetFullName.text         = ""
            targetBirthday.text         = ""
            targetGender.text           = ""
        }

        // プレリザルトを取得
        val preResultListParams = realmManager.getPreResult(itemcd)
        // 取得した件数だけ繰り返す
        for ((index, preResult) in preResultListParams.withIndex()) {
            // 順番
            val numberLabel: TextView = makeText(
                this, "${index + 1}.", 16F,
                getColor(this, R.color.preResultTextColor),Point(wrapContent, wrapContent),
                idManager.beforeId, BELOW
            )
            // makeText received idManager.beforeId with BELOW before this label took its own id
            // from newId. The text label built next receives beforeId with ALIGN_TOP after this id
            // is set. Rows are numbered from 1, so index 2 shows "3.".
            numberLabel.id = idManager.newId
            subMenuTitleRelativeLayout.addView(numberLabel)

            // プレリザルトをセットする
            val preResultLabel: TextView = makeText(
                this, preResult.subMenuTitle.replace("<br>", ""), 16F,
                getColor(this, R.color.preResultTextColor),Point(matchParent, wrapContent),
                idManager.beforeId, ALIGN_TOP
            )
            // Gives the text label its own id after the number label's, so each row's two labels
            // keep separate ids.
            preResultLabel.id = idManager.newId
            var preResultLabelParams = preResultLabel.layoutParams as RelativeLayout.LayoutParams
            // The text sits to the right of its number and uses matchParent width, so long titles
            // wrap in the space left. Any "<br>" in subMenuTitle is removed first.
            preResultLabelParams.addRule(RIGHT_OF, numberLabel.id)
            subMenuTitleRelativeLayout.addView(preResultLabel, preResultLabelParams)
        }

        /*聴く*/
        preResultAppraisalButton.setOnClickListener {
            // Tags the stored marker with the screen name. A beforeViewName of "MenuList" becomes
            // "MenuListPreResult", which contains no "Partly", so touchAppraisalButtonAction takes
            // the full-appraisal branch.
            touchAppraisalButtonAction("${realmManager.selectedData.beforeViewName}PreResult")
        }

        /*部分*/
        preResultAppraisalPartlyButton.setOnClickListener{
            // "MenuList" becomes "MenuListPartly + PreResult". Its "Partly" substring selects the
            // branch that skips purchase and history.
            touchAppraisalButtonAction("${realmManager.selectedData.beforeViewName}Partly + PreResult")
        }

        /*プロフィール変更*/
        preResultProfileChangeButton.setOnClickListener {
            // beforeView <= beforeViewNamePreResult
            val selectedData = realmManager.selectedData
            // Saves the way back before leaving, so RegisterActivity can read beforeViewName. This
            // save passes 0 as the last argument, where the navigation saves pass -1.
            realmManager.saveSelectedData(appCode, itemcd, "${selectedData.beforeViewName}PreResult", 0)

            // RegisterActivityへ
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
        }

        /*月契約*/
        contractButton.setOnClickListener {
            // Ignores taps while the progress bar is visible, that is while a fetch or purchase
            // started here is still running.
            if(progressBar.visibility != View.VISIBLE) {
                // 決済完了のためのリスナーを破棄
                billingManager.endConnection()
                // beforeView <= beforeViewNamePreResult
                val selectedData = realmManager.selectedData
                // The "Induction" inside this marker is what the first billing callback in
                // onResume strips out again after a purchase completes.
                realmManager.saveSelectedData(appCode, itemcd, "${selectedData.beforeViewName}Induction + PreResult", 0)

                // 誘導画面へ
                presentNextActivity(this, Intent(this, InductionActivity::class.java), false, "right")
            }
        }

        /* いったんトップへバー */
        backTopButton.setOnClickListener{
            presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
        }

        // コンテンツの料金が値段がかかっていない、またはすでに占っている場合
        if(appraesaled || contentsInfoParams.price == "0"){
            // Free or already-appraised menus lose the partial button and the second contract
            // description. onResume repeats similar checks each time it runs.
            binding.contractDescription2.visibility = View.GONE
            preResultAppraisalPartlyButton.visibility = View.GONE
        }

        // 部品セット
        val naviCloseButton = binding.naviCloseButton

        /*ナビゲーションバー*/
        // クローズ
        naviCloseButton.setOnClickListener {
            // The drawer is anchored at the END edge, and both closing and opening use that edge.
            drawer.closeDrawer(GravityCompat.END)
        }

        // ナビゲーションバーを開く
        binding.topBarNavigationButton.setOnClickListener{
            drawer.openDrawer(GravityCompat.END)
        }

        // Top
        binding.navigationTopButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 新着
        binding.navigationNewButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topNewMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // お悩み
        binding.navigationOnayamiButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topOnayami", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 基本
        binding.navigationBasicFortuneButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topBasicFortune", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 無料メニュー
        binding.navigationFreeMenusButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topFreeMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 追加更新
        binding.navigationAdditionalUpdateButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topAdditionalUpdateMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // スペシャル
        binding.navigationSpecialButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topSpecialMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // シースルー
        binding.navigationSeeThroughButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topSeeThroughMain", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // タロット
        binding.navigationTarotButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topTarotMain", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // ランキング
        binding.navigationRankingButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topRankingMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // プレミアムサービス
        binding.navigationPremiumButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topPremiumMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // カテゴリー
        binding.navigationCategoryButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // TopActivityへ
            realmManager.saveSelectedData(appCode, itemcd, "topCategoryMenu", -1)
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }

        // 占いアプリ一覧ボタン
        binding.fortuneAppNaviButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // This entry and the information links below save no marker, so selectedData keeps
            // whatever was stored before.
            presentNextActivity(this, Intent(this, FortuneAppNaviActivity::class.java), false, "right")
        }

        // 占い師紹介リンク
        binding.fortuneTellerButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            // The information screens are opened with the "left" direction, while the top-level
            // entries use "right".
            presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "left")
        }

        // 占い紹介リンク
        binding.divinationIntroductionButton.setOnClickListener{
            drawer.closeDrawer(GravityCompat.END)
            presentNextActivity(this, Intent(this, DivinationIntroductionActivity::class.java), false, "left")
        }

        /*カテゴリーリストタッチイベント*/
        val childCount = binding.naviCategoryList.childCount
        // Maps each child's position to a category marker and skips one number from index 7 on.
        // Indices 0 to 6 give "categorys0" to "categorys6", and index 7 gives "categorys8".
        for (index in 0 until childCount) {
            binding.naviCategoryList.getChildAt(index).setOnClickListener {
                // 処理中でない場合のみ
                if (progressBar.visibility != View.VISIBLE) {
                    // Shows progress around the save and navigation and hides it again before
                    // returning, so the guard only blocks taps made while another operation keeps
                    // the bar visible.
                    progressBar.visibility = View.VISIBLE
                    // TopActivityへ
                    val beforeView =
                        if (index < 7) "categorys${index}" else "categorys${index + 1}"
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
            val intent = Intent()
            intent.action = Intent.ACTION_SENDTO

            intent.type = "text/plain"
            intent.data = Uri.parse("mailto:contact@fortune-app.example")

            // Device name and Android release are put where "<description>" appears in the body
            // text.
            val appData = " 【${Build.DEVICE}】　Android ${Build.VERSION.RELEASE}"

            val subject = "問い合わせ：FjFortune"
            val text = "平素はチャクラ占いをご愛顧いただき誠にありがとうございます。\n"+
                    "以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n" +

                     "◆端末情報：<description>\n" +
                    "◆メニュー名：\n"+
                    "◆お名前：\n"+
                    "◆お問い合わせ内容：\n\n\n"

            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text.replace("<description>", appData))
            startActivity(intent)
        }

    }

    // 物理backボタン
    override fun onBackPressed() {
        // Chooses the next screen by substring of the stored marker, checking "MenuList" before
        // "TopActivity". "MenuListPreResult" opens MenuListActivity, and a marker matching neither
        // just finishes this screen.
        super.onBackPressed()
        // 戻る先のView
        val beforeView = realmManager.selectedData.beforeViewName
        when {
            beforeView.contains("MenuList") -> presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
            beforeView.contains("TopActivity") -> presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
            else -> finish()
        }
    }

    /**
     * Runs after onCreate and again on every return to this screen, for example from
     * InductionActivity, so membership and appraisal history are rechecked each time.
     */
    override fun onResume() {
        super.onResume()

        // regulerMemberInfo
        val memberMainDescription = binding.contractDescription1
        val contractButton = binding.contractButton
        val contractDescription2 = binding.contractDescription2
        val preResultAppraisalPartlyButton = binding.preResultAppraisalPartlyButton

        // 会員かどうか
        val isMember = CommonMethods.isMonthlyContracted(spm)

        // ボタンを非表示にしていなく、かつ月払いのメンバーの場合非表示
        if(!iscontractButtonHided && isMember){
            // Monthly members see no contract offer.
            memberMainDescription.visibility = View.GONE
            contractButton.visibility = View.GONE
            iscontractButtonHided = true
        }

        // 月払いのボタンをまだ非表示にしていないかつ、会員価格と通常価格が同じ場合非表示
        if(!iscontractButtonHided && contentsInfoParams.price == contentsInfoParams.oldPrice) {
            // Equal price strings such as "300" and "300" mean membership gives no discount, so
            // the offer is hidden.
            memberMainDescription.visibility = View.GONE
            contractButton.visibility = View.GONE
            iscontractButtonHided = true
        }

        // 特別プランの時、または無料の場合
        if(contentsInfoParams.flags.contains("special") ||
            contentsInfoParams.price == "0"){
            // flags is matched by substring, so any flag text containing "special" hides the
            // second description.
            contractDescription2.visibility = View.GONE
        }

        // If the profile or history lookup throws, the error is logged and the screen closes
        // instead of showing stale buttons.
        try {
            // プロフィール
            val profile = realmManager.profile

            /*プロフィールテーブルにデータがあるかないか*/
            val appraisalHistoryFlag = if(profile.size > 0) realmManager.getAppraisalHistoryFound(appCode, itemcd, profile.last().id) else false

            // 過去に占ったことがある場合
            if( appraisalHistoryFlag ){
                /*初めてじゃない人は以下全て非表示*/
                contractDescription2.visibility = View.GONE
                preResultAppraisalPartlyButton.visibility = View.GONE
            }
        }catch (e: Exception){
            Log.d("PreResult#onResume", e.toString())
            finish()
        }

        // 月契約開始日
        binding.navigationContractDescription.text = CommonMethods.getMonthlyContractDateToString(spm)

        // A new BillingManager is created on every resume. The first callback strips "Induction"
        // from the marker, records appraisal history for the latest profile and opens
        // ResultActivity. The second callback only hides the progress bar that the purchase path
        // left visible.
        billingManager = BillingManager()
        billingManager.initialize(
            this,
            {
                val selectedDataBeforeView = realmManager.selectedData.beforeViewName

                if(selectedDataBeforeView.contains("Induction")) {
                    // "MenuListInduction + PreResult" becomes "MenuList + PreResult", so the
                    // result screen sees the marker without the induction step.
                    realmManager.saveSelectedData(appCode, itemcd, selectedDataBeforeView.replace("Induction", ""), -1)
                }
                // 選択データ(beforeView, テーマコード, メニューコード)
                val selectedData = realmManager.selectedData

                // 占った履歴を残す
                realmManager.saveAppraisalHistory(appCode, selectedData.itemcd, realmManager.profile.last().id)

                // progress非表示
                binding.progressBar.visibility = View.INVISIBLE

                // Finishes after opening the result, so a back press from ResultActivity does not
                // return to this preview.
                presentNextActivity(this, Intent(this, ResultActivity::class.java), true, "right")
                finish()
            },
            {
                binding.progressBar.visibility = View.INVISIBLE
            })
    }

    /**
     * タッチイベント（占うボタン）
     */
    fun touchAppraisalButtonAction(beforeViewName: String){
        // Reads both the profile list and the latest profile on every tap, so edits saved in
        // RegisterActivity are picked up.
        val userData = realmManager.profile
        val latestProfileParams = realmManager.getLastProfile()
        val progressBar = binding.progressBar

        // 既に占っていたかのフラグ
        var appraesaled = false

        // ユーザーがプロフィールデータを入力しているかの確認
        if (userData.size > 0){
            // History is looked up for the most recent profile only.
            appraesaled = realmManager.getAppraisalHistoryFound(appCode, itemcd, userData.last().id)
        }

        // ユーザーがプロフィールデータを入力していないとき
        if (userData.size == 0 ){
            // With no profile, OK saves "<name> - PreResult" and opens registration. The return
            // below stops any fetch.
            showAlertDialog(this,
                "プロフィールが登録されていません。",
                "OKを押すとプロフィール登録画面へ移動します。",
                "OK"
            ) {
                // beforeView <= beforeView - PreResult
                realmManager.saveSelectedData(appCode, itemcd, "$beforeViewName - PreResult", -1)

                // RegisterActivityへ
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            }
            return

        }else if(
            !CommonMethods.isInputtedTargetProfile(userData.last()) && // 鑑定対象者のプロフィールが入力されていない時かつ
            contentsInfoParams.person == "2"){  // 二人のメニュー時
            // Two-person menus (person "2") also need the partner's profile before anything is
            // fetched.
            showAlertDialog(this,
                "プロフィール情報が不足しています。",
                "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                "OK") {
                // beforeView <= beforeView - PreResult
                realmManager.saveSelectedData(appCode, itemcd, "$beforeViewName - PreResult", -1)

                // RegisterActivityへ
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            }
            return
        }

        // Shows progress before the asynchronous fetch. Every path that finishes, fails or goes to
        // ResultActivity hides it, except the purchase start, whose billing callbacks in onResume
        // hide it.
        if (progressBar.visibility != View.VISIBLE){
            // progress表示
            progressBar.visibility = View.VISIBLE

            when {
                // The partial path stores results and opens ResultActivity with no purchase and no
                // history entry.
                beforeViewName.contains("Partly") -> {
                    getResult(
                        appCode,
                        contentsInfoParams,
                        latestProfileParams,
                        {
                            // progress非表示
                            progressBar.visibility = View.INVISIBLE
                            // Saves the marker only after the fetch succeeds, so a failed fetch
                            // leaves selectedData as it was.
                            realmManager.saveSelectedData(appCode, itemcd, beforeViewName, -1)

                            presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
                        },
                        {
                            // On failure connectionError runs, and its callback hides the progress
                            // bar so the buttons respond again.
                            connectionError(this) {
                                // progress非表示
                                progressBar.visibility = View.INVISIBLE
                            }
                        }
                    )

                }
                else -> {
                    getResult(
                        appCode,
                        contentsInfoParams,
                        latestProfileParams,
                        {
                            // Charges only when this profile has not appraised the menu and the
                            // price is not "0". Example: itemcd "ABC12", price "300", oldPrice
                            // "500" and a monthly member give "member.abc12"; a non-member, or
                            // equal prices, gives "abc12".
                            when {
                                // 未鑑定 && フリーのメニューじゃない場合
                                !appraesaled &&
                                        contentsInfoParams.price != "0" -> {
                                    // 月払いの会員かどうか
                                    var isMember =
                                        CommonMethods.isMonthlyContracted(spm)

                                    // アイテムコードを小文字にする
                                    val lowerCaseItemCode = itemcd.lowercase()
                                    // 購入するアイテムコード
                                    var itemCode =
                                        if ( // 会員価格が通常価格より安い場合
                                            contentsInfoParams.price.toInt() < contentsInfoParams.oldPrice.toInt() &&
                                            isMember // 会員登録済みの場合
                                        ) {
                                            "member.$lowerCaseItemCode"
                                        } else lowerCaseItemCode

                                    // beforeView <= beforeViewNamePreResult
                                    realmManager.saveSelectedData(appCode, itemcd, beforeViewName, -1)
                                    // 購入開始
                                    billingManager.startPurchase(this, itemCode, false)
                                }

                                else -> {
                                    // progress非表示
                                    progressBar.visibility = View.INVISIBLE

                                    // beforeView <= beforeViewNamePreResult
                                    realmManager.saveSelectedData(appCode, itemcd, beforeViewName, -1)

                                    // 占った履歴を残す
                                    realmManager.saveAppraisalHistory(appCode, itemcd, userData.last().id)

                                    // ResultActivityへ
                                    presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
                                }
                            }
                        },
                        {
                            // Same failure handling as the partial path: the progress bar is
                            // hidden once connectionError calls back.
                            connectionError(this) {
                                // progress非表示
                                progressBar.visibility = View.INVISIBLE
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Splits recommends on "_", so "A01_B02" gives A01 and B02. Order: save the main result, save
     * A01's result, save A01's preview, save the icon ad data, then for two-person menus save
     * B02's result and preview. A failure at any step calls errorAction once and stops the chain.
     * The appCode parameter hides the field of the same name.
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
                val contentsInfoParams1 = realmManager.getContentsInfo(appCode, recommends[0])

                // The first recommended menu is saved for the same profile id as the main menu.
                CommonMethods.saveResult(
                    realmManager,
                    contentsInfoParams1,
                    profileParams.id,
                    {
                        /* リコメンド結果 */
                        // 1つ目
                        CommonMethods.savePreResult(
                            realmManager,
                            spm,
                            appCode,
                            recommends[0],
                            {
                                // ICON_AD保存
                                CommonMethods.saveIconAdData(
                                    realmManager,
                                    {
                                        // Branches only after the icon ad data is saved, so
                                        // one-person menus still get the main result, the first
                                        // recommendation and the icon ad data.
                                        when {
                                            // 一人用メニューの場合は2つ目不要
                                            contentsInfoParams.person == "1" -> {
                                                // One-person menus ("1") finish here without
                                                // touching recommends[1].
                                                successAction()
                                            }
                                            else -> {
                                                // 2つ目
                                                val contentsInfoParams2 = realmManager.getContentsInfo(
                                                    appCode,
                                                    recommends[1]
                                                )
                                                // Only menus whose person is not "1" reach this
                                                // step, and it reads the second part of recommends.
                                                CommonMethods.saveResult(
                                                    realmManager,
                                                    contentsInfoParams2,
                                                    profileParams.id,
                                                    {
                                                        // 2つ目
                                                        CommonMethods.savePreResult(
                                                            realmManager,
                                                            spm,
                                                            appCode,
                                                            recommends[1],
                                                            {
                                                                // successAction is reached only after all six saves
                                                                // have succeeded.
                                                                successAction()
                                                            },
                                                            {
                                                                // Every failure branch in this chain calls
                                                                // errorAction and runs no later step.
                                                                errorAction()
                                                            }
                                                        )
                                                    },
                                                    {
                                                        errorAction()
                                                    }
                                                )
                                            }
                                        }
                                    },
                                    {
                                        errorAction()
                                    }
                                )
                            },
                            {
                                errorAction()
                            }
                        )
                    },
                    {
                        errorAction()
                    }
                )
            },
            {
                errorAction()
            }
        )
    }
}

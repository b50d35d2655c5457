/*
 * Builds a screen that lists past fortune appraisals grouped by profile, and re-runs an appraisal
 * when an entry is tapped. onCreate reads the history records from realmManager. Each time the
 * profile id changes between consecutive records, it adds a header for that profile, plus a second
 * block when a target person is entered. It then adds one menu entry per distinct item code within
 * that group. Tapping an entry calls getResult, which runs the backend saves one after another;
 * only when every step succeeds is the selection stored and ResultActivity opened. The progress
 * bar also serves as a busy flag, so only one request chain runs at a time.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.commons.getColor
import jp.co.jalralio.fjfortune.databinding.ActivityAppraisalHistoryBinding
import jp.co.jalralio.fjfortune.make.classes.makeImage
import jp.co.jalralio.fjfortune.make.classes.makeMenuTitle
import jp.co.jalralio.fjfortune.make.classes.makeText
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams

class AppraisalHistoryActivity : CustomActivity() {
    /**
     * Assigned in onCreate from the inflated layout; every view used below is read from it.
     */
    private lateinit var binding: ActivityAppraisalHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appraisal_history)

        // Viewの初期化
        binding = ActivityAppraisalHistoryBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        // 画面パーツの定義
        val progressBar = binding.progressBar
        val appraisalHistoryLinearLayout = binding.appraisalHistoryLinearLayout
        val backButton = binding.backButton

        // 初期化
        initialize(progressBar)

        // 鑑定履歴データを取得
        val appraisalHistory = realmManager.appraisalHistory
        // With no records, a single message is shown and the loop below adds nothing.
        if (appraisalHistory.count() == 0) {
            val textView = makeText(
                this, "鑑定履歴はございません。",
                18.0F, getColor(this, R.color.whiteColor), Point(wrapContent, wrapContent), 0, 0
            )
            // Side padding is 10% of the display width, e.g. 1080 px wide gives 108 px on each
            // side.
            val margin = (Prefix.displaySize.x * 0.1).toInt()
            textView.setPadding(margin, 0, margin, 0)
            appraisalHistoryLinearLayout.addView(textView)
        }
        // Starts at 0, so the first record gets a header unless its own profileId is 0.
        var profileId = 0
        // Item codes already shown for the current profile group; it is cleared whenever a new
        // group starts.
        var listedItemcds = mutableListOf<String>()
        for (appraisalHistoryParams in appraisalHistory) {
            val itemcd = appraisalHistoryParams.itemcd
            // プロフィールが切り替わったらプロフィール情報を表示する
            if (profileId != appraisalHistoryParams.profileId) {
                // The header appears whenever the id differs from the previous record's id.
                // Records of one profile form a single group only when they are adjacent in
                // appraisalHistory; a profile that appears in two separate runs gets two headers.
                val profile = realmManager.getProfile(appraisalHistoryParams.profileId)
                val context = this
                // margin
                val margin = (Prefix.displaySize.x * 0.05).toInt()

                // Personal profile
                val personalProfileLinearLayout = LinearLayout(context, null)
                personalProfileLinearLayout.orientation = LinearLayout.VERTICAL

                appraisalHistoryLinearLayout.addView(
                    makeImage(
                        this, "appraisal_history_1", Point(matchParent, wrapContent), 0, 0
                    )
                )
                val fullName = profile.fullName
                // The birthday is cut as yyyyMMdd, so it needs at least 8 characters: "19850412"
                // becomes 1985年04月12日.
                val birthdayYear = profile.birthday.substring(0, 4)
                val birthdayMonth = profile.birthday.substring(4, 6)
                val birthdayDay = profile.birthday.substring(6, 8)
                val gender = profile.gender
                val label = ("呼び名：" + fullName
                        + "\n生年月日：" + birthdayYear + "年" + birthdayMonth
                        + "月" + birthdayDay+ "日" + "\n性別：" + gender)
                val nameTextView = makeText(
                    this, label,
                    20.0F, getColor(this, R.color.whiteColor), Point(matchParent, wrapContent), 0, 0
                )
                nameTextView.setPadding(margin, 0, margin, 0)
                appraisalHistoryLinearLayout.addView(nameTextView)

                // The target-person block uses the same yyyyMMdd slicing on targetBirthday.
                if (CommonMethods.isInputtedTargetProfile(profile)) {
                    appraisalHistoryLinearLayout.addView(
                        makeImage(
                            this, "appraisal_history_2", Point(matchParent, wrapContent), 0, 0
                        )
                    )
                    val targetFullName = profile.targetFullName
                    val targetBirthdayYear = profile.targetBirthday.substring(0, 4)
                    val targetBirthdayMonth = profile.targetBirthday.substring(4, 6)
                    val targetBirthdayDay = profile.targetBirthday.substring(6, 8)
                    val targetGender = profile.targetGender
                    val targetLabel = ("呼び名：" + targetFullName
                            + "\n生年月日：" + targetBirthdayYear + "年" + targetBirthdayMonth
                            + "月" + targetBirthdayDay + "日" + "\n性別：" + targetGender)
                    val relationTextView = makeText(
                        this, targetLabel,
                        20.0F, getColor(this, R.color.whiteColor), Point(matchParent, wrapContent), 0, 0
                    )
                    relationTextView.setPadding(margin, 0, margin, 0)
                    appraisalHistoryLinearLayout.addView(relationTextView)
                }
                // The duplicate check starts fresh per group, so the same item code can be listed
                // again under a different profile.
                listedItemcds = mutableListOf()
            }
            profileId = appraisalHistoryParams.profileId
            // 同名のcodeの鑑定がない場合、メニュー項目を追加する
            if (!listedItemcds.contains(itemcd)) {
                val appCode = appraisalHistoryParams.appCode
                val contentsInfo = realmManager.getContentsInfo(appCode, itemcd)
                appraisalHistoryLinearLayout.addView(
                    makeMenuTitle(
                        spm, this, idManager, contentsInfo,
                        Prefix.displaySize.x.toFloat(), false, false, idManager.beforeId, 3, {
                            // A visible progress bar means a request chain is already running, so
                            // further taps are ignored until a callback hides it again.
                            if (progressBar.visibility != View.VISIBLE) {
                                progressBar.visibility = View.VISIBLE
                                // バックエンドに計算依頼
                                getResult(
                                    appCode,
                                    contentsInfo,
                                    appraisalHistoryParams.profileId,
                                    {
                                        // The bar is hidden first so the screen becomes tappable
                                        // again. The selected item and this history record's id
                                        // are then stored under "AppraisalHistory" before
                                        // ResultActivity is opened.
                                        progressBar.visibility = View.INVISIBLE

                                        // 保存データ更新
                                        realmManager.saveSelectedData(
                                            appCode,
                                            itemcd,
                                            "AppraisalHistory",
                                            appraisalHistoryParams.id
                                        )
                                        // ResultActivityへ遷移
                                        presentNextActivity(
                                            this,
                                            Intent(this, ResultActivity::class.java),
                                            false,
                                            "right"
                                        )
                                    },
                                    {
                                        progressBar.visibility = View.INVISIBLE
                                        // The error dialog is given an empty block, so nothing
                                        // more runs after it; the user can simply tap again.
                                        connectionError(this) {

                                        }
                                    }
                                )
                            }
                        }))
                // This records the code so later records of the same item in this group are
                // skipped.
                listedItemcds.add(itemcd)
            }
        }

        // backボタン押下時
        backButton.setOnClickListener {
            // The back button always returns to TopActivity, whatever screen led here.
            presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
        }
    }

    /**
     * Chains five asynchronous steps strictly in order: the result for the tapped item, the
     * results for its first and second recommended items, a marking request for each
     * recommendation, and then the icon-ad data. Each step starts only inside the previous step's
     * success callback, and successAction runs only after the last one succeeds.
     */
    fun getResult(
        appCode: String,
        contentsInfoParams: ContentsInfoParams,
        profileId: Int,
        successAction: () -> Unit,
        errorAction: () -> Unit
    ) {
        // 同時計算対象のcodeを取得
        val recommends = contentsInfoParams.recommends.split("_")
        // 計算のリクエスト送信と結果の保存
        CommonMethods.saveResult(realmManager, contentsInfoParams, profileId, {
            // 同時計算対象の1つめの結果データを保存
            CommonMethods.saveResult(
                realmManager,
                realmManager.getContentsInfo(appCode, recommends[0]),
                profileId,
                {
                    // 同時計算対象の2つめの結果データを保存
                    CommonMethods.saveResult(
                        realmManager,
                        realmManager.getContentsInfo(appCode, recommends[1]),
                        profileId,
                        {
                            // 占い結果マーキングリクエスト送信
                            // 1つめのマーキングリクエスト
                            CommonMethods.savePreResult(
                                realmManager, spm, appCode, recommends[0],
                                {
                                    // 2つめのマーキングリクエスト
                                    CommonMethods.savePreResult(
                                        realmManager, spm, appCode, recommends[1],
                                        {
                                            // Request Icon Ads and save result data
                                            CommonMethods.saveIconAdData(realmManager, {
                                                // This is reached only after all five steps succeed,
                                                // and it hands control back to the caller's success
                                                // block.
                                                successAction()
                                            }, {
                                                errorAction()
                                            })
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
        }, {
            // Every failure branch calls errorAction exactly once and stops the chain, so the
            // remaining steps never start; results saved by the earlier steps are not undone.
            errorAction()
        })
    }
}

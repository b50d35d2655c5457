/*
 * Builds a menu list from the local Realm store, choosing the query by the category stored in
 * spm.shownMenuListCategory. onCreate runs that query, filters each result by recommend flag,
 * release state and excluded item codes, and adds one title view per kept entry to menuList.
 * Tapping a title calls sendPreResult, which saves a pre-result through CommonMethods and then
 * picks the next screen. The progress bar's visibility doubles as a busy flag between the tap and
 * the save callback.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import io.realm.RealmResults
import io.realm.Sort
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.databinding.ActivityMenuListBinding
import jp.co.jalralio.fjfortune.make.classes.makeMenuTitle
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class MenuListActivity: CustomActivity() {

    private lateinit var binding: ActivityMenuListBinding
    /**
     * Assigned in every branch of the when in onCreate, so it is always set before forEach reads
     * it.
     */
    lateinit var contentnsInfoDatas: RealmResults<ContentsInfoParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_list)
        binding = ActivityMenuListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val progressBar = binding.progressBar
        val backButton = binding.backButton
        val menuList = binding.menuList

        initialize(progressBar)

        backButton.setOnClickListener {
            presentNextActivity(this, Intent(this, TopActivity::class.java),  false,  "right")
        }

        // Free sorts by orderNum descending, and love, marriage and life sort by orderNum
        // ascending. Special and additional filter on flags rather than category and sort newest
        // openedAt first.
        when(spm.shownMenuListCategory) {
            "free" -> {
                contentnsInfoDatas = realmManager.getContentsInfoQuery("FJM").contains("category", "完全無料").or().contains("category", "限定無料").findAll().sort("orderNum", Sort.DESCENDING)
            }
            "love" -> {
                contentnsInfoDatas = realmManager.getContentsInfoQuery("FJM").contains("category", "不倫").or().contains("category", "恋愛").or().contains("category", "復縁").or().contains("category", "片想い").or().contains("category", "2人の宿縁").or().contains("category", "官能").or().contains("category", "恋の行方").or().contains("category", "苦しい恋").or().contains("category", "あの人の気持ち").findAll().sort("orderNum", Sort.ASCENDING)
            }
            "marriage" -> {
                contentnsInfoDatas = realmManager.getContentsInfoQuery("FJM").contains("category", "結婚").or().contains("category", "出会い").findAll().sort("orderNum", Sort.ASCENDING)
            }
            "life" -> {
                contentnsInfoDatas = realmManager.getContentsInfoQuery("FJM").contains("category", "仕事").or().contains("category", "人生").or().contains("category", "金運").findAll().sort("orderNum", Sort.ASCENDING)
            }
            "special" -> {
                contentnsInfoDatas = realmManager.getContentsInfoQuery("FJM").contains("flags", "popular").findAll().sort("openedAt", Sort.DESCENDING)
            }
            "additional" -> {
                contentnsInfoDatas = realmManager.getContentsInfoQuery("FJM").contains("flags", "hot").findAll().sort("openedAt", Sort.DESCENDING)
            }
            else -> {
                // Any other value is used as one category name. Only the literal text "null" falls
                // back to a fixed default category.
                val category = when(spm.shownMenuListCategory != "null") {
                    true -> spm.shownMenuListCategory
                    else -> "あの人の気持ち"
                }
                contentnsInfoDatas = realmManager.getContentsInfoQuery("FJM").contains("category", category).findAll().sort("openedAt", Sort.ASCENDING)
            }
        }

        // This one result feeds both the history lookup below and, in sendPreResult, the choice
        // between registering and going on.
        val profileDatas = realmManager.getProfile()
        contentnsInfoDatas.forEach { params ->

            // Grouped categories only list entries flagged as recommended
            if(spm.shownMenuListCategory.contains("love") || spm.shownMenuListCategory.contains("marriage") || spm.shownMenuListCategory.contains("life")) {
                if(!params.flags.contains("recommend")) {
                    return@forEach
                }
            }

            // An entry is added only when checkMenuReleased accepts it and its item code is
            // neither listed here nor in either Prefix recommend list.
            val isReleased = checkMenuReleased(params)
            if(isReleased && params.itemcd != "ZABK0007000" && params.itemcd != "ZABK0007000" && params.itemcd != "ZABK0007100" && params.itemcd != "ZABK0007200" && !Prefix.tarotRecommendItemcds.contains(params.itemcd) && !Prefix.seeThroughRecommendItemcd.contains(params.itemcd)) {
                val found = when {
                    // With no profile there is no id to look up, so found is false and last() is
                    // never called on an empty result.
                    profileDatas.size <= 0 -> {
                        false
                    }
                    else -> {
                        realmManager.getAppraisalHistoryFound("FJM", params.itemcd, profileDatas.last()!!.id)
                    }
                }
                // Each click lambda captures its own itemcd.
                menuList.addView(makeMenuTitle(spm, this, idManager, params, Prefix.displaySize.x.toFloat(), found, false, 0, 0) { sendPreResult(params.itemcd, profileDatas) })
            }
        }
    }

    private fun sendPreResult(itemcd: String, profileDatas: RealmResults<ProfileParams>) {
        val progressBar = binding.progressBar

        // A visible bar means a save is in flight, so further taps hit the empty false branch
        // until a callback hides it.
        when(progressBar.visibility != View.VISIBLE) {
            true -> {
                progressBar.visibility = View.VISIBLE
                CommonMethods.savePreResult(realmManager, spm, "FJM", itemcd, {
                    realmManager.saveSelectedData("FJM", itemcd, this.localClassName, -1)
                    progressBar.visibility = View.INVISIBLE

                    // Later checks override earlier ones. For example, with a profile, a popular
                    // flag and no monthly contract the target is InductionActivity, but if flags
                    // also hold hot it becomes AdditionalUpdateActivity.
                    val nextPage = if (profileDatas.size <= 0) RegisterActivity::class.java else PreResultActivity::class.java
                    val nextPage2 = if (realmManager.getContentsInfo("FJM", itemcd).flags.contains("popular") && !CommonMethods.isMonthlyContracted(spm)) InductionActivity::class.java else nextPage
                    val nextPage3 = if (realmManager.getContentsInfo("FJM", itemcd).flags.contains("hot")) AdditionalUpdateActivity::class.java else nextPage2
                    presentNextActivity(this, Intent(this, nextPage3), false,  "right")
                }, {
                    // The bar is hidden only in the lambda handed to connectionError, so taps stay
                    // blocked until that runs.
                    connectionError(this, {
                        progressBar.visibility = View.INVISIBLE
                    })
                })
            }
            false -> {

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Sends the user to TopActivity with the same right transition as the back button.
        presentNextActivity(this, Intent(this, TopActivity::class.java),  false,  "right")
    }
}

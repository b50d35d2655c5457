package jp.co.jalralio.fjfortune.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.commons.showAlertDialog
import jp.co.jalralio.fjfortune.databinding.ActivityTopBinding
import jp.co.jalralio.fjfortune.make.classes.convertDpToPixel
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

class TopActivity : CustomActivity() {

    private val categoryTitleViewTags = ArrayList<Int>()

    private lateinit var binding: ActivityTopBinding

    private fun checkReviewRequest() {
        // This matches only the exact tenth activation. Both buttons set the reviewed flag, so the
        // request appears at most once.
        if (spm.activationCount == 10) {
            if (!spm.activationCountReviewd) {
                showAlertDialog(this, "レビューのお願い", "いつもご利用いただき誠にありがとうございます。\nよろしければレビューにご協力いただけないでしょうか。\n先生の励みになりますので是非よろしくお願いいたします。", "レビューする", "後にする",
                    {
                        spm.activationCountReviewd = true
                        val uri = Uri.parse("market://details?id=jp.co.jalralio.fjfortune")
                        val intentReview = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intentReview)
                    },
                    {
                        spm.activationCountReviewd = true
                    })
            }
        }
    }

    // ------------------------------プレ鑑定用の呼び出し---------------------------
    private fun sendPreResult(itemcd: String, profileDatas: RealmResults<ProfileParams>) {
        // A visible progress bar means a request is still running, so repeated taps are ignored.
        // Every callback hides the bar again.
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
            CommonMethods.savePreResult(realmManager, spm, "FJM", itemcd, {
                realmManager.saveSelectedData("FJM", itemcd, localClassName, -1)
                binding.progressBar.visibility = View.INVISIBLE
                // プロフィール未登録なら登録画面、人気メニューで未契約なら誘導画面、追加更新メニューなら追加更新画面へ
                val nextClass = (then(profileDatas.size <= 0, RegisterActivity::class.java) ?: PreResultActivity::class.java)
                        .let { if (realmManager.getContentsInfo("FJM", itemcd).flags.contains("popular") && !CommonMethods.isMonthlyContracted(spm)) return@let InductionActivity::class.java else return@let it }
                        .let { if (realmManager.getContentsInfo("FJM", itemcd).flags.contains("hot")) return@let AdditionalUpdateActivity::class.java else return@let it }
                // The later checks override the earlier ones. The "hot" flag wins over the
                // induction rule, and both win over the register or pre-result choice.
                val intentNext = Intent(this, nextClass)
                presentNextActivity(this, intentNext, false, "right")
            }, {
                connectionError(this, {
                    binding.progressBar.visibility = View.INVISIBLE
                })
            })
        }
    }

    // ------------------------------鑑定用の呼び出し-----------------------------
    private fun sendResult(itemcd: String, profileDatas: RealmResults<ProfileParams>, beforeViewName: String) {
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
            CommonMethods.savePreResult(realmManager, spm, "FJM", itemcd,
                {
                    val contentsInfo = realmManager.getContentsInfo("FJM", itemcd)
                    // This uses the newest profile and expects at least one, so an empty result
                    // fails here.
                    val profileParams = profileDatas.last()
                    CommonMethods.saveResult(realmManager, contentsInfo, profileParams!!.id,
                        {
                            CommonMethods.showAd(this, contentsInfo, spm, {
                                realmManager.saveSelectedData("FJM", itemcd, localClassName, -1)
                                binding.progressBar.visibility = View.INVISIBLE
                                val intentNext = Intent(this, ResultActivity::class.java)
                                presentNextActivity(this, intentNext, false, "right")
                            }, {
                                // With auto-open, the previous view name is recorded and the page
                                // scrolls back to it, so returning from the result lands on the
                                // same section.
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
        var cnt = 0
        for (itemcd in realmManager.getContentsInfo("FJM")) {
            val startCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val nowCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val endCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            // The first 19 characters keep "yyyy-MM-ddTHH:mm:ss", and replacing T with a space
            // makes the string match the parse pattern. A shorter string throws here.
            val released_at = itemcd.openedAt.substring(0, 19).replace("T", " ")
            val ended_at = itemcd.closedAt.substring(0, 19).replace("T", " ")
            val startDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(released_at)
            val endDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(ended_at)
            nowCalendar.time = Date()
            startCalendar.time = startDate
            endCalendar.time = endDate

            // 公開年が1000番台の場合は、インストール日からの日数として扱う
            if (startCalendar.get(Calendar.YEAR).toString().toInt() / 1000 == 1) {
                val timerDay = startCalendar.get(Calendar.YEAR).toString().toInt() % 1000
                val strInstallDate = spm.installDate
                val installDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(strInstallDate)
                val installDateCalender = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                installDateCalender.time = installDate
                installDateCalender.add(Calendar.DATE, timerDay)
                startCalendar.time = installDateCalender.time
            }
            // Both bounds are strict, so an item is not counted at exactly its start or end
            // instant.
            if (startCalendar.time.before(nowCalendar.time) && nowCalendar.time.before(endCalendar.time)) {
                cnt++
            }
        }
        // A stored count of 0 means no earlier count, so nothing is announced. For example, stored
        // 5 and now 7 shows "2 new menus". A drop in the count is just stored.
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
        // The default back handling runs first, and then LaunchActivity is presented.
        super.onBackPressed()
        val intent = Intent(this, LaunchActivity::class.java)
        presentNextActivity(this, intent, false, "right")
    }

    fun intentScroll(beforeViewName: String) {
        // Names have the form "categorys" plus an index into categoryTitleViewTags. For example,
        // "categorys2" uses the third tag. A non-numeric suffix or an index out of range throws.
        if (beforeViewName.contains("categorys")) {
            val tag = beforeViewName.replace("categorys", "")
            val id = categoryTitleViewTags[tag.toInt()]
            val categoryImageView = findViewById<ImageView>(id)
            // The image's y is relative to its container, so the offsets of the enclosing views
            // are added to get a scroll position.
            binding.scrollView.smoothScrollTo(0, binding.topCategoryMenu.y.toInt() + binding.topCategoryMenuBackgroundCenter.y.toInt() + categoryImageView.y.toInt())
        } else {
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
                    // An unknown name leaves the scroll position unchanged.
                    return
                }
            }
            binding.scrollView.smoothScrollTo(0, y.toInt())
        }
    }
}

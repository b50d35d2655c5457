/*
 * Copies the registration form into a new ProfileParams, stores it through
 * realmManager.saveProfile, then hands control to moveOn to leave the screen. The user's own
 * fields are always copied. The target's fields are copied only when the activity reports that a
 * target profile was entered; otherwise they keep the ProfileParams defaults. Dates and times come
 * from the activity's picker fields, not from the text views. The progress bar acts as the shared
 * busy flag: invoke skips while it is visible, and moveOn shows it before navigating, so only the
 * first tap takes effect.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

internal class RegisterSaveAction(
    private val activity: RegisterActivity,
    private val fullName: EditText,
    private val fullNameKana: EditText,
    private val lastName: EditText,
    private val firstName: EditText,
    private val lastNameKana: EditText,
    private val firstNameKana: EditText,
    private val birthtime: TextView,
    private val fromPref: RegisterSpinner,
    private val blood: RegisterSpinner,
    private val genderM: RadioButton,
    private val targetFullName: EditText,
    private val targetFullNameKana: EditText,
    private val targetLastName: EditText,
    private val targetFirstName: EditText,
    private val targetLastNameKana: EditText,
    private val targetFirstNameKana: EditText,
    private val targetBirthtime: TextView,
    private val targetFromPref: RegisterSpinner,
    private val targetBlood: RegisterSpinner?,
    private val targetGenderM: RadioButton,
    private val progressBar: ProgressBar
) : () -> Unit {

    override fun invoke() {
        // A visible bar means the first tap is already saving and moving on, so a repeated tap
        // saves nothing.
        if (progressBar.visibility == View.VISIBLE) return
        val profileDatas = activity.realmManager.profile
        val profileParams = ProfileParams()
        // Ids follow the current count, so with 2 stored profiles the new one gets id 3.
        profileParams.id = profileDatas.size + 1
        profileParams.fullName = fullName.text.toString()
        profileParams.fullNameKana = fullNameKana.text.toString()
        profileParams.lastName = lastName.text.toString()
        profileParams.firstName = firstName.text.toString()
        profileParams.lastNameKana = lastNameKana.text.toString()
        profileParams.firstNameKana = firstNameKana.text.toString()
        // Birthday and birth time are built from the activity's pYear/pMonth/pDay and pHour/pMin
        // fields rather than read from the birthtime view.
        profileParams.birthday = activity.pYear + activity.pMonth + activity.pDay
        profileParams.birthtime = activity.pHour + activity.pMin
        // The unknown flag is only ever set to true here. When the label is not 不明, the flag keeps
        // its ProfileParams default, and the hour and minute are stored either way.
        if (birthtime.text == "不明") profileParams.birthtimeUnknown = true
        // The prefecture is stored as its position in Prefix.fromPrefList, written as a string:
        // the third entry becomes "2", and an item missing from the list gives "-1".
        profileParams.fromPref = Prefix.fromPrefList.indexOf(fromPref.selectedItem).toString()
        profileParams.blood = blood.selectedItem.toString()
        // then is resolved through with(activity); whenever it yields null, the elvis stores 女性.
        profileParams.gender = with(activity) { genderM.isChecked.then("男性") } ?: "女性"
        // ターゲットのプロフィールが登録されていたときのみ保存する
        if (activity.isInputedTargetProfile()) {
            profileParams.targetFullName = targetFullName.text.toString()
            profileParams.targetFullNameKana = targetFullNameKana.text.toString()
            profileParams.targetLastName = targetLastName.text.toString()
            profileParams.targetFirstName = targetFirstName.text.toString()
            profileParams.targetLastNameKana = targetLastNameKana.text.toString()
            profileParams.targetFirstNameKana = targetFirstNameKana.text.toString()
            // Built the same way as the user's birthday, from the activity's t-prefixed picker
            // values.
            profileParams.targetBirthday = activity.tYear + activity.tMonth + activity.tDay
            profileParams.targetBirthtime = activity.tHour + activity.tMin
            if (targetBirthtime.text == "不明") profileParams.targetBirthtimeUnknown = true
            profileParams.targetFromPref = Prefix.fromPrefList.indexOf(targetFromPref.selectedItem).toString()
            profileParams.targetBlood = targetBlood?.selectedItem.toString()
            profileParams.targetGender = with(activity) { targetGenderM.isChecked.then("男性") } ?: "女性"
        }
        // Saving comes before moveOn because its fallback branch reads realmManager.profile again
        // to choose the profile for the request chain.
        activity.realmManager.saveProfile(profileParams)
        moveOn(activity, progressBar)
    }

    companion object {
        /**
         * 保存後の遷移: 保存済みの選択の遷移元で PreResult / AdditionalUpdate へ戻る、UnderGimmick なら閉じる、
         * それ以外は鑑定とプレ鑑定を取得して Top へ。登録画面の OK からも使う。
         */
        fun moveOn(activity: RegisterActivity, progressBar: ProgressBar) {
            // A visible bar means navigation already started, so a repeated call does not navigate
            // again.
            if (progressBar.visibility != View.VISIBLE) {
                // Showing the bar first makes any later invoke or moveOn call return early while
                // this navigation runs.
                progressBar.visibility = View.VISIBLE
                val selectedData = activity.realmManager.selectedData
                // The checks test substrings of beforeViewName in order, so the first match wins:
                // a name containing both PreResult and AdditionalUpdate goes to PreResultActivity.
                if (selectedData.beforeViewName.contains("PreResult")) {
                    activity.presentNextActivity(activity, Intent(activity, PreResultActivity::class.java), false, "right")
                } else if (selectedData.beforeViewName.contains("AdditionalUpdate")) {
                    activity.presentNextActivity(activity, Intent(activity, AdditionalUpdateActivity::class.java), false, "right")
                }
                // gimmick のとき
                else if (selectedData.beforeViewName.contains("UnderGimmick")) {
                    // Closes the registration screen without starting another activity or any
                    // request.
                    activity.finish()
                }
                // 上記以外
                else {
                    // 保存済みプロフィールの最後の1件で問い合わせ（日運・総合運の鑑定とプレ鑑定のあと Top へ）
                    RegisterFlowAction(activity, activity.realmManager.profile)()
                }
            }
        }
    }
}

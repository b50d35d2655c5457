/*
 * Turns the registration form into a ProfileParams record, stores it through the activity's
 * realmManager, then picks the next screen from the stored selectedData's beforeViewName. Dates
 * and times come from the activity's p… and t… fields rather than from the views, so those must be
 * set before the action runs. Target fields are copied only when the activity reports the target
 * profile as entered. When no known previous screen matches, the result is saved through
 * CommonMethods.saveResult, whose outcome goes to SaveResultAction or SaveFailedAction.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

/**
 * Reads the registration form when invoked, saves the profile and leaves the screen, only while
 * the progress bar is not yet visible.
 */
internal class SaveProfileAction(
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
        val profile = activity.realmManager.profile
        val param = ProfileParams()
        // The new id is one more than the number of stored profiles, so with two stored the record
        // gets id 3.
        param.id = profile.size + 1
        param.fullName = fullName.text.toString()
        param.fullNameKana = fullNameKana.text.toString()
        param.lastName = lastName.text.toString()
        param.firstName = firstName.text.toString()
        param.lastNameKana = lastNameKana.text.toString()
        param.firstNameKana = firstNameKana.text.toString()
        // Birthday and time are built from the activity's picker fields; the birthtime view is
        // read only for the unknown check below.
        param.birthday = activity.pYear + activity.pMonth + activity.pDay
        param.birthtime = activity.pHour + activity.pMin
        // Only the text 不明 sets the flag; the time fields are still stored in that case.
        if (birthtime.text == "不明")
            param.birthtimeUnknown = true
        // Stores the position of the selected item in Prefix.fromPrefList as text, so an item not
        // in the list is saved as "-1".
        param.fromPref = Prefix.fromPrefList.indexOf(fromPref.selectedItem).toString()
        param.blood = blood.selectedItem.toString()
        // When genderM is checked, then gives 男性; otherwise the null result falls through the
        // elvis to 女性.
        param.gender = with(activity) { genderM.isChecked.then("男性") } ?: "女性"
        if (activity.isInputedTargetProfile()) {
            param.targetFullName = targetFullName.text.toString()
            param.targetFullNameKana = targetFullNameKana.text.toString()
            param.targetLastName = targetLastName.text.toString()
            param.targetFirstName = targetFirstName.text.toString()
            param.targetLastNameKana = targetLastNameKana.text.toString()
            param.targetFirstNameKana = targetFirstNameKana.text.toString()
            param.targetBirthday = activity.tYear + activity.tMonth + activity.tDay
            param.targetBirthtime = activity.tHour + activity.tMin
            if (targetBirthtime.text == "不明")
                param.targetBirthtimeUnknown = true
            param.targetFromPref = Prefix.fromPrefList.indexOf(targetFromPref.selectedItem).toString()
            // With no targetBlood spinner the safe call yields null, and toString turns that into
            // the text "null".
            param.targetBlood = targetBlood?.selectedItem.toString()
            param.targetGender = with(activity) { targetGenderM.isChecked.then("男性") } ?: "女性"
        }
        // The profile is stored before navigation, so it stays saved even if a later step fails.
        activity.realmManager.saveProfile(param)

        // Intentの重複実行防止
        if (progressBar.visibility != View.VISIBLE) {
            // Showing the bar is what makes any later invocation stop at the guard at the top.
            progressBar.visibility = View.VISIBLE

            val selectedData = activity.realmManager.selectedData
            // The checks run in order and the first substring match wins, so a name containing
            // both PreResult and UnderGimmick opens PreResultActivity.
            if (selectedData.beforeViewName.contains("PreResult")) {
                activity.presentNextActivity(activity, Intent(activity, PreResultActivity::class.java), false, "right")
            } else if (selectedData.beforeViewName.contains("AdditionalUpdate")) {
                activity.presentNextActivity(activity, Intent(activity, AdditionalUpdateActivity::class.java), false, "right")
            } else if (selectedData.beforeViewName.contains("UnderGimmick")) {
                activity.finish()
            } else {
                // The profile list is read again after the save, and the id of its last entry is
                // passed on; last()!! throws if that entry is null.
                val models = activity.realmManager.profile
                val page = activity.realmManager.getContentsInfo("FJM", "ZABK0007000")
                CommonMethods.saveResult(activity.realmManager, page, models.last()!!.id, SaveResultAction(activity, models), SaveFailedAction(activity))
            }
        }
    }
}

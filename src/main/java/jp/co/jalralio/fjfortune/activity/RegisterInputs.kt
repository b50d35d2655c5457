/*
 * Validates the registration form through RegisterActivity.validateProfile and runs a save action
 * built from the form views only when the result is "success". Any other result is shown as the
 * message of an input-error dialog. The two entry points build different actions:
 * validateAndSaveInputs builds a SaveProfileAction and takes the gender buttons and progress bar
 * from the activity's binding, while registerAccount builds a RegisterSaveAction from the views
 * passed to it.
 */
package jp.co.jalralio.fjfortune.activity

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

// 入力を検証し、正しければ保存アクションへ渡す。誤りがあれば入力エラーを表示する
private fun saveIfValid(activity: RegisterActivity, save: () -> Unit) {
    // Any return other than "success" becomes the dialog body, and its 修正 button has no listener,
    // so it only closes the dialog.
    val check = activity.validateProfile()
    if (check == "success") {
        save()
    } else {
        AlertDialog.Builder(activity).setTitle("入力エラー").setMessage(check).setPositiveButton("修正", null).show()
    }
}

// RegisterSaveInputsClickListener 用（性別と進捗表示は画面のものを使う）
fun validateAndSaveInputs(fullName: EditText, fullNameKana: EditText, lastName: EditText, firstName: EditText, lastNameKana: EditText, firstNameKana: EditText,
                          birthtime: TextView, activity: RegisterActivity, fromPref: RegisterSpinner, blood: RegisterSpinner, birthday: TextView,
                          targetFullName: EditText, targetFullNameKana: EditText, targetLastName: EditText, targetFirstName: EditText, targetLastNameKana: EditText, targetFirstNameKana: EditText,
                          targetBirthtime: TextView, targetFromPref: RegisterSpinner, targetBlood: RegisterSpinner, targetBirthday: TextView, view: View) {
    // The action is built on every call but runs only on success; the arguments are positional and
    // must match SaveProfileAction's constructor order.
    saveIfValid(activity, SaveProfileAction(activity, fullName, fullNameKana, lastName, firstName, lastNameKana, firstNameKana, birthtime, fromPref, blood, activity.binding.genderM,
        targetFullName, targetFullNameKana, targetLastName, targetFirstName, targetLastNameKana, targetFirstNameKana, targetBirthtime, targetFromPref, targetBlood, activity.binding.targetGenderM, activity.binding.progressBar))
}

// RegisterAccountClickListener 用
fun registerAccount(activity: RegisterActivity, fullName: EditText, fullNameKana: EditText, lastName: EditText, firstName: EditText, lastNameKana: EditText, firstNameKana: EditText, targetFullName: EditText,
                    birthtime: TextView, fromPref: RegisterSpinner, blood: RegisterSpinner, genderM: RadioButton,
                    targetFullNameKana: EditText, targetLastName: EditText, targetFirstName: EditText, targetLastNameKana: EditText, targetFirstNameKana: EditText,
                    targetBirthtime: TextView, targetFromPref: RegisterSpinner, targetBlood: RegisterSpinner, targetGenderM: RadioButton, progressBar: ProgressBar, view: View) {
    // The parameter order differs from validateAndSaveInputs, with the activity first and
    // targetFullName right after firstNameKana.
    saveIfValid(activity, RegisterSaveAction(activity, fullName, fullNameKana, lastName, firstName, lastNameKana, firstNameKana, birthtime, fromPref, blood, genderM,
        targetFullName, targetFullNameKana, targetLastName, targetFirstName, targetLastNameKana, targetFirstNameKana, targetBirthtime, targetFromPref, targetBlood, targetGenderM, progressBar))
}

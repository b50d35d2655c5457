/*
 * Relays a tap on the registration screen to the top-level registerAccount function. It captures
 * the form's input widgets for the user and for the target person, together with the activity and
 * a progress bar. On every click it forwards all of them plus the tapped view. It holds only
 * references and passes widgets rather than their contents, so whatever registerAccount reads
 * reflects the form as it stands at the moment of the tap.
 */
package jp.co.jalralio.fjfortune.activity

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

/**
 * Many parameters share a type (EditText, TextView or RegisterSpinner), so the compiler cannot
 * catch two swapped arguments. Callers must follow this exact order, in which targetFullName sits
 * among the user's fields, before birthtime, and progressBar comes last.
 */
internal class RegisterAccountClickListener(private val activity: RegisterActivity,
                                               private val fullName: EditText,
                                               private val fullNameKana: EditText,
                                               private val lastName: EditText,
                                               private val firstName: EditText,
                                               private val lastNameKana: EditText,
                                               private val firstNameKana: EditText,
                                               private val targetFullName: EditText,
                                               private val birthtime: TextView,
                                               private val fromPref: RegisterSpinner,
                                               private val blood: RegisterSpinner,
                                               private val genderM: RadioButton,
                                               private val targetFullNameKana: EditText,
                                               private val targetLastName: EditText,
                                               private val targetFirstName: EditText,
                                               private val targetLastNameKana: EditText,
                                               private val targetFirstNameKana: EditText,
                                               private val targetBirthtime: TextView,
                                               private val targetFromPref: RegisterSpinner,
                                               private val targetBlood: RegisterSpinner,
                                               private val targetGenderM: RadioButton,
                                               private val progressBar: ProgressBar
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Arguments go out in the same positions as the constructor's, with the tapped view
        // appended as the final one; a field added to the constructor has to be added here in the
        // matching slot too.
        registerAccount(activity,
                fullName,
                fullNameKana,
                lastName,
                firstName,
                lastNameKana,
                firstNameKana,
                targetFullName,
                birthtime,
                fromPref,
                blood,
                genderM,
                targetFullNameKana,
                targetLastName,
                targetFirstName,
                targetLastNameKana,
                targetFirstNameKana,
                targetBirthtime,
                targetFromPref,
                targetBlood,
                targetGenderM,
                progressBar,
                view
        )
    }
}

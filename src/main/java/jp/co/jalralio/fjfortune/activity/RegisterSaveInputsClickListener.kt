/*
 * Relays a tap to the top-level validateAndSaveInputs function. It hands over the registration
 * form's widgets for the user and the target person, including both birthday fields, along with
 * the activity and the tapped view. Only references are held, so the values checked and saved are
 * the ones in the widgets when the tap happens. The listener does nothing between clicks.
 */
package jp.co.jalralio.fjfortune.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * The order differs from RegisterAccountClickListener: activity comes eighth, after birthtime, and
 * the target's fields run in one block after birthday. Because many parameters share a type, a
 * positional slip still compiles.
 */
internal class RegisterSaveInputsClickListener(private val fullName: EditText,
                                               private val fullNameKana: EditText,
                                               private val lastName: EditText,
                                               private val firstName: EditText,
                                               private val lastNameKana: EditText,
                                               private val firstNameKana: EditText,
                                               private val birthtime: TextView,
                                               private val activity: RegisterActivity,
                                               private val fromPref: RegisterSpinner,
                                               private val blood: RegisterSpinner,
                                               private val birthday: TextView,
                                               private val targetFullName: EditText,
                                               private val targetFullNameKana: EditText,
                                               private val targetLastName: EditText,
                                               private val targetFirstName: EditText,
                                               private val targetLastNameKana: EditText,
                                               private val targetFirstNameKana: EditText,
                                               private val targetBirthtime: TextView,
                                               private val targetFromPref: RegisterSpinner,
                                               private val targetBlood: RegisterSpinner,
                                               private val targetBirthday: TextView
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each constructor value is passed back in the same position, then the tapped view last,
        // so the two parameter lists must be kept in step when a field is added.
        validateAndSaveInputs(fullName,
                fullNameKana,
                lastName,
                firstName,
                lastNameKana,
                firstNameKana,
                birthtime,
                activity,
                fromPref,
                blood,
                birthday,
                targetFullName,
                targetFullNameKana,
                targetLastName,
                targetFirstName,
                targetLastNameKana,
                targetFirstNameKana,
                targetBirthtime,
                targetFromPref,
                targetBlood,
                targetBirthday,
                view
        )
    }
}

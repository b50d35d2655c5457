package jp.co.jalralio.fjfortune.activity

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

/**
 * The field groups are not symmetric. The first has seven EditTexts, the second five, and each
 * ends with its own RadioButton. The ProgressBar is captured once for the whole call.
 */
internal class RegisterActivityOnClickLambda12(private val registerActivity0: RegisterActivity,
                                               private val editText1: EditText,
                                               private val editText2: EditText,
                                               private val editText3: EditText,
                                               private val editText4: EditText,
                                               private val editText5: EditText,
                                               private val editText6: EditText,
                                               private val editText7: EditText,
                                               private val textView8: TextView,
                                               private val registerSpinner9: RegisterSpinner,
                                               private val registerSpinner10: RegisterSpinner,
                                               private val radioButton11: RadioButton,
                                               private val editText12: EditText,
                                               private val editText13: EditText,
                                               private val editText14: EditText,
                                               private val editText15: EditText,
                                               private val editText16: EditText,
                                               private val textView17: TextView,
                                               private val registerSpinner18: RegisterSpinner,
                                               private val registerSpinner19: RegisterSpinner,
                                               private val radioButton20: RadioButton,
                                               private val progressBar21: ProgressBar
) : View.OnClickListener {
    // Arguments are positional and mostly share a type, so the order here and in registerAccount
    // must be changed together.
    override fun onClick(view: View) {
        // The activity comes first here, whereas the other click handler passes it eighth. The
        // clicked view is always last.
        registerAccount(registerActivity0,
                editText1,
                editText2,
                editText3,
                editText4,
                editText5,
                editText6,
                editText7,
                textView8,
                registerSpinner9,
                registerSpinner10,
                radioButton11,
                editText12,
                editText13,
                editText14,
                editText15,
                editText16,
                textView17,
                registerSpinner18,
                registerSpinner19,
                radioButton20,
                progressBar21,
                view
        )
    }
}

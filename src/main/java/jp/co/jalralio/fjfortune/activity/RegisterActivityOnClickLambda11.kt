package jp.co.jalralio.fjfortune.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * Holds the views and spinners of two parallel field groups so that one click can hand all of them
 * to validateAndSaveInputs together.
 */
internal class RegisterActivityOnClickLambda11(private val editText0: EditText,
                                               private val editText1: EditText,
                                               private val editText2: EditText,
                                               private val editText3: EditText,
                                               private val editText4: EditText,
                                               private val editText5: EditText,
                                               private val textView6: TextView,
                                               private val registerActivity7: RegisterActivity,
                                               private val registerSpinner8: RegisterSpinner,
                                               private val registerSpinner9: RegisterSpinner,
                                               private val textView10: TextView,
                                               private val editText11: EditText,
                                               private val editText12: EditText,
                                               private val editText13: EditText,
                                               private val editText14: EditText,
                                               private val editText15: EditText,
                                               private val editText16: EditText,
                                               private val textView17: TextView,
                                               private val registerSpinner18: RegisterSpinner,
                                               private val registerSpinner19: RegisterSpinner,
                                               private val textView20: TextView
) : View.OnClickListener {
    // The argument order must match validateAndSaveInputs exactly. Many neighbouring parameters
    // share a type, so a swap would still compile but read the wrong field.
    override fun onClick(view: View) {
        // The clicked view goes last, after the twenty captured references.
        validateAndSaveInputs(editText0,
                editText1,
                editText2,
                editText3,
                editText4,
                editText5,
                textView6,
                registerActivity7,
                registerSpinner8,
                registerSpinner9,
                textView10,
                editText11,
                editText12,
                editText13,
                editText14,
                editText15,
                editText16,
                textView17,
                registerSpinner18,
                registerSpinner19,
                textView20,
                view
        )
    }
}

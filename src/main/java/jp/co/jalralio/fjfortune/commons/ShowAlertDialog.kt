/*
 * Builds and immediately shows an AlertDialog with a title, a message and buttons whose clicks
 * call the given callbacks; one overload has positive and negative buttons, the other one neutral
 * button. A button click runs its callback and closes the dialog, while closing it any other way
 * calls no callback.
 */
package jp.co.jalralio.fjfortune.commons

import android.app.AlertDialog
import android.content.Context

//アラートダイアログ
fun showAlertDialog(
    context: Context,
    mainMessage: String,
    subMessage: String,
    positiveButtonName: String,
    negativeButtonName: String,
    positiveCallBack: () -> Unit,
    negativeCallBack: () -> Unit
) {
    val alertDialog = AlertDialog.Builder(context)

    alertDialog
        .setTitle(mainMessage)
        .setMessage(subMessage)

        .setPositiveButton(positiveButtonName) { _, _ ->
            positiveCallBack()
        }
        .setNegativeButton(negativeButtonName) { _, _ ->
            negativeCallBack()
        }.show()
}

//ネガティブボタンなしのアラートダイアログ
fun showAlertDialog(
    context: Context,
    mainMessage: String,
    subMessage: String,
    neutralButtonName: String,
    callBack: () -> Unit
    ) {
    val alertDialog = AlertDialog.Builder(context)

    alertDialog
        .setTitle(mainMessage)
        .setMessage(subMessage)

        .setNeutralButton(neutralButtonName){
            _, _ -> callBack()
        }.show()
}

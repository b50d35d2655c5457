/*
 * Reads a color resource, using the overload with a null theme from API 23 on and the one-argument
 * form before.
 */
package jp.co.jalralio.fjfortune.commons

import android.content.Context
import android.os.Build

fun getColor(context: Context,id: Int):Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.resources.getColor(id, null)
    else context.resources.getColor(id)
}

/*
 * Sets the three top onayami buttons to the names of the first three contents, turning each "<br>"
 * into a newline. The list is read through the Ref at call time, so it must then hold three
 * entries with non-null names.
 */
package jp.co.jalralio.fjfortune.activity

import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import kotlin.jvm.internal.Ref

internal class TopActivityOnCreateRefleshOnayamiAction(
    private val activity: TopActivity,
    private val onayamiContentsInfos: Ref.ObjectRef<java.util.ArrayList<ContentsInfoParams>>
) : () -> Unit {
    override fun invoke() {
        activity.binding.topOnayamiButton1.text = onayamiContentsInfos.element[0].name!!.replace("<br>", "\n")
        activity.binding.topOnayamiButton2.text = onayamiContentsInfos.element[1].name!!.replace("<br>", "\n")
        activity.binding.topOnayamiButton3.text = onayamiContentsInfos.element[2].name!!.replace("<br>", "\n")
    }
}

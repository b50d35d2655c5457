/*
 * Realm record pairing an Int id with package, display and project names.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

open class IconAdDataParams(
        var id: Int = 0,
        var packageName: String = "",
        var displayName: String = "",
        var projectName: String = ""
) : RealmObject()

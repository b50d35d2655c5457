/*
 * Realm-stored record of five string fields; every constructor argument has an empty-string
 * default, so Realm can create instances without arguments.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

/**
 * Left open because Realm builds generated subclasses of its model classes.
 */
open class NewAppInfoGeneratorParams(
    version: String = "",
    name: String = "",
    packageName: String = "",
    showAlertApps: String = "",
    type: String = ""
) : RealmObject() {
    var version: String
    var name: String
    var packageName: String
    var showAlertApps: String
    var type: String

    init {
        this.version = version
        this.name = name
        this.packageName = packageName
        this.showAlertApps = showAlertApps
        this.type = type
    }
}

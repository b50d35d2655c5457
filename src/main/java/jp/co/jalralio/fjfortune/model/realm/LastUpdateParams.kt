/*
 * Realm record of three strings, each empty by default.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

open class LastUpdateParams(
        var appCode: String = "",
        var now: String = "",
        var last_update: String = ""
) : RealmObject()

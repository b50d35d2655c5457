/*
 * Realm-stored record tying an id and profile id to app and item codes.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

open class AppraisalHistoryParams(
    var id: Int = 0,
    var appCode: String = "",
    var itemcd: String = "",
    var profileId: Int = 0
) : RealmObject()

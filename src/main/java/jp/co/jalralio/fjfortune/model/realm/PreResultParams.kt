/*
 * Realm-stored record of an integer id and three strings; the defaults of -1 and empty strings
 * give Realm a no-argument constructor, and init copies the arguments into the mutable properties.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

open class PreResultParams(
    id: Int = -1,
    itemcd: String = "",
    subMenuTitle: String = "",
    openedAt: String = ""
) : RealmObject() {

    var id: Int
    var itemcd: String
    var subMenuTitle: String
    var openedAt: String

    init {
        this.id = id
        this.itemcd = itemcd
        this.subMenuTitle = subMenuTitle
        this.openedAt = openedAt
    }
}

/*
 * Realm-stored record holding only an integer id, which defaults to zero.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

/**
 * The class is open because Realm subclasses its model classes.
 */
open class  ResultParams(
     var id: Int=0

)  : RealmObject()

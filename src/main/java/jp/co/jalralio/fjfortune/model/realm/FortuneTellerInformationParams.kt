/*
 * Realm-stored fortune teller profile, every field a string that defaults to empty.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

/**
 * The class is open because Realm subclasses its model classes.
 */
open class FortuneTellerInformationParams(
    var appCode: String = "",
    var fortuneName:String = "",
    var categoryId:String = "",
    var simpleIntro:String = "",
    var intro:String = "",
    var tellingIntro:String = "",
    var companyId:String = "",
    var campaignId:String = "",
    var releaseIos:String = "",
    var releaseAndroid:String = "",
    var createdAt:String = "",
    var updateAt:String = ""
) : RealmObject()

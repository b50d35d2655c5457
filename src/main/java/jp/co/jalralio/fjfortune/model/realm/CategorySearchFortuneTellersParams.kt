/*
 * Realm-stored record of all-String fields describing a fortune teller: name, category id, three
 * intro texts, company and campaign ids, per-platform release values and created and updated
 * values, each defaulting to empty.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

open class CategorySearchFortuneTellersParams(
    var appCode: String = "",
    var fortuneName: String = "",
    var categoryId: String = "",
    var simpleIntro: String = "",
    var intro: String = "",
    var tellingIntro: String = "",
    var companyId: String = "",
    var campaignId: String = "",
    var releaseIos: String = "",
    var releaseAndroid: String = "",
    var createdAt: String = "",
    var updateAt: String = ""
) : RealmObject()

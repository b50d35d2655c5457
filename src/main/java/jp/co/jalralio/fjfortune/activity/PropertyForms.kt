/*
 * Extension properties let screens write realmManager.profile or idManager.newId; each read calls
 * the getter function again, so no value is cached.
 */
package jp.co.jalralio.fjfortune.activity

import jp.co.jalralio.fjfortune.model.IdManager
import jp.co.jalralio.fjfortune.model.realm.RealmManager

// 画面側のプロパティ形式の呼び出しを、RealmManager / IdManager の関数へつなぐ
val RealmManager.selectedData get() = getSelectedData()
val RealmManager.profile get() = getProfile()
val RealmManager.lastProfile get() = getLastProfile()
val RealmManager.appraisalHistory get() = getAppraisalHistory()
val RealmManager.newAppInfoGenerator get() = getNewAppInfoGenerator()
val IdManager.newId get() = getNewId()
val IdManager.beforeId get() = getBeforeId()

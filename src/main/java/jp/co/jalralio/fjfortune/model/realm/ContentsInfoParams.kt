/*
 * Realm-stored content item: server fields kept as strings, plus an Int id and a local Boolean
 * flag.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

/**
 * Every parameter has a default, giving Realm the no-argument constructor it needs.
 */
open class ContentsInfoParams(
        var id: Int = 0,
        var appCode: String = "",
        var itemcd: String = "",
        var name: String = "",
        var caption: String = "",
        var category: String = "",
        var person: String = "",
        var price: String = "",
        var oldPrice: String = "",
        var orderNum: String = "",
        var openedAt: String = "",
        var closedAt: String = "",
        var recommends: String = "",
        var flags: String = "",
        // 自動で開くメニューか（サーバーの項目にはなく、既定は false）
        var autoOpenFlg: Boolean = false
) : RealmObject()

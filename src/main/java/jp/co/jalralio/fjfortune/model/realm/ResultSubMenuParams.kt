package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

/**
 * 鑑定結果のサブメニュー。cardId は数字の文字列。
 */
open class ResultSubMenuParams(
    var id: Int = 0,
    var itemcd: String = "",
    var title: String = "",
    var body: String = "",
    var cardId: String = "",
    var imageUrl: String = "",
    var imageWidth: String = "",
    var imageHeight: String = "",
    var imageMode: String = "",
    var imageMarginTop: String = "",
    var imageMarginLeft: String = ""
) : RealmObject()

package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

open class ResultImageParams(
     var id: Int = 0,//ID
     var itemcd: String = "",//　項目コード
     var url: String = "",//　イメージURL
     var width: String = "",//　イメージ幅
     var height: String = "",//　イメージ高さ
     var marginTop: String = "",//　イメージ上マージン
     var marginLeft: String = "",//　イメージ左マージン
     var mode: String = "",//モード
     var motifDataMe: String = "",//モチーフデータ（自分）
     var motifDataYou: String = "",//モチーフデータ（相手）
     var cardID: String = "" //カードID

) : RealmObject()

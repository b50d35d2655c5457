package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

//ランキングパラメータ
open class RankingParams (
     @PrimaryKey open var id:Int = 1,//パラメータID
     var appCode:String = "",//アプリコード
     var name:String ="",//名前
     var simpleIntro:String ="",//簡単な紹介
     var system:String ="",//system
     var platformId:String="",//プラットフォームID
     var total:String ="",//ランキング
     var rDate:String="",//ランキング用日付
     var createdAt:String="",//　作成日
     var updatedAt:String=""//　更新日

) : RealmObject()

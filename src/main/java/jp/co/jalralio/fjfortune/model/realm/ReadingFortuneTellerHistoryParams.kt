package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

//占術及び占い履歴パラメータ
open class  ReadingFortuneTellerHistoryParams(
     var id: Int = 0,//　ID
     var appCode: String = "",//　占術コード

) : RealmObject()

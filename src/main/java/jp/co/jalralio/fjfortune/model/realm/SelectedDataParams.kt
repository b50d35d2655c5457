package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

/**
 * 選択中のメニューと、遷移元の画面名。
 */
open class SelectedDataParams(
    var appCode: String = "",
    var itemcd: String = "",
    var beforeViewName: String = "",
    var selectedAppraisalHistoryIndexNumber: Int = 0
) : RealmObject()

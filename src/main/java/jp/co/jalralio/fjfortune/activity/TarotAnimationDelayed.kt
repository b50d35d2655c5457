package jp.co.jalralio.fjfortune.activity

/**
 * タロットの演出後に選択中のメニューを鑑定する（透視の TopActivityOnCreateSeeThroughRecommendAction と同じ役割）。
 */
internal typealias TarotAnimationDelayed = TopActivityOnCreateTarotRecommendAction

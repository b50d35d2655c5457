package jp.co.jalralio.fjfortune.model

enum class QueryStatus {
  /** 未リクエスト */
  Never,
  /** リクエスト中 */
  Processing,
  /** 成功 */
  Success,
  /** 失敗 */
  Failure
}

/*
 * Issues sequential ids: the first getNewId returns 11, and getBeforeId returns the latest without
 * advancing.
 */
package jp.co.jalralio.fjfortune.model

/**
 * IDを取得可能なクラス
 */
class IdManager {
  /** ID */
  private var id = 10

  /**
   *  IDを採番して返す
   */
  fun getNewId(): Int {
    id++
    return id
  }

  /**
   *  現在のIDを返す
   */
  fun getBeforeId(): Int {
    return id
  }
}

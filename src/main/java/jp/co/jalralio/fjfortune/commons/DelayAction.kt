/*
 * Runs successAction after delayTime milliseconds in a GlobalScope coroutine, so it runs on a
 * background dispatcher, not the caller's thread.
 */
package jp.co.jalralio.fjfortune.commons

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//ディレイ機能付き関数
fun delayAction(delayTime: Int, successAction: () -> Unit) {
    GlobalScope.launch{
        val delayJob = launch {
            delay(delayTime.toLong())
        }
        delayJob.join()
        successAction()
    }
}

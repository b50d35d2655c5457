/*
 * Reports a purchase to a server: send concatenates a query string of fixed system=2, app code,
 * item code, purchase id and price onto the purchase URL, then hands it to ApiConnectManager with
 * one callback that logs the purchase id and one that logs a failure message.
 */
package jp.co.jalralio.fjfortune.model

import android.util.Log
import jp.co.jalralio.fjfortune.Prefix

class SendPurchaseData {
    fun send(
        appCode: String,
        itemcd: String,
        purchaseId: String,
        price: Int,
        ) {

        ApiConnectManager().getApiResponseToString(
            Prefix.sendPurchaseDataUrl() +
                    "system=2" +
                    "&content_key=" + appCode +
                    "&menu_key=" + itemcd +
                    "&purchase_id=" + purchaseId +
                    "&price=" + price,
            emptyList(),
            "apiuser",
            "PASSWORD_PLACEHOLDER",
            { Log.d("purchase : ", purchaseId) },
            { Log.d("purchase : ", "failuer") })

    }
}

/*
 * Wraps a Play Billing client to check a stored subscription and to run a purchase. initialize
 * sets the callbacks and a client whose purchase listener closes the connection and then calls the
 * success or failure callback, acknowledging purchases through handlePurchase. startPurchase
 * connects, and querySkuList fetches the item details and runs consumeAsync on owned in-app
 * purchases before the billing flow launches. The queryStatus and mySkuDetailsList fields carry
 * that outcome between the callbacks. checkSubscription builds its own client and stores the
 * newest monthly subscription day in the preferences manager.
 */
package jp.co.jalralio.fjfortune.model

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.commons.showAlertDialog

/**
 * Implements the acknowledge listener so handlePurchase can pass this object to
 * acknowledgePurchase.
 */
class BillingManager: AcknowledgePurchaseResponseListener {
  lateinit var context: Context
  lateinit var billingSuccessProcess: () -> Unit
  lateinit var billingFailureProcess: () -> Unit
  lateinit var billingClient: BillingClient
  /**
   * Holds details from the latest successful query. It stays empty until querySkuList succeeds, so
   * getSkuDetails finds nothing before then.
   */
  private var mySkuDetailsList: List<SkuDetails> = mutableListOf()
  /**
   * startPurchase sets this to Processing and reads it after the query callback. querySkuList
   * moves it to Success or Failure.
   */
  private var queryStatus = QueryStatus.Never

  /**
   * Must run before startPurchase, because startPurchase uses the lateinit callbacks and the
   * client whose listener receives the billing flow result.
   */
  fun initialize(
    context: Context,
    billingSuccessProcess: () -> Unit,
    billingFailureProcess: () -> Unit
  ) {
    this.context = context
    this.billingSuccessProcess = billingSuccessProcess
    this.billingFailureProcess = billingFailureProcess
    billingClient = BillingClient
      .newBuilder(context)
      .enablePendingPurchases()
      .setListener { billingResult, purchaseList ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
          showAlertDialog(
            context,
            "すでに定期購読を購入済みです。",
            "会員モードが有効になります。",
            "OK",
            callBack = {
              endConnection()
              billingSuccessProcess()
            }
          )
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
          // One "purchased" entry is enough for success. For example, [pending, purchased] calls
          // billingSuccessProcess.
          val purchaseStates = purchaseList.map { purchase ->
            handlePurchase(purchase)
          }
          endConnection()
          if (purchaseStates.contains("purchased")) {
            billingSuccessProcess()
          } else {
            billingFailureProcess()
          }
        } else {
          // Cancellations, other error codes and an OK with a null list all end here.
          endConnection()
          billingFailureProcess()
        }
      }
      .build()
  }

  fun checkSubscription(
    context: Context,
    spm: SharedPreferencesManager,
    isSkipCheckProcess: Boolean,
    endProcess: () -> Unit,
  ) {
    if (isSkipCheckProcess) {
      endProcess()
      return
    }
    // Replaces billingClient with a client whose purchase listener ignores results. A later
    // startPurchase on this instance uses this client unless initialize runs again.
    billingClient = BillingClient
      .newBuilder(context)
      .enablePendingPurchases()
      .setListener { billingResult, purchaseList ->
      }
      .build()
    billingClient.startConnection(object : BillingClientStateListener {
      override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
          billingClient.queryPurchaseHistoryAsync("subs") { billingResultQuery, purchaseHistoryRecordList ->
            if (billingResultQuery.responseCode == BillingClient.BillingResponseCode.OK) {
              if (purchaseHistoryRecordList != null) {
                // Starts at the parsed 1970 date, so any later monthly record replaces it. With no
                // monthly record it stays there, and the year check below skips the write.
                var newestDate: Date =
                  SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse("1970-01-01 00:00:00")
                for (purchaseHistoryRecord in purchaseHistoryRecordList) {
                  // Only the first sku of each history record is compared.
                  val sku = purchaseHistoryRecord.skus.first()
                  if (sku == "jp.co.jalralio.fjfortune.monthly") {
                    val contractDate: Date =
                      SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse("1970-01-01 00:00:00")
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                    calendar.time = contractDate
                    // Adds the purchase time to the 1970 date as whole hours, so minutes and
                    // seconds are dropped. For example, 5,400,000 ms adds 1 hour.
                    calendar.add(Calendar.HOUR, (purchaseHistoryRecord.purchaseTime / 1000 / 60 / 60).toInt())
                    if (newestDate.before(calendar.time)) {
                      newestDate = calendar.time
                    }
                  }
                }
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                calendar.time = newestDate
                // A year above 2010 means a monthly record replaced the start date. MONTH is
                // zero-based, hence the +1. Only the day is kept, in the form yyyy-MM-dd
                // 12:00:00.000+09:00.
                if (calendar.get(Calendar.YEAR) > 2010) {
                  spm.contractDate = "${String.format("%04d", calendar.get(Calendar.YEAR))}-" +
                    "${String.format("%02d", calendar.get(Calendar.MONTH) + 1)}-" +
                    "${String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))} 12:00:00.000+09:00"
                }
              }
            }
          }
        }
        // Runs right after the history query is started, without waiting for its callback, so
        // spm.contractDate may be written after endProcess has returned.
        endProcess()
      }

      // A dropped connection also ends the check and leaves contractDate unchanged.
      override fun onBillingServiceDisconnected() {
        endProcess()
      }
    })
  }

  /**
   * Once the flow launches, the result arrives at the listener set in initialize. Any earlier
   * failure calls billingFailureProcess directly.
   */
  fun startPurchase(activity: Activity, sku: String, isSubscriptionItem: Boolean) {
    billingClient.startConnection(object : BillingClientStateListener {
      override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
          queryStatus = QueryStatus.Processing
          querySkuList(sku, isSubscriptionItem) {
            if (queryStatus == QueryStatus.Success) {
              val skuDetails = getSkuDetails(sku)
              if (skuDetails != null) {
                val billingFlowParams = BillingFlowParams.newBuilder()
                  .setSkuDetails(skuDetails)
                  .build()
                billingClient.launchBillingFlow(activity, billingFlowParams)
              } else {
                billingFailureProcess()
              }
            } else {
              billingFailureProcess()
            }
          }
        } else {
          billingFailureProcess()
        }
      }

      // A disconnect here calls neither callback.
      override fun onBillingServiceDisconnected() {
      }
    })
  }

  /**
   * Queries details for one sku of the chosen type. The list is stored and queryStatus set to
   * Success only if every consume succeeds. A consume failure leaves queryStatus at Processing,
   * which startPurchase also treats as failure.
   */
  fun querySkuList(sku: String, isSubscriptionItem: Boolean, endProcess: () -> Unit) {
    val idList = mutableListOf<String>()
    idList.add(sku)
    val params =
      SkuDetailsParams
        .newBuilder()
        .setSkusList(idList)
        .setType(if (isSubscriptionItem) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP)
    billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
      if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
        consumeAsync(
          successProcess = {
            mySkuDetailsList = skuDetailsList!!
            queryStatus = QueryStatus.Success
            endProcess()
          },
          failureProcess = {
            endProcess()
          }
        )
      } else {
        queryStatus = QueryStatus.Failure
        endProcess()
      }
    }
  }

  /**
   * Scans the whole list, so if several entries match, the last one wins. Returns null when none
   * match.
   */
  private fun getSkuDetails(sku: String): SkuDetails? {
    var resultSkuDetails: SkuDetails? = null
    for (skuDetails in mySkuDetailsList) {
      if (skuDetails.sku == sku) {
        resultSkuDetails = skuDetails
      }
    }
    return resultSkuDetails
  }

  fun endConnection() {
    billingClient.endConnection()
  }

  /**
   * Acknowledges a purchased [purchase] if needed and returns its state as text.
   */
  fun handlePurchase(purchase: Purchase): String {
    // Only PURCHASED triggers an acknowledgement. The client listener checks the returned text for
    // "purchased".
    when (purchase.purchaseState) {
      Purchase.PurchaseState.PURCHASED -> {
        if (!purchase.isAcknowledged) {
          val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
          billingClient.acknowledgePurchase(acknowledgeParams, this)
        }
        return "purchased"
      }
      Purchase.PurchaseState.PENDING -> {
        return "pending"
      }
      Purchase.PurchaseState.UNSPECIFIED_STATE -> {
        return "unspecified state"
      }
      else -> {
        return "error"
      }
    }
  }

  /**
   * Acknowledgement results are ignored.
   */
  override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
  }

  /**
   * Starts a consume for every owned in-app purchase. It then waits while completions lag
   * listCount and calls successProcess only when errorCount is zero. An empty list makes the
   * counts equal at once.
   */
  fun consumeAsync(successProcess: () -> Unit, failureProcess: () -> Unit) {
    billingClient.queryPurchasesAsync(
      QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.SkuType.INAPP)
        .build()
    ) { result, purchaseList ->
      result.responseCode
      var endCount = 0
      val listCount = purchaseList.size
      var errorCount = 0
      purchaseList.forEach { purchase ->
        val params = ConsumeParams.newBuilder()
          .setPurchaseToken(purchase.purchaseToken)
          .build()
        // Each callback increments endCount, and failed ones also increment errorCount. For
        // example, three purchases with one failed consume end at 3 and 1, so failureProcess runs.
        billingClient.consumeAsync(params) { result, _ ->
          if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            errorCount++
          }
          endCount++
        }
      }
      CommonMethods.wait(
        waitContinuation = { endCount != listCount },
        postProcessing = {
          if (errorCount == 0) {
            successProcess()
          } else {
            failureProcess()
          }
        }
      )
    }
  }
}

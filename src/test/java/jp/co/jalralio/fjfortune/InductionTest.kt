/*
 * Tests the contract screen that a menu's contract button opens. The first test declines and
 * checks that the screen stays with no contract date stored. The second test installs FakeStore as
 * the bound billing service and follows a monthly purchase through to the recorded contract date.
 * FakeStore records every product id it is asked about in skus, reports no owned purchases, and
 * answers a buy request with a PendingIntent, which the billing library opens as
 * ProxyBillingActivity. pay then hands that activity a successful result for skus.last(), so a
 * details request must come before pay, or last() throws on the empty list.
 */
package jp.co.jalralio.fjfortune

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.view.View
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzg
import fjfortune.host.Device
import jp.co.jalralio.fjfortune.Steps.app
import jp.co.jalralio.fjfortune.Steps.installWithProfile
import jp.co.jalralio.fjfortune.Steps.open
import jp.co.jalralio.fjfortune.Steps.spm
import jp.co.jalralio.fjfortune.Steps.tap
import jp.co.jalralio.fjfortune.activity.AdditionalUpdateActivity
import jp.co.jalralio.fjfortune.activity.InductionActivity
import jp.co.jalralio.fjfortune.activity.PreResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A Play store answering paid (DESIGN.md, Billing 5.1.0): billing binds it and calls its AIDL (zze) in-process; skus = items asked for. */
class FakeStore : Binder(), zze {
    /**
     * Ids from every details request, in request order; FakeStore only adds to it, so tests clear
     * it between rounds, and pay reads the newest entry.
     */
    val skus = mutableListOf<String>()
    /**
     * Attaching itself under the service descriptor makes queryLocalInterface return this same
     * object, so the billing client calls these methods directly in-process.
     */
    init { attachInterface(this, "com.android.vending.billing.IInAppBillingService") }
    override fun asBinder() = this
    /**
     * Every bundle answer starts with RESPONSE_CODE 0; build then adds the call-specific keys to
     * that same bundle.
     */
    private fun ok(build: Bundle.() -> Unit = {}) = Bundle().apply { putInt("RESPONSE_CODE", 0); build() }
    /**
     * Produces INAPP_PURCHASE_ITEM_LIST, INAPP_PURCHASE_DATA_LIST and INAPP_DATA_SIGNATURE_LIST,
     * each empty, so every purchase query finds nothing owned.
     */
    private fun noPurchases() = ok { for (k in listOf("PURCHASE_ITEM", "PURCHASE_DATA", "DATA_SIGNATURE")) putStringArrayList("INAPP_${k}_LIST", arrayListOf()) }
    /**
     * asked must hold ITEM_ID_LIST, since a null bundle or a missing list throws through !!; ids
     * ["a"] with type X become the single entry {"productId":"a","type":"X"}.
     */
    private fun details(type: String?, asked: Bundle?) = ok {
        val ids = asked!!.getStringArrayList("ITEM_ID_LIST")!!.also { skus.addAll(it) }
        putStringArrayList("DETAILS_LIST", ArrayList(ids.map { """{"productId":"$it","type":"$type"}""" }))
    }
    /**
     * The int-returning calls all answer 0, the same code that ok writes into bundles.
     */
    override fun zzr(api: Int, pkg: String?, type: String?) = 0
    override fun zzc(api: Int, pkg: String?, type: String?, extra: Bundle?) = 0
    override fun zza(api: Int, pkg: String?, token: String?) = 0
    /**
     * Both details variants share details, so the extra bundle passed to zzl is ignored.
     */
    override fun zzk(api: Int, pkg: String?, type: String?, asked: Bundle?) = details(type, asked)
    override fun zzl(api: Int, pkg: String?, type: String?, asked: Bundle?, extra: Bundle?) = details(type, asked)
    /**
     * All three purchase-listing variants report nothing owned, whatever continuation token is
     * passed.
     */
    override fun zzi(api: Int, pkg: String?, type: String?, token: String?) = noPurchases()
    override fun zzj(api: Int, pkg: String?, type: String?, token: String?, extra: Bundle?) = noPurchases()
    override fun zzh(api: Int, pkg: String?, type: String?, token: String?, extra: Bundle?) = noPurchases()
    override fun zzd(api: Int, pkg: String?, token: String?, extra: Bundle?) = ok()
    override fun zze(api: Int, pkg: String?, token: String?, extra: Bundle?) = ok()
    override fun zzf(api: Int, pkg: String?, sku: String?, type: String?, payload: String?) = ok()
    override fun zzm(api: Int, pkg: String?, sku: String?, type: String?, extra: Bundle?) = ok()
    /**
     * Returns without ever calling listener.
     */
    override fun zzn(api: Int, pkg: String?, extra: Bundle?, listener: zzg?) {}
    override fun zzg(api: Int, pkg: String?, sku: String?, type: String?, payload: String?, extra: Bundle?) = ok {
        // The buy intent targets the store package with action "buy"; the PendingIntent carries
        // FLAG_IMMUTABLE because recent platform levels reject PendingIntents created without a
        // mutability flag.
        putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, Intent("buy").setPackage("com.android.vending"), PendingIntent.FLAG_IMMUTABLE))
    }

    /** The store's answer to the purchase screen (ProxyBillingActivity): bought. */
    fun pay(proxy: Activity) = shadowOf(proxy).callOnActivityResult(100, Activity.RESULT_OK, Intent().putExtra("RESPONSE_CODE", 0)
        .putExtra("INAPP_PURCHASE_DATA", """{"orderId":"1","packageName":"${app.packageName}","productId":"${skus.last()}","purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"t","acknowledged":true}""")
        .putExtra("INAPP_DATA_SIGNATURE", "s"))

    /**
     * Creates a new FakeStore and routes binds for the store's billing service to it; call this
     * before the purchase flow starts binding.
     */
    companion object {
        fun install() = FakeStore().also {
            val store = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
            // The service has to be known to the package manager and match the BIND action before
            // a bind intent can resolve to it; the next line then returns this binder for that
            // component.
            shadowOf(app.packageManager).addServiceIfNotPresent(store)
            shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter("com.android.vending.billing.InAppBillingService.BIND"))
            shadowOf(app).setComponentNameAndServiceForBindService(store, it)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class InductionTest {
    @Test
    fun contractButtonEndsUnpaidWithoutContractDate() {
        installWithProfile()
        // Opens PreResult for the menu and taps its contract button; tap follows the navigation to
        // the screen that ends up in front.
        val induction = tap(open(PreResultActivity::class.java, "ZABK0000100"), R.id.contractButton)
        assertEquals(InductionActivity::class.java, induction.javaClass)
        induction.findViewById<View>(R.id.contractButton3)!!.performClick()
        // follow returning the same activity shows that contractButton3 started no other screen.
        assertEquals(induction, Device.follow(induction))
        assertEquals(View.INVISIBLE, induction.findViewById<View>(R.id.progressBar)!!.visibility)
        // A fresh SharedPreferencesManager reads the stored value, so the empty string means no
        // contract was written.
        assertEquals("", spm().contractDate)
    }

    @Test
    fun paidContractRecordsDateAndReturnsWhereItCameFrom() {
        installWithProfile()
        val store = FakeStore.install()
        // The same purchase is run from two origin screens, because the contract screen must
        // return to whichever screen opened it.
        for ((screen, itemcd) in listOf(PreResultActivity::class.java to "ZABK0000100", AdditionalUpdateActivity::class.java to "ZABK0001300")) {
            // Resetting both values makes each round's assertions see only its own purchase.
            spm().contractDate = ""
            store.skus.clear()
            val induction = tap(open(screen, itemcd), R.id.contractButton)
            induction.findViewById<View>(R.id.contractButton1)!!.performClick()
            assertEquals(View.VISIBLE, induction.findViewById<View>(R.id.progressBar)!!.visibility)
            induction.findViewById<View>(R.id.contractButton2)!!.performClick()
            // Waits up to 10000 ms for the billing client to bind, query details and launch its
            // purchase activity.
            val purchase = Device.follow(induction, 10_000) { it is ProxyBillingActivity }
            // Only the monthly product was asked for, whatever menu the origin screen showed.
            assertEquals(listOf("jp.co.jalralio.fjfortune.monthly"), store.skus)
            store.pay(purchase)
            assertEquals(screen, Device.follow(purchase).javaClass)
            // The expected value is the current Tokyo calendar day followed by a fixed noon time
            // and the +09:00 offset. The time of purchase within the day therefore does not
            // matter, and near midnight UTC the Tokyo date is still the one used.
            assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.format(Date()) + " 12:00:00.000+09:00", spm().contractDate)
        }
    }
}

/*
 * Shows a subscription offer screen and runs its purchase flow. It reads the saved selection from
 * realmManager and creates a BillingManager with a success callback and an error callback. All
 * seven contract buttons start the same purchase. The progress bar's visibility guards against
 * repeat taps: it is shown while a purchase runs and hidden again on error or success. On success
 * the contract date is stored in spm, the screen opens AdditionalUpdateActivity or
 * PreResultActivity depending on beforeViewName, and then it finishes.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.databinding.ActivityInductionBinding
import jp.co.jalralio.fjfortune.model.BillingManager
import jp.co.jalralio.fjfortune.model.realm.SelectedDataParams

class InductionActivity : CustomActivity() {

    private lateinit var binding: ActivityInductionBinding

    lateinit var itemcd: String

    private lateinit var selectedDataParams: SelectedDataParams

    lateinit var appCode: String

    lateinit var beforeViewName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_induction)

        binding = ActivityInductionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val progressBar = binding.progressBar
        val backButton = binding.backButton
        val contractButton1 = binding.contractButton1
        val contractButton2 = binding.contractButton2
        val contractButton3 = binding.contractButton3
        val contractButton4 = binding.contractButton4
        val contractButton5 = binding.contractButton5
        val contractButton6 = binding.contractButton6
        val contractButton7 = binding.contractButton7

        initialize(progressBar)

        // These fields are loaded before the billing callbacks are registered, because those
        // callbacks read beforeViewName, appCode and itemcd.
        selectedDataParams = realmManager.getSelectedData()
        itemcd = selectedDataParams.itemcd
        appCode = selectedDataParams.appCode
        beforeViewName = selectedDataParams.beforeViewName

        billingManager = BillingManager()

        fun billingSuccessAction(bar: ProgressBar, activity: InductionActivity) {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val datePurchased = Date()
            calendar.time = datePurchased
            bar.visibility = View.INVISIBLE
            // Only the Tokyo calendar date of the purchase is kept, with a fixed noon time and a
            // +09:00 offset. The month is zero-based, so Calendar.MONTH 2 is written as "03", and
            // the year is padded to four digits.
            spm.contractDate = "${ String.format("%04d", calendar.get(Calendar.YEAR)) }-${ String.format("%02d", calendar.get(Calendar.MONTH) + 1) }-${ String.format("%02d", calendar.get(Calendar.DATE)) } 12:00:00.000+09:00"
            // The check uses contains, so any saved name that includes this text sends the user to
            // AdditionalUpdateActivity.
            if (beforeViewName.contains("AdditionalUpdate")) {
                presentNextActivity(activity, Intent(activity, AdditionalUpdateActivity::class.java), false, "right")
            }
            else {
                presentNextActivity(activity, Intent(activity, PreResultActivity::class.java), false, "right")
            }
            activity.finish()
        }

        fun touchContractButton(bar: ProgressBar, activity: InductionActivity) {
            // A visible bar means a purchase is already running, so further taps are ignored until
            // a callback hides the bar again.
            if (bar.visibility == View.INVISIBLE) {
                bar.visibility = View.VISIBLE
                billingManager.startPurchase(activity, "jp.co.jalralio.fjfortune.monthly".lowercase(), true)
            }
        }

        billingManager.initialize(this, { // transactionCompleteAction
            // The "Induction" marker is removed from the saved selection; beforeViewName keeps
            // the screen the contract came from, so billingSuccessAction returns there
            // (AdditionalUpdateActivity or PreResultActivity).
            if (beforeViewName.contains("Induction")) {
                realmManager.saveSelectedData(appCode, itemcd, beforeViewName.replace("Induction",""), -1)
                // The saved record keeps the previous itemcd, while this in-memory field is
                // cleared.
                itemcd = ""
            }
            // The success handler both navigates and finishes this activity.
            billingSuccessAction(progressBar, this)
        }, { // billingAPIErrorAction
            // On a billing error only the bar is hidden, which lets the contract buttons start a
            // new purchase.
            progressBar.visibility = View.INVISIBLE
        })

        val activity = this
        backButton.setOnClickListener {
            // Going back leaves the saved selection unchanged.
            finish()
        }
        // Every contract button calls the same handler, so each one buys the same monthly product.
        contractButton1.setOnClickListener {
            touchContractButton(progressBar, activity)
        }
        contractButton2.setOnClickListener {
            touchContractButton(progressBar, activity)
        }
        contractButton3.setOnClickListener {
            touchContractButton(progressBar, activity)
        }
        contractButton4.setOnClickListener {
            touchContractButton(progressBar, activity)
        }
        contractButton5.setOnClickListener {
            touchContractButton(progressBar, activity)
        }
        contractButton6.setOnClickListener {
            touchContractButton(progressBar, activity)
        }
        contractButton7.setOnClickListener {
            touchContractButton(progressBar, activity)
        }
    }
}

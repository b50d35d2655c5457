/*
 * Shows an animation screen that saves an appraisal history entry and then opens ResultActivity,
 * either after five seconds or at once when the skip button is tapped. onCreate reads the selected
 * data and profile from realmManager, saves the history entry unless the previous screen name
 * contains "Partly" or "AppraisalHistory", and starts a coroutine that waits and then posts to the
 * main thread. The skip listener and that posted block share the isSkip flag. onDestroy cancels
 * the coroutine.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ProgressBar
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.databinding.ActivityAnimationBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimationActivity : CustomActivity() {

    private lateinit var binding: ActivityAnimationBinding
    // The timed advance, cancelled when this screen is destroyed.
    private var advanceJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animation)
        binding = ActivityAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val progressBar: ProgressBar   = binding.progressBar
        val animationSkipButton: Button = binding.animationSkipButton

        // initialize sets up Realm and realmManager, and it runs before realmManager's data is
        // read below.
        initialize(progressBar)

        val selectedData = realmManager.selectedData
        val appCode:        String = selectedData.appCode
        val itemcd:         String = selectedData.itemcd
        val beforeViewName: String = selectedData.beforeViewName
        val profile = realmManager.profile
        var isSkip = false

        fun showNextActivity() {
            presentNextActivity(this, Intent(this, ResultActivity::class.java), true, "right")
        }

        if ( !(beforeViewName.contains("Partly") || beforeViewName.contains("AppraisalHistory")) ) {
            // The history entry is tied to the id of the last entry in profile.
            realmManager.saveAppraisalHistory(appCode, itemcd, profile.last()!!.id)
        }

        // The timed advance starts only when both codes are non-empty. Otherwise, of the paths to
        // ResultActivity here, only the skip button remains.
        if ((appCode != "") && (itemcd != "")) {
            // The outer coroutine joins an inner 5000 ms delay before posting to the UI thread.
            // join can be cancelled, so cancelling advanceJob stops the wait and nothing is
            // posted.
            advanceJob = GlobalScope.launch {
                GlobalScope.launch {
                    delay(5000)
                }.also {
                    it.join()
                }

                // isSkip keeps this from opening ResultActivity again after a skip within the 5
                // seconds. It is read and set on the main thread only.
                runOnUiThread { if (!isSkip) showNextActivity() }
            }
        }

        // isSkip is set before navigating so that a pending timed post does nothing. Passing true
        // finishes this screen.
        animationSkipButton.setOnClickListener {
            isSkip = true
            showNextActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        advanceJob?.cancel()
    }

    override fun onStart() {
        super.onStart()

        Log.d("activity:", "animation")
    }
}

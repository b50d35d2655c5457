/*
 * Screen that explains how the divination works. onCreate inflates the view binding, passes its
 * progress bar to initialize so the shared managers are ready, and the back button finishes the
 * screen, returning to whatever activity started it.
 */
package jp.co.jalralio.fjfortune.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.databinding.ActivityDivinationIntroductionBinding

/**
 * 占い方説明画面。
 */
class DivinationIntroductionActivity : CustomActivity() {

    private lateinit var binding: ActivityDivinationIntroductionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_divination_introduction)
        binding = ActivityDivinationIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val progressBar: ProgressBar = binding.progressBar
        val backButton: Button = binding.backButton

        initialize(progressBar)

        backButton.setOnClickListener { finish() }
    }
}

/*
 * Shows a screen built through view binding, passes its progress bar to CustomActivity.initialize
 * and closes the activity when the back button is tapped.
 */
package jp.co.jalralio.fjfortune.activity

import android.os.Bundle
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.databinding.ActivitySpecifiedCommerceBinding

class SpecifiedCommerceActivity : CustomActivity() {

    private lateinit var binding: ActivitySpecifiedCommerceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout is replaced by the binding's root when setContentView(view) runs just below.
        setContentView(R.layout.activity_specified_commerce)
        binding = ActivitySpecifiedCommerceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val progressBar = binding.progressBar
        val backButton = binding.backButton

        initialize(progressBar)

        backButton.setOnClickListener {
            finish() // 戻る機能を持たせる場合
        }
    }
}

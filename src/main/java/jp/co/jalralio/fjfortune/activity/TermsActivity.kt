/*
 * Shows the terms screen through view binding, passes its progress bar to
 * CustomActivity.initialize and closes the activity when the back button is tapped.
 */
package jp.co.jalralio.fjfortune.activity

import android.os.Bundle
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.databinding.ActivityTermsBinding

class TermsActivity : CustomActivity() {

    private lateinit var binding: ActivityTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout is replaced by the binding's root when setContentView(view) runs below.
        setContentView(R.layout.activity_terms)
        binding = ActivityTermsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val progressBar = binding.progressBar

        initialize(progressBar)

        binding.backButton.setOnClickListener {
            finish() // 戻る機能を持たせる場合
        }
    }
}

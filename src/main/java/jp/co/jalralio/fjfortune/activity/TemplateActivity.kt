/*
 * Shows the template screen through view binding and passes its progress bar to
 * CustomActivity.initialize.
 */
package jp.co.jalralio.fjfortune.activity

import android.os.Bundle
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.databinding.ActivityTemplateBinding

class TemplateActivity : CustomActivity() {

    private lateinit var binding: ActivityTemplateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The menu list layout set here is replaced by the template binding's root below.
        setContentView(R.layout.activity_menu_list)
        binding = ActivityTemplateBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val progressBar = binding.progressBar

        initialize(progressBar)
    }
}

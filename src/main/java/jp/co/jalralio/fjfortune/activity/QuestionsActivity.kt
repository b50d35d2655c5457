/*
 * Shows a questions screen with two actions. The unsubscribe button opens an external help page
 * through an ACTION_VIEW intent, and the back button finishes this activity, returning to the
 * screen beneath it.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.databinding.ActivityQuestionsBinding

class QuestionsActivity : CustomActivity() {

    private lateinit var binding: ActivityQuestionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        binding = ActivityQuestionsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val progressBar = binding.progressBar
        val unsubscribeButton = binding.unsubscribeButton
        val backButton = binding.backButton

        initialize(progressBar)

        unsubscribeButton.setOnClickListener {
            // Parsed on each tap, and any app that handles ACTION_VIEW for this address receives
            // it.
            val uri = Uri.parse("https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=ja")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        // Underlines the button label so it reads as a link.
        unsubscribeButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        backButton.setOnClickListener {
            finish()
        }
    }
}

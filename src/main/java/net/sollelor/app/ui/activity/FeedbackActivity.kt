/*
 * onCreate inflates the form, sets it as the content view and wires the send and close buttons to
 * listeners built with this activity and kind 0.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.view.View
import app.click.ClickDispatcher
import app.click.ClickRouter
import net.sollelor.app.R
import net.sollelor.app.ui.BaseActivity

// Feedback form (from Settings): the text is sent through ClickDispatcher(0)'s email chooser; ClickRouter(0) closes it.
class FeedbackActivity : BaseActivity() {
    lateinit var binding: FeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root becomes visible only through setContentView on the
        // next line.
        binding = FeedbackBinding(layoutInflater.inflate(R.layout.activity_feedback, null, false))
        setContentView(binding.root)
        binding.sendButton.setOnClickListener(ClickDispatcher(this, 0))
        binding.closeButton.setOnClickListener(ClickRouter(this, 0))
    }

    /**
     * The three views are looked up once, at construction. A missing id fails right away, because
     * Kotlin checks findViewById's result against the non-null View type.
     */
    class FeedbackBinding(val root: View) {
        val feedbackText: View = root.findViewById(R.id.feedback_text)
        val sendButton: View = root.findViewById(R.id.feedback_send)
        val closeButton: View = root.findViewById(R.id.feedback_close)
    }
}

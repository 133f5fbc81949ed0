/*
 * Collects feedback text and hands it to any app that accepts a plain-text share, closing itself
 * once the chooser has been started.
 */
package com.ixbetra.beatygri.activty

import android.content.Intent
import android.widget.Toast
import com.ixbetra.beatygri.R
import com.ixbetra.beatygri.base.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun setupViews() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        submitButton.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so it gets the prompt toast and
            // nothing is sent.
            val text = feedbackText.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(activity, "请输入您的反馈", Toast.LENGTH_SHORT).show()
            } else {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(send, "意见反馈"))
                finish()
            }
        }
    }
}

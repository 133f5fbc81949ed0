/*
 * Shows either the privacy policy or the user agreement in one shared text screen, picked by an
 * int extra that start puts on the intent.
 */
package com.ixbetra.beatygri.activty

import android.content.Context
import android.content.Intent
import com.ixbetra.beatygri.R
import com.ixbetra.beatygri.base.BaseActivity
import kotlinx.android.synthetic.main.activity_text.*

class PrivacyActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_text

    override fun setupViews() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // Only type 1 selects the privacy text; 0, a missing extra or any other value shows the
        // agreement.
        val privacy = intent.getIntExtra(TYPE, 0) == 1
        topBar.setTitle(if (privacy) R.string.privacy_title else R.string.agreement_title)
        contentText.setText(if (privacy) R.string.privacy_text else R.string.agreement_text)
    }

    companion object {
        private const val TYPE = "type"

        fun start(context: Context, type: Int) =
            context.startActivity(Intent(context, PrivacyActivity::class.java).putExtra(TYPE, type))
    }
}

/*
 * Settings screen whose back button finishes it and whose four buttons open the feedback screen,
 * the about screen and PrivacyActivity. PrivacyActivity is started with 1 from the privacy button
 * and 0 from the agreement button.
 */
package com.ixbetra.beatygri.activty

import com.ixbetra.beatygri.R
import com.ixbetra.beatygri.base.BaseActivity
import kotlinx.android.synthetic.main.activity_setting.*
import org.jetbrains.anko.startActivity

class SettingActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun setupViews() {
        topBar
            .addLeftBackImageButton()
            .setOnClickListener { finish() }

        feedbackButton.setOnClickListener {
            this.startActivity<FeedbackActivity>()
        }

        aboutButton.setOnClickListener {
            this.startActivity<AboutActivity>()
        }

        privacyButton.setOnClickListener {
            // The integer selects which document PrivacyActivity shows: 1 here, 0 for the
            // agreement button.
            PrivacyActivity.start(activity,1)
        }

        agreementButton.setOnClickListener{
            PrivacyActivity.start(activity,0)
        }
    }
}

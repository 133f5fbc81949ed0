/*
 * Shows the app name as the title and the installed version name read from the package manager,
 * with a back button that finishes the screen.
 */
package com.ixbetra.beatygri.activty

import com.ixbetra.beatygri.R
import com.ixbetra.beatygri.base.BaseActivity
import kotlinx.android.synthetic.main.activity_text.*

class AboutActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_text

    override fun setupViews() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle(R.string.app_name)
        contentText.text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }
}

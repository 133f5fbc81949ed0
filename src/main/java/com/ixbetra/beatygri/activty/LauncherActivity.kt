/*
 * Forwards straight to MainActivity and finishes, so this screen does not stay on the back stack.
 */
package com.ixbetra.beatygri.activty

import com.ixbetra.beatygri.MainActivity
import com.ixbetra.beatygri.R
import com.ixbetra.beatygri.base.BaseActivity
import org.jetbrains.anko.startActivity

class LauncherActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_start

    override fun setupViews() {
        this.startActivity<MainActivity>()
        finish()
    }
}

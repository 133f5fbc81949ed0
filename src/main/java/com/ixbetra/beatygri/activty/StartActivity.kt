/*
 * Entry screen that routes to LauncherActivity through PermissionHelper.check and always finishes
 * itself afterwards.
 */
package com.ixbetra.beatygri.activty

import com.ixbetra.beatygri.R
import com.ixbetra.beatygri.base.BaseActivity
import com.ixbetra.beatygri.view.PermissionHelper
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_start

    override fun setupViews() {
        val launch = PermissionHelper.check(this, object : PermissionHelper.PermissionCallback {
            override fun onAgree() {
                //同意权限,进入下一页
                this@StartActivity.startActivity<LauncherActivity>()
                finish()
            }

            override fun onRefuse() {
                //拒绝权限,退出程序
                finish()
            }
        })
        // When check returns false, LauncherActivity starts at once. When it returns true,
        // navigation is left to the callback, where onAgree moves on and onRefuse only closes this
        // screen.
        if (!launch) {
            this.startActivity<LauncherActivity>()
            finish()
        }
    }
}

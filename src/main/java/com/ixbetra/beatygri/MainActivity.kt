/*
 * Home screen with three ways out. The top bar's settings icon opens SettingActivity, findButton
 * opens ZhaoChaActivity and changeButton opens ChangeActivity. During setup it also starts a
 * background thread that makes sure the cache directory returned by
 * App.getContext().getCachePath() exists.
 */
package com.ixbetra.beatygri

import com.ixbetra.beatygri.activty.ChangeActivity
import com.ixbetra.beatygri.activty.SettingActivity
import com.ixbetra.beatygri.activty.ZhaoChaActivity
import com.ixbetra.beatygri.base.BaseActivity
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.startActivity
import java.io.File

class MainActivity : BaseActivity() {
    /**
     * Stateless singleton task that calls mkdirs only when the directory is missing, so running it
     * on every launch is harmless.
     */
    private object AppDirInitializer : Runnable {
        override fun run() {
            val cacheDir = File(App.getContext().getCachePath())
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_main

    override fun setupViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        topBar.addRightImageButton(R.mipmap.iv_setting, R.id.qmui_dialog_edit_right_icon).setOnClickListener {
            this.startActivity<SettingActivity>()
        }

        findButton.setOnClickListener{
            this.startActivity<ZhaoChaActivity>()
        }
        changeButton.setOnClickListener{
            this.startActivity<ChangeActivity>()
        }

        createAppDirectory()
    }

    private fun createAppDirectory() {
        // Runs the file-system check off the main thread and is not joined, so the directory may
        // not exist yet when setupViews returns.
        Thread(AppDirInitializer).start()
    }
}

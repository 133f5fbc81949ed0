/*
 * Gives each screen a fixed start-up order: the layout from getLayoutId is set first, then
 * setupViews and then bindListeners run, so both can reach the views. It also shows and hides one
 * loading dialog held in a field.
 */
package com.ixbetra.beatygri.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseActivity : AppCompatActivity() {
    val activity get() = this
    val context: Context get() = this
    private var loading: QMUITipDialog? = null

    abstract fun getLayoutId(): Int

    open fun setupViews() {}

    open fun bindListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setupViews()
        bindListeners()
    }

    fun showLoading(msg: String) {
        loading = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg).create().apply { show() }
    }

    fun hideLoading() {
        // Does nothing if showLoading was never called.
        loading?.dismiss()
    }
}

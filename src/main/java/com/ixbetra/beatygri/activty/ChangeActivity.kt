/*
 * Dress-up editor built around one list and a canvas. A single-column list shows models, clothes
 * or hairs from ClothesData, and three tab buttons swap the list, highlight their own icon and set
 * imageMode. imageMode decides what a tapped item does: a model replaces modelImage, while clothes
 * and hairs are decoded and added to stickerView as stickers. The download button renders
 * canvasLayout to a bitmap and saves it on a worker thread, then closes the screen.
 */
package com.ixbetra.beatygri.activty

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.ixbetra.beatygri.R
import com.ixbetra.beatygri.adapter.ClothesAdapter
import com.ixbetra.beatygri.base.BaseActivity
import com.ixbetra.beatygri.decoration.SpacingDecoration
import com.ixbetra.beatygri.util.ClothesData
import com.ixbetra.beatygri.util.ImageSaver
import com.ixbetra.beatygri.view.sticker.StickerDrawable
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.activity_change_clothe.*

class ChangeActivity : BaseActivity()  {
    // Assigned in setupViews before any listener that reads it can fire.
    private lateinit var adapter: ClothesAdapter
    // true: items replace the model image; false: items are added as stickers
    private var imageMode : Boolean = true


    override fun getLayoutId(): Int = R.layout.activity_change_clothe

    // Capture and save run on a worker thread; hiding the loader, the toast and finish are posted
    // back with runOnUiThread because they touch the UI.
    private fun saveCurrentImage() {
        showLoading("")
        Thread {
            val finalImg = ImageSaver.getViewBitmap(canvasLayout)
            ImageSaver.saveBitmap(activity, finalImg)
            runOnUiThread {
                hideLoading()
                Toast.makeText(activity,"保存成功",Toast.LENGTH_SHORT).show()
                finish()
            }
        }.start()
    }
    override fun setupViews() {
        topBar
            .addLeftBackImageButton()
            .setOnClickListener { finish() }

        topBar
            .addRightImageButton(R.mipmap.iv_download,R.id.qmui_dialog_edit_right_icon)
            .setOnClickListener { saveCurrentImage() }

        adapter = ClothesAdapter()
        list.layoutManager = GridLayoutManager(activity,1)
        list.addItemDecoration(SpacingDecoration(1, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)))
        list.adapter = adapter
        // Starts on models, which matches the default imageMode of true.
        adapter.setList(ClothesData.getModels())

        // Each tab sets the "_da" icon on itself and the plain icon on the other two, so exactly
        // one tab looks selected after any tap.
        clothesButton.setOnClickListener {
            hairButton.setImageResource(R.mipmap.btn_toufa)
            clothesButton.setImageResource(R.mipmap.btn_yifu_da)
            modelButton.setImageResource(R.mipmap.btn_mote)

            adapter.setList(ClothesData.getClothes())
            imageMode = false

        }

        hairButton.setOnClickListener {
            hairButton.setImageResource(R.mipmap.btn_toufa_da)
            clothesButton.setImageResource(R.mipmap.btn_yifu)
            modelButton.setImageResource(R.mipmap.btn_mote)

            adapter.setList(ClothesData.getHairs())
            imageMode = false
        }


        modelButton.setOnClickListener {
            hairButton.setImageResource(R.mipmap.btn_toufa)
            clothesButton.setImageResource(R.mipmap.btn_yifu)
            modelButton.setImageResource(R.mipmap.btn_mote_da)

            adapter.setList(ClothesData.getModels())
            imageMode = true
        }

        // getItem returns a drawable resource id, used either directly as the model image or
        // decoded into a bitmap for a sticker.
        adapter.setOnItemClickListener { _, _, position ->
            if(imageMode){
                modelImage.setImageResource(adapter.getItem(position))
            }else{
                // Every tap in sticker mode adds a new sticker, so tapping the same item twice
                // stacks two copies.
                val res = BitmapFactory.decodeResource(resources, adapter.getItem(position))
                stickerView.addSticker(
                    StickerDrawable(
                        BitmapDrawable(resources, res)
                    )
                )
            }
        }
    }

}

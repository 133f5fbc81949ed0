/*
 * Renders a view into a bitmap and writes bitmaps as PNG files into the app's picture cache
 * folder.
 */
package com.ixbetra.beatygri.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.ixbetra.beatygri.App
import java.io.File

object ImageSaver {
    /**
     * The view must already be laid out; a zero width or height makes createBitmap throw.
     */
    fun getViewBitmap(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    fun saveBitmap(context: Context, bitmap: Bitmap) {
        val dir = File(App.getContext().getCachePath()).apply { mkdirs() }
        // createTempFile gives each save a new, unique file name, so an earlier picture is not
        // overwritten.
        File.createTempFile("beauty", ".png", dir).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}

package com.ixbetra.beatygri.view.sticker

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class StickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val stickers = mutableListOf<StickerDrawable>()
    private var dragged: StickerDrawable? = null
    private var lastX = 0f
    private var lastY = 0f

    fun addSticker(sticker: StickerDrawable) {
        val drawable = sticker.drawable
        val left = (width - drawable.intrinsicWidth) / 2
        val top = (height - drawable.intrinsicHeight) / 2
        drawable.setBounds(left, top, left + drawable.intrinsicWidth, top + drawable.intrinsicHeight)
        stickers.add(sticker)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        stickers.forEach { it.drawable.draw(canvas) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> dragged = stickers.lastOrNull {
                it.drawable.bounds.contains(event.x.toInt(), event.y.toInt())
            }
            MotionEvent.ACTION_MOVE -> dragged?.drawable?.let {
                val bounds = it.copyBounds()
                bounds.offset((event.x - lastX).toInt(), (event.y - lastY).toInt())
                it.bounds = bounds
                invalidate()
            }
        }
        lastX = event.x
        lastY = event.y
        return dragged != null
    }
}

/*
 * Draws a stack of drawables and lets one at a time be dragged with a finger. addSticker centres a
 * new sticker and puts it on top of the stack, a touch-down picks the topmost sticker under the
 * finger, and each move shifts that sticker's bounds by the finger's travel.
 */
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
        // Uses the current view size, so call this after layout: on a 300×300 view a 100×100
        // drawable gets bounds (100,100,200,200).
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
        val dx = (event.x - lastX).toInt()
        val dy = (event.y - lastY).toInt()
        if (event.action == MotionEvent.ACTION_DOWN) {
            dragged = stickers.lastOrNull { it.drawable.bounds.contains(event.x.toInt(), event.y.toInt()) }
            lastX = event.x
            lastY = event.y
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            dragged?.drawable?.let { it.bounds = it.copyBounds().apply { offset(dx, dy) } }
            // Adding the truncated step instead of assigning event.x keeps the fractional
            // remainder for the next move, so rounding does not build up drift.
            lastX += dx
            lastY += dy
            invalidate()
        }
        // Returning false on a touch-down outside every sticker means the view gets no further
        // events from that gesture.
        return dragged != null
    }
}

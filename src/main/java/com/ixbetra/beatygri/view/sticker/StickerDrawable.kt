/*
 * Wraps a Drawable whose bounds StickerView uses as the sticker's position.
 */
package com.ixbetra.beatygri.view.sticker

import android.graphics.drawable.Drawable

class StickerDrawable(val drawable: Drawable)

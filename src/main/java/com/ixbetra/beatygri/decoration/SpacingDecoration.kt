/*
 * Pads every item by half the spacing on each side, so neighbours end up one full spacing apart;
 * 10 gives 5 per side, and an odd 11 also gives 5.
 */
package com.ixbetra.beatygri.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(spanCount: Int, private val horizontalSpacing: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2, verticalSpacing / 2)
    }
}

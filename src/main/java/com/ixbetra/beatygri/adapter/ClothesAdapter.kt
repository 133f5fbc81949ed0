/*
 * Lists drawable resource IDs as full-width images and reports taps to a single listener, which
 * can read the tapped ID back through getItem.
 */
package com.ixbetra.beatygri.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ClothesAdapter : RecyclerView.Adapter<ClothesAdapter.Holder>() {
    private var items = listOf<Int>()
    private var listener: ((ClothesAdapter, View, Int) -> Unit)? = null

    fun setList(list: List<Int>) {
        items = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (ClothesAdapter, View, Int) -> Unit) {
        this.listener = listener
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With a WRAP_CONTENT height, adjustViewBounds lets each row's height follow its image's
        // aspect ratio.
        adjustViewBounds = true
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(items[position])
        // Reads adapterPosition when the click happens rather than the position seen at bind time,
        // so the listener gets the row's current index.
        holder.image.setOnClickListener { listener?.invoke(this, it, holder.adapterPosition) }
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
}

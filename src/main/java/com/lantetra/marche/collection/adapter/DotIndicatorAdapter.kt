/*
 * Plain RecyclerView adapter for a row of indicator dots, where each Boolean says whether the dot
 * at that position is selected. setItems compares the new list with the held one and chooses one
 * of three paths: store it, send per-position payload updates, or do a full refresh. The
 * payload-aware onBindViewHolder then recolors only the dots that changed.
 */
package com.lantetra.marche.collection.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.databinding.DotItemBinding

class DotIndicatorAdapter : RecyclerView.Adapter<DotIndicatorAdapter.DotViewHolder>() {

    /**
     * Starts empty, so the first setItems call only stores the list.
     */
    private var items = emptyList<Boolean>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        holder.setDotSelected(items[position])
    }

    /**
     * A Boolean payload comes from notifyItemChanged in setItems and recolors the dot without a
     * full rebind, and any other payload type is ignored. With no payload, the super call routes
     * to the two-argument overload, which reads the state from items.
     */
    override fun onBindViewHolder(holder: DotViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            if (payloads[0] is Boolean) {
                holder.setDotSelected(payloads[0] as Boolean)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        return DotViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.dot_item, parent, false))
    }

    class DotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = DotItemBinding.bind(view)
        fun setDotSelected(isSelected: Boolean) {
            // Selected dots use the color parsed here, and unselected dots take colorDarkGray from
            // resources.
            binding.dot.setBackgroundColor(if (isSelected) Color.parseColor("#0518A1") else
                ResourcesCompat.getColor(binding.root.resources, R.color.colorDarkGray, null))
        }
    }

    fun setItems(listItems: List<Boolean>) {
        // When nothing is held yet, the list is stored without any notify call.
        if (items.isEmpty()) {
            items = listItems
        } else if (listItems.size == items.size) {
            // Only positions whose state changed are notified, with the new state as payload
            items.forEachIndexed { index, oldValue ->
                if (listItems[index] != oldValue) {
                    items = listItems
                    // Example: old [true, false, false] and new [false, true, false] notify
                    // position 0 with false and position 1 with true, and position 2 is not
                    // touched.
                    notifyItemChanged(index, listItems[index])
                }
            }
        } else {
            // A list of a different length replaces the whole set and rebinds every dot.
            items = listItems
            notifyDataSetChanged()
        }
    }
}

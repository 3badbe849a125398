/*
 * Draws a single sub item of a track order feed entry by handing it to the layout's data binding.
 * It is the innermost level of the nested lists, below the feed entry item, and it owns no adapter
 * of its own.
 */
package com.lantetra.marche.trackorder.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.TrackOrderSubItem
import com.lantetra.marche.databinding.TrackOrderSubitemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TrackOrderSubItemFastItem(val subItem: TrackOrderSubItem) :
    AbstractItem<TrackOrderSubItemFastItem.TrackOrderSubItemViewHolder>() {
    override val type: Int
        get() = R.id.cl_to_content_subitem

    override val layoutRes: Int
        get() = R.layout.track_order_subitem

    override fun getViewHolder(v: View): TrackOrderSubItemViewHolder {
        return TrackOrderSubItemViewHolder(v)
    }

    class TrackOrderSubItemViewHolder(view: View) :
        FastAdapter.ViewHolder<TrackOrderSubItemFastItem>(view) {
        private var binding: TrackOrderSubitemBinding =
            TrackOrderSubitemBinding.bind(view)


        override fun bindView(item: TrackOrderSubItemFastItem, payloads: List<Any>) {
            binding.trackOrderSubItem = item.subItem
        }

        override fun unbindView(item: TrackOrderSubItemFastItem) {
            // Clearing the variable on unbind drops the reference to the previous sub item before
            // the holder is reused.
            binding.trackOrderSubItem = null
        }

    }
}

/*
 * Draws one feed entry of a track order section, with its own nested list of sub items. Each bind
 * replaces the whole nested list with fresh sub items, without diffing and without identifiers.
 */
package com.lantetra.marche.trackorder.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.TrackOrderItem
import com.lantetra.marche.databinding.TopContentFeedItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TrackOrderItemFastItem(val trackOrderItem: TrackOrderItem) :
    AbstractItem<TrackOrderItemFastItem.TrackOrderItemViewHolder>() {
    override val type: Int
        get() = R.id.cl_top_content_feed_item

    override val layoutRes: Int
        get() = R.layout.top_content_feed_item

    override fun getViewHolder(v: View): TrackOrderItemViewHolder {
        return TrackOrderItemViewHolder(v)
    }

    class TrackOrderItemViewHolder(view: View) :
        FastAdapter.ViewHolder<TrackOrderItemFastItem>(view) {
        private var binding: TopContentFeedItemBinding =
            TopContentFeedItemBinding.bind(view)

        private val itemAdapter = ItemAdapter<TrackOrderSubItemFastItem>()

        private val fastAdapter: FastAdapter<TrackOrderSubItemFastItem> = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
        }


        override fun bindView(item: TrackOrderItemFastItem, payloads: List<Any>) {

            binding.item = item.trackOrderItem
            // The inner adapter belongs to this holder, so a recycled holder shows only the sub
            // items of the entry now bound.
            itemAdapter.set(
                item.trackOrderItem.feed.map { TrackOrderSubItemFastItem(it) })
        }

        override fun unbindView(item: TrackOrderItemFastItem) {
            // Clearing the bound entry drops the reference to the previous item before the holder
            // is reused.
            binding.item = null
        }

    }
}

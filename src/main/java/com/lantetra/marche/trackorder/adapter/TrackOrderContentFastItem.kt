/*
 * Draws one content section of the track order page: a title above a nested list of feed entries
 * joined by a timeline decoration. Each view holder owns its own inner adapter. Binding rebuilds
 * the decoration and diffs the feed into that adapter.
 */
package com.lantetra.marche.trackorder.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.TrackOrderContent
import com.lantetra.marche.databinding.TopContentItemBinding
import com.lantetra.marche.trackorder.view.TrackOrderTimelineDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TrackOrderContentFastItem(val content: TrackOrderContent) :
    AbstractItem<TrackOrderContentFastItem.TrackOrderContentViewHolder>() {
    override val type: Int
        get() = R.id.cl_content_item

    override val layoutRes: Int
        get() = R.layout.top_content_item

    override fun getViewHolder(v: View): TrackOrderContentViewHolder {
        return TrackOrderContentViewHolder(v)
    }

    class TrackOrderContentViewHolder(view: View) :
        FastAdapter.ViewHolder<TrackOrderContentFastItem>(view) {
        private var binding: TopContentItemBinding = TopContentItemBinding.bind(view)

        private val itemAdapter: ItemAdapter<TrackOrderItemFastItem> = ItemAdapter()


        private val fastAdapter: FastAdapter<TrackOrderItemFastItem> = FastAdapter.with(itemAdapter)

        init {
            binding.list.adapter = fastAdapter
        }

        override fun bindView(item: TrackOrderContentFastItem, payloads: List<Any>) {
            // Recycled holders keep earlier decorations, so any timeline decoration is removed
            // first. Walking from the last index down keeps the remaining indices valid as each
            // removal shifts the later ones.
            for (i in binding.list.itemDecorationCount - 1 downTo 0) {
                if (binding.list.getItemDecorationAt(i) is TrackOrderTimelineDecoration<*>) {
                    binding.list.removeItemDecorationAt(i)
                }
            }
            binding.list.addItemDecoration(TrackOrderTimelineDecoration(item.content.feed ?: emptyList()))
            binding.title = item.content.text
            FastAdapterDiffUtil.set(itemAdapter,
                item.content.feed.map {
                    TrackOrderItemFastItem(it).apply {
                        // The hash of each feed entry becomes its identifier, so the diff matches
                        // equal entries across binds. Two equal entries in one feed get the same
                        // identifier.
                        identifier = it.hashCode().toLong()
                    }
                }
            )
        }

        override fun unbindView(item: TrackOrderContentFastItem) {
            binding.title = null
        }

    }
}

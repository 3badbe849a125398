/*
 * Draws the track order page header: a header view wired to the page router, and a divided nested
 * list of content entries taken from the header's feed. The divider is added once when the holder
 * is created, since holders are reused. Each bind sets the header again and diffs the feed into
 * the holder's own adapter.
 */
package com.lantetra.marche.trackorder.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.lantetra.R
import com.lantetra.marche.core.network.models.TrackOrderHeader
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TopHeaderItemBinding
import com.lantetra.marche.shared.decoration.LineDividerDecoration
import com.lantetra.marche.support.glp.view.GlpContentItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TrackOrderHeaderFastItem(val header: TrackOrderHeader?, val stateUpdater: Router) :
    AbstractItem<TrackOrderHeaderFastItem.TrackOrderHeaderViewHolder>() {
    override val type: Int
        get() = R.id.cl_top_header_item

    override val layoutRes: Int
        get() = R.layout.top_header_item

    override fun getViewHolder(v: View): TrackOrderHeaderViewHolder {
        return TrackOrderHeaderViewHolder(v)
    }

    class TrackOrderHeaderViewHolder(view: View) :
        FastAdapter.ViewHolder<TrackOrderHeaderFastItem>(view) {
        private var binding: TopHeaderItemBinding = TopHeaderItemBinding.bind(view)

        private val itemAdapter: ItemAdapter<GlpContentItem> = ItemAdapter()

        private val fastAdapter: FastAdapter<GlpContentItem> = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
            // Added in init rather than in bindView, so a reused holder keeps exactly one divider.
            binding.recyclerView.addItemDecoration(
                LineDividerDecoration(
                    itemView.context,
                    ContextCompat.getColor(itemView.context, R.color.colorLightDarkGray50),
                    0.5f,
                    0f,
                    0f
                )
            )
        }

        override fun bindView(item: TrackOrderHeaderFastItem, payloads: List<Any>) {

            binding.headerView.title = BackPressedRoute.create()
            binding.headerView.router = item.stateUpdater
            binding.header = item.header
            // A null header or a null feed empties the nested list. Each entry's hash becomes its
            // identifier, so the diff keeps unchanged entries.
            FastAdapterDiffUtil.set(itemAdapter, item.header?.feed?.map {
                GlpContentItem(it, item.stateUpdater).apply {
                    identifier = it.hashCode().toLong()
                }
            } ?: emptyList())
        }

        override fun unbindView(item: TrackOrderHeaderFastItem) {
            // Clearing the header on unbind drops the reference to the previous item's header
            // before the holder is reused.
            binding.header = null
        }

    }
}

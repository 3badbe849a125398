/*
 * Placeholder for the listing header shown while the real header loads. Each holder owns a nested
 * FastAdapter of circular shimmer items. Binding attaches that adapter and fills it, and unbinding
 * detaches it, so a recycled view never keeps an adapter it no longer uses.
 */
package com.lantetra.marche.listing.adapter.shimmer

import android.view.View
import com.lantetra.R
import com.lantetra.marche.databinding.ShimmerLpHeaderBinding
import com.lantetra.marche.shared.views.circular.shimmer.ShimmerCircularItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerHeaderItem : AbstractItem<ShimmerHeaderItem.ShimmerHeaderViewHolder>() {
    override val layoutRes: Int get() = R.layout.shimmer_lp_header
    override val type: Int get() = R.id.sfl_lp_header

    override fun getViewHolder(v: View) = ShimmerHeaderViewHolder(v)

    class ShimmerHeaderViewHolder(
        view: View
    ) : FastAdapter.ViewHolder<ShimmerHeaderItem>(view) {

        private val binding = ShimmerLpHeaderBinding.bind(itemView)
        // Each holder keeps its own adapter pair, so two header holders never share the inner
        // list.
        private val adapter = ItemAdapter<ShimmerCircularItem>()
        private val fastAdapter = FastAdapter.with(adapter)

        override fun bindView(item: ShimmerHeaderItem, payloads: List<Any>) {
            binding.recyclerView.adapter = fastAdapter
            // The range 0..5 is inclusive, so the inner row always shows six circles, and each
            // bind replaces the whole list.
            adapter.setNewList((0..5).map { ShimmerCircularItem() })
        }

        override fun unbindView(item: ShimmerHeaderItem) {
            // Detaching here lets the next bind reattach the same adapter.
            binding.recyclerView.adapter = null
        }
    }
}

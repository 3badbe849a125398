/*
 * Placeholder cell for the listing grid that shows a loading skeleton while content is fetched. It
 * only supplies a fixed layout and view type, and its holder binds the layout without putting any
 * item data into it.
 */
package com.lantetra.marche.listing.adapter.shimmer

import android.view.View
import com.lantetra.R
import com.lantetra.marche.databinding.ShimmerLpContentBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerContentItem: AbstractItem<ShimmerContentItem.ShimmerContentViewHolder>() {
    override val layoutRes: Int get() = R.layout.shimmer_lp_content
    override val type: Int get() = R.id.sfl_lp_content

    override fun getViewHolder(v: View) = ShimmerContentViewHolder(v)

    class ShimmerContentViewHolder(
        view: View
    ) : FastAdapter.ViewHolder<ShimmerContentItem>(view) {

        // Created once per holder, so every recycled placeholder reuses the same binding.
        private val binding = ShimmerLpContentBinding.bind(itemView)
        override fun bindView(item: ShimmerContentItem, payloads: List<Any>) {

        }

        override fun unbindView(item: ShimmerContentItem) {

        }
    }
}

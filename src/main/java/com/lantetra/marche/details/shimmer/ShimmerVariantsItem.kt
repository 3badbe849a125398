/*
 * Provides a recycler item that shows a shimmer placeholder row for variants. Its view holder
 * binds the row layout and fills a nested list with circular shimmer items through its own
 * FastAdapter. The nested adapter is attached on bind and detached on unbind, so each holder
 * reuses one adapter across binds.
 */
package com.lantetra.marche.details.shimmer

import android.view.View
import com.lantetra.R
import com.lantetra.marche.databinding.ShimmerVariantsBinding
import com.lantetra.marche.shared.views.circular.shimmer.ShimmerCircularItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerVariantsItem : AbstractItem<ShimmerVariantsItem.ShimmerVariantsViewHolder>()  {

    override val type: Int
        get() = R.id.cl_shimmer_variants

    override val layoutRes: Int
        get() = R.layout.shimmer_pdp_variants_item
    override fun getViewHolder(v: View): ShimmerVariantsViewHolder = ShimmerVariantsViewHolder(v)

    class ShimmerVariantsViewHolder(view: View) : FastAdapter.ViewHolder<ShimmerVariantsItem>(view) {
        private val binding = ShimmerVariantsBinding.bind(itemView)
        private val shimmerAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(shimmerAdapter)

        override fun bindView(item: ShimmerVariantsItem, payloads: List<Any>) {
            binding.list.adapter = fastAdapter
            // 0..5 is inclusive, which gives six placeholders; set replaces any items left from an
            // earlier bind.
            shimmerAdapter.set((0..5).toList().map {
                ShimmerCircularItem()
            })
        }

        override fun unbindView(item: ShimmerVariantsItem) {
            binding.list.adapter = null
        }
    }
}

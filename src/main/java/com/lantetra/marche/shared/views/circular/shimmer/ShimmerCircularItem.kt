/*
 * Placeholder list row for FastAdapter: the item carries no data, and each time its holder is
 * bound it fills the image view of shimmer_circular_item with the colorShimmer color.
 */
package com.lantetra.marche.shared.views.circular.shimmer

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.lantetra.R
import com.lantetra.marche.databinding.ShimmerCircularItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerCircularItem : AbstractItem<ShimmerCircularItem.ShimmerCircularViewHolder>() {
    /**
     * The resource id is also the FastAdapter view type, so all instances of this item share one
     * holder pool.
     */
    override val type: Int = R.id.sfl_circular_item

    override val layoutRes: Int = R.layout.shimmer_circular_item
    override fun getViewHolder(v: View) = ShimmerCircularViewHolder(v)

    class ShimmerCircularViewHolder(view: View) : FastAdapter.ViewHolder<ShimmerCircularItem>(view) {
        private val binding = ShimmerCircularItemBinding.bind(view)

        override fun bindView(item: ShimmerCircularItem, payloads: List<Any>) {
            // A new drawable is built on every bind, so rows never share one drawable instance.
            val colorDrawable = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.colorShimmer))
            binding.image.setImageDrawable(colorDrawable)
        }

        override fun unbindView(item: ShimmerCircularItem) {
        }
    }
}

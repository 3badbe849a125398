/*
 * Provides a shimmer placeholder list cell whose placeholder view takes the width, height and
 * optional margins given to each item. The view holder copies the placeholder's layout params from
 * the inflated layout once, then on every bind builds fresh params from that copy. Because of
 * this, sizes and margins set for one item never carry over to the next item bound to the same
 * recycled holder.
 */
package com.lantetra.marche.shared.views.shimmer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.ResizableShimmerBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ResizableShimmerItem(
    private val width: Float,
    private val height:Float,
    private val padding: Padding?
) : AbstractItem<ResizableShimmerItem.ResizableShimmerViewHolder>() {
    /**
     * The type comes from the class's simple name hash, so all instances share one recycled view
     * type; it falls back to 0 if the name is unavailable.
     */
    override val type: Int
        get() = ResizableShimmerItem::class.simpleName?.hashCode() ?: 0
    override val layoutRes: Int
            get() = R.layout.resizable_shimmer

    override fun getViewHolder(v: View): ResizableShimmerViewHolder {
        return ResizableShimmerViewHolder(v)
    }

    class ResizableShimmerViewHolder(view: View) : FastAdapter.ViewHolder<ResizableShimmerItem>(view) {
        private val binding = ResizableShimmerBinding.bind(itemView)
        /**
         * The snapshot is taken at construction, before any bind changes the params, so every bind
         * starts from the layout's original constraints and margins.
         */
        private val defaultParams = ConstraintLayout.LayoutParams(
            binding.placeholderView.layoutParams as ConstraintLayout.LayoutParams
        )

        override fun bindView(item: ResizableShimmerItem, payloads: List<Any>) {
            binding.placeholderView.layoutParams = ConstraintLayout.LayoutParams(defaultParams).apply {
                // LayoutParams take whole pixels, so a width of 120.7 truncates to 120.
                this.width = item.width.toInt()
                this.height = item.height.toInt()
                // With no padding, the margins stay as they were in the snapshot.
                item.padding?.let { DimensionUtils.applyMargins(this, it) }
            }
        }

        override fun unbindView(item: ResizableShimmerItem) {
        }
    }
}

/*
 * Supplies a fixed shimmer placeholder list cell inflated from the shimmer layout; binding does
 * nothing, so every instance looks the same.
 */
package com.lantetra.marche.shared.views.shimmer

import android.view.View
import com.lantetra.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerItem : AbstractItem<ShimmerItem.ShimmerViewHolder>() {
    /**
     * The view type is a resource id value, so all ShimmerItems share one recycled view type.
     */
    override val type: Int
        get() = R.id.sfl_common_item
    override val layoutRes: Int
            get() = R.layout.shimmer_item

    override fun getViewHolder(v: View): ShimmerViewHolder {
        return ShimmerViewHolder(v)
    }

    class ShimmerViewHolder(view: View) : FastAdapter.ViewHolder<ShimmerItem>(view) {
        override fun bindView(item: ShimmerItem, payloads: List<Any>) {

        }

        override fun unbindView(item: ShimmerItem) {
        }
    }
}

/*
 * Supplies a FastAdapter list item whose view holder binds and unbinds nothing, so each row of
 * this type shows only the static content of its inflated layout, with no data attached.
 */
package com.lantetra.marche.bag.shimmer

import android.view.View
import com.lantetra.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerContentItem : AbstractItem<ShimmerContentItem.ShimmerContentViewHolder>() {

    override val type: Int get() = R.id.sfl_sb_contentItem
    override val layoutRes: Int get() = R.layout.shimmer_bp_content_item

    override fun getViewHolder(v: View): ShimmerContentViewHolder = ShimmerContentViewHolder(v)

    class ShimmerContentViewHolder(view: View) : FastAdapter.ViewHolder<ShimmerContentItem>(view) {
        override fun bindView(item: ShimmerContentItem, payloads: List<Any>) {
        }

        override fun unbindView(item: ShimmerContentItem) {
        }
    }
}

/*
 * Placeholder row that inflates a shimmer layout while coupon content loads. It carries no data,
 * so both bind hooks are empty, and only the identifier callers set tells instances apart.
 */
package com.lantetra.marche.coupon.shimmer

import android.view.View
import com.lantetra.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerOpContentItem(): AbstractItem<ShimmerOpContentItem.ShimmerOpContentViewHolder>() {

    override val type: Int get() = R.id.sfl_op_contentItem
    override val layoutRes: Int get() = R.layout.shimmer_op_content_item

    override fun getViewHolder(v: View): ShimmerOpContentViewHolder = ShimmerOpContentViewHolder(v)

    class ShimmerOpContentViewHolder(view: View) : FastAdapter.ViewHolder<ShimmerOpContentItem>(view) {
        override fun bindView(item: ShimmerOpContentItem, payloads: List<Any>) {

        }

        override fun unbindView(item: ShimmerOpContentItem) {

        }

    }

}

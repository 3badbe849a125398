/*
 * Placeholder header row that inflates a shimmer layout during loading. With no data to bind, both
 * hooks are empty, and CouponPageView gives it the same identifier as the real header.
 */
package com.lantetra.marche.coupon.shimmer

import android.view.View
import com.lantetra.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerOpHeaderItem(): AbstractItem<ShimmerOpHeaderItem.ShimmerOpHeaderViewHolder>() {

    override val type: Int get() = R.id.sfl_op_header
    override val layoutRes: Int get() = R.layout.shimmer_op_header_item

    override fun getViewHolder(v: View): ShimmerOpHeaderViewHolder = ShimmerOpHeaderViewHolder(v)

    class ShimmerOpHeaderViewHolder(view: View) : FastAdapter.ViewHolder<ShimmerOpHeaderItem>(view) {
        override fun bindView(item: ShimmerOpHeaderItem, payloads: List<Any>) {

        }

        override fun unbindView(item: ShimmerOpHeaderItem) {

        }

    }

}

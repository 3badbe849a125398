/*
 * A placeholder header row for a FastAdapter list that inflates a fixed shimmer layout and binds
 * no data, so its view holder's bind and unbind steps do nothing.
 */
package com.lantetra.marche.myorders.shimmer

import android.view.View
import com.lantetra.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerHeaderItem: AbstractItem<ShimmerHeaderItem.ShimmerHeaderViewHolder>(){

    class ShimmerHeaderViewHolder(view: View) : FastAdapter.ViewHolder<ShimmerHeaderItem>(view) {

        override fun bindView(item: ShimmerHeaderItem, payloads: List<Any>) { }

        override fun unbindView(item: ShimmerHeaderItem) { }
    }

    /**
     * Every instance reports this same type id, so all shimmer headers share one view holder pool.
     */
    override val type: Int
        get() = R.id.sfl_op_header

    override val layoutRes: Int
        get() = R.layout.shimmer_olp_header_item

    override fun getViewHolder(v: View): ShimmerHeaderViewHolder {
        return ShimmerHeaderViewHolder(v)
    }

}

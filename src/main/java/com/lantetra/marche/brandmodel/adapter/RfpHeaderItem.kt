/*
 * Header row that shows an RfpHeader. Unlike the expandable rows, binding happens inside the view
 * holder, which FastAdapter calls with the item. That call passes in the item's router and header,
 * and unbinding clears the header.
 */
package com.lantetra.marche.brandmodel.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.brandmodel.model.RfpHeader
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.RfpHeaderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class RfpHeaderItem(val header: RfpHeader?,val stateUpdater:Router) : AbstractItem<RfpHeaderItem.RfpHeaderViewHolder>() {

    override val type: Int
        get() = R.id.cl_rfp_header_item

    override val layoutRes: Int
        get() = R.layout.rfp_header_item

    override fun getViewHolder(v: View): RfpHeaderViewHolder {
        return RfpHeaderViewHolder(v)
    }

    class RfpHeaderViewHolder(view: View) : FastAdapter.ViewHolder<RfpHeaderItem>(view) {
        private val binding: RfpHeaderItemBinding =
            RfpHeaderItemBinding.bind(view)

        override fun bindView(item: RfpHeaderItem, payloads: List<Any>) {
            binding.router = item.stateUpdater
            // The header may be null and is passed to the layout binding unchanged.
            binding.brandModel = item.header
        }

        override fun unbindView(item: RfpHeaderItem) {
            binding.brandModel = null
        }
    }
}

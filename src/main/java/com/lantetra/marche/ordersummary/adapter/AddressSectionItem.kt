/*
 * Shows an order's address section as one FastAdapter row: the item holds the router and the
 * section data, and its view holder pushes both into the data-bound layout on bind. The checkbox
 * state is read from the billing address, and tapping the box routes to the checkbox link when
 * there is one.
 */
package com.lantetra.marche.ordersummary.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.ordersummary.AddressSection
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OrderSummaryAddressItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AddressSectionItem(
        private val stateUpdater: Router,
        private val addressSection: AddressSection
) : AbstractItem<AddressSectionItem.AddressSectionViewHolder>() {
    /** Defines the type of this Item. NOTE: This should be unique, otherwise your items might behave wrong! */
    override val type: Int
        get() = R.id.cl_osp_address

    override val layoutRes: Int
        get() = R.layout.order_summary_address_item

    override fun getViewHolder(v: View): AddressSectionViewHolder {
        return AddressSectionViewHolder(v)
    }

    class AddressSectionViewHolder(view: View) : FastAdapter.ViewHolder<AddressSectionItem>(view) {
        private val binding = OrderSummaryAddressItemBinding.bind(view)

        override fun bindView(item: AddressSectionItem, payloads: List<Any>) {
            // Each step of the chain can be null, and any missing step leaves the box unchecked.
            binding.checkBox.isChecked  = item.addressSection.billingAddress?.checkbox?.isChecked?:false
            binding.address = item.addressSection
            binding.router = item.stateUpdater
            // The listener is set on every bind and replaces the old one, so a recycled holder
            // always acts for the current item; with no link, a tap only toggles the box.
            binding.checkBox.setOnClickListener{
                item.addressSection.billingAddress?.checkbox?.link?.let {
                    item.stateUpdater.route(it)
                }
            }
        }

        /**
         * Only the address binding is cleared; the router and the click listener stay until the
         * next bind.
         */
        override fun unbindView(item: AddressSectionItem) {
            binding.address = null
        }
    }
}

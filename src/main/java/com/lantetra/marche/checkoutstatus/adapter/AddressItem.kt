/*
 * Presents one AddressInfo, which may be null, as a row of the checkout status list. FastAdapter
 * inflates layoutRes and wraps it with getViewHolder. On bind, the holder puts the address and the
 * router into the data-binding layout, so its views can route taps.
 */
package com.lantetra.marche.checkoutstatus.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.checkoutstatus.AddressInfo
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CspAddressItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

class AddressItem(private val address: AddressInfo?,
                  private val stateUpdater: Router) :
    AbstractItem<AddressItem.AddressViewHolder>() {

    /**
     * A view type distinct from the other rows; FastAdapter only hands this holder items of the
     * same type, which the cast in bindView depends on.
     */
    override val type: Int
        get() = R.id.cl_csp_address

    override val layoutRes: Int
        get() = R.layout.csp_address_item

    override fun getViewHolder(v: View): AddressViewHolder {
        return AddressViewHolder(v)
    }

    class AddressViewHolder(view: View): FastAdapter.ViewHolder<IItem<*>>(view){

        private val binding = CspAddressItemBinding.bind(view)

        override fun bindView(item: IItem<*>, payloads: List<Any>) {
            bindItem(item as AddressItem, payloads)
        }

        override fun unbindView(item: IItem<*>) {
            unbindItem(item as AddressItem)
        }

        fun bindItem(item: AddressItem, payloads: List<Any>) {
            binding.address = item.address
            binding.router = item.stateUpdater
        }

        fun unbindItem(item: AddressItem) {

        }

    }

}

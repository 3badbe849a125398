/*
 * A list item for one saved address. FastAdapter creates an AddressViewHolder for the
 * map_address_item layout. Each bind gives the address's text lines to a nested lines adapter and
 * passes the address and router to the data-bound layout.
 */
package com.lantetra.marche.address.manageaddress.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.address.manageaddress.view.TextLinesAdapter
import com.lantetra.marche.core.network.models.manageaddress.Address
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MapAddressItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AddressItem(
    val address: Address,
    val stateUpdater: Router
) : AbstractItem<AddressItem.AddressViewHolder>() {

    /**
     * A view id serves as the view type, so FastAdapter shares recycled holders only among items
     * that report this same value.
     */
    override val type: Int get() = R.id.cl_map_address
    override fun getViewHolder(v: View): AddressViewHolder = AddressViewHolder(v)
    override val layoutRes: Int get() = R.layout.map_address_item

    class AddressViewHolder(
        view: View
    ) : FastAdapter.ViewHolder<AddressItem>(view) {

        private val binding: MapAddressItemBinding = MapAddressItemBinding.bind(view)

        /**
         * This adapter is created once per holder and attached in init, so rebinding a recycled
         * holder swaps only the lines, not the nested adapter.
         */
        private val addressAdapter: TextLinesAdapter = TextLinesAdapter()

        init {
            binding.addressList.adapter = addressAdapter.fastAdapter
        }

        override fun bindView(item: AddressItem, payloads: List<Any>) {
            val address = item.address

            // Null lines become an empty list, which clears any lines left from the previously
            // bound address.
            addressAdapter.setLines(address.lines.orEmpty())

            with(binding) {
                addressData = item.address
                router = item.stateUpdater
            }
        }

        override fun unbindView(item: AddressItem) {
            binding.addressData = null
        }

    }
}

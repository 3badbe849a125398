/*
 * A FastAdapter row that shows one Text through the data-bound map_address_text_item layout. The
 * text is set on bind and cleared on unbind.
 */
package com.lantetra.marche.address.manageaddress.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.databinding.MapAddressTextItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TextItem(
    val text: Text
) : AbstractItem<TextItem.TextViewHolder>() {
    
    /**
     * A view id also serves as the view type that FastAdapter uses to group recyclable holders.
     */
    override val type: Int get() = R.id.tv_os_addressItem_title

    override fun getViewHolder(v: View): TextViewHolder = TextViewHolder(v)

    override val layoutRes: Int get() = R.layout.map_address_text_item
    
    class TextViewHolder(view: View) : FastAdapter.ViewHolder<TextItem>(view) {
        private val binding: MapAddressTextItemBinding = MapAddressTextItemBinding.bind(view)

        override fun bindView(item: TextItem, payloads: List<Any>) {
            binding.addressData = item.text
        }

        override fun unbindView(item: TextItem) {
            // Clearing the binding stops a recycled holder from showing the previous text.
            binding.addressData = null
        }

    }

}

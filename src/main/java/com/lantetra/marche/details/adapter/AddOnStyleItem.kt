/*
 * Shows one add-on variant as a row in a nested list. On each bind the holder passes the variant
 * to the data-bound layout, and passes the Router only when the variant is available, so a
 * recycled holder can switch between selectable and inert.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.ProductVariant
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.AddsOnStyleItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AddOnStyleItem(
    val variant: ProductVariant,
    val stateUpdater: Router
) : AbstractItem<AddOnStyleItem.AddOnStyleViewHolder>() {
    /**
     * A fixed id is used as the view type, so every instance shares one pool of recycled holders.
     */
    override val type: Int
        get() = R.id.cl_adds_on_style_item
    override val layoutRes: Int
        get() = R.layout.adds_on_style_item

    override fun getViewHolder(view: View): AddOnStyleViewHolder {
        return AddOnStyleViewHolder(view)
    }

    class AddOnStyleViewHolder(private val view: View) : FastAdapter.ViewHolder<AddOnStyleItem>(view) {
        private val binding: AddsOnStyleItemBinding = AddsOnStyleItemBinding.bind(view)

        /**
         * A null availability counts as unavailable, because only true passes the check.
         */
        override fun bindView(item: AddOnStyleItem, payloads: List<Any>) {
            binding.variant = item.variant
            // Only available variants get a router, so unavailable ones can't be selected
            binding.router = if (item.variant.available == true) item.stateUpdater else null
        }

        override fun unbindView(item: AddOnStyleItem) {
        }
    }
}

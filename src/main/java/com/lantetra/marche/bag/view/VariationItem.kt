/*
 * Displays one Variation as a FastAdapter row through data binding. CartProductItem creates one of
 * these per variant of a cart product and feeds them into its nested list.
 */
package com.lantetra.marche.bag.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.bag.Variation
import com.lantetra.marche.databinding.BagDescItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class VariationItem(val variation: Variation) : AbstractItem<VariationItem.VariationViewHolder>() {

    override val type: Int get() = R.id.cl_sb_descItem

    override val layoutRes: Int get() = R.layout.bagpage_desc_item_view

    override fun getViewHolder(v: View): VariationViewHolder = VariationViewHolder(v)

    class VariationViewHolder(view: View) : FastAdapter.ViewHolder<VariationItem>(view) {

        private val binding: BagDescItemBinding = BagDescItemBinding.bind(view)

        override fun bindView(item: VariationItem, payloads: List<Any>) {
            binding.setVariation(item.variation)
        }

        // Clearing the binding on unbind keeps a recycled row from holding on to the previous
        // variation until it is bound again.
        override fun unbindView(item: VariationItem) {
            binding.setVariation(null)
        }
    }
}

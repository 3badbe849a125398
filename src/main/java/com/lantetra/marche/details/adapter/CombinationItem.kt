/*
 * Shows one style combination as a data-bound row. It turns the style's description lines into a
 * bulleted text block and hands the Router to the layout.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CombinationItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CombinationItem(val style: Style, val stateUpdater: Router) :
    AbstractItem<CombinationItem.CombinationViewHolder>() {
    /**
     * The view type comes from the identifier's hash; for example, identifier 5 gives type 5.
     * Items with different identifiers therefore usually get separate pools of recycled holders.
     */
    override val type: Int
        get() = identifier.hashCode()
    override val layoutRes: Int
        get() = R.layout.combination_item

    override fun getViewHolder(view: View): CombinationViewHolder {
        return CombinationViewHolder(view)
    }

    class CombinationViewHolder(view: View) :
        FastAdapter.ViewHolder<CombinationItem>(view) {
        private val binding: CombinationItemBinding = CombinationItemBinding.bind(view)
        override fun bindView(item: CombinationItem, payloads: List<Any>) {
            binding.style = item.style
            binding.router = item.stateUpdater
            // For example, the description Cheese, Olives gives "+ Cheese" and "+ Olives" joined
            // by a newline. A null description leaves the text null, and an empty one gives an
            // empty string.
            binding.text = item.style.description?.map { "+ $it" }?.joinToString("\n")
        }

        /**
         * Style and text are cleared here, but the router is left set until the next bind replaces
         * it.
         */
        override fun unbindView(item: CombinationItem) {
            binding.style = null
            binding.text = null
        }

    }
}

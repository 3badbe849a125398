/*
 * Fast adapter item for one section of a generic page. The GenericItem is bound into the layout,
 * and a GenericItemsController, created once per view holder, receives the item and its Router on
 * every bind.
 */
package com.lantetra.marche.genericpage.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.genericpage.GenericItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GenericPageItemBinding
import com.lantetra.marche.genericpage.adapter.view.GenericItemsController
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class GenericPageItem(
    val stateUpdater: Router,
    val genericItem: GenericItem
) : AbstractItem<GenericPageItem.GenericItemViewHolder>() {

    override val type: Int = R.id.cl_gp_item
    override val layoutRes: Int = R.layout.generic_page_item

    override fun getViewHolder(v: View): GenericItemViewHolder = GenericItemViewHolder(v)

    class GenericItemViewHolder(private val containerView: View) : FastAdapter.ViewHolder<GenericPageItem>(containerView) {
        private var binding = GenericPageItemBinding.bind(itemView)
        private val presenter = GenericItemsController(binding)

        override fun bindView(item: GenericPageItem, payloads: List<Any>) {
            binding.item = item.genericItem
            // The first argument is the layout's hashCode, or 0 when layout is null, so sections
            // with equal layouts pass the same number.
            presenter.updateItems(item.genericItem.layout?.hashCode() ?: 0, item.stateUpdater, item.genericItem)
        }

        override fun unbindView(item: GenericPageItem) {
            binding.item = null
        }
    }
}

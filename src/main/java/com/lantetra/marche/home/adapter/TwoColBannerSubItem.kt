/*
 * Renders one banner cell of a two-column banner row, binding the banner item and the router into
 * the cell's layout on each bind and clearing the item on unbind.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HpTwoColBannerSubItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColBannerSubItem(
    val stateUpdater: Router,
    val itemData: LayoutContentItem
) : AbstractItem<TwoColBannerSubItem.ViewHolder>() {
    /**
     * A resource id serves as the view type, so every instance shares one type and one pool of
     * holders.
     */
    override val type: Int
        get() = R.id.cl_two_col_banner_subitem
    override val layoutRes: Int
        get() = R.layout.hp_two_col_banner_sub_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(
        view: View
    ) : FastAdapter.ViewHolder<TwoColBannerSubItem>(view) {
        private val binding: HpTwoColBannerSubItemBinding =
            HpTwoColBannerSubItemBinding.bind(itemView)

        override fun bindView(item: TwoColBannerSubItem, payloads: List<Any>) {
            binding.router = item.stateUpdater
            binding.item = item.itemData
        }

        override fun unbindView(item: TwoColBannerSubItem) {
            // Only the item is cleared; the router stays until the next bind overwrites it.
            binding.item = null
        }
    }
}

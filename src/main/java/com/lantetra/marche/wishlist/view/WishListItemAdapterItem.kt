/*
 * Wraps one wish-list item as a FastAdapter row inflated from wish_list_page_item_view.
 * FastAdapter creates the holder through getViewHolder, then calls bindView and unbindView as rows
 * are reused. These calls put the item's data and its Router into the layout's binding variables,
 * so the layout reads both from its binding.
 */
package com.lantetra.marche.wishlist.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.wishlist.WishListItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.WishListItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class WishListItemAdapterItem(val itemData: WishListItem, val stateUpdater: Router) : AbstractItem<WishListItemAdapterItem.WishListItemViewHolder>() {
    /**
     * This layout-element id is the FastAdapter view type, so rows with the same value share
     * recycled view holders.
     */
    override val type: Int
        get() = R.id.cl_wlp_item

    override val layoutRes: Int
        get() = R.layout.wish_list_page_item_view

    override fun getViewHolder(v: View): WishListItemViewHolder {
        return WishListItemViewHolder(v)
    }

    class WishListItemViewHolder(view: View) : FastAdapter.ViewHolder<WishListItemAdapterItem>(view) {
        private val binding = WishListItemViewBinding.bind(view)

        override fun bindView(item: WishListItemAdapterItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: WishListItemAdapterItem) {
            unbindItem(item)
        }

        /**
         * Payloads are ignored, and every bind sets both binding variables in full.
         */
        fun bindItem(item: WishListItemAdapterItem, payloads: List<Any>) {
            binding.item = item.itemData
            binding.listener = item.stateUpdater
        }


        /**
         * Only item is cleared, so listener keeps the last Router until the next bind.
         */
        fun unbindItem(item: WishListItemAdapterItem) {
            binding.item = null
        }
    }

}

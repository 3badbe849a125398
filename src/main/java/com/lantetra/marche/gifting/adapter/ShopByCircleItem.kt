/*
 * Shows one clickable circle image, passing the image and router to the data binding layout on
 * each bind.
 */
package com.lantetra.marche.gifting.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.ClickableImage
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ShopByCircleItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShopByCircleItem(var clickableImage: ClickableImage, val stateUpdater: Router, private var showLabel: Boolean = true) : AbstractItem<ShopByCircleItem.ViewHolder>() {

    override val type: Int
        get() = R.id.cl_shop_by_circle_item


    override val layoutRes: Int
        get() = R.layout.shop_by_circle_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v, stateUpdater, showLabel)
    }

    class ViewHolder(view: View, stateUpdater: Router, showLabel: Boolean) : FastAdapter.ViewHolder<ShopByCircleItem>(view) {
        private val binding = ShopByCircleItemBinding.bind(view)

        override fun bindView(item: ShopByCircleItem, payloads: List<Any>) {
            bindItemData(item, payloads)
        }

        override fun unbindView(item: ShopByCircleItem) {
            unbindItemData(item)
        }

        private fun bindItemData(item: ShopByCircleItem, payloads: List<Any>) {
            // clickableImage is mutable, so the value bound here is whatever the item holds at
            // bind time.
            binding.item = item.clickableImage
            binding.router = item.stateUpdater
        }
        private fun unbindItemData(item: ShopByCircleItem) {
            // Unbinding clears the image but keeps the router in the binding.
            binding.item = null
        }

        init {
            // Sets a router before any bind, taken from the item that created this holder; each
            // bind then replaces it with the bound item's router.
            binding.router = stateUpdater
        }

    }
}

/*
 * Shows one clickable image row. Its view holder binds the ClickableImage and the item's router
 * into the data-binding layout, and unbinding clears only the image.
 */
package com.lantetra.marche.gifting.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.ClickableImage
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GiftingSectionItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class GiftingSectionItem(val clickableImage: ClickableImage, val stateUpdater: Router, private val circular: Boolean = true) : AbstractItem<GiftingSectionItem.ViewHolder>() {

    override val type: Int
        get() = R.id.cl_gifting_section_item

    override val layoutRes: Int
        get() = R.layout.gifting_section_item

    override fun getViewHolder(v: View): GiftingSectionItem.ViewHolder = ViewHolder(v, stateUpdater, circular)

    class ViewHolder(view: View, stateUpdater: Router, circular: Boolean) : FastAdapter.ViewHolder<GiftingSectionItem>(view) {

        private val binding: GiftingSectionItemBinding = GiftingSectionItemBinding.bind(view)

        init {
            // The router is set at construction, so the binding has one before the first bind.
            // bindView then replaces it with the bound item's own router, which can differ when
            // the holder is reused.
            binding.router = stateUpdater
        }

        override fun bindView(item: GiftingSectionItem, payloads: List<Any>) {
            binding.clickableImage = item.clickableImage
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: GiftingSectionItem) {
            // The router binding stays in place after unbind. Only the image is removed.
            binding.clickableImage = null
        }
    }
}

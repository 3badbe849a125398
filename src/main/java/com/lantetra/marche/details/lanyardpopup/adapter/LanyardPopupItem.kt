/*
 * Shows one feed Item in the icon_with_text layout through FastAdapter. The holder binds the
 * layout once when it is created, hands the item's feed to the binding on each bind, and clears it
 * on unbind.
 */
package com.lantetra.marche.details.lanyardpopup.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.categories.Item
import com.lantetra.marche.databinding.IconWithTextBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * One feed entry of the add-on info popup, shown as its icon over its title.
 */
class LanyardPopupItem(val feed: Item) : AbstractItem<LanyardPopupItem.LanyardPopupViewHolder>() {

    /**
     * Hashing the class's simple name gives every instance the same view type, so they all share
     * one pool of holders.
     */
    override val type: Int
        get() = LanyardPopupItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.icon_with_text

    override fun getViewHolder(v: View): LanyardPopupViewHolder {
        return LanyardPopupViewHolder(v)
    }

    class LanyardPopupViewHolder(view: View) : FastAdapter.ViewHolder<LanyardPopupItem>(view) {
        private val binding = IconWithTextBinding.bind(view)

        override fun bindView(item: LanyardPopupItem, payloads: List<Any>) {
            binding.setItem(item.feed)
        }

        override fun unbindView(item: LanyardPopupItem) {
            // Clearing the binding's item keeps a recycled holder from still pointing at the feed
            // it last showed.
            binding.setItem(null)
        }
    }
}

/*
 * Binds one nullable string to the bottle_item layout and clears it when the row is unbound.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.databinding.BottleItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BottleItem(
    val text: String?
) : AbstractItem<BottleItem.BottleViewHolder>() {
    /**
     * Type and layout use the same resource id, so all BottleItems share one pool of recycled
     * holders.
     */
    override val type: Int
        get() = R.layout.bottle_item

    override val layoutRes: Int
        get() = R.layout.bottle_item

    override fun getViewHolder(view: View) = BottleViewHolder(view)

    class BottleViewHolder(view: View) :
        FastAdapter.ViewHolder<BottleItem>(view) {
        private val binding = BottleItemBinding.bind(view)

        override fun bindView(item: BottleItem, payloads: List<Any>) {
            binding.text = item.text
        }

        override fun unbindView(item: BottleItem) {
            binding.text = null
        }
    }
}

/*
 * Item for one icon-with-description entry, as VerticalRecyclerViewItem builds it for its nested
 * list. The holder binds the layout once, passes the entry to data binding in bindView and clears
 * it in unbindView.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.IconWithDescription
import com.lantetra.marche.databinding.IconDescriptionBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class IconDescriptionItem(
    val iconDescription: IconWithDescription
) : AbstractItem<IconDescriptionItem.IconDescriptionViewHolder>() {

    /**
     * All entries share this fixed view type, so their holders are interchangeable.
     */
    override val type
        get() = R.id.cl_icon_description

    override val layoutRes: Int
        get() = R.layout.icon_description_item

    override fun getViewHolder(v: View): IconDescriptionViewHolder {
        return IconDescriptionViewHolder(v)
    }

    class IconDescriptionViewHolder(view: View) : FastAdapter.ViewHolder<IconDescriptionItem>(view) {
        private var binding: IconDescriptionBinding = IconDescriptionBinding.bind(itemView)
        override fun bindView(item: IconDescriptionItem, payloads: List<Any>) {
            binding.item = item.iconDescription
        }

        override fun unbindView(item: IconDescriptionItem) {
            binding.item = null
        }
    }
}

/*
 * Shows one icon with its description as a row of the icon text slider. The holder is built with
 * the element to show, binds that element on every bind and clears it on unbind. The router given
 * to the item is not passed on to the holder.
 */
package com.lantetra.marche.corporate.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.IconWithDescription
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.IconTextSliderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class IconWithDescriptionItem(
    private val iconWithDescription: IconWithDescription, private val stateUpdater: Router
) : AbstractItem<IconWithDescriptionItem.IconWithDescriptionViewHolder>() {

    class IconWithDescriptionViewHolder(
        view: View,
        private val iconWithDescription: IconWithDescription
    ) : FastAdapter.ViewHolder<IconWithDescriptionItem>(view) {

        private val binding = IconTextSliderItemBinding.bind(view)

        override fun bindView(item: IconWithDescriptionItem, payloads: List<Any>) {
            binding.setItem(iconWithDescription)
        }

        override fun unbindView(item: IconWithDescriptionItem) {
            binding.setItem(null)
        }

    }

    /**
     * IconTextSliderItem sets the identifier from the element's hash, so the view type follows the
     * element.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_icon_text_slider_item

    override fun getViewHolder(v: View): IconWithDescriptionViewHolder =
        IconWithDescriptionViewHolder(v, iconWithDescription)

}

/*
 * Shows a block of layout content above a nested list of icon-with-description rows. The holder is
 * created with the item's content and router and attaches its own FastAdapter to the recycler view
 * once. It rebuilds the row list from iconWithDescription on every bind, and unbind clears both
 * the binding and the rows.
 */
package com.lantetra.marche.corporate.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CgpIconTextSliderBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class IconTextSliderItem(
    private val content: LayoutContent, private val corporatePageStateUpdater: Router
) : AbstractItem<IconTextSliderItem.IconTextSliderViewHolder>() {

    class IconTextSliderViewHolder(
        view: View,
        private val content: LayoutContent,
        private val corporatePageStateUpdater: Router
    ) : FastAdapter.ViewHolder<IconTextSliderItem>(view) {

        private val binding = CgpIconTextSliderBinding.bind(view)

        private val itemAdapter = ItemAdapter<AbstractItem<*>>()

        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
        }

        override fun bindView(item: IconTextSliderItem, payloads: List<Any>) {
            // Reads the content captured when the holder was created, not the item argument.
            binding.setLayoutContent(content)

            val itemList = mutableListOf<AbstractItem<*>>()

            itemAdapter.clear()

            // A null list leaves the nested list empty; each row's identifier is the hash of its
            // element.
            content.iconWithDescription?.forEach {
                itemList.add(
                    IconWithDescriptionItem(it, corporatePageStateUpdater).also { iconItem ->
                        iconItem.identifier = it.hashCode().toLong()
                    }
                )
            }

            itemAdapter.set(itemList)

        }

        override fun unbindView(item: IconTextSliderItem) {
            binding.setLayoutContent(null)
            itemAdapter.clear()
        }

    }

    /**
     * Since type equals identifier, holders and the content they captured are reused only among
     * items that share an identifier.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_icon_text_slider

    override fun getViewHolder(v: View): IconTextSliderViewHolder =
        IconTextSliderViewHolder(v, content, corporatePageStateUpdater)

}

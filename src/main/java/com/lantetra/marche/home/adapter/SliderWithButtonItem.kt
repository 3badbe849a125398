/*
 * Shows a slider of SliderImageItem entries and an action button, both taken from
 * HomePageItem.layoutContent. The holder attaches its nested FastAdapter and spacing decoration
 * once in init. bindView then sets the router, button and button visibility on the binding and
 * replaces the slider entries by diff.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SliderWithButtonBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class SliderWithButtonItem(val stateUpdater: Router, val itemData: HomePageItem) :
    AbstractItem<SliderWithButtonItem.SliderWithButtonViewHolder>() {
    /**
     * A fixed id gives all instances one view type, so holders are reused across items and
     * bindView must reset every bound value.
     */
    override val type: Int
        get() = R.id.cl_hp_slider_with_button

    override val layoutRes: Int
        get() = R.layout.hp_slider_with_button_item

    override fun getViewHolder(view: View) = SliderWithButtonViewHolder(view)

    class SliderWithButtonViewHolder(view: View) : FastAdapter.ViewHolder<SliderWithButtonItem>(view) {

        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)
        private val binding = SliderWithButtonBinding.bind(view)

        init {
            binding.sliderList.adapter = fastAdapter
            // No left spacing, 16 on the right of each entry, plus 16 extra at the start of the
            // list.
            binding.sliderList.addItemDecoration(
                GridSpacingItemDecoration(
                    leftSpacing = 0,
                    rightSpacing = 16,
                    extraStartSpacing = 16
                )
            )
        }

        override fun bindView(item: SliderWithButtonItem, payloads: List<Any>) {
            binding.run {
                router = item.stateUpdater
                button = item.itemData.layoutContent.button
                // buttonVisibility is used directly as a View visibility value.
                actionButton.visibility = item.itemData.layoutContent.buttonVisibility

                val items = item.itemData.layoutContent.slider?.map {
                    SliderImageItem(item.stateUpdater, it).apply {
                        // Identifiers come from the entry's hashCode, so the diff keeps an entry
                        // whose hash is unchanged, and equal entries share an identifier.
                        identifier = it.hashCode().toLong()
                    }
                }

                // A null slider gives an empty list, clearing images left from the previous bind.
                FastAdapterDiffUtil.set(itemAdapter, items ?: emptyList())
            }
        }

        override fun unbindView(item: SliderWithButtonItem) {
            // Only the button is cleared; the router and the slider entries stay until the next
            // bind.
            binding.button = null
        }
    }

}

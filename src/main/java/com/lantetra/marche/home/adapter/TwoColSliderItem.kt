/*
 * Renders a two-column slider row. Each holder owns an inner item adapter that is attached to its
 * list once, and each bind sets the layout content and router on the binding and rebuilds the
 * slide list from sliderV2.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HpTwoColSliderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColSliderItem(
    val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<TwoColSliderItem.ViewHolder>() {
    /**
     * All instances share this resource-id view type, so holders are reused across any two-column
     * slider row.
     */
    override val type: Int
        get() = R.id.cl_hp_two_col_slider
    override val layoutRes: Int
        get() = R.layout.hp_two_col_slider_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(
        val containerView: View
    ) : FastAdapter.ViewHolder<TwoColSliderItem>(containerView) {
        private val binding: HpTwoColSliderItemBinding =
            HpTwoColSliderItemBinding.bind(containerView)
        private val itemAdapter = ItemAdapter<SliderImageItem>()
        private val fastAdapter: FastAdapter<SliderImageItem> = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
        }

        /**
         * The slides are added from each bound item, with its layout content and router. A null
         * sliderV2 leaves the list empty.
         */

        override fun bindView(item: TwoColSliderItem, payloads: List<Any>) {
            binding.layoutContent = item.itemData.layoutContent
            binding.router = item.stateUpdater
            // Clearing first is needed because holders are reused; without it a recycled holder
            // would append the new slides after the previous row's.
            itemAdapter.clear()
            item.itemData.layoutContent.sliderV2?.map { slide ->
                itemAdapter.add(SliderImageItem(item.stateUpdater, slide))
            }
        }

        override fun unbindView(item: TwoColSliderItem) {
            // Only the layout content is cleared; the router and slides remain until the next bind
            // replaces them.
            binding.layoutContent = null
        }
    }
}

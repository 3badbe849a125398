/*
 * Shows a banner whose sliderFeed image URLs appear as SliderBannerItem children inside a nested
 * list. The holder wires its own ItemAdapter, FastAdapter and spacing decoration once in init, so
 * repeated binds only swap data. Each bind builds one child per URL, passes on the item's router,
 * and diffs the children into the nested adapter.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.DpSliderItemBinding
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class SliderBannerGridItem(val stateUpdater: Router, val banner: Banner) : AbstractItem<SliderBannerGridItem.SliderBannerGridViewHolder>() {

    @Suppress("FunctionName")
    class SliderBannerGridViewHolder(val containerView: View) : FastAdapter.ViewHolder<SliderBannerGridItem>(containerView) {

        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)

        private val binding = DpSliderItemBinding.bind(containerView)

        init {
            binding.itemsList.adapter = fastAdapter
            // The decoration is added in init only, because adding it on each bind would stack
            // extra spacing on the nested list.
            binding.itemsList.addItemDecoration(GridSpacingItemDecoration(layoutType = 2, rightSpacing = 8, bottomSpacing = 20, pageId = PageType.LFP.pageId))
        }

        override fun bindView(item: SliderBannerGridItem, payloads: List<Any>) {
            binding.banner = item.banner

            val sliders = item.banner.sliderFeed?.map { sliderImage ->
                SliderBannerItem(stateUpdater = item.stateUpdater, imageUrl = sliderImage).also {
                    // The identifier comes from the URL's hash, so two identical URLs get the same
                    // identifier.
                    it.identifier = sliderImage.hashCode().toLong() // Unique Id of item
                }
            } ?: listOf()
            FastAdapterDiffUtil[itemAdapter] = sliders
        }

        override fun unbindView(item: SliderBannerGridItem) {
            binding.banner = null
        }
    }


    override val type: Int
        get() = R.id.cl_slider_item

    override val layoutRes: Int
        get() = R.layout.dp_slider_item

    override fun getViewHolder(v: View): SliderBannerGridViewHolder = SliderBannerGridViewHolder(v)
}

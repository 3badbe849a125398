/*
 * Shows one banner card inside the gifting swiper, with its image width derived from the screen
 * width. The holder computes that width once when it is created and applies it on each bind, then
 * hands the banner and router to the data binding layout.
 */
package com.lantetra.marche.gifting.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GiftingSwiperCardItemBinding
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class GiftingSwiperCardItem(
    val stateUpdater: Router,
    val itemData: BannerWithTitle) : AbstractItem<GiftingSwiperCardItem.ViewHolder>() {

    override val type: Int
        get() = R.id.cl_gifting_swiper_card


    override val layoutRes: Int
        get() = R.layout.gifting_swiper_card_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<GiftingSwiperCardItem>(view) {
        private val binding = GiftingSwiperCardItemBinding.bind(view)

        // Card width: 80% of the screen width minus a horizontal gap, or a fixed width if screen size is unknown
        private val itemWidth = run {
            var itemWidthFloat =
                260 * Marche.density
            val minHorizontalGap = 32 * Marche.density

            // Example: with a 1080 px screen and density 3, the width is 1080 - 216 - 96 = 768 px;
            // with no known screen width it stays 260 × 3 = 780 px.
            MainActivity.screenWidth?.let {
                itemWidthFloat = it.toFloat() - it * 0.2f - minHorizontalGap
            }

            itemWidthFloat.toInt()
        }

        override fun bindView(item: GiftingSwiperCardItem, payloads: List<Any>) {
            bindItemData(item, payloads)
        }

        override fun unbindView(item: GiftingSwiperCardItem) {
            unbindItemData(item)
        }

        private fun bindItemData(item: GiftingSwiperCardItem, payloads: List<Any>) {
            // Only the image's width is changed here; its height is left as the layout defines it.
            binding.image.layoutParams.width = itemWidth
            binding.banner = item.itemData
            binding.router = item.stateUpdater
        }

        private fun unbindItemData(item: GiftingSwiperCardItem) {
            // Unbinding clears the banner but leaves the router in the binding.
            binding.banner = null
        }

    }
}

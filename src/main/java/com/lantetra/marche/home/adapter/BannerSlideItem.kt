/*
 * Renders one slide of a banner carousel as a FastAdapter item through data binding. The item
 * carries a SliderItem and a Router, and its view holder pushes both into the generated binding on
 * bind and clears the slide again on unbind.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.SliderItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HpCollectionsBannerWithSubtextBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

    class BannerSlideItem (
        private val slide: SliderItem,
        private val stateUpdater: Router
    ) :
        AbstractItem<BannerSlideItem.BannerSlideViewHolder>() {

        /**
         * A fixed resource id is the view type, so every BannerSlideItem shares one pool of
         * recycled view holders.
         */
        override val type: Int
            get() = R.id.cl_hp_collections_banner_with_subtext_banner


        override val layoutRes: Int
            get() = R.layout.hp_collections_banner_with_subtext_banner_item


        override fun getViewHolder(v: View): BannerSlideViewHolder =
            BannerSlideViewHolder(v)


        class BannerSlideViewHolder(view: View) :
            FastAdapter.ViewHolder<BannerSlideItem>(view) {
            private val binding = HpCollectionsBannerWithSubtextBannerItemBinding.bind(view)


            override fun bindView(item: BannerSlideItem, payloads: List<Any>) {
                bindItem(item, payloads)
            }


            override fun unbindView(item: BannerSlideItem) {
                unbindItem(item)
            }

            // The payloads are ignored, so every bind rewrites both binding variables, whether it
            // is a full bind or a partial one.
            fun bindItem(item: BannerSlideItem, payloads: List<Any>) {
                binding.sliderItem = item.slide
                binding.router = item.stateUpdater
            }

            // Only the slide is cleared. The router stays set on the binding until the next
            // bindItem overwrites it.
            fun unbindItem(item: BannerSlideItem) {
                binding.sliderItem = null
            }
        }
}

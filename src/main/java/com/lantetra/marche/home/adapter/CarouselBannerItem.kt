/*
 * Defines one slide of the home carousel: its holder binds the slide's content item and router
 * into the data-binding layout, and unbinding leaves the binding as it is. Every instance reports
 * the hash of the same class name as its view type, so any slide holder can be reused for any
 * slide.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CarouselBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CarouselBannerItem(data: LayoutContentItem,
val stateUpdater: Router) : AbstractItem<CarouselBannerItem.CarouselBannerViewHolder>() {

    /**
     * Only readable from outside; CarouselPagerItem derives each slide's identifier from the text
     * form of this content item.
     */
    var contentItem = data
        private set

    override val type: Int
        get() = CarouselBannerItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.hp_one_col_carousel_banner_item

    override fun getViewHolder(v: View): CarouselBannerViewHolder {
        return CarouselBannerViewHolder(v)
    }

    class CarouselBannerViewHolder(private val view: View) : FastAdapter.ViewHolder<CarouselBannerItem>(view) {
        private val binding = CarouselBannerItemBinding.bind(view)
        override fun bindView(item: CarouselBannerItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: CarouselBannerItem) {
            unbindItem(item)
        }

        private fun bindItem(item: CarouselBannerItem, payloads: List<Any>) {
            with(binding) {
                this.item = item.contentItem
                this.router = item.stateUpdater

            }
        }

        /**
         * Left empty, so the previous slide's item and router stay in the binding until the next
         * bind replaces them.
         */
        private fun unbindItem(item: CarouselBannerItem) {

        }
     }
}

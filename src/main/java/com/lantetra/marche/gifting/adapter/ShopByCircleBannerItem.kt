/*
 * Shows a circle-banner section whose layout binds the whole page item and router, with a nested
 * list of ShopByCircleItem entries built from the section's clickable images. The inner adapter is
 * attached once in init; each bind only replaces its items through FastAdapterDiffUtil.
 */
package com.lantetra.marche.gifting.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ShopByCircleBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ShopByCircleBannerItem(
        private val itemData: HomePageItem?,
        private val stateUpdater: Router
) : AbstractItem<ShopByCircleBannerItem.ViewHolder>() {

    override val type: Int
        get() = R.id.cl_shop_by_circle_banner_item


    override val layoutRes: Int
        get() = R.layout.shop_by_circle_banner_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(stateUpdater, v)
    }

    class ViewHolder(stateUpdater: Router, view: View) : FastAdapter.ViewHolder<ShopByCircleBannerItem>(view) {
        private var binding = ShopByCircleBannerItemBinding.bind(itemView)
        private val innerAdapter = ItemAdapter<ShopByCircleItem>()
        private val fastAdapter = FastAdapter.with(innerAdapter)

        override fun bindView(item: ShopByCircleBannerItem, payloads: List<Any>) {
            bindItemData(item, payloads)
        }

        override fun unbindView(item: ShopByCircleBannerItem) {
            unbindItemData(item)
        }

        private fun bindItemData(item: ShopByCircleBannerItem, payloads: List<Any>) {
            // The page item may be null; the binding then gets null, and the chain below yields an
            // empty list that clears the circles.
            binding.item = item.itemData
            binding.router = item.stateUpdater


            // Each circle's identifier is the image's hashCode, which the diff uses to match
            // circles between binds. Unlike the other list sections, no full data-set notification
            // follows the diff.
            item.itemData?.layoutContent?.clickableImage?.map { image ->

                ShopByCircleItem(
                    image,
                    item.stateUpdater
                ).apply { identifier = image.hashCode().toLong() }
            }.let { FastAdapterDiffUtil.set(innerAdapter, it?: emptyList()) }
        }
        private fun unbindItemData(item: ShopByCircleBannerItem) {
            binding.item = null
        }


        init {
            binding.circles.adapter = fastAdapter
        }

    }
}

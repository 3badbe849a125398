/*
 * Shows a single banner row. At bind time it puts a ClickableImage and its router into the
 * data-binding layout, and unbinding clears only the image.
 */
package com.lantetra.marche.gifting.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.ClickableImage
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GiftingShopByBannerBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShopByBannerItem(val stateUpdater:Router,val itemData:ClickableImage):AbstractItem<ShopByBannerItem.ViewHolder>() {

    override val type: Int
        get() = R.id.cl_shop_by_banner

    override val layoutRes: Int
        get() = R.layout.gifting_shop_by_banner

    /**
     * The holder gets nothing at construction. The router comes from the item in bindView, so a
     * reused holder always uses the router of the item bound to it.
     */
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View):FastAdapter.ViewHolder<ShopByBannerItem>(containerView) {

        private val binding = GiftingShopByBannerBinding.bind(containerView)

        override fun bindView(item: ShopByBannerItem, payloads: List<Any>) {
            binding.clickableImage=item.itemData
            binding.router=item.stateUpdater
        }

        override fun unbindView(item: ShopByBannerItem) {
            binding.clickableImage=null
        }
    }
}

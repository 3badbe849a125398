/*
 * Shows a trending product banner by binding the home page item and router to a data-bound layout.
 */
package com.lantetra.marche.trending.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TrendingProductBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TrendingProductBannerItem(
    val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<TrendingProductBannerItem.ProductBannerViewHolder>() {
    /**
     * A view ID resource is the view type, a constant, so every product banner can reuse any
     * holder of this class.
     */
    override val type: Int
        get() = R.id.cl_trending_products_item

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.trending_product_banner_item

    override fun getViewHolder(v: View): ProductBannerViewHolder {
        return ProductBannerViewHolder(v)
    }

    class ProductBannerViewHolder(view: View) : FastAdapter.ViewHolder<TrendingProductBannerItem>(view) {

        /**
         * Binds the view passed to the constructor, which the base holder exposes as itemView.
         */
        private var binding = TrendingProductBannerItemBinding.bind(itemView)

        override fun bindView(item: TrendingProductBannerItem, payloads: List<Any>) {
            binding.item = item.itemData
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: TrendingProductBannerItem) {
            // Only the item is cleared; the router stays set on the binding until the next bind
            // overwrites it.
            binding.setItem(null)
        }
    }
}

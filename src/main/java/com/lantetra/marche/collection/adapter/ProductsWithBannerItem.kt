/*
 * Binds a home page row's layout content and router into a one-column products-with-banner layout.
 * All instances share one view type, and the holder keeps no state beyond its binding, so bind
 * sets both values and unbind clears both.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OneColProductsWithBannerBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ProductsWithBannerItem(
    val data: HomePageItem,
    val stateUpdater: Router
) : AbstractItem<ProductsWithBannerItem.ProductsWithBannerViewHolder>() {
    /**
     * A view id resource is used as the type, so every instance of this item shares holders.
     */
    override val type: Int
        get() = R.id.cl_one_col_products_with_banner

    override val layoutRes: Int
        get() = R.layout.one_col_products_with_banner

    override fun getViewHolder(v: View): ProductsWithBannerViewHolder {
        return ProductsWithBannerViewHolder(v)
    }

    class ProductsWithBannerViewHolder(view: View) : FastAdapter.ViewHolder<ProductsWithBannerItem>(view) {
        private val binding = OneColProductsWithBannerBinding.bind(view)
        override fun bindView(item: ProductsWithBannerItem, payloads: List<Any>) {
            binding.layoutContent = item.data.layoutContent
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: ProductsWithBannerItem) {
            binding.layoutContent = null
            binding.router = null
        }
    }
}

/*
 * Binds one product cell. The holder binds its layout once, sets the content item and the router
 * on the binding in bindView, and nulls both in unbindView so a recycled cell drops the previous
 * product.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GridProductsItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Single product cell inside the GridProductsWithBannerItem grid. Data binding draws it from
 * contentData and the router.
 */
class GridProductItem(
    val contentData: ContentItem,
    val stateUpdater: Router
) : AbstractItem<GridProductItem.GridProductViewHolder>() {

    /**
     * Every product cell shares this fixed view type, so any cell's holder can be reused for any
     * other product.
     */
    override val type
        get() = R.id.cl_list_item

    override val layoutRes: Int
        get() = R.layout.grid_products_item

    override fun getViewHolder(v: View): GridProductViewHolder {
        return GridProductViewHolder(v)
    }

    class GridProductViewHolder(view: View) : FastAdapter.ViewHolder<GridProductItem>(view) {
        private var binding: GridProductsItemBinding = GridProductsItemBinding.bind(itemView)

        override fun bindView(item: GridProductItem, payloads: List<Any>) {
            binding.contentItem = item.contentData
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: GridProductItem) {
            binding.contentItem = null
            binding.router = null
        }
    }
}

/*
 * One product cell, built by ThreeColProductsItem for its nested grid, that hands its content item
 * and router to the layout through data binding.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ThreeColProductsWithBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ContentProductItem(
    val contentData: ContentItem,
    val stateUpdater: Router
) : AbstractItem<ContentProductItem.ContentProductViewHolder>() {
    override val layoutRes: Int
        get() = R.layout.three_col_products_with_banner_item

    /**
     * A fixed id, so all product cells share one holder pool.
     */
    override val type: Int
        get() = R.id.cl_three_col_products_with_banner_item

    override fun getViewHolder(v: View): ContentProductViewHolder {
        return ContentProductViewHolder(v)
    }

    class ContentProductViewHolder(view: View) : FastAdapter.ViewHolder<ContentProductItem>(view) {
        private val binding = ThreeColProductsWithBannerItemBinding.bind(view)

        override fun bindView(item: ContentProductItem, payloads: List<Any>) {
            binding.item = item.contentData
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: ContentProductItem) {
            // Only the item is cleared; the router stays bound until the next bind replaces it.
            binding.item = null
        }
    }
}

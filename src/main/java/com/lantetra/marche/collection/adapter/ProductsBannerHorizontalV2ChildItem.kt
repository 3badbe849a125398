/*
 * One card in a horizontal product strip, which binds a ContentItem and a router to its layout.
 * Every instance shares one view type, so any holder can be recycled for any card. The holder sets
 * the card width once, at creation, and binding only swaps the item and router.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.core.view.updateLayoutParams
import com.lantetra.R
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ProductsBannerHorizontalItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ProductsBannerHorizontalV2ChildItem(
    val contentItem: ContentItem,
    val stateUpdater: Router
) : AbstractItem<ProductsBannerHorizontalV2ChildItem.ProductsBannerHorizontalV2ChildViewHolder>() {

    override val type: Int
        get() = R.id.cl_products_banner_horizontal_v2_item

    override val layoutRes: Int
        get() = R.layout.products_banner_horizontal_v2_item

    override fun getViewHolder(v: View): ProductsBannerHorizontalV2ChildViewHolder {
        return ProductsBannerHorizontalV2ChildViewHolder(view = v)
    }

    class ProductsBannerHorizontalV2ChildViewHolder(view: View) : FastAdapter.ViewHolder<ProductsBannerHorizontalV2ChildItem>(view) {

        private val binding = ProductsBannerHorizontalItemBinding.bind(view)

        init {
            binding.rootLayout.updateLayoutParams {
                // The width is 46.7% of the screen width in pixels, truncated; 1080 px gives 504.
                width = (itemView.resources.displayMetrics.widthPixels * 0.467).toInt()
            }
        }

        override fun bindView(item: ProductsBannerHorizontalV2ChildItem, payloads: List<Any>) {
            binding.item = item.contentItem
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: ProductsBannerHorizontalV2ChildItem) {
            // Only the item is cleared here. The router stays until the next bind overwrites it.
            binding.item = null
        }
    }
}

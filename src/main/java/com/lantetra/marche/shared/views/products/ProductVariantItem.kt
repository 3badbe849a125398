/*
 * Shows a compact product variant card in a list and routes when its favorite button is tapped.
 * Unlike ProductItem, the holder recomputes its sizes on every bind: the thumbnail gets the
 * computed width and the image becomes a square 33.5% of it. Each bind also passes the content
 * item and router to the data-binding layout. It replaces the click listener, which records the
 * collection index when present before following the item's button link.
 */
package com.lantetra.marche.shared.views.products

import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.SaveIndexRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ProductItemVariantBinding
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ProductVariantItem(
    val contentItem: ContentItem,
    val stateUpdater: Router,
    private val collectionId: Int?
) : AbstractItem<ProductVariantItem.ProductVariantViewHolder>() {

    private var leftMargin = 6
    private var rightMargin = 6
    private var gap = 10

    /**
     * All variant items share one constant view type, so any holder can be reused for any of them.
     */
    override val type: Int get() = R.id.cl_product_item_variant

    override val layoutRes: Int get() = R.layout.product_item_variant

    override fun getViewHolder(view: View): ProductVariantViewHolder {
        return ProductVariantViewHolder(view)
    }

    class ProductVariantViewHolder(view: View) : FastAdapter.ViewHolder<ProductVariantItem>(view) {

        private val binding = ProductItemVariantBinding.bind(view)

        /**
         * These dp values make up the gap that calculateWidth subtracts from the screen width.
         */
        private var leftMargin = 6
        private var rightMargin = 6
        private var gap = 10

        /**
         * The gap is (6 + 6 + 10) dp. Without screenWidth the width is 142 dp scaled. With
         * screenWidth 2000 and density 2, available = 1956, and 75% of that halved is 733.5.
         */
        private fun calculateWidth(): Float {
            val margin = 142 * Marche.density
            // this.gap reads the 10 dp field, while the local gap is the sum of all three fields
            // scaled by density.
            val gap = (leftMargin + rightMargin + this.gap) * Marche.density
            if (MainActivity.screenWidth == null) {
                return margin
            }
            val available = (MainActivity.screenWidth!! - gap).toDouble()
            return (available - 0.25 * available).toFloat() / 2
        }

        private fun handleClick(item: ProductVariantItem, view: View) {
            // The collection id is routed before the link so it reaches the router ahead of
            // navigation.
            if (item.collectionId != null) {
                item.stateUpdater.route(SaveIndexRoute(item.collectionId).toRouteString())
            }
            item.stateUpdater.route(item.contentItem.button?.link)
        }

        override fun bindView(item: ProductVariantItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: ProductVariantItem) {
            unbindItem(item)
        }

        fun bindItem(item: ProductVariantItem, payloads: List<Any>) {
            val width = calculateWidth().toInt()
            binding.thumbnail.layoutParams.width = width
            // A width of 733.5 truncates to 733, which makes the image 245 px square.
            val imageSize = (width * 0.335).toInt()
            binding.image.layoutParams.width = imageSize
            binding.image.layoutParams.height = imageSize
            binding.run {
                this.item = item.contentItem
                router = item.stateUpdater
                favoriteButton.setOnClickListener{handleClick(item,it)}
            }
        }

        fun unbindItem(item: ProductVariantItem) {
            binding.run {
                this.item = null
            }

        }
    }

}

/*
 * Shows one product card in a product list and routes when the card is tapped. The holder sizes
 * its badge and square thumbnail from the screen width once in init, and pageType picks the
 * GIFTING formula or the default one. Each bind passes the content item and router to the
 * data-binding layout. It also attaches a click listener to the image button that first records
 * the collection index, when there is one, and then follows the item's button link.
 */
package com.lantetra.marche.shared.views.products

import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.SaveIndexRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ProductItemBinding
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.shared.views.banner.BannerType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ProductItem(
    val contentItem: ContentItem,
    val stateUpdater: Router,
    private val collectionId: Int? = null,
    private val pageType: BannerType = BannerType.COLLECTION
) : AbstractItem<ProductItem.ProductItemViewHolder>() {

    override val type: Int get() = R.id.cl_product_item

    override val layoutRes: Int get() = R.layout.product_item

    override fun getViewHolder(view: View): ProductItemViewHolder {
        return ProductItemViewHolder(view, pageType)
    }

    class ProductItemViewHolder(view: View, private val pageType: BannerType) : FastAdapter.ViewHolder<ProductItem>(view) {

        private val binding = ProductItemBinding.bind(view)

        init {
            val width = calculateWidth().toInt()
            binding.badge.layoutParams.width = width
            // The thumbnail is a square 33.5% of the badge width, so a 724 px badge gives a 242 px
            // thumbnail.
            val thumbnailSize = (width * 0.335).toInt()
            binding.thumbnail.layoutParams.width = thumbnailSize
            binding.thumbnail.layoutParams.height = thumbnailSize
        }

        /**
         * Falls back to a fixed density-scaled width (260 dp for GIFTING, 142 dp otherwise) while
         * MainActivity.screenWidth is null. Otherwise it subtracts a share of screenWidth and a
         * 26 dp gap. With screenWidth 2000 and density 2, GIFTING gives 2000 - 400 - 52 = 1548
         * and others give (2000 - 500 - 52) / 2 = 724.
         */
        private fun calculateWidth(): Float {
            return when(pageType) {
                BannerType.GIFTING -> {
                    val margin = 260 * Marche.density
                    val gap = 26 * Marche.density

                    if (MainActivity.screenWidth == null) {
                        return margin
                    }
                    return (MainActivity.screenWidth!! - (MainActivity.screenWidth!! * 0.2f) - gap)
                }
                else -> {
                    val margin = 142 * Marche.density
                    val gap = 26 * Marche.density

                    if (MainActivity.screenWidth == null) {
                        return margin
                    }
                    return (MainActivity.screenWidth!! - (MainActivity.screenWidth!! * 0.25f) - gap) / 2
                }
            }
        }

        /**
         * SaveIndexRoute is routed before the button link, so the collection id reaches the router
         * ahead of navigation. The link is null when the content item has no button.
         */
        private fun handleClick(item: ProductItem, view: View) {
            if (item.collectionId != null) {
                item.stateUpdater.route(SaveIndexRoute(item.collectionId).toRouteString())
            }
            item.stateUpdater.route(item.contentItem.button?.link)
        }

        override fun bindView(item: ProductItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: ProductItem) {
            unbindItem(item)
        }

        fun bindItem(item: ProductItem, payloads: List<Any>) {
            binding.run {
                this.item = item.contentItem
                router = item.stateUpdater
                // The listener is replaced on every bind, so a recycled holder always acts on the
                // item it currently shows.
                imageButton.setOnClickListener{handleClick(item,it)}
            }
        }

        fun unbindItem(item: ProductItem) {
            binding.run {
                // Only the content item is cleared; the router and click listener stay until the
                // next bind replaces them.
                this.item = null
            }

        }
    }

}

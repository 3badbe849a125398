/*
 * Shows one product card in the listing. It binds a ContentItem and the router into the layout,
 * and the image is sized square from the screen width once, when the holder is created. A tap
 * routes an optional save-index route and then the product's button link. An optional
 * ListingActions listener, attached with withImageViewLoadListener, receives the adapter position
 * on every bind.
 */
package com.lantetra.marche.listing.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.common.OverlyText
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.SaveIndexRoute
import com.lantetra.marche.databinding.ListItemBinding
import com.lantetra.marche.listing.view.ListingActions
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ProductListItem(
    val contentItem: ContentItem,
    val stateUpdater: Router,
    private val indexToSave: Int? = null
) : AbstractItem<ProductListItem.ProductListViewHolder>() {

    private var imageViewLoadListener: ListingActions? = null

    /**
     * Fluent setter used while building the item; until it is called no listener is notified.
     */
    fun withImageViewLoadListener(imageViewLoadListener: ListingActions): ProductListItem {
        this.imageViewLoadListener = imageViewLoadListener
        return this
    }

    override val type: Int
        get() = R.id.cl_list_item

    override val layoutRes: Int
        get() = R.layout.list_item_view

    override fun getViewHolder(v: View): ProductListViewHolder {
        return ProductListViewHolder(v)
    }

    class ProductListViewHolder(view: View) : FastAdapter.ViewHolder<ProductListItem>(view) {
        var binding = ListItemBinding.bind(itemView)
            private set
        override fun bindView(item: ProductListItem, payloads: List<Any>) {
            // An out-of-stock item with no overlay gets a grey SOLD OUT overlay. This is written
            // into the ContentItem itself, so it stays for later binds, and an inStock of null is
            // not treated as out of stock.
            if(item.contentItem.inStock == false && item.contentItem.overlay == null)
                item.contentItem.overlay = OverlyText(Text("SOLD OUT","#FFFFFF"),null,"#808080")
            binding.item = item.contentItem
            binding.listener = item.stateUpdater
            // Applied now, not on the next frame, so a new card is measured with this item's views
            binding.executePendingBindings()
            // The product id becomes the image's transition name, so each card's image has a
            // distinct name.
            binding.productImage.transitionName = item.contentItem.id
            item.imageViewLoadListener?.onPageChanged(adapterPosition)
            // The click handler is replaced on each bind, so it always uses the item currently
            // bound.
            binding.itemContainer.setOnClickListener { view -> handleItemClick(item, view) }
        }

        override fun unbindView(item: ProductListItem) {
            // Only the item is cleared; the listener and click handler are overwritten by the next
            // bind.
            binding.item = null
        }

        /**
         * When indexToSave is set, the index route is sent before the product link. The link
         * itself may be null.
         */
        private fun handleItemClick(item: ProductListItem, view: View) {
            item.indexToSave?.let {
                item.stateUpdater.route(SaveIndexRoute(it).toRouteString())
            }
            item.stateUpdater.route(item.contentItem.button?.link)
        }

        init {
            // Square image side, for example with screenWidth 1080 and density 3: (1080 - 12) / 2
            // * 0.335 = 178.89, stored as 178. Without screenWidth the side is 61 * 3 = 183.
            var width = if (MainActivity.screenWidth!= null)(MainActivity.screenWidth!! - 4* Marche.density).div(2) * 0.335
            else 61*Marche.density
            // Both sides use the same truncated value, so the image area is always square.
            binding.imageLayout.layoutParams.width = width.toInt()
            binding.imageLayout.layoutParams.height = width.toInt()
        }

    }
}

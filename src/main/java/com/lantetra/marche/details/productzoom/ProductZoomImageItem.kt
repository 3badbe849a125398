/*
 * A FastAdapter item that shows one carousel image full screen. Its view holder loads the item's
 * image URL into the zoom view on bind and clears the binding's URL on unbind.
 */
package com.lantetra.marche.details.productzoom

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.databinding.PdpCarouselZoomImageItemBinding
import com.lantetra.marche.details.model.CarouselSource
import com.lantetra.marche.listing.view.ListingActions
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ProductZoomImageItem(
    private val imageData: CarouselSource,
    private val imageViewLoadListener: ListingActions,
    private val position: Int
) : AbstractItem<ProductZoomImageItem.ViewHolder>() {
    /**
     * The layout's view ID doubles as the adapter view type, so all of these items share recycled
     * holders.
     */
    override val type: Int
        get() = R.id.sdv_fullscreen_image

    override val layoutRes: Int
        get() = R.layout.pdp_carousel_zoom_image_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v, imageData, imageViewLoadListener, position)
    }

    class ViewHolder(
        view: View,
        imageData: CarouselSource,
        private val imageViewLoadListener: ListingActions,
        position: Int
    ) : FastAdapter.ViewHolder<ProductZoomImageItem>(view) {

        private var binding: PdpCarouselZoomImageItemBinding = PdpCarouselZoomImageItemBinding.bind(view)

        override fun bindView(item: ProductZoomImageItem, payloads: List<Any>) {
            binding.sdvFullscreenImage.apply {
                // Falls back to the item view's size when the screen size is not known yet
                val width = MainActivity.screenWidth ?: itemView.width
                val height = MainActivity.screenHeight ?: itemView.height
                // When the screen size is known, say 1080 by 2340, the image is requested at that
                // size whatever the row's current measured size is.
                ImageLoader.loadInto(
                    this,
                    item.imageData.item.url,
                    width,
                    height,
                    null
                )
            }
        }

        override fun unbindView(item: ProductZoomImageItem) {
            // Drops the URL held by the binding when the holder is recycled.
            binding.url = null
        }
    }
}

/*
 * Shows one carousel image page, with extra start-up work for the first page. The holder's
 * constructor sizes the overlay using the CarouselSource and position of the item that created it.
 * For position 0 it also starts a 300 ms timer and, when the source has a height, loads the image
 * itself; both paths report the page through ListingActions.onPageChanged. bindView then works
 * from the bound item and fills the title from the URL before the first draw when no height is
 * known.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import android.view.ViewTreeObserver
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.details.model.CarouselSource
import com.lantetra.marche.databinding.PdpCarouselImageItemBinding
import com.lantetra.marche.listing.view.ListingActions
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.Timer
import java.util.TimerTask

class PdpCarouselImageItem(
    private val imageData: CarouselSource, private val imageViewLoadListener: ListingActions, private val position: Int
) : AbstractItem<PdpCarouselImageItem.PdpCarouselImageViewHolder>() {


    override val type: Int
        get() = R.id.iv_dp_carousel_image
    override val layoutRes: Int
        get() = R.layout.pdp_carousel_image_item

    override fun getViewHolder(v: View): PdpCarouselImageViewHolder {
        return PdpCarouselImageViewHolder(v, imageData, imageViewLoadListener, position)
    }


    class PdpCarouselImageViewHolder(
        view: View,
        imageData: CarouselSource,
        private val imageViewLoadListener: ListingActions,
        position: Int
    ) : FastAdapter.ViewHolder<PdpCarouselImageItem>(view) {

        private var binding = PdpCarouselImageItemBinding.bind(view)
        /**
         * The timer is created lazily, so only holders that reach the position-0 branch start a
         * timer thread.
         */
        val timer by lazy { Timer() }

        init {
            // The width is a quarter of the screen width; for example, 1080 px gives 270 px.
            // Without a known screen width it falls back to 81 times the density, for example 162
            // px at density 2.
            val imageWidth =
                MainActivity.screenWidth?.times(0.25) ?: (81 * Marche.density)
            binding.overlayImage?.layoutParams?.width = imageWidth.toInt()

            if (position == 0) {
                // Report the first page even if the image never finishes loading
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        imageViewLoadListener.onPageChanged(adapterPosition)
                        timer.cancel()
                    }
                }, 300)

                // Only a source with a known height is loaded here; otherwise only the timer
                // reports the first page.
                if (imageData.height != null) {
                    ImageLoader.loadInto(binding.ivDpCarouselImage, imageData.item.url, imageData.width
                        ?: itemView.width, imageData.height ?: itemView.height, object :
                        ImageLoader.ImageCallback {
                        override fun onSuccess() {
                            imageViewLoadListener.onPageChanged(adapterPosition)
                            // Cancelling drops the pending timeout so the page is not reported
                            // twice. If the timer has already fired, this callback still reports
                            // again.
                            timer.cancel()
                        }

                        override fun onError() {
                            imageViewLoadListener.onPageChanged(adapterPosition)
                            timer.cancel()
                        }
                    })
                }
            }
        }

        override fun bindView(item: PdpCarouselImageItem, payloads: List<Any>) {
            // The listener removes itself on its first call, so it runs once, just before the next
            // draw after this bind.
            binding.ivDpCarouselImage.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.ivDpCarouselImage.viewTreeObserver.removeOnPreDrawListener(this)
                    if (item.imageData.height == null) {
                        binding.title = item.imageData.item.url
                    }
                    return true
                }
            })

            binding.ivDpCarouselImage.transitionName = item.imageData.transitionName
            binding.item = item.imageData.item
            // Unlike the constructor's work, these values come from the bound item, so they follow
            // the holder when it is recycled for another page.
            binding.containerLayout.visibility = item.imageData.item.overlayVisibility
        }

        override fun unbindView(item: PdpCarouselImageItem) {
            binding.title = null
            binding.item = null
        }
    }

    companion object
}

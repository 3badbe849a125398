/*
 * Shows a YouTube video page in the carousel through a view that runs JavaScript. The holder loads
 * the player once at construction, using the creating item's URL and transition name, and
 * remembers the loaded URL. Each bind reloads only when the bound item's URL differs. The page's
 * playVideo() is then called on every bind, and again whenever the item's view is attached to the
 * window.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.CarouselItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.lantetra.marche.databinding.PdpCarouselVideoItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PdpCarouselVideoItem(
    private val carouselItem: CarouselItem, private val transitionName: String?,
    private val stateUpdater: Router
) : AbstractItem<PdpCarouselVideoItem.PdpCarouselVideoViewHolder>() {
    override val type: Int
        get() = R.id.cl_youtube
    override val layoutRes: Int
        get() = R.layout.pdp_carousel_video_item

    /**
     * This runs each time the holder's view is attached, for example when the page scrolls back
     * into view, so playVideo() is called again without a rebind.
     */
    override fun attachToWindow(holder: PdpCarouselVideoViewHolder) {
        super.attachToWindow(holder)
        holder.binding.ytView.evaluateJavascript("playVideo();", null)
    }

    override fun getViewHolder(view: View): PdpCarouselVideoViewHolder {
        return PdpCarouselVideoViewHolder(view, transitionName, (carouselItem.url))
    }

    class PdpCarouselVideoViewHolder(
        view: View, transitionName: String?,
        url: String
    ) : FastAdapter.ViewHolder<PdpCarouselVideoItem>(view) {
        val binding = PdpCarouselVideoItemBinding.bind(view)
        private var loadedUrl: String = url

        /**
         * The player is first loaded with the URL of the item that created the holder; binding an
         * item with a different URL reloads it.
         */
        init {
            // The transition name is set only here, from the creating item; later binds do not
            // change it.
            binding.clYoutube.transitionName = transitionName
            YouTubeViewLoader.loadYouTube(url, null, binding.ytView, true)
        }

        override fun bindView(item: PdpCarouselVideoItem, payloads: List<Any>) {
            if (item.carouselItem.url != loadedUrl) {
                loadedUrl = item.carouselItem.url
                YouTubeViewLoader.loadYouTube(loadedUrl, null, binding.ytView, true)
            }
            binding.ytView.evaluateJavascript("playVideo();", null)
        }

        override fun unbindView(item: PdpCarouselVideoItem) {
        }
    }
}

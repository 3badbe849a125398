/*
 * Renders a banner that pairs an embedded YouTube web view with a nested grid of icon-with-text
 * items. The holder receives the banner's video id and image when it is created, so the player is
 * loaded once per holder in init rather than on every bind. When a video id exists, attachToWindow
 * registers the holder's scroll listener on the player's ViewTreeObserver and detachFromWindow
 * removes it. While registered, that listener runs playVideo() whenever the player is on screen.
 * bindView diffs the banner's icons into the nested adapter.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import android.view.ViewTreeObserver
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.isVisibleOnScreen
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.lantetra.marche.databinding.DpBannerItemBinding
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.circular.CircularSize
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class BannerVideoItem(private val stateUpdater: Router, val banner: Banner) : AbstractItem<BannerVideoItem.BannerVideoViewHolder>() {

    @Suppress("FunctionName")
    class BannerVideoViewHolder(val containerView: View, val videoId: String?, image: String?) : FastAdapter.ViewHolder<BannerVideoItem>(containerView) {
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)

        val binding = DpBannerItemBinding.bind(containerView)

        init {
            binding.recyclerView.adapter = fastAdapter
            // The decoration is added once here, because RecyclerView accumulates decorations and
            // adding one on every bind would stack the spacing.
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(layoutType = 2, rightSpacing = 8, bottomSpacing = 20, pageId = PageType.LFP.pageId))
            YouTubeViewLoader.loadYouTube(videoId, image, binding.ytView)
        }

        // Starts the video once the player is visible on screen
        var scrollListener = ViewTreeObserver.OnScrollChangedListener {
            if (binding.ytView.isVisibleOnScreen()) {
                binding.ytView.evaluateJavascript("playVideo();", null)
            }
        }
            /**
             * The setter is private because attach, detach and unbind must all add and remove this
             * same instance.
             */
            private set

        override fun bindView(item: BannerVideoItem, payloads: List<Any>) {
            binding.banner = item.banner

            val iconItems = item.banner.iconWithText?.map { icon ->
                TitleWithIconItem2(icon, CircularSize.TYPE_LARGE).apply {
                    // Each identifier comes from the icon's hash, so the diff keeps matching icons
                    // across binds.
                    identifier = icon.hashCode().toLong()
                }
            }

            // A null icon list becomes empty, which removes the icons of the previously bound
            // banner.
            FastAdapterDiffUtil[itemAdapter] = iconItems ?: listOf()
        }

        override fun unbindView(item: BannerVideoItem) {
            binding.banner = null
            // Unbind removes the listener whether or not a video id exists.
            binding.ytView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    }

    override val type: Int
        get() = banner.youtubeVideoId.hashCode()

    override val layoutRes: Int
        get() = R.layout.dp_banner_item

    override fun attachToWindow(holder: BannerVideoViewHolder) {
        // Without a video id there is nothing to autoplay, so no listener is registered.
        if (holder.videoId != null) {
            holder.binding.ytView.viewTreeObserver.addOnScrollChangedListener(holder.scrollListener)
        }

        super.attachToWindow(holder)
    }

    override fun detachFromWindow(holder: BannerVideoViewHolder) {
        if (holder.videoId != null) {
            holder.binding.ytView.viewTreeObserver.removeOnScrollChangedListener(holder.scrollListener)
        }

        super.detachFromWindow(holder)
    }

    override fun getViewHolder(v: View): BannerVideoViewHolder = BannerVideoViewHolder(v, banner.youtubeVideoId, banner.image)
}

/*
 * Shows a banner as a FastAdapter row that plays either a muted, looping inline video through a
 * Media3 player or a YouTube embed in a web view, with an image and scrim over it until playback
 * starts. The holder's constructor fixes margins, aspect ratio, the player and the YouTube page
 * from the item that created it, so the view type mixes in those same values to keep holders from
 * being reused across different setups. bindView prepares the video once the player view has a
 * size, unbindView pauses it, and window attach and detach add and remove the scroll listener that
 * starts the YouTube clip.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.lantetra.marche.core.utils.isVisibleOnScreen
import com.lantetra.marche.databinding.HpOneColBannerItemBinding
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.home.adapter.H131OfferStripeVideoItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerWithVideoItem(
    val stateUpdater: Router,
    val itemData: HomePageItem,
    private val eventHandler: PlayerEventListener? = null,
    private val padding: Padding? = null,
) : AbstractItem<BannerWithVideoItem.BannerWithVideoViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.hp_one_col_banner_item

    override val type: Int
        get() {
            // Sums the hashes of the class name, YouTube key, video, padding text and aspect
            // ratio, letting Int overflow wrap; a null padding hashes the text "null", so items
            // that differ in any of these fields get different types and separate holder pools.
            return (BannerWithVideoItem::class.simpleName?.hashCode() ?: 0)
                .plus(itemData.layoutContent.banner?.youTubeKey?.hashCode() ?: 0)
                .plus(itemData.layoutContent.banner?.video?.hashCode() ?: 0)
                .plus(padding.toString().hashCode())
                .plus(itemData.layoutContent.banner?.aspectRatio?.hashCode() ?: 0)
        }

    override fun getViewHolder(v: View): BannerWithVideoViewHolder {
        // These values are read only once, when the holder is created; later binds of other items
        // to this holder do not reapply them.
        return BannerWithVideoViewHolder(
            view = v,
            youTubeKey = itemData.layoutContent.banner?.youTubeKey,
            video = itemData.layoutContent.banner?.video,
            image = itemData.layoutContent.banner?.image,
            eventHandler = eventHandler,
            padding = padding,
            aspectRatio = itemData.layoutContent.banner?.aspectRatio
        )
    }

    override fun attachToWindow(holder: BannerWithVideoViewHolder) {
        // The scroll listener is only needed for a YouTube embed, and the same instance must be
        // passed to the removal in detachFromWindow.
        if (holder.youTubeKey != null) {
            holder.itemViewBinding.ytView.viewTreeObserver.addOnScrollChangedListener(holder.scrollListener)
        }
        super.attachToWindow(holder)
    }

    override fun detachFromWindow(holder: BannerWithVideoViewHolder) {
        if (holder.youTubeKey != null) {
            holder.itemViewBinding.ytView.viewTreeObserver.removeOnScrollChangedListener(holder.scrollListener)
        }
        super.detachFromWindow(holder)
    }

    class BannerWithVideoViewHolder(
        view: View,
        val youTubeKey: String?,
        video: String?,
        image: String?,
        eventHandler: PlayerEventListener?,
        padding: Padding?,
        aspectRatio: String?
    ) : FastAdapter.ViewHolder<BannerWithVideoItem>(view) {
        val itemViewBinding = HpOneColBannerItemBinding.bind(view)
        /**
         * Built on the first bind that knows the player view's size and reused on every later bind
         * of this holder.
         */
        private var mediaItem: MediaItem? = null
        /**
         * Held in a field so the exact instance added on attach can be removed on detach and
         * unbind.
         */
        val scrollListener: ViewTreeObserver.OnScrollChangedListener =
            ViewTreeObserver.OnScrollChangedListener {
                playVideoIfVisible(this)
            }

        init {
            padding?.let {
                DimensionUtils.applyMargins(itemViewBinding.container.layoutParams as ViewGroup.MarginLayoutParams, it)
            }

            aspectRatio?.let {
                (itemViewBinding.constraintLayout.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = it
            }

            // Attaches a player only when the view has none; the callback given here starts
            // playback and hides the scrim and image.
            if (video != null) {
                if (itemViewBinding.vvSbContent.player == null) {
                    H131OfferStripeVideoItem.attachPlayer(eventHandler, itemViewBinding.vvSbContent) {
                        itemViewBinding.vvSbContent.player?.play()
                        itemViewBinding.scrim.isGone = true
                        itemViewBinding.image.isGone = true
                    }
                }
            }

            YouTubeViewLoader.loadYouTube(youTubeKey, image, itemViewBinding.ytView)
        }

        /**
         * Runs on every scroll change in the embed's view tree; it asks the page to play only
         * while the web view is on screen and does nothing when it scrolls away.
         */
        private fun playVideoIfVisible(holder: BannerWithVideoViewHolder) {
            val webView = holder.itemViewBinding.ytView
            if (webView.isVisibleOnScreen()) {
                holder.itemViewBinding.ytView.evaluateJavascript("playVideo();", null)
            }
        }

        override fun bindView(item: BannerWithVideoItem, payloads: List<Any>) {
            // A playback callback may have hidden the image and scrim on a recycled holder, so
            // each bind shows them again.
            itemViewBinding.image.isVisible = true
            itemViewBinding.scrim.isVisible = true
            itemViewBinding.item = item.itemData
            itemViewBinding.router = item.stateUpdater

            // When the player view is already measured the source is set right away; otherwise
            // setup waits for the next layout pass, because the measured width and height go into
            // the video query.
            item.itemData.layoutContent.banner?.let { banner ->
                banner.video?.let { video ->
                    val view = itemViewBinding.vvSbContent
                    // Check if the view is laid out
                    if (view.isLaidOut && !view.isLayoutRequested) {
                        // Set player url
                        if (mediaItem == null) {
                            // Get dimensions
                            val width = view.measuredWidth
                            val height = view.measuredHeight
                            val videoUri = GenericUtils.buildVideoQuery(video, width, height)
                            mediaItem = MediaItem.fromUri(videoUri)
                        }
                        // mediaItem is non-null here because the block above sets it when missing;
                        // repeat-all with zero volume makes the clip loop silently, and prepare
                        // loads it.
                        itemViewBinding.vvSbContent.player?.setMediaItem(mediaItem!!)
                        itemViewBinding.vvSbContent.player?.repeatMode = Player.REPEAT_MODE_ALL
                        itemViewBinding.vvSbContent.player?.volume = 0f
                        itemViewBinding.vvSbContent.player?.prepare()
                    } else {
                        // Wait for layout to be laid out
                        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removed first so the setup runs only once, on the first layout
                                // change after this bind.
                                view.removeOnLayoutChangeListener(this)
                                // Set player url
                                if (mediaItem == null) {
                                    // Get dimensions
                                    val width = v.measuredWidth
                                    val height = v.measuredHeight
                                    val videoUri = GenericUtils.buildVideoQuery(video, width, height)
                                    mediaItem = MediaItem.fromUri(videoUri)
                                }
                                itemViewBinding.vvSbContent.player?.setMediaItem(mediaItem!!)
                                itemViewBinding.vvSbContent.player?.repeatMode = Player.REPEAT_MODE_ALL
                                itemViewBinding.vvSbContent.player?.volume = 0f
                                itemViewBinding.vvSbContent.player?.prepare()
                            }
                        })
                    }
                }
            }
            itemViewBinding.vvSbContent.requestFocus()
        }

        override fun unbindView(item: BannerWithVideoItem) {
            itemViewBinding.item = null
            // Pauses rather than releases the player, so the holder keeps it and a later bind can
            // prepare it again; the scroll listener is also dropped here.
            itemViewBinding.vvSbContent.player?.pause()
            itemViewBinding.image.isVisible = true
            itemViewBinding.ytView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    }
}

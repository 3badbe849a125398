/*
 * Renders a one-column home banner that can show a still image, a muted looping video through a
 * player supplied by the listener, or a YouTube web view. BannerItem holds the page data and
 * builds a BannerViewHolder whose constructor captures the YouTube key, video and image, so a
 * holder stays tied to those values for its whole life. The view type keeps holders with other
 * values apart. The holder attaches the player once in its init, and each bind then builds the
 * media item from the view's measured size, waiting for layout when it is not yet known. While the
 * holder is attached, a scroll listener on the YouTube view starts playback by script whenever the
 * view is on screen.
 */
package com.lantetra.marche.home.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AnimationUtils
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.lantetra.marche.databinding.HpOneColBannerItemBinding
import com.lantetra.marche.home.PlayerEventListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerItem(
    val stateUpdater: Router,
    itemData: HomePageItem,
    backgroundColor: Int? = null,
    playerAddedListener: PlayerEventListener? = null,
    private val bottomMargin: Int? = null
) : AbstractItem<BannerItem.BannerViewHolder>() {

    /**
     * Handed to the holder's init only when the banner has a video, together with a callback that
     * starts playback and hides the scrim and the image.
     */
    private val playbackHelper: PlayerEventListener? = playerAddedListener

    val itemData: HomePageItem = itemData

    /**
     * Fills the image view's background on each bind; null falls back to white.
     */
    val backgroundColor: Int? = backgroundColor

    override fun getViewHolder(v: View): BannerViewHolder {
        // The banner parts are read here once per holder, and later binds of other items reuse
        // these captured values, which is why the view type is built from them.
        return BannerViewHolder(
            v,
            itemData.layoutContent.banner?.youTubeKey,
            itemData.layoutContent.banner?.video,
            itemData.layoutContent.banner?.image,
            playbackHelper, bottomMargin
        )
    }

    class BannerViewHolder(
        view: View,
        val youTubeKey: String?,
        video: String?,
        image: String?,
        playbackHelper: PlayerEventListener?,
        bottomMargin: Int?
    ) : FastAdapter.ViewHolder<BannerItem>(
        view
    ) {
        val binding = HpOneColBannerItemBinding.bind(itemView)
        /**
         * Added in attachToWindow only when a YouTube key exists, and removed again on detach and
         * on unbind.
         */
        val scrollListener =
            ViewTreeObserver.OnScrollChangedListener {
                playVideoIfVisible(this)
            }

        /**
         * Cached for the holder's lifetime: it is built with the first measured size and reused on
         * later binds, even if the view's size changes.
         */
        private var mediaItem: MediaItem? = null

        init {
            // Skipped when the video view already has a player, so a second one is never attached.
            if (video != null && binding.vvSbContent.player == null) {
                // The callback plays the video, then hides the scrim and the image so the video
                // shows through.
                H131OfferStripeVideoItem.attachPlayer(playbackHelper, binding.vvSbContent) {
                    binding.vvSbContent.player?.play()
                    binding.scrim.setVisibility(View.GONE)
                    binding.image.visibility = View.GONE
                }
            }
            YouTubeViewLoader.loadYouTube(youTubeKey, image, binding.ytView)
            // The value is passed through dpToPx before it becomes the container's bottom margin;
            // the cast throws if the container's layout params carry no margins.
            bottomMargin?.let {
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    DimensionUtils.dpToPx(
                        it.toFloat(),
                        itemView.context
                    ).toInt()
            }
        }

        override fun bindView(item: BannerItem, payloads: List<Any>) {
            this.bindItem(item, payloads)
        }

        override fun unbindView(item: BannerItem) {
            this.unbindItem(item)
        }

        private fun bindItem(item: BannerItem, payloads: List<Any>) {
            // Image and scrim are made visible again on every bind, because the attach callback
            // hides them; they stay visible until that callback runs again.
            binding.image.visibility = View.VISIBLE
            binding.scrim.setVisibility(View.VISIBLE)
            binding.image.setBackgroundColor(item.backgroundColor ?: Color.WHITE)
            with(item) {
                binding.item = itemData
                binding.router = stateUpdater
            }
            with(binding.vvSbContent) {
                val video = item.itemData.layoutContent.banner?.video
                if (video != null) {
                    // The video query needs the view's real width and height, so the media item is
                    // built only when layout is complete and none is pending; otherwise the work
                    // waits for the next layout pass.
                    if (isLaidOut && !isLayoutRequested) {
                        if (mediaItem == null)
                            mediaItem = MediaItem.fromUri(
                                GenericUtils.buildVideoQuery(
                                    video,
                                    this.measuredWidth,
                                    this.measuredHeight
                                )
                            )
                        // The item loops forever at volume 0, and prepare loads it; of the code
                        // here, only the attach callback calls play.
                        binding.vvSbContent.player?.setMediaItem(mediaItem!!)
                        binding.vvSbContent.player?.repeatMode = Player.REPEAT_MODE_ALL
                        binding.vvSbContent.player?.volume = 0f
                        binding.vvSbContent.player?.prepare()
                    } else {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                                // Removing itself first makes the listener one-shot, so later
                                // layout changes do not reload the media.
                                v.removeOnLayoutChangeListener(this)
                                if (mediaItem == null) {
                                    mediaItem = MediaItem.fromUri(
                                        GenericUtils.buildVideoQuery(
                                            video,
                                            v.measuredWidth,
                                            v.measuredHeight
                                        )
                                    )
                                }
                                binding.vvSbContent.player?.setMediaItem(mediaItem!!)
                                binding.vvSbContent.player?.repeatMode = Player.REPEAT_MODE_ALL
                                binding.vvSbContent.player?.volume = 0f
                                binding.vvSbContent.player?.prepare()
                            }
                        })
                    }
                }
                // Focus is requested on the video view on every bind, whether or not the banner
                // has a video.
                requestFocus()
            }
        }

        /**
         * Pauses rather than releases the player, so the same player can be given a media item and
         * prepared again on the next bind.
         */
        private fun unbindItem(item: BannerItem) {
            with(binding) {
                this.item = null
                this.vvSbContent.player?.pause()
                this.image.visibility = View.VISIBLE
                // Also removed here because unbind can happen while the holder is still attached.
                this.ytView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
        }

        companion object {
            /**
             * Runs on each scroll change; while the web view is on screen it calls the page's
             * playVideo function, so the call repeats for every scroll.
             */
            private fun playVideoIfVisible(holder: BannerViewHolder) {
                val webView = holder.binding.ytView
                if (AnimationUtils.isVisibleOnScreen(webView)) {
                    webView.evaluateJavascript("playVideo();", null)
                }
            }
        }
    }

    /**
     * Items that differ in YouTube key, video or bottom margin, or in image where a YouTube key
     * uses it, get separate view types, so a holder is never reused with stale captured values. A
     * null part hashes to 0.
     */
    override val type: Int
        get() = itemData.layoutContent.banner?.youTubeKey.hashCode() + 2131362139 + itemData.layoutContent.banner?.video.hashCode() + (if (itemData.layoutContent.banner?.youTubeKey != null) itemData.layoutContent.banner?.image.hashCode() else 0) + bottomMargin.hashCode()

    override val layoutRes: Int
        get() = R.layout.hp_one_col_banner_item

    override fun attachToWindow(holder: BannerViewHolder) {
        // Only holders whose captured key is non-null register the listener; the key comes from
        // the holder, not from the item being attached.
        holder.youTubeKey?.also {
            holder.binding.ytView.viewTreeObserver
                .addOnScrollChangedListener(holder.scrollListener)
        }
        super.attachToWindow(holder)
    }

    override fun detachFromWindow(holder: BannerViewHolder) {
        holder.youTubeKey?.also {
            holder.binding.ytView.viewTreeObserver
                .removeOnScrollChangedListener(holder.scrollListener)
        }
        super.detachFromWindow(holder)
    }


}

/*
 * Shows an offer stripe row with an image, a divider, a badge icon and, when the banner has a
 * video URL, a looping muted video. A holder whose item has a video gets its own ExoPlayer in
 * init. When that player reaches the ready state, it starts playing and hides the image and
 * divider. bindItem shows those two views again, builds the media item from the URL and the
 * measured size of the player view, waiting for layout when needed, and prepares the player. A
 * per-holder bind counter drops badge bitmaps that arrive after the holder has been rebound, and
 * unbind pauses the player.
 */
package com.lantetra.marche.home.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.applyMargins
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.HomeOfferStripeItemBinding
import com.lantetra.marche.home.PlayerEventListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class H131OfferStripeVideoItem(
    val stateUpdater: Router,
    val itemData: HomePageItem,
    private val playerController: PlayerEventListener?,
) : AbstractItem<H131OfferStripeVideoItem.VideoBannerViewHolder>() {

    /**
     * The video string's hash is added to the layout id, so items with different videos get
     * different view types. This matters because the player and the cached media item are fixed
     * when the holder is built. A null video hashes to 0, so items without a video all share the
     * bare id type.
     */
    override val type: Int
        get() =
            R.id.cl_hp_2_col_offer_h174_item + (itemData.layoutContent.banner?.video.hashCode())

    override val layoutRes: Int
        get() = R.layout.hp_1_col_offer_h131_stripe_item

    override fun getViewHolder(v: View): VideoBannerViewHolder = VideoBannerViewHolder(
        v,
        playerController,
        itemData.layoutContent.banner?.video
    )

    companion object {
        // Builds a new ExoPlayer on each call and attaches it to the given view. onPlayerReady
        // runs on every transition into STATE_READY, which can happen more than once, for example
        // after buffering.
        fun attachPlayer(
            playerController: PlayerEventListener?,
            playerView: PlayerView,
            onPlayerReady: () -> Unit
        ) {
            val player = ExoPlayer.Builder(playerView.context).build()

            playerView.player = player
            // The controller, if any, receives the player before the readiness listener is added.
            playerController?.onPlayerEvent(player)

            // Notifies the caller once the player has reached the ready state
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY)
                        onPlayerReady()
                    super.onPlaybackStateChanged(playbackState)
                }
            })
        }

    }

    @Suppress("DEPRECATION")
    class VideoBannerViewHolder(
        view: View, playerController: PlayerEventListener?, video: String?
    ) : FastAdapter.ViewHolder<H131OfferStripeVideoItem>(view) {

        /**
         * Built on the first bind that has a measured size, then reused on later binds. This
         * holder only ever serves one video, because the view type is keyed on it.
         */
        private var mediaItem: MediaItem? = null
        /**
         * Incremented on every bind. Each async icon request captures the value current at request
         * time, so a later value means the holder has been rebound.
         */
        private var bindGeneration = 0

        val binding = HomeOfferStripeItemBinding.inflate(view)

        init {


            // The player is created only once per holder. Holders built for items without a video
            // never get one, so every later player call on them is skipped by the safe calls.
            if (video != null && binding.player.player == null) {
                val playerView = binding.player
                attachPlayer(playerController, playerView) {
                    binding.player.player?.play()

                    binding.divider.isVisible = false
                    binding.image.isVisible = false
                }
            }
        }


        override fun bindView(item: H131OfferStripeVideoItem, payloads: List<Any>) =
            bindItem(item, payloads)

        override fun unbindView(item: H131OfferStripeVideoItem) = releaseItem(item)


        fun bindItem(item: H131OfferStripeVideoItem, payloads: List<Any>) {
            binding.container.apply {
                // The cast requires the parent to give MarginLayoutParams; with any other type it
                // throws ClassCastException.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
                    .applyMargins(item.itemData.layoutContent.padding)
            }


            // Resetting these on each bind makes a recycled holder show the image again until the
            // player reports ready.
            binding.image.isVisible = true
            binding.divider.isVisible = true
            binding.item = item.itemData
            binding.router = item.stateUpdater


            val video = item.itemData.layoutContent.banner?.video
            if (video != null) {

                // The video URL depends on the measured size, so wait for layout if needed
                val view = binding.player
                // A view that is laid out with no pending layout request has current measured
                // sizes, so the query can be built right away.
                if (view.isLaidOut && !view.isLayoutRequested) {


                    if (mediaItem == null) {
                        mediaItem =
                            MediaItem.fromUri(
                                GenericUtils.buildVideoQuery(
                                    video,
                                    view.measuredWidth,
                                    view.measuredHeight
                                )
                            )
                    }
                    binding.player.player?.setMediaItem(mediaItem!!)

                    // Repeat-all loops the clip, and volume 0 mutes it.
                    binding.player.player?.repeatMode = Player.REPEAT_MODE_ALL
                    binding.player.player?.volume = 0.0f
                    binding.player.player?.prepare()
                } else {
                    // Waits for the next layout pass, so that measuredWidth and measuredHeight are
                    // real before the media URL is built from them.
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first, so the setup runs for a single layout pass only.
                            view.removeOnLayoutChangeListener(this)
                            if (mediaItem == null) {
                                mediaItem =
                                    MediaItem.fromUri(
                                        GenericUtils.buildVideoQuery(
                                            video,
                                            view.measuredWidth,
                                            view.measuredHeight
                                        )
                                    )
                            }
                            binding.player.player?.setMediaItem(mediaItem!!)

                            binding.player.player?.repeatMode = Player.REPEAT_MODE_ALL
                            binding.player.player?.volume = 0.0f
                            binding.player.player?.prepare()
                        }

                    })
                }

            }

            binding.player.requestFocus()


            // Clears the icon a recycled holder may still show from its previous item before the
            // new one loads.
            binding.badge.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            // Example: this bind takes generation 3. If the holder is rebound to generation 4
            // before the bitmap arrives, the callback sees 3 != 4 and returns without touching the
            // badge.
            val generation = ++bindGeneration
            item.itemData.layoutContent.button?.icon?.let {
                ImageLoader.loadBitmapAsync(
                    it,
                    (16 * Marche.density).toInt(),
                    (12 * Marche.density).toInt(),
                    object : ImageLoader.BitmapCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            if (generation != bindGeneration) return
                            binding.badge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null, null, BitmapDrawable(
                                    itemView.resources, bitmap ?: Bitmap.createBitmap(
                                        24, 24, Bitmap.Config.ARGB_8888
                                    )
                                ), null
                            )
                        }

                        // Load errors are ignored, so the badge keeps the cleared state set above.
                        override fun onError() = Unit
                    })
            }

        }

        /**
         * Pauses the player and shows the image again. The player and the cached media item are
         * kept for the next bind.
         */
        fun releaseItem(item: H131OfferStripeVideoItem) {
            binding.item = null
            binding.player.player?.pause()
            binding.image.isVisible = true
        }
    }
}

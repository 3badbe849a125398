/*
 * Renders a home page entry as a two-column banner in a tall 341:467 frame, with an optional
 * muted, looping video over a still image. The holder receives the banner's video URL once, when
 * it is created, and attaches a player through H131OfferStripeVideoItem.attachPlayer if there is
 * one. Each bind fills the data binding and gives the player a MediaItem sized to the measured
 * player view. Unbinding pauses the player, shows the image again and drops the cached MediaItem.
 */
package com.lantetra.marche.aboutstore.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.TwoColBannerWithVideoImageBinding
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.home.adapter.H131OfferStripeVideoItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColBannerImageItem(
    val data: HomePageItem,
    val stateUpdater: Router,
    private val playerListener: PlayerEventListener
) : AbstractItem<TwoColBannerImageItem.ImageViewHolder>() {

    /**
     * The type comes from the class name, so holders are recycled only among items of this class,
     * even though TwoColBannerVideoItem inflates the same layout.
     */
    override val type: Int
        get() = TwoColBannerImageItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.two_col_banner_with_video_image


    override fun getViewHolder(v: View): ImageViewHolder {
        // The URL is read only when the holder is created, so whether a player is attached depends
        // on the first item the holder served.
        return ImageViewHolder(v, data.layoutContent.bannerWithTitle?.video, playerListener)
    }


    class ImageViewHolder(
        view: View,
        videoUrl: String?,
        playerListener: PlayerEventListener?
    ) : FastAdapter.ViewHolder<TwoColBannerImageItem>(view) {

        /**
         * Set on the first bind after the view has a size; null means it must be built again from
         * the current measured size.
         */
        private var mediaItem: MediaItem? = null
        private val binding: TwoColBannerWithVideoImageBinding =
            TwoColBannerWithVideoImageBinding.bind(view)

        init {
            // Checking for an existing player keeps a second one from being attached; the callback
            // plays the video and hides the divider and image behind it.
            if (videoUrl != null && binding.vvSbContent.player == null) {
                H131OfferStripeVideoItem.attachPlayer(
                    playerListener,
                    binding.vvSbContent
                ) {
                    binding.vvSbContent.player?.play()
                    binding.bottomDivider.visibility = View.GONE
                    binding.image.visibility = View.GONE
                }
            }
            (binding.mainLayout.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "341:467"
        }

        override fun bindView(item: TwoColBannerImageItem, payloads: List<Any>) {
            // Only the exact value "image-left" shows the top divider and only "image-right" shows
            // the shadow; any other value, including null, hides both.
            binding.topDivider.visibility =
                if (item.data.layoutContent.imagePosition == "image-left") View.VISIBLE else View.GONE
            binding.shadow.visibility =
                if (item.data.layoutContent.imagePosition == "image-right") View.VISIBLE else View.GONE
            binding.setContent(item.data.layoutContent)
            binding.setRouter(item.stateUpdater)
            // A null list sets null text, which shows as empty.
            binding.subtitle.text =
                item.data.layoutContent.subtitleLines?.joinToString("\n")

            item.data.layoutContent.bannerWithTitle?.let { bannerWithTitle ->
                bannerWithTitle.video?.let { videoUrl ->
                    // The video URL is sized to the player, so wait for layout if it is not measured yet
                    if (binding.vvSbContent.isLaidOut && !binding.vvSbContent.isLayoutRequested) {
                        // Built from the size measured at that moment. Cleared in unbindView so a
                        // recycled holder builds it again for the new item.
                        if (mediaItem == null) {
                            mediaItem = MediaItem.fromUri(
                                GenericUtils.buildVideoQuery(
                                    videoUrl,
                                    binding.vvSbContent.measuredWidth,
                                    binding.vvSbContent.measuredHeight
                                )
                            )
                        }
                        // When no player was attached, these safe calls do nothing and only the
                        // image shows.
                        binding.vvSbContent.player?.setMediaItem(
                            mediaItem!!
                        )
                        binding.vvSbContent.player?.repeatMode = Player.REPEAT_MODE_ALL
                        binding.vvSbContent.player?.volume = 0.0f
                        binding.vvSbContent.player?.prepare()
                    } else {
                        // With no current size yet, setup waits for the next layout pass and uses
                        // the size measured then.
                        binding.vvSbContent.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                // Removed first so it runs once; later size changes do not rebuild
                                // the item.
                                v!!.removeOnLayoutChangeListener(this)
                                if (mediaItem == null) {
                                    mediaItem = MediaItem.fromUri(
                                        GenericUtils.buildVideoQuery(
                                            videoUrl,
                                            v.measuredWidth,
                                            v.measuredHeight
                                        )
                                    )
                                }
                                binding.vvSbContent.player?.setMediaItem(
                                    mediaItem!!
                                )
                                binding.vvSbContent.player?.repeatMode = Player.REPEAT_MODE_ALL
                                binding.vvSbContent.player?.volume = 0.0f
                                binding.vvSbContent.player?.prepare()
                            }
                        })

                    }
                }
            }

        }

        /**
         * Pausing keeps the player on the view for the next bound item; the image is shown again
         * because the attach callback may have hidden it.
         */
        override fun unbindView(item: TwoColBannerImageItem) {
            binding.vvSbContent.player?.pause()
            binding.image.visibility = View.VISIBLE
            mediaItem = null
        }

    }
}

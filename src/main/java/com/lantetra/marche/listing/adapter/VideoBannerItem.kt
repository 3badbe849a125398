/*
 * Shows a content banner in the listing: a placeholder image and, when the banner has a video URL,
 * a looping video played over it. bindView resets the saved position, shows the image, binds the
 * ContentItem and router, and loads the video at the view's measured size. The image is hidden
 * only after the first frame renders, and it reappears on pause, stop, error and unbind. The view
 * holder caches the measured size and the pause position across binds.
 */
package com.lantetra.marche.listing.adapter

import android.media.MediaPlayer
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.LpBannerItemBinding
import com.lantetra.marche.listing.view.ListingActions
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class VideoBannerItem(
    val contentData: ContentItem,
    val stateUpdater: Router,
    private val widthOverride: Int? = null
) : AbstractItem<VideoBannerItem.VideoBannerViewHolder>() {
    /**
     * Set through the fluent withImageViewLoadListener and told the adapter position on each bind.
     */
    private var imageViewLoadListener: ListingActions? = null
    fun withImageViewLoadListener(imageViewLoadListener: ListingActions): VideoBannerItem {
        this.imageViewLoadListener = imageViewLoadListener
        return this
    }

    override val type: Int
        get() = R.id.cl_lp_banner_item

    override val layoutRes: Int
        get() = R.layout.lp_banner_item

    /**
     * Stops playback as the item leaves its holder, alongside the holder's own unbindView.
     */
    override fun unbindView(holder: VideoBannerViewHolder) {
        super.unbindView(holder)
        holder.binding.videoView.stopPlayback()
    }

    override fun getViewHolder(v: View): VideoBannerViewHolder {
        return VideoBannerViewHolder(v)
    }

    class VideoBannerViewHolder(view: View) : FastAdapter.ViewHolder<VideoBannerItem>(view) {
        var binding: LpBannerItemBinding = LpBannerItemBinding.bind(itemView)
            private set
        /**
         * Position saved on pause and consumed by the next prepare.
         */
        private var savedPosition = 0

        // cached video view dimensions
        private var videoWidth: Int? = null
        /**
         * Once either value is set, every later load in this holder reuses it.
         */
        private var videoHeight: Int? = null
        override fun bindView(item: VideoBannerItem, payloads: List<Any>) {
            // Cleared on each bind, so a position saved for the previous item isn't applied to
            // this video.
            savedPosition = 0
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.transitionName = item.contentData.id
            item.imageViewLoadListener?.onPageChanged(adapterPosition)
            binding.item = item.contentData
            binding.router = item.stateUpdater
            val banner = item.contentData.banner
            // A missing banner or video URL leaves only the image visible.
            loadVideo(banner?.video)
            binding.videoView.requestFocus()
            binding.videoView.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onPaused() {
                    // On a real pause the position is saved and the URL reloaded; the prepared
                    // listener then seeks back to it.
                    if (!binding.videoView.isPlaying) {
                        savedPosition = binding.videoView.currentPosition
                        binding.imageView.visibility = View.VISIBLE
                        loadVideo(item.contentData.banner?.video)
                    }
                }

                override fun onStopped() {
                    binding.imageView.visibility = View.VISIBLE
                }

                override fun onStarted() {}
            })
            // Returning true marks the error as handled, and the image covers the failed video.
            binding.videoView.setOnErrorListener { mp, what, extra ->
                binding.imageView.visibility = View.VISIBLE
                true
            }
            // Playback loops, resumes from any saved position, and the image stays up until
            // rendering starts.
            binding.videoView.setOnPreparedListener { mp ->
                binding.imageView.visibility = View.VISIBLE
                mp.isLooping = true
                if (savedPosition > 0) {
                    binding.videoView.seekTo(savedPosition)
                    savedPosition = 0
                }
                binding.videoView.start()
                // The image is hidden only once a frame is on screen, so no blank surface shows.
                mp.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.imageView.visibility = View.GONE
                    }
                    false
                }
            }
        }

        /**
         * A null URL does nothing. Otherwise it uses the cached size, or the current size if the
         * view is laid out, or waits for the next layout.
         */
        private fun loadVideo(videoUrl: String?) {
            if (videoUrl != null) {
                if (videoWidth != null || videoHeight != null) {
                    binding.videoView.setVideoURI(
                        GenericUtils.buildVideoUrl(
                            videoUrl,
                            videoWidth,
                            videoHeight
                        )
                    )
                } else if (binding.videoView.isLaidOut && !binding.videoView.isLayoutRequested) {
                    videoWidth = binding.videoView.measuredWidth
                    videoHeight = binding.videoView.measuredHeight
                    binding.videoView.setVideoURI(
                        GenericUtils.buildVideoUrl(
                            videoUrl,
                            videoWidth,
                            videoHeight
                        )
                    )
                } else {
                    // The view has no valid size yet, so the URI is set on the next layout change.
                    binding.videoView.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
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
                            // The listener removes itself first, so the URI is set only once per
                            // load.
                            v.removeOnLayoutChangeListener(this)
                            // cache the dimensions for later calls to this
                            videoWidth = v.measuredWidth
                            videoHeight = v.measuredHeight
                            binding.videoView.setVideoURI(
                                GenericUtils.buildVideoUrl(
                                    videoUrl,
                                    videoWidth,
                                    videoHeight
                                )
                            )
                        }
                    })
                }
            }
        }

        /**
         * Clears the bound item, stops playback and shows the image, so a recycled holder starts
         * from the placeholder.
         */
        override fun unbindView(item: VideoBannerItem) {
            binding.item = null
            binding.videoView.stopPlayback()
            binding.imageView.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows a titled banner whose video loops beneath a still image. The image covers the video until
 * a frame renders, and it comes back whenever playback pauses, stops or fails. bindView sets the
 * video source, and the prepared listener then seeks to the saved position and starts.
 * playbackPosition and the measured video size live on the holder, so they survive a pause and
 * reload. unbindView stops playback, rewinds to zero and shows the image.
 */
package com.lantetra.marche.collection.adapter

import android.media.MediaPlayer
import android.view.View
import androidx.core.view.doOnLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.CollectionPageTitleBannerItemBinding
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerTitleVideoItem(
    val stateUpdater: Router,
    val itemData: BannerWithTitle
) : AbstractItem<BannerTitleVideoItem.VideoBannerViewHolder>() {

    override val layoutRes: Int = R.layout.collection_page_title_banner_item

    override val type: Int = R.id.cl_collection_page_banner_title

    override fun getViewHolder(v: View): VideoBannerViewHolder = VideoBannerViewHolder(v)

    override fun detachFromWindow(holder: VideoBannerViewHolder) {
        super.detachFromWindow(holder)
        // Stops the video when the row leaves the window. Unlike unbindView, it keeps the saved
        // position.
        holder.binding.videoView.stopPlayback()
    }

    class VideoBannerViewHolder(view: View) : FastAdapter.ViewHolder<BannerTitleVideoItem>(view) {

        val binding = CollectionPageTitleBannerItemBinding.bind(view)
        private var playbackPosition = 0

        /**
         * Measured on the first layout of this holder and reused by later binds, so a recycled
         * holder does not wait for layout again.
         */
        var videoWidth: Int? = null
        var videoHeight: Int? = null

        private fun setVideoSource(source: String?) {
            // A null source sets nothing. The wait runs only while both sizes are null, and the
            // two are always assigned together.
            source?.let {
                // The video URL needs the view size, so wait for the first layout if it is not known yet
                if (videoWidth == null && videoHeight == null) {
                    binding.videoView.apply {
                        doOnLayout {
                            videoWidth = it.measuredWidth
                            videoHeight = it.measuredHeight

                            binding.videoView.setVideoURI(
                                GenericUtils.buildVideoUrl(
                                    source,
                                    videoWidth,
                                    videoHeight
                                )
                            )
                        }
                    }

                } else {
                    binding.videoView.setVideoURI(GenericUtils.buildVideoUrl(source, videoWidth, videoHeight))
                }
            }
        }

        override fun bindView(item: BannerTitleVideoItem, payloads: List<Any>) {

            binding.bannerWithTitle = item.itemData
            binding.router = item.stateUpdater

            setVideoSource(item.itemData?.video)

            binding.videoView.requestFocus()

            binding.videoView.setPlayPauseListener(object: CustomVideoView.PlayPauseListener{
                override fun onPaused() {
                    // Only a real stop saves the position. Setting the source again reruns the
                    // prepared listener, which seeks back, so a pause at 12000 ms resumes at 12000
                    // ms.
                    if (binding.videoView.isPlaying.not()) {
                        playbackPosition = binding.videoView.currentPosition
                        binding.image.visibility = View.VISIBLE
                        setVideoSource(item.itemData?.video)
                    }
                }
                override fun onStopped() {
                    binding.image.visibility = View.VISIBLE
                }
                override fun onStarted() {
                }

            })

            binding.videoView.setOnErrorListener { _, _, _ ->
                binding.image.visibility = View.VISIBLE
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                true
            }

            binding.videoView.setOnPreparedListener { player ->
                binding.image.visibility = View.VISIBLE

                player.isLooping = true
                // After a pause the reloaded source goes on from the saved position instead of
                // starting again from the beginning.
                binding.videoView.seekTo(playbackPosition)
                binding.videoView.start()
                player.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // The image is hidden only when the first frame is drawn, so no blank view
                        // shows between start and rendering.
                        binding.image.visibility = View.GONE
                    }
                    false
                }
            }



        }

        override fun unbindView(item: BannerTitleVideoItem) {

            binding.bannerWithTitle = null

            binding.videoView.stopPlayback()
            // Rewinds so the next item bound to this holder starts from the beginning, not at the
            // last pause point.
            playbackPosition = 0
            binding.image.visibility = View.VISIBLE

        }

    }

}

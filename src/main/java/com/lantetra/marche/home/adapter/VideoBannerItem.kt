/*
 * Plays a looping banner video from a HomePageItem inside a list row, with a status image shown
 * over it until frames render and a button icon loaded asynchronously. bindView binds the data,
 * then loadVideo builds the video URL from the video view's measured size. If the view has not
 * been measured yet, it waits for a layout pass first, and it caches the size in the holder for
 * later loads. The prepared listener starts looping playback, resuming from savedPosition when a
 * pause stored one, and hides the status image once rendering starts. Playback stops both on
 * unbind and on detach from the window.
 */
package com.lantetra.marche.home.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.StripeBannerItemBinding
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class VideoBannerItem constructor(
    val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<VideoBannerItem.VideoViewHolder>() {

    override fun getViewHolder(view: View): VideoViewHolder {
        return VideoViewHolder(view)
    }

    override val layoutRes: Int
        get() = R.layout.hp_one_col_medium_stripe_banner_item

    override val type: Int
        get() = R.id.cl_one_col_medium_strip_banner

    class VideoViewHolder(view: View) : FastAdapter.ViewHolder<VideoBannerItem>(view) {
        val binding = StripeBannerItemBinding.bind(itemView)
        /**
         * Position recorded when playback pauses. Zero means start from the beginning, and the
         * prepared listener resets it to zero after seeking.
         */
        private var savedPosition: Int = 0
        private var bindGeneration = 0
        /**
         * width and height are filled together on the first load and reused, so later loads skip
         * measuring. A null url in loadVideo sets no new URI at all.
         */
        private var width: Int? = null
        private var height: Int? = null

        private fun loadVideo(url: String?) {
            url?.let {
                // Both null means this holder has not measured the video view yet.
                if (width == null && height == null) {
                    binding.vvSbContent.apply {
                        // Measure the view first so the video URL can be sized to it
                        if (!isLaidOut || isLayoutRequested) {
                            // The listener removes itself on the first layout so it runs once,
                            // then records the measured size and sets the URI.
                            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                                ) {
                                    v.removeOnLayoutChangeListener(this)
                                    this@VideoViewHolder.width = v.measuredWidth
                                    this@VideoViewHolder.height = v.measuredHeight
                                    binding.vvSbContent.setVideoURI(
                                        GenericUtils.buildVideoUrl(
                                            it,
                                            this@VideoViewHolder.width,
                                            this@VideoViewHolder.height
                                        )
                                    )
                                }
                            })
                        } else {
                            // The view is already laid out and not waiting on a new layout, so its
                            // current measured size is used right away.
                            this@VideoViewHolder.width = measuredWidth
                            this@VideoViewHolder.height = measuredHeight
                            binding.vvSbContent.setVideoURI(
                                GenericUtils.buildVideoUrl(
                                    it,
                                    this@VideoViewHolder.width,
                                    this@VideoViewHolder.height
                                )
                            )
                        }
                    }
                } else {
                    binding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(it, width, height))
                }

            }
        }

        override fun bindView(item: VideoBannerItem, payloads: List<Any>) {
            // The status image is shown on each bind and hidden only when the player reports
            // MEDIA_INFO_VIDEO_RENDERING_START.
            binding.stripeBannerStatusImg.visibility = View.VISIBLE
            binding.setItem(item.itemData)
            binding.setRouter(item.stateUpdater)
            loadVideo(item.itemData.layoutContent.bannerWithTitle?.video)
            binding.vvSbContent.requestFocus()
            binding.vvSbContent.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onStopped() {
                    binding.stripeBannerStatusImg.visibility = View.VISIBLE
                }

                override fun onPaused() {
                    // The isPlaying check limits the save and reload to the case where the view
                    // has actually stopped.
                    if (!binding.vvSbContent.isPlaying) {
                        savedPosition = binding.vvSbContent.currentPosition
                        binding.stripeBannerStatusImg.visibility = View.VISIBLE
                        // Setting the URI again re-prepares the video, and the prepared listener
                        // below then goes on playing from the saved position.
                        loadVideo(item.itemData.layoutContent.bannerWithTitle?.video)
                    }
                }

                override fun onStarted() {
                }
            })
            // Returning true tells the player the error was handled, so it does not go on to call
            // a completion callback for it.
            binding.vvSbContent.setOnErrorListener { _, _, _ ->
                binding.stripeBannerStatusImg.visibility = View.VISIBLE
                true
            }
            binding.vvSbContent.setOnPreparedListener { mp ->
                binding.stripeBannerStatusImg.visibility = View.VISIBLE
                mp.isLooping = true
                // Example: a pause at position 4200 stores 4200, and the reload re-prepares the
                // video. Here playback seeks to 4200 before start, then the value goes back to 0
                // so a later prepare starts from the beginning.
                if (savedPosition > 0) {
                    binding.vvSbContent.seekTo(savedPosition)
                    savedPosition = 0
                }
                binding.vvSbContent.start()
                mp.setOnInfoListener { _, what, _ ->
                    // 3: video rendering has started
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.stripeBannerStatusImg.visibility = View.GONE
                    }
                    false
                }
            }

            // Clears the end drawable left by a previous bind before the new icon loads. Each bind
            // increments bindGeneration, and the callback ignores results from an older bind.
            binding.buttonText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            val generation = ++bindGeneration
            item.itemData.layoutContent.primaryButton?.icon?.let {
                ImageLoader.loadBitmapAsync(
                    it,
                    (16 * Marche.density).toInt(),
                    (12 * Marche.density).toInt(),
                    object : ImageLoader.BitmapCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            if (generation != bindGeneration) return
                            // A null bitmap still sets an end drawable, using a 24 by 24
                            // placeholder bitmap.
                            binding.buttonText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                BitmapDrawable(
                                    itemView.resources,
                                    (bitmap
                                        ?: Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888))
                                ),
                                null
                            )
                        }

                        override fun onError() {
                        }
                    })
            }
        }

        /**
         * Resetting savedPosition keeps the next item bound to this holder from resuming at this
         * video's position. Playback stops and the status image shows again for that next item.
         */
        override fun unbindView(item: VideoBannerItem) {
            binding.setItem(null)
            savedPosition = 0
            binding.vvSbContent.stopPlayback()
            binding.stripeBannerStatusImg.visibility = View.VISIBLE

        }
    }

    /**
     * Stops playback as soon as the row leaves the window, whether or not the holder is unbound
     * afterwards.
     */
    override fun detachFromWindow(holder: VideoViewHolder) {
        super.detachFromWindow(holder)
        holder.binding.vvSbContent.stopPlayback()
    }

}

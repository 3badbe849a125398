/*
 * Plays a looping banner video in a list row, keeping a placeholder image over it until frames
 * render, and sends taps on the row to the banner link. The holder keeps the item data and router
 * from construction, binds them to the layout, then loads a video URL sized to the view's measured
 * dimensions. The first load waits for layout if the view is not yet measured, and later loads
 * reuse the stored size. Prepared, info, pause and error listeners show or hide the placeholder. A
 * pause reloads the video and seeks back to the saved position once it is prepared again, and
 * unbind stops playback.
 */
package com.lantetra.marche.corporate.adapter

import android.media.MediaPlayer
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.corporate.CorporatePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.CgpOneColBannerBinding
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CorporateVideoItem(
    private val data : CorporatePageItem,
    private val corporatePageStateUpdater: Router
) : AbstractItem<CorporateVideoItem.CorporateVideoViewHolder>() {
    /**
     * The view type is the item identifier converted to Int, keeping its low 32 bits, so
     * identifier 7 gives view type 7.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_one_col_banner

    override fun getViewHolder(v: View): CorporateVideoViewHolder {
        return CorporateVideoViewHolder(v, data, corporatePageStateUpdater)
    }

    /**
     * The holder reads the data and router passed at construction, not the item given to bindView.
     */
    class CorporateVideoViewHolder(view: View, val data : CorporatePageItem, private val corporatePageStateUpdater: Router) : FastAdapter.ViewHolder<CorporateVideoItem>(view) {

        var binding: CgpOneColBannerBinding = CgpOneColBannerBinding.bind(itemView)
            private set
        /**
         * Null until the first measurement; once set, loadVideo reuses the stored size instead of
         * measuring again.
         */
        private var videoWidth : Int? = null
        private var videoHeight : Int? = null
        /**
         * Playback position in milliseconds, saved on pause and restored by seekTo after the
         * reload is prepared.
         */
        private var videoPosition : Int = 0
        /**
         * Set on pause so the next prepare seeks to videoPosition; cleared on bind and after the
         * seek so a fresh load starts from the beginning.
         */
        private var reloadedAfterPause : Boolean = false

        init {
            // Set once in init, so the route target comes from the construction-time data.
            binding.root.setOnClickListener {
                onBannerClick()
            }
        }

        override fun bindView(item: CorporateVideoItem, payloads: List<Any>) {
            // The placeholder is shown on every bind and hidden only when the player reports that
            // rendering has started.
            binding.image.visibility = View.VISIBLE
            reloadedAfterPause = false
            binding.item = data
            binding.router = corporatePageStateUpdater
            loadVideo(data.layoutContent.banner?.video)

            binding.vvSbContent.requestFocus()

            binding.vvSbContent.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onStarted() {
                }

                // Acts only if the view has really stopped playing: it records the position, flags
                // the reload and loads the same URL again, so playback resumes from that point
                // once prepared.
                override fun onPaused() {
                    if(!binding.vvSbContent.isPlaying) {
                        videoPosition = binding.vvSbContent.currentPosition
                        reloadedAfterPause = true
                        binding.image.visibility = View.VISIBLE
                        loadVideo(data.layoutContent.banner?.video)
                    }
                }

                override fun onStopped() {
                    binding.image.visibility = View.VISIBLE
                }

                override fun onResumed() {}
            })

            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and the placeholder stays visible.
            binding.vvSbContent.setOnErrorListener { _, _, _ ->
                binding.image.visibility = View.VISIBLE
                true
            }

            binding.vvSbContent.setOnPreparedListener { mediaPlayer ->
                binding.image.visibility = View.VISIBLE
                // Looping makes the clip restart from its beginning each time it ends.
                mediaPlayer.isLooping = true
                // After a pause-triggered reload, seek to the saved position, e.g. 12000 ms,
                // before starting, then clear the flag so later prepares start from zero.
                if (reloadedAfterPause) {
                    reloadedAfterPause = false
                    binding.vvSbContent.seekTo(videoPosition)
                }
                binding.vvSbContent.start()

                // The placeholder is hidden only when the first video frame renders; returning
                // false leaves the info event unhandled.
                mediaPlayer.setOnInfoListener { _, what, _ ->
                    if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) binding.image.visibility = View.GONE
                    false
                }
            }
        }

        override fun unbindView(item: CorporateVideoItem) {
            binding.item = null
            // Stops the player when the row is unbound and restores the placeholder for the next
            // bind.
            binding.vvSbContent.stopPlayback()
            binding.image.visibility = View.VISIBLE
        }



        private fun onBannerClick() {
            // A null link is passed on to route as it is.
            corporatePageStateUpdater.route(data.layoutContent.banner?.link)
        }


        // Requests the video sized to the view, measuring the view once it has been laid out.
        private fun loadVideo(url : String?) {
            // A null URL loads nothing, leaving the current video and placeholder as they are.
            url?.let {
                if(videoWidth == null && videoHeight == null) {
                    // The measured size is used only when the view has been laid out and no new
                    // layout is pending; otherwise the sizes could be zero or stale.
                    if(binding.vvSbContent.isLaidOut && !binding.vvSbContent.isLayoutRequested) {
                        videoWidth = binding.vvSbContent.measuredWidth
                        videoHeight = binding.vvSbContent.measuredHeight
                        binding.vvSbContent.setVideoURI(
                            GenericUtils.buildVideoUrl(
                                url,
                                videoWidth,
                                videoHeight
                            )
                        )
                    } else {
                        // Defers loading to the next layout pass; the listener removes itself on
                        // its first call, so the URL is set once even if the layout changes again.
                        binding.vvSbContent.addOnLayoutChangeListener(
                            object : View.OnLayoutChangeListener {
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
                                    v.removeOnLayoutChangeListener(this)
                                    videoWidth = v.measuredWidth
                                    videoHeight = v.measuredHeight
                                    binding.vvSbContent.setVideoURI(
                                        GenericUtils.buildVideoUrl(
                                            url,
                                            videoWidth,
                                            videoHeight
                                        )
                                    )
                                }
                            }
                        )
                    }
                } else {
                    // Later calls, such as the reload after a pause, reuse the first size, e.g.
                    // 1080 by 608, even if the view has since been resized.
                    binding.vvSbContent.setVideoURI(
                        GenericUtils.buildVideoUrl(
                            url,
                            videoWidth,
                            videoHeight
                        )
                    )
                }

            }
        }


    }

}

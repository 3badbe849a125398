/*
 * Shows a two-column banner whose video plays in a loop over a placeholder image. Binding sets the
 * page item on the layout, loads the banner's video URL sized to the video view, and installs
 * pause, error, prepared and info listeners on that view. The placeholder stays visible while the
 * video loads, pauses, stops or fails, and is hidden only once the player reports that the first
 * frame is rendering. Unbinding the item stops playback, while unbinding the holder clears the
 * page item and router from the binding.
 */
package com.lantetra.marche.gifting.adapter

import android.media.MediaPlayer
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.GiftingTwoColBannerItemBinding
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class GiftingTwoColBannerItem(val stateUpdater: Router, val itemData: HomePageItem) : AbstractItem<GiftingTwoColBannerItem.ViewHolder>() {

    override val type: Int
        get() = R.id.cl_two_col_banner_item

    override val layoutRes: Int
        get() = R.layout.gifting_two_col_banner_item

    /**
     * Item-level unbind hook: it runs the base unbind and then stops playback on the holder's
     * video view.
     */
    override fun unbindView(holder: ViewHolder) {
        releaseVideo(holder)
    }

    private fun releaseVideo(holder: ViewHolder){
        super.unbindView(holder)
        holder.itemViewBinding.vvSbContent.stopPlayback()
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<GiftingTwoColBannerItem>(containerView) {
        val itemViewBinding: GiftingTwoColBannerItemBinding = GiftingTwoColBannerItemBinding.bind(containerView)
        private var playbackPosition = 0
        /**
         * The measured size is cached per holder; after the first measurement, later loads,
         * including reloads after a pause, build the URL with that same size.
         */
        private var videoWidth: Int? = null
        private var videoHeight: Int? = null

        // Loads the video sized to the view; measures the view first if its size is not known yet
        private fun loadVideo(video : String?){
            if (video != null) {
                // Both fields are assigned together, so both are null only until the first
                // measurement.
                if (videoWidth == null && videoHeight == null) {
                    // Before the view has been laid out, or while a layout is pending, its
                    // measured size may be zero or out of date, so the load waits for the next
                    // layout pass.
                    if (!itemViewBinding.vvSbContent.isLaidOut
                        || itemViewBinding.vvSbContent.isLayoutRequested
                    ) {
                        itemViewBinding.vvSbContent.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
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
                                // The listener removes itself, so each registration loads the
                                // video once and does not react to later layout changes.
                                view.removeOnLayoutChangeListener(this)
                                videoWidth = view.measuredWidth
                                videoHeight = view.measuredHeight

                                itemViewBinding.vvSbContent.setVideoURI(
                                    GenericUtils.buildVideoUrl(
                                        video,
                                        videoWidth,
                                        videoHeight
                                    )
                                )
                            }
                        })
                    } else {
                        videoWidth = itemViewBinding.vvSbContent.measuredWidth
                        videoHeight = itemViewBinding.vvSbContent.measuredHeight

                        itemViewBinding.vvSbContent.setVideoURI(
                            GenericUtils.buildVideoUrl(
                                video,
                                videoWidth,
                                videoHeight
                            )
                        )
                    }
                } else {
                    itemViewBinding.vvSbContent.setVideoURI(
                        GenericUtils.buildVideoUrl(
                            video,
                            videoWidth,
                            videoHeight
                        )
                    )
                }
            }
        }

        override fun bindView(item: GiftingTwoColBannerItem, payloads: List<Any>) {
            bindItemData(item, payloads)
        }

        override fun unbindView(item: GiftingTwoColBannerItem) {
            unbindItemData(item)
        }

        private fun bindItemData(item: GiftingTwoColBannerItem, payloads: List<Any>) {
            // The placeholder is shown on every bind, so a recycled holder whose image was hidden
            // by an earlier video shows it again until the new video renders.
            itemViewBinding.bannerImage.visibility = View.VISIBLE
            itemViewBinding.homePageItem = item.itemData

            loadVideo(item.itemData.layoutContent.banner?.video)

            itemViewBinding.vvSbContent.requestFocus()

            itemViewBinding.vvSbContent.setPlayPauseListener(object: CustomVideoView.PlayPauseListener{
                override fun onPaused() {
                    // Once playback has actually paused, the placeholder is shown again and the
                    // video URL is set once more; when that reload is prepared, the prepared
                    // listener below starts it again.
                    if(!itemViewBinding.vvSbContent.isPlaying){

                            playbackPosition = itemViewBinding.vvSbContent.currentPosition
                            itemViewBinding.bannerImage.visibility = View.VISIBLE

                            loadVideo(item.itemData.layoutContent.banner?.video)

                    }
                }

                override fun onStopped() {
                    itemViewBinding.bannerImage.visibility = View.VISIBLE
                }

                override fun onStarted() {}
            })

            // Returning true marks the error as handled, so the player skips its default error
            // handling and the placeholder stays in place.
            itemViewBinding.vvSbContent.setOnErrorListener { _, _, _ ->
                itemViewBinding.bannerImage.visibility = View.VISIBLE
                true
            }

            itemViewBinding.vvSbContent.setOnPreparedListener {
                itemViewBinding.bannerImage.visibility = View.VISIBLE

                // Looping restarts the video at its end instead of letting playback finish.
                it.isLooping = true
                itemViewBinding.vvSbContent.start()

                // Hide the placeholder image once the first video frame is rendered
                it.setOnInfoListener { _, what, _ ->
                    when (what) {
                        MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {

                            itemViewBinding.bannerImage.visibility = View.GONE
                        }
                    }
                    // Returning false leaves the info event marked as unhandled.
                    false
                }

            }
            itemViewBinding.router = item.stateUpdater
        }

        private fun unbindItemData(item: GiftingTwoColBannerItem) {
            // The video view's listeners are left in place on unbind; the next bind sets them
            // again.
            itemViewBinding.homePageItem = null
            itemViewBinding.router = null
        }

    }
}

/*
 * Shows a banner row with a looping video sized to its view. bindView binds the item and router,
 * resets the saved position and loads a URL built for the view's measured size. If the view is not
 * laid out yet, loading waits for the next layout change. The listeners show the icon on error,
 * pause or stop, and hide it when the first frame renders. A pause saves the position and reloads
 * the video, and the prepared listener resumes from there. Playback stops when either the holder
 * or the item is unbound.
 */
package com.lantetra.marche.gifting.adapter

import android.media.MediaPlayer
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.HpOneColWithBoldTextItemBinding
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class VideoBannerItem(val stateUpdater: Router, val itemData: HomePageItem) : AbstractItem<VideoBannerItem.ViewHolder>() {

    class ViewHolder(view: View) : FastAdapter.ViewHolder<VideoBannerItem>(view) {
        /**
         * The position is saved when a pause is detected and used by seekTo in the prepared
         * listener. Each bind resets it to 0, so a newly bound item starts from the beginning.
         */
        private var playbackPosition = 0
        /**
         * The size is cached after the first measurement and never reset, so later loads,
         * including those for other items bound to this holder, reuse it.
         */
        private var width :Int? = null
        private var height :Int? = null
        val itemViewBinding = HpOneColWithBoldTextItemBinding.bind(view)

        private fun loadVideo(video: String?) {
            // A null video URL loads nothing.
            if(video != null){
                if (width == null && height == null) {
                    // The measured size is only valid when the view has been laid out and no
                    // layout is pending. Otherwise loading waits for the next layout pass.
                    if (itemViewBinding.vvSbContent.isLaidOut && !itemViewBinding.vvSbContent.isLayoutRequested) {
                        width = itemViewBinding.vvSbContent.measuredWidth
                        height = itemViewBinding.vvSbContent.measuredHeight
                        itemViewBinding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(video,
                                requestedWidth = width,
                                requestedHeight = height))
                    } else itemViewBinding.vvSbContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // The listener removes itself first, so it loads the video only once.
                            itemViewBinding.vvSbContent.removeOnLayoutChangeListener(this)
                            width = itemViewBinding.vvSbContent.measuredWidth
                            height = itemViewBinding.vvSbContent.measuredHeight
                            itemViewBinding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(video, width, height))
                        }
                    })
                } else {
                    // A size is already cached, so the URL is built at once without waiting for
                    // layout.
                    itemViewBinding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(video, width, height))
                }
            }
        }

        override fun bindView(item: VideoBannerItem, payloads: List<Any>) {
            itemViewBinding.iconView.visibility = View.VISIBLE
            itemViewBinding.item = item.itemData
            itemViewBinding.router = item.stateUpdater
            val banner =item.itemData.layoutContent.banner
            playbackPosition = 0
            loadVideo(banner?.video)
            itemViewBinding.vvSbContent.requestFocus()
            // Each bind replaces the listener, so callbacks always refer to the bound item.
            itemViewBinding.vvSbContent.setPlayPauseListener( object :CustomVideoView.PlayPauseListener{
                override fun onPaused() {
                    // A pause counts only if the view has really stopped playing.
                    if (!itemViewBinding.vvSbContent.isPlaying) {
                        playbackPosition = itemViewBinding.vvSbContent.currentPosition
                        itemViewBinding.iconView.visibility = View.VISIBLE
                        // Setting the URI again makes the view prepare again. The prepared
                        // listener then seeks to the saved position and starts playback.
                        loadVideo(item.itemData.layoutContent.banner?.video)
                    }
                }

                override fun onStopped() {
                    itemViewBinding.iconView.visibility = View.VISIBLE
                }

                override fun onStarted() {}
            })
            itemViewBinding.vvSbContent.setOnErrorListener { _: MediaPlayer?, _: Int, _: Int ->
                itemViewBinding.iconView.visibility = View.VISIBLE
                // Returning true tells the media player the error was handled, so no default error
                // handling follows.
                true
            }
            itemViewBinding.vvSbContent.setOnPreparedListener { mp: MediaPlayer ->
                itemViewBinding.iconView.visibility = View.VISIBLE
                // The video loops and starts once prepared, after a pause from the saved position.
                // The icon stays visible until the first frame is rendered, and returning false
                // leaves other info events to default handling.
                mp.isLooping = true
                itemViewBinding.vvSbContent.seekTo(playbackPosition)
                itemViewBinding.vvSbContent.start()
                mp.setOnInfoListener { _: MediaPlayer?, what: Int, _: Int ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) itemViewBinding.iconView.visibility = View.GONE
                    false
                }
            }
        }

        override fun unbindView(item: VideoBannerItem) {
            itemViewBinding.item = null
            itemViewBinding.vvSbContent.stopPlayback()
            itemViewBinding.iconView.visibility = View.VISIBLE
        }
    }

    override val type: Int
        get() = R.id.cl_one_col_with_bold_text

    override val layoutRes: Int
        get() = R.layout.hp_one_col_with_bold_text_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    /**
     * This item-level hook also stops playback, in addition to the holder's unbindView, so
     * playback is stopped on both unbind paths.
     */
    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.itemViewBinding.vvSbContent.stopPlayback()
    }

}

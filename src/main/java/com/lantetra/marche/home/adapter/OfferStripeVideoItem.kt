/*
 * Plays a looping video banner over a placeholder image in a home page list. loadVideo builds the
 * video address from the banner key and the video view's measured size, waiting for a layout pass
 * if the view has no size yet. bindView installs listeners that resume from a saved position after
 * a pause and hide the image only once the first frame renders. Playback stops on detach from the
 * window and on unbind.
 */
package com.lantetra.marche.home.adapter

import android.media.MediaPlayer
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.Hp1ColExtraOfferStripeItemBinding
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class OfferStripeVideoItem(val stateUpdater: Router, val itemData: HomePageItem) : AbstractItem<OfferStripeVideoItem.OfferStripeVideoViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.hp_1_col_extra_offer_stripe_item

    override val type: Int
        get() = R.id.cl_1_col_extra_strip_banner

    override fun detachFromWindow(holder: OfferStripeVideoViewHolder) {
        super.detachFromWindow(holder)
        // The video stops whenever the row leaves the window, not only on unbind.
        holder.itemViewBinding.vvSbContent.stopPlayback()
    }

    override fun getViewHolder(v: View): OfferStripeVideoViewHolder {
        return OfferStripeVideoViewHolder(v)
    }

    class OfferStripeVideoViewHolder(view: View) : FastAdapter.ViewHolder<OfferStripeVideoItem>(view) {
       val itemViewBinding = Hp1ColExtraOfferStripeItemBinding.bind(itemView)
        /**
         * The position is kept across a pause-triggered reload, and 0 means start from the
         * beginning.
         */
        private var savedPosition: Int = 0
        /**
         * The size is measured once per holder and reused by every later load, including loads for
         * other items bound to this holder.
         */
        private var measuredWidth: Int? = null
        private var measuredHeight: Int? = null

        // Measures the video view once, then requests a video sized to it
        private fun loadVideo(youTubeKey: String?) {
            // A null key loads nothing, so the placeholder image stays visible.
            if (youTubeKey != null) {
                if (measuredWidth == null && measuredHeight == null) {
                    if (itemViewBinding.vvSbContent.isLaidOut && !itemViewBinding.vvSbContent.isLayoutRequested) {
                        measuredWidth = itemViewBinding.vvSbContent.measuredWidth
                        measuredHeight = itemViewBinding.vvSbContent.measuredHeight
                        itemViewBinding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(youTubeKey, measuredWidth, measuredHeight));
                    } else {
                        // The listener removes itself, so it fires only on the first layout that
                        // follows.
                        itemViewBinding.vvSbContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                v?.removeOnLayoutChangeListener(this)
                                measuredWidth = itemViewBinding.vvSbContent.measuredWidth
                                measuredHeight = itemViewBinding.vvSbContent.measuredHeight
                                itemViewBinding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(youTubeKey, measuredWidth, measuredHeight));
                            }
                        })
                    }
                } else {
                    itemViewBinding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(youTubeKey, measuredWidth, measuredHeight));
                }
            }
        }

        override fun bindView(item: OfferStripeVideoItem, payloads: List<Any>) {
            itemViewBinding.imageView.visibility = View.VISIBLE
            itemViewBinding.item = item.itemData
            itemViewBinding.router = item.stateUpdater

            loadVideo(item.itemData.layoutContent.banner?.youTubeKey)
            itemViewBinding.vvSbContent.requestFocus()

            // The listeners are set again on every bind, so they capture the current item.
            itemViewBinding.vvSbContent.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onStarted() {
                    itemViewBinding.imageView.visibility = View.VISIBLE
                }

                override fun onPaused() {
                    // After a real pause the video is reloaded from the saved position, and the
                    // placeholder shows until frames render again.
                    if (!itemViewBinding.vvSbContent.isPlaying) {
                        savedPosition = itemViewBinding.vvSbContent.currentPosition
                        itemViewBinding.imageView.visibility = View.VISIBLE
                        loadVideo(item.itemData.layoutContent.banner?.youTubeKey)
                    }
                }

                override fun onStopped() {}
            })
            // Returning true marks the error as handled, and the placeholder stays as the
            // fallback.
            itemViewBinding.vvSbContent.setOnErrorListener { _, _, _ ->
                itemViewBinding.imageView.visibility = View.VISIBLE
                true
            }
            itemViewBinding.vvSbContent.setOnPreparedListener { player ->
                itemViewBinding.imageView.visibility = View.VISIBLE
                player.isLooping = true
                // The player seeks once to a position saved on pause, then resets it so that a
                // later prepare starts from 0.
                if (savedPosition > 0) {
                    itemViewBinding.vvSbContent.seekTo(savedPosition)
                    savedPosition = 0
                }
                itemViewBinding.vvSbContent.start()
                player.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        itemViewBinding.imageView.visibility = View.GONE
                    }
                    false
                }
            }
        }

        override fun unbindView(item: OfferStripeVideoItem) {
            itemViewBinding.item = null
            // Resetting the saved position and showing the image means the next item bound here
            // starts from the beginning behind the placeholder.
            savedPosition = 0

            itemViewBinding.vvSbContent.stopPlayback()
            itemViewBinding.imageView.visibility = View.VISIBLE
        }

    }

}

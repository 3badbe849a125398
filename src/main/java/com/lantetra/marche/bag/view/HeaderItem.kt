/*
 * Binds the bag page header row: data-bound header fields, a toolbar with a back route, an
 * optional banner whose aspect ratio depends on its layout type, a countdown timer strip, a nested
 * list of offer texts and an optional looping banner video. The view holder keeps state across
 * binds: the running CountDownTimer, the offer adapter, the measured video size and a playback
 * position. bindView cancels any earlier timer before creating a new one. unbindView stops video
 * playback for video banners, clears the offer list and cancels the timer, so a recycled holder
 * does not keep running work for an item it no longer shows.
 */
package com.lantetra.marche.bag.view

import android.graphics.Color
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import com.lantetra.R
import com.lantetra.marche.bag.model.BagPageHeader
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.databinding.BagPageHeaderBinding
import com.lantetra.marche.details.adapter.OfferItem
import com.lantetra.marche.home.adapter.TimerStripItem
import com.lantetra.marche.home.model.HomeLayoutType
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class HeaderItem(private val header: BagPageHeader, val timerStrip: TimerStrip?, val stateUpdater: Router, val timerListener: TimerListener) : AbstractItem<HeaderItem.HeaderViewHolder>() {

    override val type: Int get() = R.id.cl_bp_header_item

    override val layoutRes: Int get() = R.layout.bag_page_header_item

    override fun getViewHolder(v: View): HeaderViewHolder = HeaderViewHolder(v)

    class HeaderViewHolder(view: View) : FastAdapter.ViewHolder<HeaderItem>(view) {

        private val binding: BagPageHeaderBinding = BagPageHeaderBinding.bind(view)
        // Holds the timer from the last bind so that the next bind or unbind can cancel it; it may
        // be null.
        private var countDownTimer: CountDownTimer? = null

        // Created once per view holder and attached in init, so offer rows are diffed in place
        // across binds instead of being rebuilt with a new adapter.
        private val adapter = ItemAdapter<OfferItem>()
        private val fastAdapter: FastAdapter<OfferItem> = FastAdapter.with(adapter)
        // Measured size of the video view, cached after the first measurement and reused for every
        // later URL that loadVideo builds; both null means the view has not been measured yet.
        var videoWidth: Int? = null
        var videoHeight: Int? = null
        private var playbackPosition: Int = 0

        init {
            binding.itemsList.adapter = fastAdapter
        }

        override fun bindView(item: HeaderItem, payloads: List<Any>) {
            binding.setBag(item.header)
            binding.setRouter(item.stateUpdater)
            binding.toolbar.setTitle(BackPressedRoute.create())
            binding.toolbar.setRouter(item.stateUpdater)

            // Only the three stripe banner layouts show the banner container, each with its own
            // aspect ratio. Any other layout, or a null banner, hides it, although the banner is
            // still set below.
            if (item.header.banner?.layout == HomeLayoutType.ONE_COL_MEDIUM_STRIPE_BANNER.type) {
                binding.iBanner.setAspectRatio(HomeLayoutType.ONE_COL_MEDIUM_STRIPE_BANNER.ratio)
                binding.iBanner.container.visibility = View.VISIBLE
            } else if (item.header.banner?.layout == HomeLayoutType.ONE_COL_EXTRA_OFFER_STRIPE_BANNER.type) {
                binding.iBanner.setAspectRatio(HomeLayoutType.ONE_COL_EXTRA_OFFER_STRIPE_BANNER.ratio)
                binding.iBanner.container.visibility = View.VISIBLE
            } else if (item.header.banner?.layout == HomeLayoutType.ONE_COL_H131_OFFER_STRIPE_BANNER.type) {
                binding.iBanner.setAspectRatio(HomeLayoutType.ONE_COL_H131_OFFER_STRIPE_BANNER.ratio)
                binding.iBanner.container.visibility = View.VISIBLE
            } else {
                binding.iBanner.container.visibility = View.GONE
            }
            binding.iBanner.setBanner(item.header.banner)
            binding.iBanner.setRouter(item.stateUpdater)

            // Cancelling before rebinding keeps a recycled holder from ticking for the old item
            // alongside the new one.
            countDownTimer?.cancel()
            // The last argument is true only when the strip layout equals the TIMER_STRIP_V2 type;
            // a null strip gives false.
            countDownTimer = TimerStripItem.bindTimerStrip(item.timerStrip, binding.timerStrip, binding.mainLayout, item.stateUpdater, item.identifier, item.timerStrip?.layout == HomeLayoutType.TIMER_STRIP_V2.type)
            // The listener hears about the new timer only when one was created.
            countDownTimer?.let {
                item.timerListener.onTick(it)
            }
            bindOfferTexts(item.header.offer)
            if (item.header.banner?.video != null) {
                bindVideo(item)
            }
        }

        private fun bindOfferTexts(offer: Offer?) {
            // Each offer text gets its hash code as identifier so the diff can match unchanged
            // texts, and equal texts share one identifier. A null offer, foreground or text list
            // yields an empty list, which clears the rows.
            val newItems = offer?.foreground?.texts?.map { OfferItem(it).apply { identifier = it.hashCode().toLong() } }.orEmpty()
            FastAdapterDiffUtil[adapter] = newItems
            fastAdapter.notifyAdapterDataSetChanged();
        }

        // Shows a white thumbnail over the video until the first frame renders, then loads the
        // sized video URL and wires the listeners. Stop, pause, error and prepare all bring the
        // thumbnail back; only the rendering-start info event hides it.
        fun bindVideo(item: HeaderItem) {
            binding.iBanner.thumbnail.visibility = View.VISIBLE
            binding.iBanner.thumbnail.setBackgroundColor(Color.WHITE)
            binding.iBanner.setBanner(item.header.banner)
            binding.iBanner.setRouter(item.stateUpdater)
            loadVideo(item.header.banner?.video)
            binding.iBanner.vvSbContent.requestFocus()
            binding.iBanner.vvSbContent.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onStopped() {
                    binding.iBanner.thumbnail.visibility = View.VISIBLE
                }

                override fun onPaused() {
                    // Reloads only when the view reports it is not playing, saving the position
                    // first. setVideoURI makes the view prepare again, and the prepared listener
                    // below then restarts playback.
                    if (!binding.iBanner.vvSbContent.isPlaying) {
                        playbackPosition = binding.iBanner.vvSbContent.currentPosition
                        binding.iBanner.thumbnail.visibility = View.VISIBLE
                        loadVideo(item.header.banner?.video)
                    }
                }

                override fun onResumed() {}

                override fun onStarted() {}
            })
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and the thumbnail stays visible.
            binding.iBanner.vvSbContent.setOnErrorListener { _, _, _ ->
                binding.iBanner.thumbnail.visibility = View.VISIBLE
                true
            }
            binding.iBanner.vvSbContent.setOnPreparedListener { mp ->
                binding.iBanner.thumbnail.visibility = View.VISIBLE
                // Looping keeps the banner video repeating without ending.
                mp.isLooping = true
                binding.iBanner.vvSbContent.start()
                // Returning false leaves the info event unconsumed; the thumbnail is hidden only
                // once the first frame is actually drawn.
                mp.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.iBanner.thumbnail.visibility = View.GONE
                    }
                    false
                }
            }
        }

        private fun loadVideo(videoUrl: String?) {
            // A null URL leaves the view without a source.
            if (videoUrl == null)
                return

            // The video URL is sized to the view, so wait for a layout pass when it has not been measured yet
            if (videoWidth == null && videoHeight == null) {
                val view = binding.iBanner.vvSbContent
                // A view with a valid, settled layout is measured at once; otherwise a one-shot
                // layout listener waits for the next pass before building the URL.
                if (view.isLaidOut && !view.isLayoutRequested) {
                    videoWidth = view.measuredWidth
                    videoHeight = view.measuredHeight
                    binding.iBanner.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(videoUrl, videoWidth, videoHeight))
                } else {
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(p0: View?, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                            // Removed first, so later layout changes do not load the video again.
                            view.removeOnLayoutChangeListener(this)
                            videoWidth = view.measuredWidth
                            videoHeight = view.measuredHeight
                            binding.iBanner.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(videoUrl, videoWidth, videoHeight))
                        }
                    })
                }
            } else {
                // Reuses the cached size without measuring again.
                binding.iBanner.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(videoUrl, videoWidth, videoHeight))
            }
        }

        // Playback is stopped only for items that had a video, and bindOfferTexts(null) empties
        // the offer list so the next bound item starts from no rows.
        override fun unbindView(item: HeaderItem) {
            binding.setBag(null)
            binding.iBanner.setBanner(null)
            if (item.header.banner?.video != null) {
                binding.iBanner.vvSbContent.stopPlayback()
                binding.iBanner.thumbnail.visibility = View.VISIBLE
            }
            bindOfferTexts(null)
            countDownTimer?.cancel()
        }
    }
}

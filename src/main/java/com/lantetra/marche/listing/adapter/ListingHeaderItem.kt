/*
 * Renders the listing page header as a list item: a banner image with an optional looping video on
 * top, a horizontal list of styles, a header view wired to the router, an action button and an
 * optional countdown timer strip. The item only carries the LPHeader, the router and the timer
 * listener. The view holder is created once per view and keeps the long-lived state: the styles
 * adapter, the layout manager, the measured video size, the saved playback position and the
 * current timer. bindView picks the banner ratio from the layout, fills the binding, starts the
 * timer and then loads the video. The placeholder image is hidden only once the first video frame
 * renders, and unbinding stops playback, shows the image again and cancels the timer.
 */
package com.lantetra.marche.listing.adapter

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.listing.LPHeader
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.databinding.ProductListingHeaderItemBinding
import com.lantetra.marche.home.adapter.TimerStripItem
import com.lantetra.marche.home.model.HomeLayoutType
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.circular.CircularAdapterManager
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * The header may be null; then every banner view, the video and the button are hidden, the styles
 * list gets null and no video is loaded.
 */
class ListingHeaderItem(
    private val header: LPHeader?,
    private val stateUpdater: Router,
    private val timerListener: TimerListener
) : AbstractItem<ListingHeaderItem.ListingHeaderViewHolder>() {

    override val type: Int
        get() = R.id.cl_lp_header_item

    override val layoutRes: Int
        get() = R.layout.layout_product_listing_header_item

    /**
     * Stops playback when the item leaves its holder; the holder's own unbindView also resets the
     * image and the timer.
     */
    override fun unbindView(holder: ListingHeaderViewHolder) {
        super.unbindView(holder)
        holder.binding.videoView.stopPlayback()
    }

    /**
     * The router is handed to the holder so its CircularAdapterManager is built with it once and
     * reused across rebinds.
     */
    override fun getViewHolder(v: View): ListingHeaderViewHolder {
        return ListingHeaderViewHolder(stateUpdater, v)
    }

    class ListingHeaderViewHolder(stateUpdater: Router, view: View) :
        FastAdapter.ViewHolder<ListingHeaderItem>(view) {
        val binding = ProductListingHeaderItemBinding.bind(itemView)
        private val circularAdapter = CircularAdapterManager(stateUpdater)
        private var layoutManager: LinearLayoutManager? = null
        /**
         * Playback position captured on pause; the prepared listener seeks to it and then resets
         * it to 0.
         */
        private var savedPosition = 0
        /**
         * Last timer returned by bindTimerStrip, cancelled in unbindView.
         */
        private var countDownTimer: CountDownTimer? = null
        /**
         * Measured video view size, cached after the first load so later loads skip waiting for
         * layout.
         */
        private var videoWidth: Int? = null
        private var videoHeight: Int? = null

        init {
            // Uses MainActivity.screenWidth as the width when it is set, otherwise MATCH_PARENT.
            binding.image.layoutParams.width = MainActivity.screenWidth ?: ViewGroup.LayoutParams.MATCH_PARENT
            binding.recyclerView.adapter = circularAdapter.adapter
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    layoutType = 0,
                    extraStartSpacing = 8,
                    extraEndSpacing = 8,
                    rightSpacing = 8
                )
            )
            // The nullable cast lets the scroll restore below be skipped when no layout manager is
            // set.
            layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
        }

        override fun bindView(item: ListingHeaderItem, payloads: List<Any>) {
            // Restores a styles-list position stored on ListingPageFragment, then clears it so
            // only the next bind scrolls; for example 5 aligns item 5 to the start. A value of 0
            // never scrolls.
            if (ListingPageFragment.scrollPosition > 0) {
                layoutManager?.scrollToPositionWithOffset(ListingPageFragment.scrollPosition, 0)
                ListingPageFragment.scrollPosition=0
            }
            // banner views are hidden for layouts without a known aspect ratio
            var bannerVisibility = View.VISIBLE
            // A null banner, a null layout or any unlisted layout falls to else;
            // "listing-full-banner" uses a literal ratio rather than a HomeLayoutType entry.
            when (item.header?.banner?.layout) {
                HomeLayoutType.ONE_COL_MEDIUM_STRIPE_BANNER.type -> {
                    binding.headerTitle = HomeLayoutType.ONE_COL_MEDIUM_STRIPE_BANNER.ratio
                }
                HomeLayoutType.ONE_COL_EXTRA_OFFER_STRIPE_BANNER.type -> {
                    binding.headerTitle = HomeLayoutType.ONE_COL_EXTRA_OFFER_STRIPE_BANNER.ratio
                }
                "listing-full-banner" -> {
                    binding.headerTitle = "375:247"
                }
                HomeLayoutType.ONE_COL_H131_OFFER_STRIPE_BANNER.type -> {
                    binding.headerTitle = HomeLayoutType.ONE_COL_H131_OFFER_STRIPE_BANNER.ratio
                }
                else -> {
                    bannerVisibility = View.GONE
                }
            }
            binding.bannerWithLayout = item.header?.banner
            // The banner's own videoVisibility wins when set; otherwise the video follows the
            // layout-derived visibility.
            binding.videoView.visibility = item.header?.banner?.videoVisibility ?: bannerVisibility
            binding.image.visibility = bannerVisibility
            binding.divider.visibility = bannerVisibility
            // The button stays hidden unless the header sets actionVisibility.
            binding.button.visibility = item.header?.actionVisibility ?: View.GONE
            binding.lpHeader = item.header
            binding.headerView.setRouter(item.stateUpdater)
            binding.headerView.setTitle(BackPressedRoute.create())

            // The flag is true only for TIMER_STRIP_V2 layouts, and the returned timer replaces
            // the stored reference.
            countDownTimer = TimerStripItem.bindTimerStrip(
                item.header?.timerStrip,
                binding.sectionView,
                binding.bannerLayout,
                item.stateUpdater,
                item.identifier,
                item.header?.timerStrip?.layout == HomeLayoutType.TIMER_STRIP_V2.type
            )
            // The listener is called only when a timer was created.
            countDownTimer?.let {
                item.timerListener.onTick(it)
            }
            binding.router = item.stateUpdater
            circularAdapter.setItems(item.header?.styles)
            val url = item.header?.banner?.video
            loadVideo(url)
            // These listeners are set again on every bind, so they close over the item currently
            // bound.
            binding.videoView.requestFocus()
            binding.videoView.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onPaused() {
                    // Only a real pause counts: the position is saved, the image is shown and the
                    // same URL is reloaded, so the next prepare seeks back, e.g. to 12000 ms.
                    if (!binding.videoView.isPlaying) {
                        savedPosition = binding.videoView.currentPosition
                        binding.image.visibility = View.VISIBLE
                        loadVideo(item.header?.banner?.video)
                    }
                }

                override fun onStopped() {
                    binding.image.visibility = View.VISIBLE
                }

                override fun onStarted() {
                    //no-op
                }
            })
            // Returning true marks the error as handled, and the image covers the failed video.
            binding.videoView.setOnErrorListener { mp, what, extra ->
                binding.image.visibility = View.VISIBLE
                true
            }
            // The image stays up while the video starts looping from any saved position.
            binding.videoView.setOnPreparedListener { mp ->
                binding.image.visibility = View.VISIBLE
                mp.isLooping = true
                if (savedPosition > 0) {
                    binding.videoView.seekTo(savedPosition)
                    savedPosition = 0
                }
                binding.videoView.start()
                // Hiding the image waits for the first rendered frame, so the banner never shows
                // an empty video surface.
                mp.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.image.visibility = View.GONE
                    }
                    false
                }
            }
        }

        /**
         * A null URL does nothing. Cached dimensions are used when present, the current size is
         * used when the view is already laid out, and otherwise the URL is set after the next
         * layout.
         */
        private fun loadVideo(videoUrl: String?) {
            if (videoUrl == null){
                return
            }
            // One cached dimension is enough to take this branch; both are always written together
            // below.
            if (videoWidth != null || videoHeight != null) {
                binding.videoView.setVideoURI(GenericUtils.buildVideoUrl(videoUrl, videoWidth, videoHeight))
            } else if (binding.videoView.isLaidOut && !binding.videoView.isLayoutRequested) {
                //corner-case: video view already has valid dimensions
                videoWidth = binding.videoView.measuredWidth
                videoHeight = binding.videoView.measuredHeight

                binding.videoView.setVideoURI(GenericUtils.buildVideoUrl(videoUrl, videoWidth, videoHeight))
            } else {
                binding.videoView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so later layout passes don't set the
                        // URI again.
                        v.removeOnLayoutChangeListener(this)

                        // cache the dimensions for later calls to this
                        videoWidth = v.measuredWidth
                        videoHeight = v.measuredHeight

                        binding.videoView.setVideoURI(GenericUtils.buildVideoUrl(videoUrl, videoWidth, videoHeight))
                    }
                })
            }
        }

        /**
         * Clears the header from the binding, stops playback, shows the image and cancels the
         * timer; any exception from cancel is ignored so unbinding completes.
         */
        override fun unbindView(item: ListingHeaderItem) {
            binding.lpHeader = null
            binding.videoView.stopPlayback()
            binding.image.visibility = View.VISIBLE
            try {
                countDownTimer?.cancel()
            }catch (e:Exception){

            }
        }
    }


}

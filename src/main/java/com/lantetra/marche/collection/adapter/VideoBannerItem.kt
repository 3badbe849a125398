/*
 * Builds a banner row that combines a YouTube web view, a native video view covered by a
 * placeholder image, an action button with a remotely loaded icon, and a list of feature
 * highlights. Each holder loads its YouTube page once, in init, using the key and image it was
 * constructed with. bindView sets the native video loading, starts the icon load and wires the
 * player listeners. The companion functions answer those callbacks by showing or hiding the
 * placeholder. While the row is attached, scrolling asks the YouTube page to play whenever it is
 * visible, and detaching stops native playback.
 */
package com.lantetra.marche.collection.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.view.View
import android.view.ViewTreeObserver
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.details.TitleWithIcon
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AnimationUtils
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.lantetra.marche.databinding.TwoColBannerWithVideoItemBinding
import com.lantetra.marche.details.adapter.TitleWithIconItem2
import com.lantetra.marche.shared.views.circular.CircularSize
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class VideoBannerItem(
    val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<VideoBannerItem.VideoBannerViewHolder>() {
    /**
     * Adds the key's hash to a fixed base, so banners with different YouTube keys get different
     * view types and a holder is never reused for another key. Banners without a key all get the
     * base type.
     */
    override val type: Int
        get() = (itemData.layoutContent.banner?.youTubeKey?.hashCode() ?: 0) + 2131362221

    override val layoutRes: Int
        get() = R.layout.two_col_banner_with_video_item
    /**
     * The key and image are read only when a holder is created. Later binds to the same holder
     * reuse them without reloading.
     */
    override fun getViewHolder(view: View): VideoBannerViewHolder =
        VideoBannerViewHolder(
            view,
            itemData.layoutContent.banner?.youTubeKey,
            itemData.layoutContent.banner?.image
        )

    /**
     * Only holders with a YouTube key register the scroll listener, since only they have a page to
     * play.
     */
    override fun attachToWindow(holder: VideoBannerViewHolder) {
        if (holder.youTubeKey != null) {
            holder.binding.ytView.viewTreeObserver.addOnScrollChangedListener(holder.scrollListener)
        }

        super.attachToWindow(holder)
    }

    override fun detachFromWindow(holder: VideoBannerViewHolder) {
        if (holder.youTubeKey != null) {
            holder.binding.ytView.viewTreeObserver.removeOnScrollChangedListener(holder.scrollListener)
        }

        super.detachFromWindow(holder)

        // Native playback is stopped after the superclass detach, so the video does not keep
        // running while the row is off-screen.
        holder.binding.vvSbContent.stopPlayback()
    }

    class VideoBannerViewHolder(val containerView: View, val youTubeKey: String?, image: String?) :
        FastAdapter.ViewHolder<VideoBannerItem>(containerView) {
        val binding = TwoColBannerWithVideoItemBinding.bind(containerView)
        private var playbackPosition: Int = 0
        /**
         * Incremented on every bind. Icon callbacks compare against it so they can drop results
         * that belong to an earlier bind.
         */
        private var bindGeneration = 0
        /**
         * The video view's measured size, stored at its first layout and reused to build later
         * video URLs.
         */
        private var videoWidth: Int? = null
        private var videoHeight: Int? = null

        private val adapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(adapter)

        init {
            binding.fieldList.adapter = fastAdapter

            binding.ytView.run {
                YouTubeViewLoader.loadYouTube(youTubeKey, image, this)
            }
        }

        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            resumeVideo(this)
        }

        companion object {
            /**
             * Builds the video URL from the video view's measured size. The first call waits for a
             * finished layout if needed, and later calls reuse the stored size. A null video does
             * nothing.
             */
            private fun loadVideo(holder: VideoBannerViewHolder, video: String?) {
                video?.run {
                    val currentVideoWidth = holder.videoWidth
                    if (holder.videoWidth == null && holder.videoHeight == null) {
                        holder.binding.vvSbContent.run view@{
                            // The measured size is valid only after a layout with no new layout
                            // pending; otherwise the size is taken from the next layout pass.
                            if (this@view.isLaidOut && !this@view.isLayoutRequested) {
                                holder.videoWidth = this@view.measuredWidth
                                holder.videoHeight = this@view.measuredHeight
                                holder.binding.vvSbContent.setVideoURI(
                                    GenericUtils.buildVideoUrl(
                                        this@run,
                                        holder.videoWidth,
                                        holder.videoHeight
                                    )
                                )
                            } else {
                                this@view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                                        // The listener removes itself first so it runs only once,
                                        // and a later relayout does not set the URI again.
                                        v.removeOnLayoutChangeListener(this)
                                        holder.videoWidth = v.measuredWidth
                                        holder.videoHeight = v.measuredHeight
                                        holder.binding.vvSbContent.setVideoURI(
                                            GenericUtils.buildVideoUrl(
                                                this@run,
                                                holder.videoWidth,
                                                holder.videoHeight
                                            )
                                        )
                                    }
                                })
                            }
                        }
                    } else {
                        // This is the stored-size path, taken for example when onPaused reloads
                        // the video.
                        holder.binding.vvSbContent.setVideoURI(
                            GenericUtils.buildVideoUrl(
                                this,
                                currentVideoWidth,
                                holder.videoHeight
                            )
                        )
                    }
                }
            }

            private fun onVideoInfo(holder: VideoBannerViewHolder, mp: MediaPlayer, what: Int, extra: Int) : Boolean {
                // The placeholder stays visible until the first video frame renders, so nothing
                // blank shows while the video buffers.
                if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    holder.binding.bannerImage.visibility = View.GONE
                }
                // Returns false, which reports the event as not handled.
                return false
            }

            /**
             * Shows the placeholder, loops the video and starts it. The info listener is attached
             * to the prepared player so that the placeholder hides on the first rendered frame.
             */
            private fun onVideoPrepared(holder: VideoBannerViewHolder, mp: MediaPlayer) {
                holder.binding.bannerImage.visibility = View.VISIBLE
                mp.isLooping = true
                holder.binding.vvSbContent.start()
                mp.setOnInfoListener { mp, what, extra ->
                    onVideoInfo(holder, mp, what, extra)
                }
            }

            private fun resumeVideo(holder: VideoBannerViewHolder) {
                holder.binding.ytView.run {
                    if (AnimationUtils.isVisibleOnScreen(this)) {
                        // Asks the page to play only while the web view is on screen. Nothing here
                        // pauses it when it scrolls away.
                        holder.binding.ytView.evaluateJavascript("playVideo();", null)
                    }
                }
            }

            private fun onVideoError(holder: VideoBannerViewHolder, mp: MediaPlayer, what: Int, extra: Int): Boolean {
                // On any player error the placeholder is shown, and returning true reports the
                // error as handled.
                holder.binding.bannerImage.visibility = View.VISIBLE
                return true
            }
        }

        override fun bindView(item: VideoBannerItem, payloads: List<Any>) {
            // The placeholder is shown again at the start of each bind, because a recycled holder
            // may have hidden it.
            binding.bannerImage.visibility = View.VISIBLE
            binding.item = item.itemData
            loadVideo(this, item.itemData.layoutContent.banner?.video)

            // Clears the previous bind's icon before the new icon loads asynchronously.
            binding.actionButton.icon = null
            val generation = ++bindGeneration
            item.itemData.layoutContent.button?.icon?.run {
                val config = Bitmap.Config.ARGB_8888
                val density = Marche.density
                // Both sizes are multiplied by screen density and truncated. At density 2, for
                // example, 33.6 becomes 67.
                ImageLoader.loadBitmapAsync(
                    this,
                    (density * 33.6).toInt(),
                    (density * 26.400000000000002).toInt(),
                    object : ImageLoader.BitmapCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            // A callback from an earlier bind sees a higher bindGeneration and
                            // returns, so a late bitmap never lands on a row that now shows
                            // another item.
                            if (generation != bindGeneration) return
                            // A null bitmap falls back to a blank 36 × 36 bitmap. On error the
                            // button has no icon.
                            val newBitmap = (bitmap ?: Bitmap.createBitmap(36, 36, config))
                            binding.actionButton.icon =
                                BitmapDrawable(itemView.resources, newBitmap)
                        }

                        override fun onError() {}
                    })
            }

            binding.vvSbContent.requestFocus()
            // The listeners are set on every bind so that onPaused reloads the current item's
            // video.
            binding.vvSbContent.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onStarted() { /* no-op */
                }

                override fun onPaused() {
                    // When a pause leaves the view stopped, the position is saved, the placeholder
                    // returns, and the URI is set again from the stored size so the prepared
                    // listener can start playback again.
                    if (!binding.vvSbContent.isPlaying) {
                        playbackPosition = binding.vvSbContent.currentPosition
                        binding.bannerImage.visibility = View.VISIBLE
                        loadVideo(
                            this@VideoBannerViewHolder,
                            item.itemData.layoutContent.banner?.video
                        )
                    }
                }

                override fun onStopped() {
                    binding.bannerImage.visibility = View.VISIBLE
                }

            })
            binding.vvSbContent.setOnErrorListener { mp, what, extra ->
                onVideoError(this, mp, what, extra)
            }

            binding.vvSbContent.setOnPreparedListener { mp ->
                onVideoPrepared(this, mp)
            }

            // Highlights are diffed by their hash identifier. Each label is forced to black text
            // and a large circular size, and a missing list empties the highlights.
            FastAdapterDiffUtil.set(
                adapter,
                item.itemData.layoutContent.featureHighlights?.map {
                    return@map TitleWithIconItem2(
                        dataHeaderCircular = TitleWithIcon(
                            title = Text(
                                text = it.text,
                                color = "#000000"
                            ),
                            icon = it.icon
                        ),
                        circularLayoutType = CircularSize.TYPE_LARGE
                    ).apply {
                        identifier = it.hashCode().toLong()
                    }
                } ?: emptyList())
            // After the diff, a full refresh is issued, so every highlight row is bound again.
            fastAdapter.notifyAdapterDataSetChanged()
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: VideoBannerItem) {
            binding.item = null
            // Empties the highlights so a recycled holder shows none until it is bound again.
            FastAdapterDiffUtil.set(adapter, emptyList())
            binding.router = null

            // Stops scroll-driven play requests from this holder once it is unbound.
            binding.ytView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    }
}

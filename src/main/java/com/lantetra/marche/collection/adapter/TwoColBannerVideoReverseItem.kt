/*
 * Shows a banner with two video sources: a web view that loads a YouTube video once per holder
 * from a key and image, and a native CustomVideoView that plays a URL sized to the view. While the
 * item is attached, a scroll listener starts the web video whenever the web view is on screen.
 * Detaching removes that listener and stops native playback. bindView shows a cover container,
 * loads the native video and installs listeners that loop the video, resume from a saved position
 * and hide the cover once the first frame renders. A generation counter discards icon loads that
 * finish after a later bind.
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
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.lantetra.marche.core.utils.isVisibleOnScreen
import com.lantetra.marche.databinding.TwoColBannerWithVideoReverseItemBinding
import com.lantetra.marche.details.adapter.TitleWithIconItem2
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.circular.CircularSize
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColBannerVideoReverseItem(
    val stateUpdater: Router,
    val itemData: HomePageItem,
) : AbstractItem<TwoColBannerVideoReverseItem.ReverseVideoViewHolder>() {
    /**
     * The view type is a fixed constant plus the hash of the YouTube key, so holders, which load
     * the web video only in init, are reused only for items with the same key hash. A null key
     * hashes to 0 and gives the constant itself, and the Int sum wraps if it overflows.
     */
    override val type: Int
        get() {
            val resourceId = 2131362222
            val keyHash = itemData.layoutContent.bannerWithTitle?.youTubeKey.hashCode()
            return resourceId + keyHash
        }
    override val layoutRes: Int
        get() = R.layout.two_col_banner_with_video_reverse_item

    /**
     * Only holders created with a YouTube key get the scroll listener; the key is fixed for the
     * life of the holder.
     */
    override fun attachToWindow(holder: ReverseVideoViewHolder) {
        if (holder.youTubeKey != null) {
            holder.itemBinding.ytView.viewTreeObserver.addOnScrollChangedListener(holder.scrollListener)
        }
        super.attachToWindow(holder)
    }

    override fun detachFromWindow(holder: ReverseVideoViewHolder) {
        if (holder.youTubeKey != null) {
            holder.itemBinding.ytView.viewTreeObserver.removeOnScrollChangedListener(holder.scrollListener)
        }
        super.detachFromWindow(holder)
        // Native playback stops whenever the holder leaves the window, whether or not there is a
        // YouTube key.
        holder.itemBinding.vvSbContent.stopPlayback()
    }

    override fun getViewHolder(v: View): ReverseVideoViewHolder {
        // The key and image are read once here, and the holder's init loads the web view from
        // them.
        return ReverseVideoViewHolder(
            v,
            itemData.layoutContent.bannerWithTitle?.youTubeKey,
            itemData.layoutContent.bannerWithTitle?.image,
        )
    }

    class ReverseVideoViewHolder(
        val containerView: View,
        val youTubeKey: String?,
        image: String?,
    ) : FastAdapter.ViewHolder<TwoColBannerVideoReverseItem>(containerView) {

        /**
         * Both stay null until the video view is first measured; after that every setupVideo call
         * on this holder reuses them.
         */
        private var videoWidth: Int? = null
        private var videoHeight: Int? = null
        /**
         * Holds the position to resume from. It resets to 0 on every bind, is saved when playback
         * pauses, and is applied by the prepared listener.
         */
        private var playbackPosition: Int = 0
        /**
         * Goes up on every bind. Icon callbacks compare their captured value with it, so an icon
         * from an earlier bind that arrives late is dropped.
         */
        private var bindGeneration = 0

        private val innerAdapter = ItemAdapter<AbstractItem<*>>()
        private val innerFastAdapter = FastAdapter.with(innerAdapter)

        val itemBinding: TwoColBannerWithVideoReverseItemBinding =
            TwoColBannerWithVideoReverseItemBinding.bind(containerView)

        // Starts the embedded web video while the web view is visible on screen
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            if (itemBinding.ytView.isVisibleOnScreen()) {
                itemBinding.ytView.evaluateJavascript("playVideo();", null)
            }
        }

        init {
            itemBinding.recyclerView.apply {
                adapter = innerFastAdapter
                // Lays out the nested list as two columns, with 8 right and 20 bottom spacing.
                addItemDecoration(
                    GridSpacingItemDecoration(
                        2, rightSpacing = 8, bottomSpacing = 20,
                        pageId = PageType.LFP.pageId,
                    )
                )
            }

            // Loads the web video once per holder, not on every bind, which is why the view type
            // depends on the key.
            YouTubeViewLoader.loadYouTube(youTubeKey, image, itemBinding.ytView)
        }

        override fun bindView(item: TwoColBannerVideoReverseItem, payloads: List<Any>) {
            // The cover stays visible until the native video reports its first rendered frame.
            itemBinding.containerThree.visibility = View.VISIBLE
            playbackPosition = 0
            itemBinding.item = item.itemData
            setupVideo(item.itemData.layoutContent.bannerWithTitle?.video)

            // The icon is cleared before the background load, so an icon from the previously bound
            // item does not stay on the button.
            itemBinding.button.icon = null
            val generation = ++bindGeneration
            item.itemData.layoutContent.primaryButton?.icon?.let {
                // The icon is requested at 16x12 dp scaled to pixels, e.g. density 2.0 gives 32x24
                // px. A null bitmap falls back to an empty 24x24 bitmap. On error the button has
                // no icon.
                ImageLoader.loadBitmapAsync(
                    it, (16 * Marche.density).toInt(), (12 * Marche.density).toInt(),
                    object : ImageLoader.BitmapCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            if (generation != bindGeneration) return
                            itemBinding.button.icon = BitmapDrawable(
                                itemView.resources,
                                bitmap ?: Bitmap.createBitmap(
                                    24, 24, Bitmap.Config.ARGB_8888
                                ),
                            )
                        }

                        override fun onError() {
                            // nothing is needed
                        }
                    },
                )
            }

            itemBinding.vvSbContent.requestFocus()
            // On a real pause the current position is saved, the cover is shown and the URI is set
            // again. When the video is prepared again, the listener below resumes from that
            // position.
            itemBinding.vvSbContent.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onPaused() {
                    if (itemBinding.vvSbContent.isPlaying.not()) {
                        playbackPosition = itemBinding.vvSbContent.currentPosition
                        itemBinding.containerThree.visibility = View.VISIBLE
                        setupVideo(item.itemData.layoutContent.bannerWithTitle?.video)
                    }
                }

                override fun onStopped() {
                    itemBinding.containerThree.visibility = View.VISIBLE
                }

                override fun onStarted() {}

            })

            // Returning true marks the error as handled; the cover stays visible instead of the
            // failed video.
            itemBinding.vvSbContent.setOnErrorListener { _, _, _ ->
                itemBinding.containerThree.visibility = View.VISIBLE
                true
            }

            // Each time the video is prepared, it loops, seeks to the saved position and starts.
            // The cover is hidden only when the first video frame renders.
            itemBinding.vvSbContent.setOnPreparedListener { mediaPlayer ->
                itemBinding.containerThree.visibility = View.VISIBLE
                mediaPlayer.isLooping = true
                itemBinding.vvSbContent.seekTo(playbackPosition)
                itemBinding.vvSbContent.start()
                // Returning false leaves the info event unhandled for other handlers.
                mediaPlayer.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        itemBinding.containerThree.visibility = View.GONE
                    }
                    false
                }
            }

            FastAdapterDiffUtil.set(
                innerAdapter,
                item.itemData.layoutContent.iconList?.map {
                    TitleWithIconItem2(
                        dataHeaderCircular = TitleWithIcon(
                            title = Text(it.text, "#000000"),
                            icon = it.icon,
                        ),
                        circularLayoutType = CircularSize.TYPE_LARGE,
                    ).apply { identifier = it.hashCode().toLong() }
                }.orEmpty(),
            )

            innerFastAdapter.notifyAdapterDataSetChanged()
            itemBinding.router = item.stateUpdater
        }

        /**
         * Removes the scroll listener here as well as on detach, so an unbound holder stops
         * starting the web video.
         */
        override fun unbindView(item: TwoColBannerVideoReverseItem) {
            itemBinding.item = null
            FastAdapterDiffUtil.set(innerAdapter, listOf())
            itemBinding.router = null
            itemBinding.ytView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }

        /**
         * Does nothing when video is null. The first call with a video measures the view, now or
         * after the next layout pass, and caches the size. Later calls reuse that size, so a
         * 540x960 view always gives buildVideoUrl(video, 540, 960).
         */
        private fun setupVideo(video: String?) {
            video?.let {
                if (videoWidth == null && videoHeight == null) {
                    with(itemBinding.vvSbContent) {
                        if (isLaidOut && isLayoutRequested.not()) {
                            videoWidth = measuredWidth
                            videoHeight = measuredHeight
                            setVideoURI(GenericUtils.buildVideoUrl(video, videoWidth, videoHeight))
                        } else {
                            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int,
                                ) {
                                    // The listener removes itself, so only the first layout pass
                                    // records the size.
                                    view.removeOnLayoutChangeListener(this)
                                    videoWidth = view.measuredWidth
                                    videoHeight = view.measuredHeight
                                    itemBinding.vvSbContent.setVideoURI(
                                        GenericUtils.buildVideoUrl(video, videoWidth, videoHeight)
                                    )
                                }
                            })
                        }
                    }
                } else {
                    itemBinding.vvSbContent.setVideoURI(
                        GenericUtils.buildVideoUrl(video, videoWidth, videoHeight)
                    )
                }
            }
        }
    }
}

/*
 * Renders a trending banner row that can hold a YouTube embed, a looping native video over a still
 * image, a button with a remotely loaded icon, and a nested list of icon-text rows. The item picks
 * the view type and passes the banner's YouTube key and image into the holder when the holder is
 * created. The holder loads the embed once, and each bind wires up the video, the icon and the
 * nested list. Attaching and detaching the window adds and removes the scroll listener that starts
 * the embed, and detaching also stops the native video.
 */
package com.lantetra.marche.trending.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.details.TitleWithIcon
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.core.utils.isVisibleOnScreen
import com.lantetra.marche.databinding.DeskColBannerItemBinding
import com.lantetra.marche.details.adapter.TitleWithIconItem2
import com.lantetra.marche.shared.views.circular.CircularSize
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TrendingBannerItem(
    val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<TrendingBannerItem.BannerViewHolder>() {
    /**
     * Adds the hash of the YouTube key to a fixed offset, so banners with different keys usually
     * get different view types. A holder's key is fixed at creation, so it is then not recycled
     * for a banner with another key. A banner with no key, or with no banner section, gets the
     * offset alone.
     */
    override val type: Int
        get() = (itemData.layoutContent.banner?.youTubeKey?.hashCode() ?: 0) + 2131362067

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.desk_col_banner_item

    /**
     * The key and image come from whichever item first needs a holder of this type; later binds on
     * that holder do not change them.
     */
    override fun getViewHolder(v: View): BannerViewHolder {
        return BannerViewHolder(
            v,
            this.itemData.layoutContent.banner?.youTubeKey,
            this.itemData.layoutContent.banner?.image
        )
    }

    /**
     * The listener is added only when a key exists, because without a key there is no embed to
     * start.
     */
    override fun attachToWindow(holder: BannerViewHolder) {
        if (holder.youTubeKey != null) {
            holder.itemViewBinding.ytView.viewTreeObserver.addOnScrollChangedListener(holder.scrollListener)
        }
        super.attachToWindow(holder)
    }

    /**
     * Removes what attachToWindow added, then stops the native video so it does not keep playing
     * off screen.
     */
    override fun detachFromWindow(holder: BannerViewHolder) {
        if (holder.youTubeKey != null) {
            holder.itemViewBinding.ytView.viewTreeObserver.removeOnScrollChangedListener(holder.scrollListener)
        }
        super.detachFromWindow(holder)
        holder.itemViewBinding.vvSbContent.stopPlayback()
    }

    /**
     * The YouTube key and screenshot are fixed for the holder's lifetime because they are passed in
     * at creation.
     */
    class BannerViewHolder(
        private val view: View,
        val youTubeKey: String?,
        screenShot: String?
    ) : FastAdapter.ViewHolder<TrendingBannerItem>(view) {

        /**
         * Backs the nested icon-text list; fastAdapter wraps it and is set on itemList in init.
         */
        private val adapter: ItemAdapter<AbstractItem<*>> = ItemAdapter<AbstractItem<*>>()
        /**
         * Position in milliseconds that the prepared listener seeks to; reset to 0 on each bind.
         */
        private var playbackPosition: Int = 0
        /**
         * Checked in the icon callback so that a bitmap arriving after the holder is rebound to
         * another item is dropped.
         */
        private var boundItem: TrendingBannerItem? = null
        /**
         * Cached after the first measurement and never reset, so later binds on this holder reuse
         * the same size in the video URL.
         */
        private var videoWidth: Int? = null
        private var videoHeight: Int? = null
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(adapter)
        val itemViewBinding: DeskColBannerItemBinding = DeskColBannerItemBinding.bind(view)

        // Starts the embedded YouTube player once it scrolls into view
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            val view = itemViewBinding.ytView
            if (view.isVisibleOnScreen()) {
                itemViewBinding.ytView.evaluateJavascript("playVideo();", null)
            }
        }

        /**
         * Runs once per holder, so the embed loads with the constructor's key and screenshot and
         * is not reloaded on each bind.
         */
        init {
            itemViewBinding.itemList.adapter = fastAdapter
            YouTubeViewLoader.loadYouTube(youTubeKey, screenShot, itemViewBinding.ytView)
        }

        /**
         * A null source does nothing. Otherwise the size comes from the cache, from a fresh
         * measurement if layout is complete, or from a one-shot layout listener, in that order.
         */
        private fun prepareVideo(video: String?) {
            video?.let {

                when {
                    videoWidth != null || videoHeight != null -> {
                        itemViewBinding.vvSbContent.setVideoURI(
                            GenericUtils.buildVideoUrl(
                                video,
                                videoWidth, videoHeight
                            )
                        )
                    }

                    // Layout is done and none is pending, so the measured size is current and can
                    // be read now.
                    itemViewBinding.vvSbContent.isLaidOut && !itemViewBinding.vvSbContent.isLayoutRequested -> {
                        videoWidth = itemViewBinding.vvSbContent.measuredWidth
                        videoHeight = itemViewBinding.vvSbContent.measuredHeight
                        itemViewBinding.vvSbContent.setVideoURI(
                            GenericUtils.buildVideoUrl(
                                video,
                                videoWidth, videoHeight
                            )
                        )
                    }

                    else -> {
                        itemViewBinding.vvSbContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removed on its first call so the URI is set once, not on every
                                // later layout change.
                                view?.removeOnLayoutChangeListener(this)
                                videoWidth = itemViewBinding.vvSbContent.measuredWidth
                                videoHeight = itemViewBinding.vvSbContent.measuredHeight
                                itemViewBinding.vvSbContent.setVideoURI(
                                    GenericUtils.buildVideoUrl(
                                        video, videoWidth, videoHeight
                                    )
                                )
                            }
                        })
                    }
                }
            }
        }

        /**
         * The image is shown and playbackPosition reset before prepareVideo, so a new video starts
         * from 0 behind the image. The listeners are set again on each bind so that they capture
         * the current item.
         */
        override fun bindView(item: TrendingBannerItem, payloads: List<Any>) {
            itemViewBinding.bannerImage.visibility = View.VISIBLE
            itemViewBinding.homePageItem = item.itemData
            boundItem = item
            playbackPosition = 0
            prepareVideo(item.itemData.layoutContent.banner?.video)
            val button = item.itemData.layoutContent.primaryButton
            // Cleared first so a recycled holder does not show the previous item's icon while the
            // new one loads, or when the new item has none.
            itemViewBinding.shopButton.icon = null
            if (button?.icon != null) {
                // Requests 16 by 12 density units in pixels; at density 2.0 that is 32 by 24.
                ImageLoader.loadBitmapAsync(
                    button.icon,
                    (16 * Marche.density).toInt(),
                    (12 * Marche.density).toInt(),
                    object : ImageLoader.BitmapCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            if (boundItem !== item) return
                            // A null bitmap is replaced by a blank 24 by 24 bitmap, so the button
                            // still gets an icon drawable.
                            itemViewBinding.shopButton.icon =
                                BitmapDrawable(itemView.resources, bitmap ?: Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888))
                        }

                        // On failure the button stays without an icon.
                        override fun onError() {
                        }
                    }
                )
            }

            itemViewBinding.vvSbContent.requestFocus()
            itemViewBinding.vvSbContent.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onStarted() {
                }

                override fun onStopped() {
                    itemViewBinding.bannerImage.visibility = View.VISIBLE
                }

                override fun onPaused() {
                    // Only if playback has really stopped: the position is saved, the image comes
                    // back, and the video is prepared again, so the prepared listener resumes from
                    // the saved position.
                    if (itemViewBinding.vvSbContent.isPlaying.not()) {
                        playbackPosition = itemViewBinding.vvSbContent.currentPosition
                        itemViewBinding.bannerImage.visibility = View.VISIBLE
                        prepareVideo(item.itemData.layoutContent.banner?.video)
                    }

                }

            })

            // Returning true reports the error as handled, and the still image stays in place of
            // the video.
            itemViewBinding.vvSbContent.setOnErrorListener { _, _, _ ->
                itemViewBinding.bannerImage.visibility = View.VISIBLE
                true
            }
            itemViewBinding.vvSbContent.setOnPreparedListener {
                // The image covers the view until the first frame renders, which the info listener
                // below detects.
                itemViewBinding.bannerImage.visibility = View.VISIBLE
                it.isLooping = true
                itemViewBinding.vvSbContent.seekTo(playbackPosition)
                itemViewBinding.vvSbContent.start()
                it.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        itemViewBinding.bannerImage.visibility = View.GONE
                    }
                    return@setOnInfoListener false
                }
            }
            // Each entry becomes a large circular row with black text. Its identifier is the hash
            // of the source entry, so the diff can match equal entries across binds. A null list
            // leaves the adapter empty.
            val list = item.itemData.layoutContent.iconTexts
                ?.map {
                    TitleWithIconItem2(
                        TitleWithIcon(Text(it.text, "#000000"), it.icon),
                        CircularSize.TYPE_LARGE
                    ).apply { identifier = it.hashCode().toLong() }
                }
            FastAdapterDiffUtil[adapter] = list ?: emptyList()
            // After the diff has dispatched its updates, this call also forces every nested row to
            // rebind.
            fastAdapter.notifyDataSetChanged()
            itemViewBinding.router = item.stateUpdater
        }

        /**
         * Playback is not stopped here; that happens in detachFromWindow.
         */
        override fun unbindView(item: TrendingBannerItem) {
            itemViewBinding.homePageItem = null
            FastAdapterDiffUtil[adapter] = emptyList()
            itemViewBinding.router = null
            itemViewBinding.ytView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)

        }
    }
}

/*
 * Shows a home-page banner in a two-column layout with an inline video that loops muted, a button
 * icon loaded in the background, and a nested list of icon-and-title entries. The item builds a
 * VideoViewHolder and passes it the banner's video URL. If a URL is present, the holder's init
 * attaches a player once through H131OfferStripeVideoItem.attachPlayer. On each bind, bindView
 * shows the still image and overlay again, then gives the player a media item sized to the
 * measured video view, waiting for layout when needed. unbindView clears the bound data and pauses
 * playback, but the player stays attached for the next bind.
 */
package com.lantetra.marche.collection.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.details.TitleWithIcon
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.TwoColBannerWithVideoV2ItemBinding
import com.lantetra.marche.details.adapter.TitleWithIconItem2
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.home.adapter.H131OfferStripeVideoItem
import com.lantetra.marche.shared.views.circular.CircularSize
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColBannerVideoItem(
    val itemData: HomePageItem,
    val stateUpdater: Router,
    private val playerListener: PlayerEventListener,
) : AbstractItem<TwoColBannerVideoItem.VideoViewHolder>() {
    /**
     * The view type is the item identifier cut to an Int. Items whose identifiers differ in the
     * low 32 bits therefore get separate holder pools, so the video URL fixed when a holder is
     * created stays tied to matching items.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.two_col_banner_with_video_v2_item

    /**
     * The URL passed here only decides whether init attaches a player; bindView reads the URL
     * again from the bound item.
     */
    override fun getViewHolder(v: View): VideoViewHolder {
        return VideoViewHolder(
            v, playerListener = playerListener,
            itemData.layoutContent.bannerWithTitle?.video
        )
    }

    class VideoViewHolder(
        val containerView: View,
        playerListener: PlayerEventListener,
        video: String?,
    ): FastAdapter.ViewHolder<TwoColBannerVideoItem>(containerView) {
        val itemBinding: TwoColBannerWithVideoV2ItemBinding =
            TwoColBannerWithVideoV2ItemBinding.bind(containerView)

        /**
         * Backs the nested list, which is filled from layoutContent.iconList on every bind and
         * emptied on unbind.
         */
        private val innerAdapter = ItemAdapter<AbstractItem<*>>()
        private val innerFastAdapter = FastAdapter.with(innerAdapter)

        init {
            itemBinding.list.adapter = innerFastAdapter

            // A player is attached only when there is a video and the view has none yet. The
            // lambda passed to attachPlayer starts playback and hides the still image and overlay,
            // so the image stays visible until attachPlayer runs that lambda.
            if (video != null && itemBinding.vvSbContent.player == null) {
                H131OfferStripeVideoItem.attachPlayer(
                    playerController = playerListener,
                    playerView = itemBinding.vvSbContent,
                ) {
                    itemBinding.vvSbContent.player?.play()

                    itemBinding.overlay.visibility = View.GONE
                    itemBinding.image.visibility = View.GONE
                }
            }
        }

        /**
         * Built on the first bind that has a video and reused on later binds of this holder, so
         * its size query keeps the first measured width and height.
         */
        private var mediaItem: MediaItem? = null

        override fun bindView(item: TwoColBannerVideoItem, payloads: List<Any>) {
            // Turned back on at every bind because the attach callback may have hidden them on an
            // earlier bind.
            itemBinding.image.visibility = View.VISIBLE
            itemBinding.overlay.visibility = View.VISIBLE

            itemBinding.item = item.itemData

            // region Bind video
            item.itemData.layoutContent.bannerWithTitle?.let { bannerWithTitle ->
                bannerWithTitle.video?.let { videoUrl  ->
                    with(itemBinding.vvSbContent) {
                        // Measured sizes are valid only once the view is laid out with no layout
                        // pending; otherwise the work waits for the next layout pass. For example,
                        // a 540x960 px view gives buildVideoQuery(url, 540, 960).
                        if (isLaidOut && isLayoutRequested.not()) {
                            if (mediaItem == null) {
                                mediaItem = MediaItem.fromUri(
                                    GenericUtils.buildVideoQuery(
                                        videoUrl,
                                        measuredWidth,
                                        measuredHeight,
                                    )
                                )
                            }

                            // The video is muted, looped and prepared; if no player is attached,
                            // each safe call does nothing.
                            this@VideoViewHolder.itemBinding.vvSbContent.player?.setMediaItem(mediaItem!!)
                            this@VideoViewHolder.itemBinding.vvSbContent.player?.repeatMode = Player.REPEAT_MODE_ALL
                            this@VideoViewHolder.itemBinding.vvSbContent.player?.volume = 0f
                            this@VideoViewHolder.itemBinding.vvSbContent.player?.prepare()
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
                                    oldBottom: Int
                                ) {
                                    // The listener removes itself first, so it runs for a single
                                    // layout pass only.
                                    view.removeOnLayoutChangeListener(this)

                                    if (mediaItem == null) {
                                        mediaItem = MediaItem.fromUri(
                                            GenericUtils.buildVideoQuery(
                                                videoUrl,
                                                view.measuredWidth,
                                                view.measuredHeight,
                                            )
                                        )
                                    }

                                    this@VideoViewHolder.itemBinding.vvSbContent.player?.setMediaItem(mediaItem!!)
                                    this@VideoViewHolder.itemBinding.vvSbContent.player?.repeatMode = Player.REPEAT_MODE_ALL
                                    this@VideoViewHolder.itemBinding.vvSbContent.player?.volume = 0f
                                    this@VideoViewHolder.itemBinding.vvSbContent.player?.prepare()
                                }
                            })
                        }
                    }
                }
            }
            // endregion

            itemBinding.vvSbContent.requestFocus()

            // region Bind primary button
            item.itemData.layoutContent.primaryButton?.icon?.let {
                // The icon is requested at 16x12 dp scaled to pixels, so density 3.0 gives 48x36
                // px. A null bitmap falls back to an empty 24x24 bitmap.
                ImageLoader.loadBitmapAsync(
                    it, (16 * Marche.density).toInt(), (12 * Marche.density).toInt(),
                    object : ImageLoader.BitmapCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            itemBinding.button.icon = BitmapDrawable(
                                itemView.resources,
                                bitmap ?: Bitmap.createBitmap(
                                    24, 24, Bitmap.Config.ARGB_8888
                                ),
                            )
                        }

                        // On failure the button keeps whatever icon it already had, because this
                        // bind does not clear it.
                        override fun onError() {
                            // nothing is needed
                        }
                    },
                )
            }
            // endregion

            FastAdapterDiffUtil.set(
                innerAdapter,
                item.itemData.layoutContent.iconList?.map {
                    // Each entry's hash becomes its identifier, so the diff matches equal entries
                    // across binds. Titles always use the fixed colour string "#000000".
                    TitleWithIconItem2(
                        dataHeaderCircular = TitleWithIcon(
                            title = Text(it.text, "#000000"),
                            icon = it.icon,
                        ),
                        circularLayoutType = CircularSize.TYPE_LARGE,
                    ).apply { identifier = it.hashCode().toLong() }
                }.orEmpty(),
            )

            // Forces a full refresh after the diffed set.
            innerFastAdapter.notifyAdapterDataSetChanged()
            itemBinding.router = item.stateUpdater
        }

        /**
         * Pauses playback without releasing the player, because init attaches the player only once
         * per holder.
         */
        override fun unbindView(item: TwoColBannerVideoItem) {
            itemBinding.item = null
            FastAdapterDiffUtil.set(innerAdapter, listOf())
            itemBinding.vvSbContent.player?.pause()
            itemBinding.router = null
        }
    }
}

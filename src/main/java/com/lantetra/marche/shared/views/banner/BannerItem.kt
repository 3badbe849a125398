/*
 * Renders a home-page banner as one FastAdapter item; the banner can show an image, an inline
 * video player or a YouTube web view. The holder's constructor does one-time setup from the video,
 * YouTube key, image, padding and ratio, which is why those values feed the view type. bindView
 * fills the data binding and, once the player view has a measured size, builds a size-specific
 * media URI and prepares the player muted; unbindView pauses it. attachToWindow and
 * detachFromWindow add and remove a scroll listener that starts YouTube playback while the web
 * view is on screen.
 */
package com.lantetra.marche.shared.views.banner

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.core.utils.AnimationUtils
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.lantetra.marche.databinding.BannerBinding
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.home.adapter.H131OfferStripeVideoItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerItem(
    val stateUpdater: Router,
    val homePageItem: HomePageItem,
    val position: Int?,
    private val playerEventListener: PlayerEventListener?,
    private val dimensionRatio: String?,
    private val padding: Padding?
): AbstractItem<BannerItem.BannerViewHolder>()
{
    /**
     * The holder reads video, image, padding and ratio once in its constructor, so those values are folded
     * into the view type. A holder is then reused only for items whose values add up to the same
     * hash. Null keys hash to 0, and the sum may wrap around Int.
     */
    override val type: Int
        get() {
            var hash = 0
            hash += BannerItem::class.simpleName.hashCode();
            hash += homePageItem.layoutContent.bannerWithTitle?.youTubeKey.hashCode();
            hash += homePageItem.layoutContent.bannerWithTitle?.video.hashCode();
            hash += homePageItem.layoutContent.bannerWithTitle?.image.hashCode();
            hash += padding.hashCode();
            hash += dimensionRatio.hashCode();
            return hash
        }

    override val layoutRes: Int
        get() = R.layout.banner

    /**
     * The values handed over here are consumed once by the holder's init block and are not read
     * again on later binds of that holder.
     */
    override fun getViewHolder(v: View): BannerViewHolder {
         return BannerViewHolder(
             v,
             homePageItem.layoutContent.bannerWithTitle?.youTubeKey,
             homePageItem.layoutContent.bannerWithTitle?.video,
             homePageItem.layoutContent.bannerWithTitle?.image,
             playerEventListener,
             dimensionRatio,
             padding
         )
    }

    class BannerViewHolder(
        view: View,
        val youTubeKey: String?,
        video: String?,
        image: String?,
        playerEventListener: PlayerEventListener?,
        dimensionRatio: String?,
        padding: Padding?
    ) : FastAdapter.ViewHolder<BannerItem>(view) {

        val binding: BannerBinding = BannerBinding.bind(view)


        /**
         * Runs once per holder. For a video banner whose player view has no player yet, a player
         * is attached, and its callback starts playback and hides the divider and placeholder
         * image so the video shows.
         */
        init {
            binding.vvSbContent.let { playerView ->
                video?.let {
                    if (playerView.player == null) {
                        H131OfferStripeVideoItem.attachPlayer(playerEventListener, playerView) {
                            playerView.player?.play()
                            binding.divider.visibility = View.GONE
                            binding.bannerImage.visibility = View.GONE
                        }
                    }
                }
            }

            binding.ytView.let {
                // Called for every holder with youTubeKey and image as given, including when
                // either is null.
                YouTubeViewLoader.loadYouTube(youTubeKey,image,it)
            }

            padding?.let {
                // Padding is applied as margins on infoLayout's existing layout params; with no
                // padding those margins are left untouched.
                DimensionUtils.applyMargins(binding.infoLayout.layoutParams as ViewGroup.MarginLayoutParams, it)
            }

            (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Writes the ratio string onto the root's constraint params; a null ratio is
                // written through as null.
                this.dimensionRatio = dimensionRatio
            }


        }

        /**
         * Built on first use from the video URL and the player view's measured size, then kept for
         * every later bind of this holder, even if the view is later resized.
         */
        private var mediaItem: MediaItem? = null

        override fun bindView(item: BannerItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: BannerItem) {
            unbindItem(item)
        }

        private fun bindItem(item: BannerItem, payloads: List<Any>) {

            // Restores the image and divider on every bind, since the player callback from init
            // may have hidden them on an earlier use of this holder.
            binding.bannerImage.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.bannerImage.setBackgroundColor(Color.WHITE);
            binding.item = item.homePageItem;
            binding.router = item.stateUpdater;




            val video = item.homePageItem.layoutContent.bannerWithTitle?.video
            val playerView = binding.vvSbContent

            // Only video banners touch the player; image and YouTube banners go straight to the
            // focus request.
            if (video != null)
            {
                // Ensure the view is laid out and the width/height are available
                if (playerView.isLaidOut && !playerView.isLayoutRequested)
                {
                    // The URI embeds the measured width and height, so it can only be built after
                    // layout; the null check keeps the first URI built for the life of the holder.
                    if (mediaItem == null) {
                        mediaItem = MediaItem.fromUri(
                            GenericUtils.buildVideoQuery(video, playerView.measuredWidth, playerView.measuredHeight)
                        )
                    }

                    // With no player attached, nothing is prepared; volume 0 keeps the banner
                    // video muted.
                    playerView.player?.let { player ->
                        player.setMediaItem(mediaItem!!)
                        player.repeatMode = 2
                        player.volume = 0f
                        player.prepare()
                    }

                } else {
                    // If layout is not laid out yet, add listener
                    playerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener removes itself on its first callback, so each listener
                            // added here sets up the media item only once.
                            playerView.removeOnLayoutChangeListener(this)

                            if (mediaItem == null) {
                                mediaItem = MediaItem.fromUri(
                                    GenericUtils.buildVideoQuery(video, playerView.measuredWidth, playerView.measuredHeight)
                                )
                            }

                            playerView.player?.let {
                                it.setMediaItem(mediaItem!!)
                                it.repeatMode = 2
                                it.volume = 0f
                                it.prepare()
                            }
                        }
                    })
                }
            }
            binding.vvSbContent.requestFocus()
        }

        /**
         * Held as a single instance so that attach, unbind and detach all add or remove the very
         * same listener object.
         */
        val scrollListener =
            ViewTreeObserver.OnScrollChangedListener { playVideoIfVisible(this) }

        /**
         * Runs on every scroll change of the tree, so playVideo() may be sent to the web view page
         * many times in one scroll while it stays visible.
         */
        private fun playVideoIfVisible(holder: BannerViewHolder) {
            if (AnimationUtils.isVisibleOnScreen(holder.binding.ytView)) {
                holder.binding.ytView.evaluateJavascript("playVideo();", null)
            }
        }

        private fun unbindItem(item: BannerItem) {
            binding.item = null
            binding.vvSbContent.player?.pause();
            binding.bannerImage.visibility = View.VISIBLE;
            // Removing the listener here as well as on detach stops an unbound holder from
            // reacting to scrolls.
            binding.ytView.viewTreeObserver.removeOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * Delegates to the public helper, which calls the superclass hook itself.
     */
    override fun attachToWindow(holder: BannerViewHolder) {
        attachScrollListener(holder)
    }

    /**
     * Delegates to the public helper, which calls the superclass hook itself.
     */
    override fun detachFromWindow(holder: BannerViewHolder) {
        detachScrollListener(holder)
    }

    /**
     * Each add here is paired with a remove in detachScrollListener under the same youTubeKey check.
     */
    fun attachScrollListener(holder: BannerViewHolder) {
        if(holder.youTubeKey != null) holder.binding.ytView.viewTreeObserver.addOnScrollChangedListener(holder.scrollListener)
        super.attachToWindow(holder)
    }

    fun detachScrollListener(holder: BannerViewHolder) {
        if(holder.youTubeKey != null) holder.binding.ytView.viewTreeObserver.removeOnScrollChangedListener(holder.scrollListener)
        super.detachFromWindow(holder)
    }




}

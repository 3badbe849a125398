/*
 * Renders a LanyardPopupState into the popup layout: as a LiveData observer, the binder passes the
 * state's data to bindPopup. bindPopup swaps the shimmer for the content, binds the popup model,
 * fills a four-column FastAdapter grid from the feed and loads the banner video into the player
 * view. The player is attached once in init and started by its ready callback. Building the video
 * item needs the view's measured size, so loading waits for layout when the view is not laid out
 * yet. mediaItem and layoutListenerPending are shared between bindPopup and that deferred
 * listener.
 */
package com.lantetra.marche.details.lanyardpopup

import android.view.View
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.GridLayoutManager
import com.lantetra.marche.core.network.models.details.LanyardPopup
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.LanyardPopupBinding
import com.lantetra.marche.details.lanyardpopup.adapter.LanyardPopupItem
import com.lantetra.marche.details.lanyardpopup.model.LanyardPopupState
import com.lantetra.marche.home.adapter.H131OfferStripeVideoItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class LanyardPopupBinder(
    val binding: LanyardPopupBinding,
    private val stateUpdater: Router,

) : Observer<LanyardPopupState?> {

    private val itemAdapter = ItemAdapter<LanyardPopupItem>()
    private val fastAdapter: FastAdapter<LanyardPopupItem> = FastAdapter.with(itemAdapter)
    /**
     * Built on the first bind that has a banner video and reused by every later bind, so the query
     * keeps the size measured at that first time.
     */
    private var mediaItem: MediaItem? = null
    /**
     * True while a layout listener is registered but has not fired yet; it stops repeated binds
     * before layout from stacking more listeners.
     */
    private var layoutListenerPending = false

    init {
        binding.apply {
            setRouter(this@LanyardPopupBinder.stateUpdater)
            itemList.setAdapter(fastAdapter)
            itemList.setLayoutManager(GridLayoutManager(root.context, 4))
            // The ready callback starts playback and hides the close icon and the footer divider,
            // which every bindPopup makes visible again.
            H131OfferStripeVideoItem.attachPlayer(
                null,
                playerView = vvSbContent,
                onPlayerReady = {vvSbContent.player?.play()
                    footerDivider.setVisibility(View.GONE)
                    closeIcon.setVisibility(View.GONE)

                },
            )
        }
    }

    /**
     * A null popup still leaves loading: the shimmer stops, the content is shown, no video is
     * loaded and the grid is emptied.
     */
    private fun bindPopup(popup: LanyardPopup?) {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.setVisibility(View.GONE)
        binding.scrollContainer.setVisibility(View.VISIBLE)

        binding.apply {
            setLanyardPopup(popup)
            footerDivider.setVisibility(View.VISIBLE)
            popup?.banner?.video?.also { uri ->
                val playerView =vvSbContent
                // The measured width and height only hold once the view is laid out with no
                // pending layout request; otherwise the load moves to the next layout pass.
                if (vvSbContent.isLaidOut() && !vvSbContent.isLayoutRequested()) {
                    if(mediaItem == null ){
                        mediaItem = MediaItem.fromUri(
                            GenericUtils.buildVideoQuery(
                                uri, playerView.measuredWidth, playerView.measuredHeight
                            )
                        )
                    }

                    vvSbContent.player?.setMediaItem(mediaItem!!)
                    vvSbContent.player?.repeatMode = 2
                    vvSbContent.player?.volume = 0f
                    vvSbContent.player?.prepare()
                } else if (!layoutListenerPending) {
                    layoutListenerPending = true
                    playerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // Waits for layout so the video query can use the measured size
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
                            // Removed on its first callback, so each deferral loads the video
                            // once; clearing the flag lets a later bind defer again.
                            view.removeOnLayoutChangeListener(this)
                            layoutListenerPending = false

                            if(mediaItem == null ){
                                mediaItem = MediaItem.fromUri(
                                    GenericUtils.buildVideoQuery(
                                        uri, view.measuredWidth, view.measuredHeight
                                    )
                                )
                            }
                            vvSbContent.player?.setMediaItem(mediaItem!!)
                            vvSbContent.player?.repeatMode = 2
                            vvSbContent.player?.volume = 0f
                            vvSbContent.player?.prepare()
                        }

                    })
                }

            }

            // Identifiers come from each feed entry's hash code, so the diff can match items
            // across binds; equal entries get the same identifier.
            val items = popup?.feed?.map { feed ->
                LanyardPopupItem(feed).apply {
                    identifier = feed.hashCode().toLong()
                }
            }
            // Diffs against the current list and dispatches only the changes; a missing feed
            // clears the grid.
            FastAdapterDiffUtil.set(itemAdapter, items ?: emptyList())
        }
    }



    fun render(viewState: LanyardPopupState?) {
        bindPopup(popup = viewState?.data)
    }

    override fun onChanged(value: LanyardPopupState?) {
        render(viewState = value)
    }

}

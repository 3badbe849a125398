/*
 * Renders one gift box info sheet as a FastAdapter item. The holder binds the data and router into
 * the layout and feeds two nested lists, one for description lines and one for wrapping steps. It
 * also plays the banner video on a loop. The video size is measured once per holder and reused for
 * every later load. The playback position is saved on pause and restored when the reloaded video
 * is prepared, and unbind clears the lists and stops playback.
 */
package com.lantetra.marche.bag.giftwrap.giftinfopage.adapter

import android.media.MediaPlayer
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.GiftBoxInfoPopUp
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.GiftBoxInfoPageBinding
import com.lantetra.marche.details.adapter.TextItem
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.video_item.CustomVideoView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * As a data class, two items are equal when their data and stateUpdater are equal.
 */
data class GiftInfoPageItem(val data: GiftBoxInfoPopUp, val stateUpdater: Router) :
    AbstractItem<GiftInfoPageItem.GiftInfoPageViewHolder>() {
    class GiftInfoPageViewHolder(view: View) : FastAdapter.ViewHolder<GiftInfoPageItem>(view) {
        val binding = GiftBoxInfoPageBinding.bind(view)
        private val infoAdapter = ItemAdapter<TextItem>()

        private var infoFastAdapter: FastAdapter<TextItem> = FastAdapter.with(infoAdapter)
        /**
         * Playback position in milliseconds. It is set on pause, used to seek once the video is
         * prepared, and reset to 0 on unbind.
         */
        var currentPosition = 0
        private val stepsAdapter = ItemAdapter<StepItem>()
        private var stepsFastAdapter: FastAdapter<StepItem> = FastAdapter.with(stepsAdapter)

        /**
         * Both values stay null until the video view is first measured. Unbind does not reset
         * them, so a rebound holder reuses the old size.
         */
        var videoWidth: Int? = null
        var videoHeight: Int? = null
        init {
            binding.rvSteps.setAdapter(stepsFastAdapter)
            binding.rvInfo.setAdapter(infoFastAdapter)
            // The decoration is added once here, so rebinding does not stack spacing.
            binding.rvInfo.addItemDecoration(
                GridSpacingItemDecoration(
                    topSpacing = 10, includeEdge = false
                )
            )
        }

        private fun loadVideo(url: String?) {
            // A null URL does nothing: no video is set, and the placeholder stays as it is.
            url?.let {
                if (videoWidth == null && videoHeight == null) {
                    // The video URL carries the view's size, so wait until it has been measured
                    if (binding.vvSbContent.isLaidOut && !binding.vvSbContent.isLayoutRequested()) {
                        videoWidth = binding.vvSbContent.measuredWidth
                        videoHeight = binding.vvSbContent.measuredHeight
                        binding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(url,videoWidth,videoHeight))
                    } else {
                        // The listener removes itself on its first call, so later layout changes
                        // do not reload the video.
                        binding.vvSbContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                                view.removeOnLayoutChangeListener(this)
                                videoWidth = view.measuredWidth
                                videoHeight = view.measuredHeight
                                binding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(url,videoWidth,videoHeight))
                            }
                        })
                    }
                } else {
                    // Later loads, including the reload after a pause, reuse the stored size
                    // without measuring again.
                    binding.vvSbContent.setVideoURI(GenericUtils.buildVideoUrl(url,videoWidth,videoHeight))
                }
            }
        }

        private fun showDescription(text: List<String>?) {
            // One row per description line, in list order; a null list gives no rows. The lines are
            // 1.2 times the size of the sheet's description text (the row takes its size in pixels).
            val items = mutableListOf<TextItem>()
            text?.forEachIndexed { index, line ->
                val item = TextItem(line, textSize = 1.2f * binding.descriptionView.textSize)
                // Rows are identified by their index, so the diff matches lines by position.
                item.identifier = index.toLong()
                items.add(item)
            }
            FastAdapterDiffUtil.set(infoAdapter, items)
            infoFastAdapter.notifyAdapterDataSetChanged()
        }

        override fun bindView(item: GiftInfoPageItem, payloads: List<Any>) {
            binding.giftBoxInfo = item.data
            binding.router = item.stateUpdater
            // Description rows change only when the list is non-empty. A null or empty list leaves
            // the rows of a previous bind until unbind clears them.
            item.data.info?.let { info ->
                if (!info.description.isNullOrEmpty())
                    showDescription(info.description)
            }


            // The steps are replaced as a whole on each bind, and a missing feed leaves the list
            // empty.
            stepsAdapter.clear()
            val items = mutableListOf<StepItem>()
            item.data.giftWrapSteps?.feed?.forEachIndexed { index, step ->
                val stepItem = StepItem(step)
                // StepItem's view type is its identifier, so each step index also becomes its own
                // view type.
                stepItem.identifier = index.toLong()
                items.add(stepItem)
            }
            stepsAdapter.set(items)

            loadVideo(item.data.banner?.video)
            binding.vvSbContent.requestFocus()
            binding.vvSbContent.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
                override fun onStarted() {

                }

                override fun onStopped() {
                    binding.videoPlaceholder.visibility = View.VISIBLE
                }

                // While paused, the position is saved and the same URI is set again. For example,
                // a pause at 5000 ms stores 5000; the reload then prepares and seeks back to 5000
                // before starting.
                override fun onPaused() {
                    if (!binding.vvSbContent.isPlaying) {
                        currentPosition = binding.vvSbContent.currentPosition
                        binding.videoPlaceholder.visibility = View.VISIBLE
                        loadVideo(item.data.banner?.video)
                    }
                }

                override fun onResumed() {}
            })
            // Returning true marks the error as handled; the placeholder stays visible instead of
            // the video.
            binding.vvSbContent.setOnErrorListener { mp, what, error ->
                binding.videoPlaceholder.visibility = View.VISIBLE
                true
            }
            // The placeholder stays visible through preparation and any seek. The info listener
            // below hides it only once the first frame renders.
            binding.vvSbContent.setOnPreparedListener { mp ->
                binding.videoPlaceholder.visibility = View.VISIBLE
                mp.isLooping = true
                if (currentPosition > 0) binding.vvSbContent.seekTo(currentPosition)
                binding.vvSbContent.start()
                mp.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.videoPlaceholder.visibility = View.GONE
                    }
                    // Returning false leaves the info event marked as not handled.
                    false
                }
            }

        }

        /**
         * The video size fields are left as they are, so the next bind of this holder skips
         * measuring.
         */
        override fun unbindView(item: GiftInfoPageItem) {
            binding.giftBoxInfo = null
            infoAdapter.clear()
            stepsAdapter.clear()
            binding.vvSbContent.stopPlayback()
            currentPosition = 0
            binding.videoPlaceholder.visibility = View.VISIBLE
        }

    }

    /**
     * The view type is the identifier cut to an Int, so items with different identifiers use
     * separate view types.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes = R.layout.giftbox_info_page

    override fun getViewHolder(v: View): GiftInfoPageViewHolder {
        return GiftInfoPageViewHolder(v)
    }

    override fun toString(): String {
        return "GiftInfoPage(data=$data, stateUpdater=$stateUpdater)"
    }
}

/*
 * Drives the zoom RecyclerView. It wires up a FastAdapter with page snapping, turns carousel items
 * into image or video rows, and passes snapped pages on to the listener. The fragment creates it
 * in onViewCreated, requests the start position and then submits the list. onPositionChanged
 * forwards each reported page to imageViewLoadListener.onItemSelected, which is how the fragment
 * learns where the user stopped.
 */
package com.lantetra.marche.details.productzoom

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.lantetra.marche.core.network.models.details.CarouselItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FragmentProductZoomBinding
import com.lantetra.marche.details.adapter.PdpCarouselVideoItem
import com.lantetra.marche.details.model.CarouselSource
import com.lantetra.marche.details.model.DetailsPositionListener
import com.lantetra.marche.details.model.IdGenerator
import com.lantetra.marche.details.model.ItemDividerDecoration
import com.lantetra.marche.listing.view.ListingActions
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ZoomImageController(
    private val binding: FragmentProductZoomBinding,
    private val fragmentManager: FragmentManager,
    private val imageViewLoadListener: ListingActions,
    private val stateUpdater: Router
) :
    DetailsPositionListener {

    private val itemAdapter = ItemAdapter<AbstractItem<*>>()

    private val fastAdapter = FastAdapter.with(itemAdapter)

    init {
        binding.zoomList.adapter = fastAdapter
        // PagerSnapHelper settles the list on one whole item after each fling, which gives
        // page-like swiping.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.zoomList)
        // The scroll listener gets the same snap helper, with this controller as its position
        // listener.
        binding.zoomList.addOnScrollListener(IdGenerator(snapHelper, listener = this))
        binding.zoomList.addItemDecoration(ItemDividerDecoration())
    }

    fun submitItems(carouselItems: List<CarouselItem>) {
        // Types are matched on their string. For items typed image, video and pdf, the result is
        // an image row at index 0, a video row, and an image row at index 2, because unknown types
        // fall back to an image row.
        val items = carouselItems.mapIndexed { index, carouselItem ->
            when (carouselItem.type) {
                ZoomViewType.IMAGE_VIEW.type -> ProductZoomImageItem(
                    CarouselSource(
                        "imageData?.transitionName",
                        carouselItem,
                        null,
                        null
                    ),
                    imageViewLoadListener,
                    index
                ).apply {
                    // IDs come from hashCode, so equal carousel items get the same ID and the diff
                    // treats them as the same row.
                    identifier = carouselItem.hashCode().toLong()
                }
                ZoomViewType.VIDEO_VIEW.type -> PdpCarouselVideoItem(
                    carouselItem,
                    "imageData?.transitionName",
                    stateUpdater
                ).apply {
                    identifier = carouselItem.hashCode().toLong()
                }
                else -> ProductZoomImageItem(
                    CarouselSource(
                        "imageData?.transitionName",
                        carouselItem,
                        null,
                        null
                    ),
                    imageViewLoadListener,
                    index
                ).apply {
                    identifier = carouselItem.hashCode().toLong()
                }
            }
        }

        FastAdapterDiffUtil[itemAdapter] = items
        // After the diff is applied, the whole adapter is also reported as changed, so all bound
        // rows rebind.
        fastAdapter.notifyAdapterDataSetChanged()
    }

    override fun onPositionChanged(position: Int) {
        imageViewLoadListener.onItemSelected(position)
    }

    fun scrollToPosition(position: Int) {
        binding.zoomList.scrollToPosition(position)
    }

    enum class ZoomViewType(val type: String) {
        IMAGE_VIEW("image"), VIDEO_VIEW("video")
    }
}

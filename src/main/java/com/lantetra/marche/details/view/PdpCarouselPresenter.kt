/*
 * Runs the product media carousel shown in reviewsRecycler through a single-section FastAdapter,
 * paged with a PagerSnapHelper. The recycler's height is set to the screen height minus a reserved
 * amount. If a carouselSource is given, the carousel starts with one image from it, and
 * setImageItems replaces the contents with image and video items. Tapping an image opens
 * ProductZoomFragment with the full list, the tapped position and this presenter. onPageSelected
 * jumps the carousel to a page, and onPositionChanged hides pdpViewVisible while a video item is
 * at the given position.
 */
package com.lantetra.marche.details.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.details.CarouselItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PdpViewItemBinding
import com.lantetra.marche.details.adapter.PdpCarouselImageItem
import com.lantetra.marche.details.adapter.PdpCarouselVideoItem
import com.lantetra.marche.details.adapter.ProductDetailBasicItem
import com.lantetra.marche.details.model.CarouselSource
import com.lantetra.marche.details.model.DetailsPositionListener
import com.lantetra.marche.details.model.IdGenerator
import com.lantetra.marche.details.model.ItemDividerDecoration
import com.lantetra.marche.details.productzoom.ProductZoomFragment
import com.lantetra.marche.listing.view.ListingActions
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import java.util.concurrent.atomic.AtomicLong

class PdpCarouselPresenter(
    private val binding: PdpViewItemBinding,
    private val fragmentManager: FragmentManager,
    private val carouselSource: CarouselSource?,
    private val imageViewLoadListener: ListingActions,
    private val stateUpdater: Router,
    private val pdpViewVisible: ProductDetailBasicItem.Visibility
): DetailsPositionListener, PageSelectionListener {
    /**
     * Stays null until setImageItems runs, and while it is null, taps do nothing.
     */
    private var imageItems: List<CarouselItem>? = null

    /**
     * Only VIDEO_VIEW is compared. Any CarouselItem.type other than "video" is built as an image.
     */
    enum class MediaViewType(val type: String) {
        IMAGE_VIEW("image"),
        VIDEO_VIEW("video")
    }

    private val adapter : ItemAdapter<GenericItem> = ItemAdapter()
    private val fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(adapter)
    /**
     * Starts at 1 and is reset in setImageItems, so each list gets identifiers 1..n.
     */
    private val idGenerator: AtomicLong = AtomicLong(1)

    init {

        // Reserves 150 times Marche.density plus the margin dimension. For example, with density
        // 2.0, a 40 px margin and a screen height of 1600, the height is 1600 - 340 = 1260.
        val resSize = 150 * Marche.density
        val marginSize = binding.root.resources.getDimension(R.dimen.rv_dp_bottom_margin)
        val sum = resSize + marginSize
        // When screenHeight is null, the recycler falls back to MATCH_PARENT.
        val devHeight = MainActivity.screenHeight?.minus(sum)?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT

        binding.reviewsRecycler.layoutParams.height = devHeight
        binding.reviewsRecycler.adapter = fastAdapter
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.reviewsRecycler)
        // The scroll listener receives the same snap helper and this presenter as its listener.
        binding.reviewsRecycler.addOnScrollListener(IdGenerator(snapHelper, listener = this))
        binding.reviewsRecycler.addItemDecoration(ItemDividerDecoration())

        // Without a carouselSource, the carousel stays empty until setImageItems is called.
        if (carouselSource != null) {
            val list =
                listOf(PdpCarouselImageItem(carouselSource, imageViewLoadListener, 0).apply { identifier = idGenerator.getAndIncrement() })
            FastAdapterDiffUtil.set(adapter, list)
            fastAdapter.notifyAdapterDataSetChanged()
        }

        fastAdapter.addEventHook(object: ClickEventHook<PdpCarouselImageItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Only image view holders get the click, on their whole item view. Video items get
                // no zoom.
                return if (viewHolder is PdpCarouselImageItem.PdpCarouselImageViewHolder) viewHolder.itemView else null
            }
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<PdpCarouselImageItem>,
                item: PdpCarouselImageItem
            ) {
                // on click
                imageItems?.let { items ->
                    fragmentManager.beginTransaction()
                        .add(R.id.fl_dp, ProductZoomFragment.newInstance(items, position, stateUpdater, this@PdpCarouselPresenter))
                        .addToBackStack(null)
                        .commit()
                }
            }
        })
    }

    // carousel listeners
    override fun onPageSelected(position: Int) {
        // A plain jump with no animation.
        binding.reviewsRecycler.scrollToPosition(position)
    }

    override fun onPositionChanged(position: Int) {
        // getItem returns null for a position out of range, and that case falls through to
        // VISIBLE.
        if (fastAdapter.getItem(position)?.type == R.layout.pdp_carousel_video_item) {
            pdpViewVisible.setVisibility(View.GONE)
        } else {
            pdpViewVisible.setVisibility(View.VISIBLE)
        }
    }

    // methode to set the image items for carousel
    fun setImageItems(items: List<CarouselItem>) {

        imageItems = items

        // Resetting means the first new item reuses identifier 1, the one the initial
        // carouselSource item had.
        idGenerator.set(1)
        val carouselItems = items.mapIndexed {index, item ->
            if (item.type == MediaViewType.VIDEO_VIEW.type) {
                // Video items take only the product name from carouselSource, along with
                // stateUpdater, and get no index.
                PdpCarouselVideoItem(item, carouselSource?.productName, stateUpdater)
                    .apply { identifier = idGenerator.getAndIncrement() }
            } else {
                // The index is the position in the whole list, counting videos. For [image, video,
                // image], the second image gets index 2.
                PdpCarouselImageItem(
                    CarouselSource(carouselSource?.productName, item, null, null),
                    imageViewLoadListener,
                    index
                ).apply { identifier = idGenerator.getAndIncrement() }
            }
        }

        FastAdapterDiffUtil.set(adapter, carouselItems)
        fastAdapter.notifyAdapterDataSetChanged()
    }
}

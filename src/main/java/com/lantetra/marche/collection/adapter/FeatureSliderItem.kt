/*
 * Builds a product focus slider row: an endless, snapping horizontal list of banners with scale
 * and alpha transforms, a grid of bottle icons for the selected product, and a row of dot
 * indicators. The snap helper reports each new page to scrollToItem, which wraps the absolute
 * position into a slide index; selectItem then rebuilds the bottle grid from that slide's bottle
 * count and marks the matching dot. Arrow buttons smooth-scroll by a step measured after each
 * bind. Scroll and selection state stay with the holder across rebinds.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.ProductFeatureSliderBinding
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.ui.PageSnapHelper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class FeatureSliderItem(val layoutContent: LayoutContent, private val stateUpdater: Router) :
        AbstractItem<FeatureSliderItem.FeatureSliderViewHolder>() {

    override val type: Int
        get() = FeatureSliderItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.product_feature_slider

    override fun getViewHolder(v: View): FeatureSliderViewHolder {
        return FeatureSliderViewHolder(v, stateUpdater, layoutContent)
    }

    /**
     * The holder builds its banner list from the content it was created with in init and rebuilds
     * it from the bound item's content in bindView.
     */
    class FeatureSliderViewHolder(view: View, stateUpdater: Router, private val layoutContent: LayoutContent) :
            FastAdapter.ViewHolder<FeatureSliderItem>(view) {

        val binding = ProductFeatureSliderBinding.bind(view)
        private val itemAdapter: ItemAdapter<IItem<*>> = ItemAdapter()
        /**
         * The bottle grid's adapter comes from this differ, which is built around a FastAdapter
         * over itemAdapter.
         */
        private val bottleDiffer = AdapterDiffer.create(FastAdapter.with(itemAdapter))

        private val bannerAdapter = FocusSliderAdapter(stateUpdater)
        private val indicatorAdapter = DotIndicatorAdapter()

        // Distance of the centred item from the first visible one
        private var selectedIndex = 0
        /**
         * Index of the selected slide within productFocusSlider, from 0 to its size minus 1.
         */
        private var currentPosition = 0

        // Content of the item currently bound to this holder
        private var boundContent: LayoutContent = layoutContent

        // Starts in the middle of the endless slider so it can be scrolled both ways
        private var scrollPosition: Int = Int.MAX_VALUE / 2

        init {
            binding.rvProducts.apply {
                val lm = CenterTransformLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false).apply {
                    addTransformation(ScaleTransformer(.6f, 1.2f))
                    addTransformation(
                            AlphaPageTransformer(
                                    endAlpha = 80f,
                                    startAlpha = 255f
                            )
                    )
                    setMillisecondsPerInch(150f)
                }
                layoutManager = lm
                // Throws if the content has no focus slider; the mapped list may hold null
                // banners, which FocusSliderAdapter accepts.
                bannerAdapter.setBanners(layoutContent.productFocusSlider?.map { it.banner }!!)
                adapter = bannerAdapter
            }

            PageSnapHelper().apply {
                setOnPageChangeListener { scrollToItem(it) }
                attachToRecyclerView(binding.rvProducts)
            }

            binding.recyclerViewFirst.apply {
                itemAnimator = com.mikepenz.itemanimators.AlphaInAnimator()
                addItemDecoration(GridSpacingItemDecoration(topSpacing = 10, rightSpacing = 11, leftSpacing = 11, pageId = PageType.COLLECTION.pageId))
                adapter = bottleDiffer.getAdapter() as RecyclerView.Adapter<*>
                // One grid column per two bottle slots, at least one; e.g. 5 slots give 2 columns,
                // and 0 or 1 slots give 1.
                layoutManager = GridLayoutManager(itemView.context, ((layoutContent.maxBottleCount ?: 0) / 2).coerceAtLeast(1))
            }

            binding.recyclerViewSecond.adapter = indicatorAdapter

            binding.imageViewLeft.setOnClickListener(::onPreviousClick)
            binding.imageViewRight.setOnClickListener(::onNextClick)
        }

        private fun onPreviousClick(view: View) {
            // Moves selectedIndex + 1 positions back from the last snapped position; e.g.
            // selectedIndex 1 at position 1073741823 targets 1073741821.
            binding.rvProducts.smoothScrollToPosition(scrollPosition - (selectedIndex + 1))
        }

        private fun onNextClick(view: View) {
            binding.rvProducts.smoothScrollToPosition(scrollPosition + (selectedIndex + 1))
        }

        private fun selectItem(position: Int) {
            currentPosition = position
            updateIndicators(boundContent)
            // One flag per slide, true only at the selected one; e.g. 3 slides with
            // currentPosition 1 give [false, true, false].
            indicatorAdapter.setItems((0 until (boundContent.productFocusSlider?.size
                    ?: 0)).map { currentPosition == it })
        }

        private fun scrollToItem(position: Int) {
            scrollPosition = position
            // With 4 slides, the starting position 1073741823 wraps to slide 1073741823 % 4 = 3.
            selectItem(position % (boundContent.productFocusSlider?.size ?: 1))
        }

        private fun updateIndicators(content: LayoutContent?) {
            val bottles: MutableList<AbstractItem<*>> = mutableListOf()
            // Bottle count of the selected slide, or 0 when the index is past the end or any part
            // is null.
            val filledCount = content?.productFocusSlider?.getOrNull(currentPosition)?.bottle ?: 0
            val maxBottleCount = content?.maxBottleCount ?: 0
            val filled = content?.bottleIconFilled
            val unfilled = content?.bottleIconUnfilled
            // Slots below filledCount get the filled icon; e.g. 5 slots with 2 filled give filled,
            // filled, unfilled, unfilled, unfilled. Identifiers follow the slot index so the diff
            // pairs each slot with itself across slides.
            for (i in 0 until maxBottleCount) {
                if (i < filledCount) bottles.add(BottleItem(filled).apply { identifier = i.toLong() })
                else bottles.add(BottleItem(unfilled).apply { identifier = i.toLong() })
            }
            FastAdapterDiffUtil[itemAdapter] = bottles
            // The differ gets the same layout as one flag per slot, true for slots 1 through
            // filledCount.
            bottleDiffer.updateItems((1..maxBottleCount).map { it <= filledCount })
        }

        override fun bindView(item: FeatureSliderItem, payloads: List<Any>) {
            // Measures selectedIndex once: the listener reads the centre and first visible
            // positions on the next scroll callback, then removes itself, so each bind adds a
            // listener that fires only once.
            binding.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lm = (binding.rvProducts.layoutManager as CenterTransformLayoutManager)
                    selectedIndex = lm.findCenterItemPosition(binding.rvProducts) - lm.findFirstVisibleItemPosition()
                    binding.rvProducts.removeOnScrollListener(this)
                }
            })
            // Set first, since selectItem and scrollToItem read sizes and bottle counts from
            // boundContent.
            boundContent = item.layoutContent
            bannerAdapter.setBanners(item.layoutContent.productFocusSlider?.map { it.banner }!!)
            bannerAdapter.notifyDataSetChanged()
            // Returns the slider to this holder's last snapped position instead of the start.
            binding.rvProducts.scrollToPosition(scrollPosition)
            binding.layoutContent = item.layoutContent
            indicatorAdapter.setItems((0 until (item.layoutContent.productFocusSlider?.size
                    ?: 0)).map { currentPosition == it })
            // currentPosition still holds the last selection, so the bottles show that index
            // within the new content.
            updateIndicators(item.layoutContent)
        }

        override fun unbindView(item: FeatureSliderItem) {
        }
    }
}

/*
 * Builds one home-page row with a title, an optional button, and a horizontally scrolling strip of
 * slides with an indicator beneath it. The item passes its layout type to the holder it creates.
 * The holder sets up the inner list, spacing and indicator once, and each bind fills the text
 * fields and replaces the slides by diff. The indicator is recomputed after every layout pass and
 * every scroll.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.SliderSubtextItemBinding
import com.lantetra.marche.home.model.HomeLayoutType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class HPSliderWithSubTextItem(
    val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<HPSliderWithSubTextItem.ViewHolder>() {
    // A separate view type for each slider layout variant
    override val type: Int
        get() = 2131362110 + itemData.layoutType.hashCode()
    override val layoutRes: Int
        get() = R.layout.hp_slider_with_subtext_item

    override fun getViewHolder(v: View): ViewHolder {
        // The layout type is fixed when the holder is created and picks the spacing in init; reuse
        // stays consistent because the view type is derived from the same layout type.
        return ViewHolder(v, stateUpdater, itemData.layoutType)
    }

    class ViewHolder(
        view: View,
        private val stateUpdater: Router,
        layoutType: String
    ) : FastAdapter.ViewHolder<HPSliderWithSubTextItem>(view) {
        private val binding: SliderSubtextItemBinding = SliderSubtextItemBinding.bind(view)
        private val itemAdapter: ItemAdapter<SliderSubtextImageItem> = ItemAdapter()
        private val wrappedAdapter =
            AdapterDiffer.create(
                adapter = FastAdapter.with<SliderSubtextImageItem>(
                    itemAdapter
                )
            )

        init {
            binding.rvSliderWithSubtext.adapter = wrappedAdapter.getAdapter() as RecyclerView.Adapter<*>
            // Recomputing after each completed layout keeps the indicator right when the slide
            // list changes, since a data update alone fires no scroll callback.
            binding.rvSliderWithSubtext.layoutManager =
                object : LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false) {
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        super.onLayoutCompleted(state)
                        updateScrollIndicator(binding.rvSliderWithSubtext)
                    }
                }
            // The decoration is added only once, in init, so rebinding never stacks decorations;
            // the V3 variant gets side spacing of 6 instead of 8.
            binding.rvSliderWithSubtext.addItemDecoration(
                if (layoutType == HomeLayoutType.SLIDER_WITH_SUBTEXT_V3.type) {
                    GridSpacingItemDecoration(
                        topSpacing = 0,
                        leftSpacing = 6,
                        rightSpacing = 6,
                        includeEdge = false,
                        bottomSpacing = 8
                    )
                } else {
                    GridSpacingItemDecoration(
                        topSpacing = 0,
                        leftSpacing = 8,
                        rightSpacing = 8,
                        includeEdge = false,
                        bottomSpacing = 8
                    )
                }
            )
            binding.rvSliderWithSubtext.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateScrollIndicator(recyclerView)
                }
            })
        }

        // Moves the indicator along its track in proportion to the horizontal scroll position
        private fun updateScrollIndicator(view: RecyclerView) {
            // For example, offset 150, extent 300 and range 900 give 150 / 600 = 0.25, and with a
            // 200-wide container and a 40-wide divider the divider shifts 160 × 0.25 = 40.
            // Multiplying by 1.0 keeps the division in floating point.
            val scrollX = view.computeHorizontalScrollOffset()
            val scrollWidth = view.computeHorizontalScrollExtent()
            val offsetRatio =
                (scrollX * 1.0 / (view.computeHorizontalScrollRange() - scrollWidth)).toFloat()
            // When the slides fit in view, range minus extent and the offset are both 0, so 0 / 0
            // is NaN and the whole indicator is hidden.
            binding.sliderContainer.isVisible = !offsetRatio.isNaN()
            val maxScroll = (binding.sliderContainer.width - binding.divider.width).toFloat()
            binding.divider.translationX = maxScroll * offsetRatio
        }

        override fun bindView(item: HPSliderWithSubTextItem, payloads: List<Any>) {
            val view = binding.rvSliderWithSubtext
            updateScrollIndicator(view)
            binding.text = item.itemData.layoutContent.title
            binding.primaryButton = item.itemData.layoutContent.button
            binding.subtitleView.visibility = item.itemData.layoutContent.titleVisibility
            binding.router = item.stateUpdater
            // Identifiers come from each slide's string form, so slides whose text is unchanged
            // keep their identity in the diff; a null sliderV2 empties the list.
            FastAdapterDiffUtil.set(
                itemAdapter,
                item.itemData.layoutContent.sliderV2?.map { slide ->
                    SliderSubtextImageItem(
                        stateUpdater,
                        slide,
                        item.itemData.layoutType
                    ).apply {
                        identifier = slide.toString().hashCode().toLong()
                    }
                } ?: listOf()
            )
            wrappedAdapter.updateItemsWithPayload(item.itemData.layoutContent.sliderV2)
        }

        override fun unbindView(item: HPSliderWithSubTextItem) {
            // Only the button is cleared; the title, subtitle visibility and slides stay until the
            // next bind.
            binding.primaryButton = null
        }
    }
}

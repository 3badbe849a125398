/*
 * Shows a carousel of SliderBannerItem entries built from LayoutContent.slider, with a divider
 * that acts as a scroll indicator for some layout types. The outer item creates a ViewHolder that
 * keeps the Router and layoutType. In init, the holder wires a nested FastAdapter, wrapped by
 * AdapterDiffer, into its RecyclerView, and bindView replaces the nested items on each bind. The
 * indicator is refreshed after layout passes, on scrolls, and also in bindView for
 * COLLECTIONS_BANNER_V2; for COLLECTIONS_BANNER it is hidden and never updated.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.HpCollectionsBannerBinding
import com.lantetra.marche.home.model.HomeLayoutType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class HPCollectionsBanner(
    val layoutContent: LayoutContent,
    val stateUpdater: Router,
    val layoutType: String
) : AbstractItem<HPCollectionsBanner.ViewHolder>() {

    /**
     * Adding the layoutType hash gives each layout type its own view type, so a holder is never
     * recycled for a banner of another layoutType, whose value it fixed at construction.
     */
    override val type = R.id.hp_collection_banner + layoutType.hashCode()
    override val layoutRes: Int
        get() = R.layout.hp_collections_banner

    override fun getViewHolder(view: View): ViewHolder = ViewHolder(view, stateUpdater, layoutType)

    class ViewHolder(
        view: View,
        private val stateUpdater: Router,
        val layoutType: String
    ) : FastAdapter.ViewHolder<HPCollectionsBanner>(view) {

        val binding = HpCollectionsBannerBinding.bind(view)
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val adapterWrapper =
            AdapterDiffer.create(FastAdapter.with(itemAdapter))

        init {
            // The RecyclerView uses the adapter exposed by the AdapterDiffer wrapper around the
            // FastAdapter over itemAdapter.
            binding.collectionList.adapter = (adapterWrapper.getAdapter() as RecyclerView.Adapter<*>)
            binding.collectionList.layoutManager = object : LinearLayoutManager(
                view.context,
                LinearLayoutManager.HORIZONTAL,
                false
            ) {
                // Recomputes the indicator after every layout pass, so it matches the list once
                // items are measured, not only after a scroll.
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    if (layoutType != HomeLayoutType.COLLECTIONS_BANNER.type)
                        updateScrollIndicator(binding.collectionList)
                }
            }

            // The right spacing between entries is 12 for SLIDER_COLLECTION_BANNERS and 16
            // otherwise, and the start always gets 16 extra.
            val edgesSpacing = if (layoutType == HomeLayoutType.SLIDER_COLLECTION_BANNERS.type)
                12 else 16

            binding.collectionList.addItemDecoration(
                GridSpacingItemDecoration(
                    rightSpacing = edgesSpacing,
                    includeEdge = true,
                    includeOuterEdge = true,
                    extraStartSpacing = 16
                )
            )

            binding.collectionList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (layoutType != HomeLayoutType.COLLECTIONS_BANNER.type)
                        updateScrollIndicator(recyclerView)
                }
            })
        }

        // Moves the indicator in proportion to the horizontal scroll position
        private fun updateScrollIndicator(recyclerView: RecyclerView) {
            val scrollOffset = recyclerView.computeHorizontalScrollOffset()
            val scrollExtent = recyclerView.computeHorizontalScrollExtent()
            // Example: range 1000 and extent 400 give a scrollable range of 600, and an offset of
            // 300 gives a ratio of 0.5.
            val scrollableRange = recyclerView.computeHorizontalScrollRange() - scrollExtent

            // The double division never throws; when content fits (range equals extent) and the
            // offset is 0, 0.0/0 yields NaN.
            val offsetRatio = (scrollOffset * 1.0 / scrollableRange).toFloat()

            // A NaN ratio means there is nothing to scroll, so the indicator container is hidden.
            binding.bannerContainer.visibility = if (offsetRatio.isNaN()) View.GONE else View.VISIBLE

            // Example: container 200 and divider 50 leave 150, so ratio 0.5 moves the divider 75
            // px and ratio 1 puts its end at the container's end.
            val translatableRange = binding.bannerContainer.width - binding.divider.width
            val newTranslationX = translatableRange * offsetRatio
            binding.divider.translationX = newTranslationX
        }

        override fun bindView(item: HPCollectionsBanner, payloads: List<Any>) {
            binding.bannerContainer.visibility =
                if (item.layoutType != HomeLayoutType.COLLECTIONS_BANNER.type) View.VISIBLE else View.GONE

            binding.layoutContent = item.layoutContent
            binding.router = item.stateUpdater

            // The ratio string depends on the holder's layoutType and is passed unchanged to every
            // SliderBannerItem.
            val widthRatio = if (layoutType == HomeLayoutType.COLLECTIONS_BANNER_V2.type) {
                "0.74266685786"
            } else if (layoutType == HomeLayoutType.SLIDER_COLLECTION_BANNERS.type) {
                "1.2037037037"
            } else "0.81108829568"

            val items: List<AbstractItem<*>>? = item.layoutContent.slider?.map {
                // Identifiers come from each slider entry's string form, so entries with equal
                // toString share an identifier in the diff.
                SliderBannerItem(it, stateUpdater, widthRatio).apply { identifier = it.toString().hashCode().toLong() }
            }

            // A null slider gives an empty list, which clears the entries of the previously bound
            // banner.
            FastAdapterDiffUtil.set(itemAdapter, items ?: emptyList())
            // Runs after the set, and gets the raw slider list, which may be null.
            adapterWrapper.updateItemsWithPayload(item.layoutContent.slider)
            if (item.layoutType == HomeLayoutType.COLLECTIONS_BANNER_V2.type) {
                // Only V2 recomputes at bind time; other indicator types wait for the layout or
                // scroll callbacks.
                updateScrollIndicator(binding.collectionList)
            }
        }

        override fun unbindView(item: HPCollectionsBanner) {

        }
    }
}

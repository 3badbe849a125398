/*
 * Drives the product listing grid: it turns header, content, shimmer, reset and filter-icon
 * updates into the sections of a combined adapter. Observers forward each update to a handler, and
 * each handler replaces or clears sections through ListingAdapters. An endless scroll listener
 * shows placeholders in the tail section and routes a load-after request. When content arrives,
 * the tail is cleared and the page counter is updated. Clicks on product images record the clicked
 * position in ListingPageFragment.page, which onPageChanged later compares to resume the
 * shared-element transition.
 */
package com.lantetra.marche.listing.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.listingfilters.FilterIcon
import com.lantetra.marche.core.router.LoadAfterRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ProductListingPageBinding
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.listing.adapter.ProductListItem
import com.lantetra.marche.listing.adapter.ListingHeaderItem
import com.lantetra.marche.listing.adapter.VideoBannerItem
import com.lantetra.marche.listing.adapter.shimmer.ShimmerContentItem
import com.lantetra.marche.listing.adapter.shimmer.ShimmerHeaderItem
import com.lantetra.marche.listing.model.ListingHeaderState
import com.lantetra.marche.listing.model.ProductListingPageContentModel
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import java.util.concurrent.atomic.AtomicLong

class ProductListingPageContentView(private val binding: ProductListingPageBinding,
                                    private val stateUpdater: Router,
                                    private val fragment: ListingPageFragment): ListingActions {

    private val adapters = ListingAdapters()
    /**
     * Assigned in init, so handleContent and handleReset can call it once construction finishes.
     */
    private lateinit var scrollListener: EndlessRecyclerOnScrollListener

    val filterIconLiveData = Observer<FilterIcon> { handleFilterIcon(it) }
    val headerStateLiveData = Observer<ListingHeaderState> { handleHeader(it) }
    val shimmerLiveData = Observer<Boolean> { handleShimmer(it) }
    val contentLiveData = Observer<ProductListingPageContentModel> { handleContent(it) }
    val resetLiveData = Observer<Boolean> { handleReset(it) }

    init {
        // The layout manager is set before the adapter, and its span lookup reads the adapter
        // sections on every layout pass.
        setupLayoutManager()
        binding.rvLpContent.adapter = adapters.fastAdapter
        binding.rvLpContent.addItemDecoration(GridSpacingItemDecoration(
            layoutType = 2,
            rightSpacing = 2,
            leftSpacing = 2
        ))
        binding.rvLpContent.setHasFixedSize(true)
        binding.scrollToTop.attachRecyclerView(binding.rvLpContent)
        scrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore(currentPage: Int) {
                // Swaps any error item for a loading skeleton at the end of the list;
                // handleContent clears the tail again when the page arrives.
                adapters.errorAdapter.clear()
                adapters.setErrorItems(createShimmerItems())
                stateUpdater.route(LoadAfterRoute(currentPage).toRouteString())
            }
        }
        binding.rvLpContent.addOnScrollListener(scrollListener)
        binding.router = stateUpdater
        binding.filterLayout.visibility = View.GONE
        setupItemClicks()
    }

    override fun onPageChanged(position: Int) {
        // Only the item that was clicked, whose position is stored in page, resumes the
        // postponed shared-element transition.
        if (position == ListingPageFragment.page) fragment.startPostponedEnterTransition()
    }

    private fun handleFilterIcon(icon: FilterIcon?) {
        binding.filterIcon = icon
        // A null icon leaves the filter unselected.
        binding.filterLayout.isSelected = icon?.active ?: false
    }

    private fun handleHeader(headerState: ListingHeaderState) {
        if (!headerState.error.isStatus) {
            // The ListingHeaderItem uses the same identifier as the shimmer header, so the diff
            // treats the real header as a replacement of that same row.
            adapters.setHeaderItems(listOf(
                ListingHeaderItem(headerState.header, stateUpdater, fragment)
                    .also { it.identifier = 1111133 }
            ))
        } else {
            adapters.setHeaderItems(listOf(
                ListingHeaderItem(headerState.header, stateUpdater, fragment)
                    .also { it.identifier = 1111133 }
            ))
        }
    }

    /**
     * Clears the tail section first, whether the update is an error or new data, so placeholders
     * from a load-more never outlive the response.
     */
    private fun handleContent(contentModel: ProductListingPageContentModel) {
        adapters.errorAdapter.clear()
        if (contentModel.error.isStatus) {
            // When items are already shown, the error is appended after them and the loaded
            // products stay visible.
            if (contentModel.data.isNotEmpty()) {
                adapters.contentAdapter.add(
                    ErrorPageItem(
                        contentModel.error, stateUpdater, false, false
                    ).also { it.identifier = 1234324324 }
                )
            } else {
                // With nothing loaded, the header is dropped and a lone error page fills the list;
                // the span lookup then gives that single item both columns.
                adapters.headerAdapter.clear()
                adapters.setContentItems(
                    listOf(
                        ErrorPageItem(
                            contentModel.error, stateUpdater, true, true
                        ).also { it.identifier = 1234324324 }
                    )
                )
                binding.filterLayout.visibility = View.GONE
            }
        } else {
            // A reset starts paging again from 0, so the next scroll-triggered load asks for the
            // first following page.
            if (contentModel.resetPageCount) scrollListener.resetPageCount(0)
            // Scrolling can trigger loads again once content has arrived.
            scrollListener.enable()
            // Items with any other layout are skipped
            adapters.setContentItems(
                contentModel.data.mapNotNull { contentItem ->
                    when (contentItem.layout) {
                        "listing-banner" -> VideoBannerItem(contentItem, stateUpdater)
                            .withImageViewLoadListener(this).also { it.identifier = contentItem.id.hashCode().toLong() }

                        "square" -> ProductListItem(contentItem, stateUpdater)
                            .withImageViewLoadListener(this).also { it.identifier = contentItem.id.hashCode().toLong() }

                        else -> null
                    }
                }
            )
            adapters.fastAdapter.notifyDataSetChanged()
        }
        // Ends the pull-to-refresh spinner on both success and error.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Only a true value acts: content and tail are emptied and paging restarts at 0. Eight
     * skeleton cells then fill the content section until new data comes in.
     */
    private fun handleReset(refreshing: Boolean) {
        if (refreshing) {
            adapters.contentAdapter.clear()
            adapters.fastAdapter.notifyDataSetChanged()
            adapters.errorAdapter.clear()
            scrollListener.resetPageCount(0)
            adapters.setContentItems(createShimmerItems())
        }
    }

    /**
     * Only a true value acts. A false value leaves the shimmer header in place until handleHeader
     * replaces it, because both items share one identifier.
     */
    private fun handleShimmer(loading: Boolean) {
        if (loading) {
            adapters.setHeaderItems(listOf(
                ShimmerHeaderItem().also { it.identifier = 1111133 }
            ))
        }
    }

    private fun setupLayoutManager() {
        val gridLayoutManager = GridLayoutManager(
            binding.root.context, 2
        )
        // Header, error page and banner items span both columns
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 spans both columns when there is a header, or when the header is
                // empty and content holds exactly one item. For example, a lone error page with
                // header 0 and content 1 gets 2; a first product with no header gets 1.
                if (position == 0) {
                    return if ((adapters.headerAdapter.adapterItems.size == 0 && adapters.contentAdapter.adapterItems.size == 1) ||
                        adapters.headerAdapter.adapterItems.size != 0) 2 else 1
                }
                try {
                    // The content index is the position minus the header count. Example: with
                    // header 1 and content [banner, square], position 1 maps to index 0, the
                    // banner, so it spans 2. Position 2 maps to the square and spans 1. Position 5
                    // lies in the tail section and gets 1.
                    if (adapters.contentAdapter.adapterItems.size > position - adapters.headerAdapter.adapterItems.size  || (adapters.contentAdapter.adapterItems.size
                            == position && position == 1)) {
                        val layoutType = adapters.contentAdapter.adapterItems[position - adapters.headerAdapter.adapterItems.size]?.layoutRes
                        return when(layoutType) {
                            R.layout.error_page_item -> 2
                            R.layout.lp_banner_item -> 2
                            else -> 1
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    // If the computed index is outside the content list, the cell falls back to
                    // one column.
                    return 1
                }
                return 1
            }
        }
        binding.rvLpContent.layoutManager = gridLayoutManager
    }

    fun createShimmerItems(
        index: Long = 7
    ): List<ShimmerContentItem> {
        val nextId = AtomicLong(1)
        // The range is inclusive, so the default index 7 yields eight items with identifiers 1
        // through 8. A fresh counter on each call means every placeholder set reuses the same
        // identifiers.
        return (0..index).map {
            ShimmerContentItem().also { it.identifier = nextId.getAndIncrement() }
        }
    }

    private fun setupItemClicks() {
        adapters.fastAdapter.addEventHook(object : ClickEventHook<AbstractItem<*>>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Only the image of a product holder gets a listener, so taps anywhere else, and
                // on other item types, are ignored.
                return if (viewHolder is ProductListItem.ProductListViewHolder) viewHolder.binding.productImage else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AbstractItem<*>>, item: AbstractItem<*>) {
                if (item is ProductListItem) {
                    // Stored before routing so that onPageChanged can match this position when the
                    // detail screen's pages change.
                    ListingPageFragment.page = position
                    fragment.onViewClicked(v)
                    // Only written when the fragment already has an arguments bundle; the image
                    // value goes under the "view_data" key.
                    fragment.arguments?.putString("view_data", item.contentItem.image)
                    item.stateUpdater.route(item.contentItem.link)
                }
            }
        })
    }
}

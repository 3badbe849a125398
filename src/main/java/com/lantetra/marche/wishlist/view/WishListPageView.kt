/*
 * Renders the wish-list page in one RecyclerView built from three stacked adapters. The header
 * holds the title or a shimmer, content holds the items or an error, and the footer holds
 * load-more placeholders. Observers exposed as fields drive it: header updates set the title,
 * refresh swaps content for shimmers, and page updates replace the content list. Near the end of
 * the list the endless listener disables itself and routes a load-after request. The next
 * successful page clears the footer and enables the listener again, while an error page leaves it
 * disabled.
 */
package com.lantetra.marche.wishlist.view

import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.bag.view.ShimmerItemsFactory
import com.lantetra.marche.core.router.LoadAfterRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.IdAdapterDiffer
import com.lantetra.marche.databinding.VerticalRecyclerViewBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.decoration.LineDividerDecoration
import com.lantetra.marche.shared.view.pagetitle.SimplePageTitleItem
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.shared.views.shimmer.ShimmerItem
import com.lantetra.marche.wishlist.model.WishListHeaderModel
import com.lantetra.marche.wishlist.model.WishListPageModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class WishListPageView(binding: VerticalRecyclerViewBinding, val stateUpdater: Router) {
    private var headerAdapter: ItemAdapter<GenericItem> = ItemAdapter.items()
    private var contentAdapter: ItemAdapter<GenericItem> = ItemAdapter.items()
    var footerAdapter: ItemAdapter<GenericItem> = ItemAdapter.items()
        private set
    /**
     * The order header, content, footer fixes where each adapter's rows sit in the combined list.
     * The RecyclerView is given the FastAdapter that the differ wraps.
     */
    private var adapterHolder: IdAdapterDiffer = IdAdapterDiffer.create(FastAdapter.with<GenericItem>(listOf(headerAdapter, contentAdapter, footerAdapter)))
    private var scrollListener: com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener = object : com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener() {
        // Four shimmer placeholders go into the footer before the page is requested, so loading
        // shows below the list. No other page is asked for until this one is set (setContent
        // enables the listener again).
        override fun onLoadMore(page: Int) {
            footerAdapter.clear()
            FastAdapterDiffUtil.set(footerAdapter, ShimmerItemsFactory.createShimmerItems(4))
            this.disable()
            stateUpdater.route(LoadAfterRoute(page).toRouteString())
        }
    }


    init {
        binding.apply {
            with(recyclerView) {
                addItemDecoration(LineDividerDecoration(root.context, ContextCompat.getColor(root.context, R.color.fillDisabled), 1.0f, 0.0f, 0.0f))
                addItemDecoration(GridSpacingItemDecoration(leftSpacing = 16, rightSpacing = 16))
                adapter = adapterHolder.getAdapter() as RecyclerView.Adapter<*>
                setHasFixedSize(true)
                addOnScrollListener(scrollListener)
            }
        }
    }

    /**
     * The footer is cleared first, removing load-more shimmers, whether or not the page failed.
     */
    fun setContent(pageModel: WishListPageModel) {
        footerAdapter.clear()
        if (pageModel.error.isStatus) {
            showError(pageModel)
        } else {
            scrollListener.enable()
            // Each item's identifier is the hash of getId() widened to Long, so the diff matches
            // rows by id and keeps unchanged ones in place.
            var list = pageModel.data?.map {
                val item = WishListItemAdapterItem(it, stateUpdater)
                item.identifier = it.getId().hashCode().toLong()
                // The differ is given the raw data under that same key.
                adapterHolder.updateById(it.getId().hashCode().toLong(), it)
                return@map item
            }
            // set replaces the whole content, so afterwards the content is exactly pageModel.data;
            // null data empties it.
            FastAdapterDiffUtil.set(contentAdapter, list ?: listOf())
        }
    }

    /**
     * A null or empty page gets a full-page error in place of the content. Otherwise the error row
     * is appended below the items already shown. The header is cleared in both cases.
     */
    fun showError(pageModel: WishListPageModel) {
        headerAdapter.clear()
        if (pageModel.data.isNullOrEmpty()) {
            val item = ErrorPageItem(pageModel.error, stateUpdater)
            item.identifier = 6564546L
            FastAdapterDiffUtil.set(contentAdapter, listOf(item))
        } else {
            val item = ErrorPageItem(pageModel.error, stateUpdater)
            item.identifier = 6564546L
            contentAdapter.add(item)
        }
    }

    /**
     * These observers are public so the owner can attach them to LiveData, and each one forwards
     * to a private handler.
     */
    val headerLiveData = Observer<WishListHeaderModel> {
        showHeader(it)
    }

    val pageLiveData = Observer<WishListPageModel> {
        renderPage(it)
    }

    val refreshLiveData = Observer<Boolean> {
        resetContent(it)
    }

    val shimmerLiveData = Observer<Boolean> { showShimmer(it) }

    /**
     * After any header change, the whole FastAdapter is told its data changed and rebinds.
     */
    private fun showHeader(headerModel: WishListHeaderModel) {
        // Null text leaves the header as it is, so a shimmer set by showShimmer stays in place.
        if (headerModel.text != null) {
            val item = SimplePageTitleItem(headerModel.text!!, stateUpdater)
            item.identifier = 1111133L
            FastAdapterDiffUtil.set(headerAdapter, listOf(item))
        }

        (adapterHolder.getAdapter() as FastAdapter<*>?)?.notifyAdapterDataSetChanged()
    }

    private fun renderPage(pageModel: WishListPageModel) {
        setContent(pageModel)
    }

    /**
     * Only true acts. Content and footer are emptied, the endless listener's page count returns to
     * 0, and four shimmer rows fill the content until the next page model replaces them.
     */
    private fun resetContent(loading: Boolean) {
        if (loading) {
            contentAdapter.clear()
            (adapterHolder.getAdapter() as FastAdapter<*>?)?.notifyAdapterDataSetChanged()
            footerAdapter.clear()
            scrollListener.resetPageCount(0)
            FastAdapterDiffUtil.set(contentAdapter, ShimmerItemsFactory.createShimmerItems(4))
        }
    }

    private fun showShimmer(loading: Boolean) {
        if (loading) {
            val item = ShimmerItem()
            // This row shares the title's identifier 1111133L, so the diff treats a later title as
            // an update of this row.
            item.identifier = 1111133L
            FastAdapterDiffUtil.set(headerAdapter, listOf(item))
        }
    }
}

/*
 * Binds a RecyclerView to a home page adapter and rebuilds its rows each time a new HomeState is
 * observed. onChanged stops the refresh spinner, routes a request to hide the progress bar, then
 * either shows a single error row through showError or turns the list of HomePageItem into adapter
 * items in updateItems. Two scroll listeners detect the end of the list. Each one, on a later
 * frame through post, puts a disabled ProgressItem in the footer and routes a LoadAfterRoute for
 * the next page, and both read and write the shared HomeFragment.pendingPage counter. A separate
 * Long observer removes a single row by its identifier.
 */
package com.lantetra.marche.home.view

import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.collection.adapter.BannerWithVideoItem
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.LoadAfterRoute
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.databinding.HpViewBinding
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.home.adapter.BannerItem
import com.lantetra.marche.home.adapter.BannerTextDescriptionItem
import com.lantetra.marche.home.adapter.BannerWithSubtextItem
import com.lantetra.marche.home.adapter.CarouselPagerItem
import com.lantetra.marche.home.adapter.CategoryTabSectionItem
import com.lantetra.marche.home.adapter.CollectionsBannerItem
import com.lantetra.marche.home.adapter.HPCollectionsBanner
import com.lantetra.marche.home.adapter.HPSliderWithSubTextItem
import com.lantetra.marche.home.adapter.OfferStripeVideoItem
import com.lantetra.marche.home.adapter.OneColCarouselBannerItem
import com.lantetra.marche.home.adapter.SliderWithButtonItem
import com.lantetra.marche.home.adapter.StripBannerItem
import com.lantetra.marche.home.adapter.TimerStripItem
import com.lantetra.marche.home.adapter.TopCategoriesItem
import com.lantetra.marche.home.adapter.TwoColBannerGroupItem
import com.lantetra.marche.home.adapter.TwoColBannerListItem
import com.lantetra.marche.home.adapter.TwoColGridItem
import com.lantetra.marche.home.adapter.TwoColSliderItem
import com.lantetra.marche.home.adapter.VideoBannerItem
import com.lantetra.marche.home.adapter.H131OfferStripeVideoItem
import com.lantetra.marche.home.model.HomeLayoutType
import com.lantetra.marche.home.model.HomeState
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import java.util.ArrayList
import java.util.Date

/**
 * Serves as the Observer for HomeState. All view changes go through binding, and every load or
 * navigation request leaves as a route string through homePageStateUpdater.
 */
class HomePageController(
    val binding: HpViewBinding,
    val homePageStateUpdater: Router,
    private val playerAddedListener: PlayerEventListener,
    private val timerListener: TimerListener
) : Observer<HomeState?> {

    /**
     * These three values are written only on downward scrolls (dy > 0), so after an upward scroll
     * they still hold the values from the last downward one.
     */
    var firstVisibleItemPosition: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0

    /**
     * Holds the footer adapter used for the loading spinner, the page item adapter used for
     * removal by id, and the holder whose adapter is set on the RecyclerView.
     */
    private val adapter = HomePageAdapter()
    /**
     * This listener counts pages itself and passes the count to onLoadMore. updateItems restarts
     * that count with resetPageCount(0) when a reset is requested.
     */
    private val scrollListener = object : EndlessRecyclerOnScrollListener(adapter.footerAdapter) {
        override fun onLoadMore(page: Int) {
            // Only a page higher than the last requested one is routed. If the other listener has
            // already raised pendingPage to 3, a call with page 3 does nothing, while page 4
            // raises the counter to 4 and is loaded.
            if (HomeFragment.pendingPage < page){
                HomeFragment.pendingPage = page
                try {
                    // RecyclerView does not allow adapter changes inside a scroll callback, so the
                    // footer update and the route are posted to run after it.
                    binding.recyclerView.post {
                        // The footer is cleared first so that at most one spinner is shown, and
                        // the disabled item ignores clicks.
                        adapter.footerAdapter.clear()
                        val progressBarItem = ProgressItem()
                        progressBarItem.isEnabled = false
                        adapter.footerAdapter.add(progressBarItem)
                        homePageStateUpdater.route(
                            LoadAfterRoute(
                                page
                            ).toRouteString()
                        )
                    }
                }catch (exception: Exception){
                    // The exception is logged and swallowed. pendingPage has already been raised,
                    // so this listener does not request that page again.
                    CrashlyticsProvider.instance.logException(exception)
                }

            }
        }
    }

    init {
        // The holder's adapter must be a RecyclerView.Adapter; otherwise the cast throws and
        // construction fails.
        binding.recyclerView.setAdapter(adapter.fastAdapterHolder.getAdapter() as RecyclerView.Adapter<*>)
        // Tells RecyclerView that its own size does not change with the adapter's content, which
        // lets it skip some relayouts on item changes.
        binding.recyclerView.setHasFixedSize(true)
        // Requires the layout to already set a LinearLayoutManager; with another manager or none,
        // the cast throws.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward or sideways scrolls never trigger a load from this listener.
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    Log.e("Test", "loading ${HomeFragment.needsRefresh}")
                    // While needsRefresh is true, this listener requests no pages at all; the
                    // endless listener is not affected.
                    if (!HomeFragment.needsRefresh) {
                        Log.e(
                            "Test",
                            "loading ${visibleItemCount + firstVisibleItemPosition >= totalItemCount}"
                        )
                        // Request the next page once the end of the list comes into view
                        if (HomeFragment.shouldReload && visibleItemCount + firstVisibleItemPosition >= totalItemCount  ) {
                            Log.e("Test", "Last Item Wow ! ${HomeFragment.pendingPage}")
                            // The counter is increased before routing, so the route carries the
                            // new page number. For example, pendingPage 2 becomes 3 and page 3 is
                            // loaded. The end check above fires when, for example, 8 visible plus
                            // first 11 reaches a total of 19.
                            HomeFragment.pendingPage++
                            val nextPage = HomeFragment.pendingPage
                            // nextPage is captured before posting, so the posted block loads this
                            // page even if pendingPage changes before it runs. The post is needed
                            // for the same reason as in onLoadMore.
                            binding.recyclerView.post {
                                adapter.footerAdapter.clear()
                                val progressBarItem = ProgressItem()
                                progressBarItem.isEnabled = false
                                adapter.footerAdapter.add(progressBarItem)
                                homePageStateUpdater.route(
                                    LoadAfterRoute(
                                        nextPage
                                    ).toRouteString()
                                )
                            }
                        }

                    }
                }
            }
        })
        binding.swipeTarget.attachRecyclerView(binding.recyclerView)
        // Scroll listeners are called in the order they were added, so the manual check above runs
        // first and may raise pendingPage before onLoadMore compares against it.
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Meant to be attached to a source of row ids; each id it receives removes the matching row.
     */
    val observer: Observer<Long> = Observer { id -> removeItemById(id) }

    private fun removeItemById(id: Long) {
        // Ids are those given in updateItems. They are usually the index in the incoming list, so
        // an id points to the row as it was when the list was built.
        val position = adapter.pageItemAdapter.getAdapterPosition(id)
        // getAdapterPosition returns -1 when no row has that identifier, so unknown or already
        // removed ids change nothing.
        if (position != -1) {
            adapter.pageItemAdapter.remove(position)
            (adapter.fastAdapterHolder.getAdapter() as FastAdapter<*>?)?.notifyAdapterDataSetChanged()
        }
    }

    fun updateItems(
        items: List<HomePageItem>?,
        hasNextPage: Boolean?,
        shouldReset: Boolean?
    ) {
        // A null or false shouldReset keeps the endless listener's page count.
        if(shouldReset == true) scrollListener.resetPageCount(0)
        // Clearing the footer removes any spinner or error left there before the new rows are set.
        adapter.footerAdapter.clear()
        val list = ArrayList<GenericItem>()
        // Each HomePageItem gives at most one row, and layout types that match no branch are
        // dropped. The identifier is the index in the incoming list, so skipped items leave gaps:
        // if item 2 is an expired timer strip, the rows get 0, 1, 3.
        items?.forEachIndexed { index, it ->
            when(it.layoutType.hashCode()){
                HomeLayoutType.ONE_COL_MEDIUM_STRIPE_BANNER.type.hashCode() -> {
                    list.add(VideoBannerItem(homePageStateUpdater, it).apply { identifier = index.toLong() })
                }
                HomeLayoutType.ONE_COL_EXTRA_OFFER_STRIPE_BANNER.type.hashCode() -> {
                    list.add(OfferStripeVideoItem(homePageStateUpdater, it).apply { identifier = index.toLong() })
                }
                HomeLayoutType.ONE_COL_H131_OFFER_STRIPE_BANNER.type.hashCode() -> {
                    list.add(H131OfferStripeVideoItem(homePageStateUpdater, it,playerAddedListener).apply { identifier = index.toLong() })
                }
                HomeLayoutType.ONE_COL_BANNER.type.hashCode() -> {
                    list.add(BannerItem(homePageStateUpdater, it,playerAddedListener = playerAddedListener, bottomMargin = 72).apply { identifier = index.toLong() })
                }
                HomeLayoutType.ONE_COL_STRIP_BANNER.type.hashCode() -> {
                    list.add(StripBannerItem(homePageStateUpdater, it, 72).apply { identifier = index.toLong() })
                }
                HomeLayoutType.TWO_COL_BANNER.type.hashCode() -> {
                    list.add(TwoColBannerListItem(homePageStateUpdater, it).apply { identifier = index.toLong() })
                }
                HomeLayoutType.SLIDER_WITH_BUTTON.type.hashCode() -> {
                    list.add(SliderWithButtonItem(homePageStateUpdater, it).apply { identifier = index.toLong() })
                }
                // All three slider variants are drawn by the same item class.
                HomeLayoutType.SLIDER_WITH_SUBTEXT.type.hashCode(),
                HomeLayoutType.SLIDER_WITH_SUBTEXT_V2.type.hashCode(),
                HomeLayoutType.SLIDER_WITH_SUBTEXT_V3.type.hashCode() -> {
                    list.add(HPSliderWithSubTextItem(homePageStateUpdater, it).apply { identifier = index.toLong() })
                }
                HomeLayoutType.TWO_COL_SLIDER_WITH_BUTTON.type.hashCode() -> {
                    list.add(TwoColSliderItem(homePageStateUpdater, it).apply { identifier = index.toLong() })
                }
                HomeLayoutType.BANNER_TEXT_DESCRIPTION.type.hashCode() -> {
                    list.add(
                        BannerTextDescriptionItem(
                            homePageStateUpdater,
                            it
                        ).apply { identifier = index.toLong() })
                }
                // The layout type is passed in because both two-column variants share this class.
                HomeLayoutType.TWO_COL_BANNER_2.type.hashCode(),
                HomeLayoutType.TWO_COL_BANNER_3.type.hashCode() -> {
                    list.add(
                        TwoColBannerGroupItem(
                            it.layoutContent,
                            it.layoutType,
                            homePageStateUpdater
                        ).apply { identifier = index.toLong() })
                }
                // All three collection banner variants share one class, which also receives the
                // layout type.
                HomeLayoutType.COLLECTIONS_BANNER.type.hashCode(),
                HomeLayoutType.COLLECTIONS_BANNER_V2.type.hashCode(),
                HomeLayoutType.SLIDER_COLLECTION_BANNERS.type.hashCode() -> {
                    list.add(
                        HPCollectionsBanner(
                            it.layoutContent,
                            homePageStateUpdater,
                            it.layoutType
                        ).apply { identifier = index.toLong() })
                }
                HomeLayoutType.COLLECTIONS_BANNER_WITH_SUBTEXT.type.hashCode() -> {
                    val bannerItem = BannerWithSubtextItem(it.layoutContent, homePageStateUpdater)
                    bannerItem.identifier = index.toLong()
                    list.add(bannerItem)

                }
                HomeLayoutType.TIMER_STRIP.type.hashCode(),
                HomeLayoutType.TIMER_STRIP_V2.type.hashCode() -> {
                    try {
                        // A missing end time gives null. A malformed one may throw, which the
                        // catch below absorbs.
                        val endTime = it.layoutContent.endTime?.let { endTimeString ->
                            TimerStripItem.parseIsoDate(endTimeString)
                        }
                        // With no end time, the comparison below uses 0, so such a strip is not
                        // shown.
                        val currDate = Date()
                        // Compares the type strings directly to choose the V2 look.
                        val isV2 = HomeLayoutType.TIMER_STRIP_V2.type == it.layoutType
                        // Only show the timer strip while its end time lies in the future
                        if (currDate.time < (endTime?.time ?: 0L)) {
                            val timerStripItem =
                                TimerStripItem(
                                    homePageStateUpdater,
                                    it,
                                    timerListener,
                                    isV2
                                )
                            // Boolean.hashCode() is 1231 for true and 1237 for false. A V2 strip
                            // at index 4 gets identifier 1235, and a V1 strip at index 4 gets
                            // 1241.
                            timerStripItem.identifier = index.toLong() + isV2.hashCode()
                            list.add(timerStripItem)
                        }
                    }catch (e: Exception){
                        // A timer strip whose end time cannot be read is skipped
                    }
                }
                HomeLayoutType.ONE_COL_CAROUSEL_BANNER.type.hashCode() -> {
                    list.add(
                        CarouselPagerItem(it.layoutContent,homePageStateUpdater).apply {
                            identifier = index.toLong()
                        }
                    )
                }
                HomeLayoutType.ONE_COL_CAROUSEL_BANNER_V2.type.hashCode() -> {
                    list.add(
                        OneColCarouselBannerItem(it.layoutContent,homePageStateUpdater).apply {
                            identifier = index.toLong()
                        }
                    )
                }
                HomeLayoutType.ONE_COL_BANNER_WITH_SIDE_PADDING.type.hashCode() ->{
                    // Writes the ratio into the incoming model itself, so the change stays on the
                    // HomePageItem passed in. Nothing is written when bannerWithTitle is null.
                    it.layoutContent.bannerWithTitle?.ratio = HomeLayoutType.ONE_COL_BANNER_WITH_SIDE_PADDING.ratio
                    list.add(
                        BannerWithVideoItem(
                            homePageStateUpdater,
                            it,
                            playerAddedListener,
                            (it.layoutContent.padding ?: Padding(0,72,16,16)).toPixels(binding.root.context)
                        ).apply {
                            identifier = index.toLong()
                        }
                    )
                }
                // The index goes to the item as well as into its identifier.
                HomeLayoutType.CATEGORY_TAB_SECTION.type.hashCode() -> {
                    list.add(
                        CategoryTabSectionItem(
                            it,
                            homePageStateUpdater, index
                        ).apply { identifier = index.toLong() }
                    )
                }

                // As with the category tab section, the list index is passed to the item itself.
                HomeLayoutType.TWO_COL_GRID_WITH_TITLE.type.hashCode() -> {
                    list.add(
                        TwoColGridItem(
                            it, homePageStateUpdater, index
                        ).apply { identifier = index.toLong() }
                    )

                }

                HomeLayoutType.TWO_COL_BANNER_WITH_TITLE.type.hashCode() -> {
                    list.add(
                        CollectionsBannerItem(it, homePageStateUpdater).apply {
                            identifier = index.toLong()
                        }
                    )
                }

                HomeLayoutType.TOP_CATEGORIES.type.hashCode() -> {
                    list.add(
                        TopCategoriesItem(it.layoutContent, homePageStateUpdater).apply {
                            identifier = index.toLong()
                        }
                    )
                }
            }

        }
        // The built rows replace all current rows. The raw model list, which may be null, goes
        // separately to the holder.
        adapter.setItems(list)
        adapter.fastAdapterHolder.updateItems(items)
        // A null hasNextPage counts as false, which disables the endless listener. The manual
        // listener in init is not switched by this.
        if (hasNextPage == true) {
            scrollListener.enable()
        } else {
            scrollListener.disable()
        }
    }

    /**
     * A null errorModel, or one whose isStatus is false, leaves the screen unchanged.
     */
    fun showError(errorModel: ErrorModel?) {
        if (errorModel != null) {
            if (errorModel.isStatus) {
                adapter.footerAdapter.clear()
                val errorPageItem =
                    ErrorPageItem(errorModel, homePageStateUpdater, false)
                // All local errors share one fixed identifier. Other errors take theirs from
                // toString, so errors with equal text get equal identifiers.
                errorPageItem.identifier = (if (errorModel.isLocalError) "error".hashCode() else errorModel.toString().hashCode()).toLong()
                // Every content row is replaced by the single error row. The endless listener
                // keeps whatever enabled state it had.
                adapter.setItems(listOf(errorPageItem))
                adapter.fastAdapterHolder.updateItems(listOf(errorModel))
            }
        }
    }

    /**
     * A null state reaches updateItems with all nulls. That builds an empty row list and disables
     * endless loading, without resetting the page count.
     */
    override fun onChanged(homeState: HomeState?) {
        binding.refreshLayout.setRefreshing(false)
        homePageStateUpdater.route(
            ProgressBarVisibilityRoute(
                false
            ).toRouteString()
        )
        // An error wins only when isStatus is true. An errorModel with isStatus false falls
        // through, and its state's items are shown.
        if (homeState?.errorModel != null && homeState.errorModel!!.isStatus) {
            showError(homeState.errorModel)
        } else {

            updateItems(homeState?.items, homeState?.hasNextPage, homeState?.shouldReset)
        }
    }
}

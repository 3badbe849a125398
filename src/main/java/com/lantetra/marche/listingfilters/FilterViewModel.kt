/*
 * Loads filter data for a page and splits it into a tab header model and the active tab's filter
 * list. It also tracks which filter values are selected across tabs. View actions arrive through
 * the navigator of routeStateUpdater: tab changes, filter toggles and apply are handled here, and
 * anything else goes to routeHandler. selectedFilters is the shared state. It is seeded from
 * active values on the fetched "filter" tab and changed by each toggle. It is reapplied to a tab's
 * items when that tab loads and encoded into the link on apply. hasSelectedFilters is reposted
 * after each change to show whether the map is non-empty.
 */
package com.lantetra.marche.listingfilters

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.listingfilters.FilterData
import com.lantetra.marche.core.network.models.listingfilters.ListingFilters
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.TabChangeRoute
import com.lantetra.marche.listingfilters.model.FilterFooter
import com.lantetra.marche.listingfilters.model.ListingFilterTabModel
import com.lantetra.marche.listingfilters.model.ListingFiltersPageModel
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.shared.ui.ErrorModel

class FilterViewModel : ViewModel() {
    /**
     * Set by the fragment in onAttach and used for every action not handled below.
     */
    lateinit var routeHandler: RouteListener
    /**
     * Assigned only on a successful fetch, yet loadTab reads it, so a tab change before that finds
     * it uninitialised.
     */
    lateinit var listingFilterFeeds: List<ListingFilters>
    val filterStateData = MutableLiveData<ListingFiltersPageModel>()
    val filterPageData = MutableLiveData<ListingFilterTabModel>()
    /**
     * Maps a filter key to its selected value ids; updateSelectedFilter drops a key once its list
     * empties.
     */
    private val selectedFilters = HashMap<String, ArrayList<String>>()
    val hasSelectedFilters = MutableLiveData(false)
    val routeStateUpdater = object : Router() {
        override fun getNavigator(): RouteListener =
            object : RouteListener {
                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>
                ) {
                    val action = parameters[ActionExtraKey.ACTION.value]
                    if (action == ActionType.CHANGE_TAB.value) {
                        // A missing index falls back to tab 0, while a non-numeric one makes toInt
                        // throw.
                        loadTab(parameters["index"]?.toInt() ?: 0)
                    } else if (action == ActionType.FILTER_SELECT.value) {
                        updateSelectedFilter(parameters)
                    } else if (action == ActionType.APPLY_FILTER.value) {
                        // A missing baseUrl becomes the text "null", which is then searched for
                        // the placeholders.
                        pushSelectedFilters(parameters["baseUrl"].toString())
                    } else {
                        routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                }

                override fun onPage(
                    pageId: String,
                    attributes: PageAttributes?,
                    parameters: HashMap<String, String>
                ) {
                    routeHandler.onPage(pageId, attributes, parameters)
                }
            }

        override fun navigate(pageId: String?, tab: String?, attributes: Map<String, Any>?) {

        }

    }

    fun fetchFilters(
        networkInterface: ApiService,
        filters: HashMap<String, String>
    ) {
        // Falls back to "lfp" when the fragment's shared pageId is null. Results are published
        // with postValue, which may be called from any thread.
        networkInterface.getFilterData(
            FilterFragment.pageId ?: "lfp",
            filters
        ).enqueue(object :
            ApiClient.ApiCallback<DOResponse<FilterData>>() {
            override fun onSuccess(response: DOResponse<FilterData>?) {
                handleSuccess(response)
            }

            override fun onError(
                t: DOResponse<FilterData>?,
                e: Error
            ) {
                handleError(t, e)
            }

            fun handleError(
                drRes: DOResponse<FilterData>?,
                localError: Error
            ) {
                Log.e("SFSDFsdf", localError.title.toString())
                // Only the page model carries the error: a header error hides the whole page,
                // error row included.
                val filtersPage = ListingFiltersPageModel()
                filtersPage.error = ErrorModel(drRes?.errors)
                filterStateData.postValue(filtersPage)
            }

            fun handleSuccess(res: DOResponse<FilterData>?) {
                val tabModel = ListingFilterTabModel()
                val filtersPage = ListingFiltersPageModel()
                if (res?.isSuccess == true && res.data != null) {
                    // If active lies past the end of the feed, getOrNull below gives an empty
                    // filter list while the header still receives that index.
                    val activeIndex = res.data!!.active
                    tabModel.footer = FilterFooter(res.data!!.leftButton, res.data!!.rightButton)
                    // Tabs keep the feed's order, and each one's route string is built from its
                    // position.
                    val tabs = res.data!!.feed.mapIndexed { index, filters ->
                        CategoryPageHeaderModel.Tab(filters.text ?: "",
                            TabChangeRoute(index).toRouteString())
                    }
                    tabModel.tabList = tabs
                    filtersPage.data = res.data!!.feed.getOrNull(activeIndex)?.feed ?: ArrayList()
                    listingFilterFeeds = res.data!!.feed
                    tabModel.activeIndex = activeIndex
                    // With no tab whose id is "filter", index stays 0 and the first tab is
                    // scanned; with several, the last one wins.
                    var index = 0
                    res.data!!.feed.forEachIndexed { i, feeds ->
                        if (feeds.id == "filter") index = i
                    }
                    // Values already active on the "filter" tab start out selected
                    listingFilterFeeds.getOrNull(index)?.feed?.forEach { feed ->
                        feed.feed.forEach { feedInner ->
                            if (feedInner.isActive == true) {
                                // Reuses the key's existing list and skips ids already present, so
                                // refetching does not double values. Active ids a and b under key
                                // color give color → [a, b]. Entries from earlier fetches and
                                // toggles are kept.
                                val values = selectedFilters[feed.id] ?: ArrayList()
                                feedInner.id?.let { if (!values.contains(it)) values.add(it) }
                                feed.id?.let { selectedFilters[it] = values }
                            }
                        }
                    }
                } else {
                    tabModel.error = ErrorModel(res?.errors)
                    filtersPage.error = ErrorModel(res?.errors)
                }
                filterPageData.postValue(tabModel)
                filterStateData.postValue(filtersPage)
                hasSelectedFilters.postValue(selectedFilters.isNotEmpty())
            }
        })
    }

    /**
     * A missing key or value returns without changes.
     */
    fun updateSelectedFilter(params: HashMap<String, String>) {
        val key = params["filterKey"] ?: return
        val value = params["filterValue"] ?: return
        // Only a case-insensitive "true" selects; any other text, or no value, deselects.
        val isSelected = params["selected"].toBoolean()
        val values = if (selectedFilters.contains(key)) {
            selectedFilters[key]!!
        } else ArrayList()
        if (isSelected) values.add(value) else values.remove(value)
        // For example, size holding [m], after deselecting m the list is empty, so size is removed
        // from the map.
        if (values.isEmpty()) selectedFilters.remove(key) else selectedFilters[key] = values
        hasSelectedFilters.postValue(selectedFilters.isNotEmpty())
    }

    private fun pushSelectedFilters(baseLink: String) {
        // Encoded as key~value1_value2,key2~value3
        val filterText = selectedFilters.map { e ->
            "${e.key}~${e.value.joinToString("_")}"
        }.joinToString(",")
        val keyText = "selected~${selectedFilters.keys.joinToString("_")}"
        // {color: [red, blue], size: [m]} gives "color~red_blue,size~m" and "selected~color_size".
        // Key order follows the HashMap's iteration.
        routeStateUpdater.route(baseLink.replace("SELECTED_FILTERS", filterText)
            .replace("SELECTED_FILTER_KEYS", keyText))
    }

    private fun loadTab(index: Int) {
        // Works on a copy of the current header; if none has been posted yet, only the filter list
        // is updated.
        val tabModel = filterPageData.value?.copy()
        tabModel?.activeIndex = index
        tabModel?.let { filterPageData.postValue(it) }
        val filtersPage = ListingFiltersPageModel()
        filtersPage.data = listingFilterFeeds.getOrNull(index)?.feed ?: ArrayList()
        filtersPage.layout = listingFilterFeeds.getOrNull(index)?.layout
        // Marks items whose ids are selected as active, so choices survive a tab switch. Items are
        // never set inactive here, and the flags stay on the shared feed objects.
        filtersPage.data.forEach { filters ->
            selectedFilters[filters.id]?.let { ids ->
                filters.feed.forEach { fItem -> if (ids.contains(fItem.id)) fItem.isActive = true }
            }
        }
        filterStateData.postValue(filtersPage)
        hasSelectedFilters.postValue(selectedFilters.isNotEmpty())
    }
}

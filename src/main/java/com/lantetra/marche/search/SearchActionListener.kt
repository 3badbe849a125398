/*
 * Routes router actions and page requests from the search screen into a SearchFragment. The
 * "action" parameter picks a branch. Reset and filter-selection change the fragment's
 * filterSelections map and refetch from page 1. Search and auto-complete replace the search term,
 * and load-after fetches the next page. Any action or page this class does not handle is passed to
 * the fragment's parentListener. The filterSelections map persists across calls, so colours and
 * sizes chosen earlier are applied again when later pages load.
 */
package com.lantetra.marche.search

import android.util.Log
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.WizzyFilters
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType

class SearchActionListener(
    private val fragment: SearchFragment
) : RouteListener {

    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        // The action is read under ActionExtraKey.ACTION. A missing or unknown value falls to the
        // else branch and goes to the parent listener.
        when(parameters[ActionExtraKey.ACTION.value]){
            "reset" -> {
                // Clearing selections first means later filter-selection and load-after actions
                // start with no colour, size or attribute choices.
                fragment.filterSelections.clear()
                fragment.resetSearchState()
                // Fetches page 1 with filters that hold only the search term, so the results come
                // back unfiltered.
                fragment.fetchResults(
                    ApiClient.apiService, fragment.searchTerm, 1, WizzyFilters(
                        1, null, null, fragment.searchTerm, null, null, null, null
                    )
                )
                fragment.loading.value = true
                fragment.updateLoading(skeletonVisibility = true, isLoading = false)
                fragment.bottomSheetFragment.dismiss()
            }
            "filter-selection" -> {
                fragment.loading.value = true
                val filterKey = parameters["filter"]
                // Without a "filter" parameter, no selection is stored and no search is fetched.
                if (filterKey != null) {
                    val childKey = parameters["child-key"]
                    // The value may be null because "child-key" is optional.
                    fragment.filterSelections[filterKey] = childKey
                    // Starts from the filters returned by the last response, so filters already
                    // applied carry over. That object is changed in place, not copied. When there
                    // is no payload yet, a page-1 filter that holds only the search term is built
                    // instead.
                    val filters = fragment.searchPageLiveData.value?.payload?.filters ?: WizzyFilters(
                        1, null, null, fragment.searchTerm, null, null, null, null
                    )

                    // Each stored selection is a single value, so colours and sizes become
                    // one-element lists. For example, filterSelections["colors"] = "red" gives
                    // colors = ["red"].
                    val colorSlug = fragment.filterSelections["colors"]
                    if (colorSlug != null)
                        filters.colors = listOf(colorSlug)

                    val sizeId = fragment.filterSelections["sizes"]
                    if (sizeId != null)
                        filters.sizes = listOf(sizeId)

                    val collection = fragment.filterSelections["collection"]
                    if (collection != null) {
                        // Whatever the "collection" key held before, it ends up as a one-element
                        // set with the new value. For example, an existing {"a","b"} plus a new
                        // "c" gives {"c"}.
                        val set = filters.attributes?.get("collection")
                        val collectionSet = mutableSetOf<String>()
                        if (set != null && set.isNotEmpty()) {
                            // An existing selection is replaced by the new one
                            collectionSet.add(collection)
                        } else {
                            collectionSet.add(collection)
                        }
                        // If attributes is null or not a HashMap, a new empty map is used. Any
                        // other attribute keys the old map held are then lost when it is assigned
                        // back.
                        val attributes = filters.attributes as? HashMap<String, Set<String>> ?: hashMapOf()
                        attributes["collection"] = collectionSet
                        filters.attributes = attributes
                    }

                    // The "type" selection follows the same rule: it replaces the key with a
                    // single-value set.
                    val type = fragment.filterSelections["type"]
                    if (type != null) {
                        val set = filters.attributes?.get("type")
                        val typeSet = mutableSetOf<String>()
                        if (set != null && set.isNotEmpty()) {
                            // An existing selection is replaced by the new one
                            typeSet.add(type)
                        } else {
                            typeSet.add(type)
                        }
                        val attributes = filters.attributes as? HashMap<String, Set<String>> ?: hashMapOf()
                        attributes["type"] = typeSet
                        filters.attributes = attributes
                    }

                    // The "studio-collection" selection follows the same single-value replacement
                    // under its own key.
                    val studioCollection = fragment.filterSelections["studio-collection"]
                    if (studioCollection != null) {
                        val set = filters.attributes?.get("studio-collection")
                        val studioCollectionSet = mutableSetOf<String>()
                        if (set != null && set.isNotEmpty()) {
                            // An existing selection is replaced by the new one
                            studioCollectionSet.add(studioCollection)
                        } else {
                            studioCollectionSet.add(studioCollection)
                        }
                        val attributes = filters.attributes as? HashMap<String, Set<String>> ?: hashMapOf()
                        attributes["studio-collection"] = studioCollectionSet
                        filters.attributes = attributes
                    }

                    // Sorting reads "field", "order" and "label" from this same action, but only
                    // once a "sort" selection has been stored. An absent parameter leaves the
                    // previous sortParams entry unchanged.
                    if (fragment.filterSelections["sort"] != null) {
                        val fieldSelection = parameters["field"]
                        fieldSelection?.let {
                            fragment.sortParams.put("field", it)
                        }
                        val orderSelection = parameters["order"]
                        orderSelection?.let {
                            fragment.sortParams.put("order", it)
                        }

                        parameters["label"]?.let {
                            fragment.setSortLabel(it)
                        }
                    }
                    // Any filter change restarts pagination at page 1.
                    filters.page = 1
                    fragment.fetchSearch(ApiClient.apiService, fragment.searchTerm, filters = filters)
                    fragment.bottomSheetFragment.dismiss()
                    fragment.updateLoading(skeletonVisibility = true, isLoading = true)
                }
            }
            ActionType.SEARCH.value -> {
                // A missing "q" searches for the empty string. Filter selections are kept here,
                // unlike in the auto-complete branch.
                fragment.resetSearchState()
                fragment.searchTerm = parameters["q"] ?: ""
                fragment.searchFromStart(ApiClient.apiService, fragment.searchTerm)
                AnalyticsTracker.sendFennemexEvent(fragment.searchTerm, "search")
            }
            "auto-complete-selection" -> {
                // Clears the selections and fetches with fresh page-1 filters that hold only the
                // chosen value. This branch goes through fetchFiltered and does not call
                // resetSearchState.
                val value = parameters["value"]
                fragment.searchTerm = value ?: ""
                fragment.filterSelections.clear()
                val filters = WizzyFilters(
                    1,
                    null,
                    null,
                    fragment.searchTerm,
                    null,
                    null,
                    null,
                    null
                )
                fragment.fetchFiltered(ApiClient.apiService, fragment.searchTerm, filters = filters)
                AnalyticsTracker.sendFennemexEvent(fragment.searchTerm, "search")
            }
            ActionType.LOAD_AFTER.value -> {
                // "page" is the page already shown, and the request is for the one after it; for
                // example, "2" loads page 3. A non-numeric value makes toInt throw
                // NumberFormatException.
                parameters["page"]?.let { page ->
                    val pageNumber = page.toInt()
                    if(pageNumber == 0){
                        // Returns from onStateUpdate entirely, so a page of 0 loads nothing.
                        return
                    }
                    val filters = fragment.searchPageLiveData.value?.payload?.filters ?: WizzyFilters(
                        1,
                        null,
                        null,
                        fragment.searchTerm,
                        null,
                        null,
                        null,
                        null
                    )
                    // Only colours and sizes are applied again here. Collection, type and
                    // studio-collection come solely from the last payload's filters.
                    val colorSlug = fragment.filterSelections["colors"]
                    colorSlug?.let {
                        filters.colors = listOf(it)
                    }

                    val sizeId = fragment.filterSelections["sizes"]
                    sizeId?.let {
                        filters.sizes = listOf(it)
                    }
                    val totalPages = fragment.searchPageLiveData.value?.payload?.pages
                    Log.e("TEST", "" + pageNumber + totalPages)
                    fragment.loadPage(ApiClient.apiService, fragment.searchTerm, pageNumber + 1, filters)
                }

            }
            ActionType.HIDE_BOTTOM_SHEET.value ->{
                fragment.bottomSheetFragment.dismiss()
            }
            ActionType.CHANGE_TAB.value ->{
                // A missing index selects tab 0. A non-numeric index throws NumberFormatException.
                val index = parameters["index"]?.toInt()
                fragment.listingFilterTabModel.activeIndex = index ?: 0
            }
            else -> fragment.parentListener.onStateUpdate(id, stateUpdater, parameters)
        }
    }

    override fun onPage(pageId: String, attributes: PageAttributes?, parameters: HashMap<String, String>) {
        // Only the LFP page is opened by the fragment itself, which receives the page id and
        // parameters but not the attributes. Every other page goes to the parent listener.
        when(pageId){
            PageType.LFP.pageId ->{
                fragment.openLfp(pageId, parameters)
            }
            else -> {
                fragment.parentListener.onPage(pageId, attributes, parameters)
            }
        }
    }
}

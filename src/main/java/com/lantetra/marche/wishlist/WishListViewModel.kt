/*
 * Holds the wish list screen state and loads it. fetchHeader and fetchItems enqueue calls through
 * ApiService and post the results to headerState and wishListState, and two Boolean LiveData flags
 * drive the loading indicators. routeObserver is the Router handed to the page view. Its navigator
 * fetches the next page on LOAD_AFTER state updates, using the query from queryProvider, and
 * forwards everything else to routeHandler. Its navigate method applies single-item updates to a
 * copy of the current page model. routeHandler and queryProvider are lateinit and must be set
 * before any routing or paging.
 */
package com.lantetra.marche.wishlist

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.wishlist.WishListHeader
import com.lantetra.marche.core.network.models.wishlist.WishListItem
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.wishlist.model.WishListHeaderModel
import com.lantetra.marche.wishlist.model.WishListPageModel
import retrofit2.Call

class WishListViewModel : ViewModel() {

    /**
     * The header call is kept so that a new fetchHeader cancels the one still in flight.
     */
    private var headerCall: Call<DOResponse<WishListHeader>>? = null

    private var itemsCall: Call<DOResponse<List<WishListItem>>>? = null
    val wishListState: MutableLiveData<WishListPageModel> = MutableLiveData()
    val headerState: MutableLiveData<WishListHeaderModel> = MutableLiveData()
    val listLoadingState: MutableLiveData<Boolean> = MutableLiveData()
    val headerLoadingState: MutableLiveData<Boolean> = MutableLiveData()


    val routeObserver: Router = object : Router() {
        override fun getNavigator(): RouteListener {

            return object : RouteListener {
                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>
                ) {
                    Log.e("function", parameters.toString())
                    if (parameters[ActionExtraKey.ACTION.value] == ActionType.LOAD_AFTER.value) {
                        // Example: a "page" value of "2" loads page 2 and appends it. A missing
                        // page gives 0, which cancels the pending load and replaces the list. A
                        // non-numeric page throws.
                        loadPage(parameters["page"]?.toInt() ?: 0)
                    } else {
                        routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                }

                override fun onPage(
                    pageId: String,
                    attributes: PageAttributes?,
                    parameters: HashMap<String, String>
                ) {
                    // Reopening the wish list page itself turns on the list loading flag before
                    // the host handles the navigation.
                    if (PageType.WLP.pageId.equals(pageId)) {
                        listLoadingState.postValue(true)
                    }
                    routeHandler.onPage(pageId, attributes, parameters)
                }
            }
        }

        override fun navigate(routeId: String?, updateId: String?, parameters: Map<String, Any?>?) {
            if (updateId == "count") {
                // A "count" update goes to the host as a ProgressBarRoute carrying the count as
                // text, and never changes the rows.
                routeHandler.onFunction(ProgressBarRoute(routeId, updateId, parameters?.get("count")?.toString()))
            }
            // The null ids of a failed or local state load and the bag count leave the rows as they are
            val updated = wishListState.value?.copy()
            if (routeId != null && updateId != null && updateId != "count" && parameters != null)
                wishListState.postValue(updateItem(routeId, updateId, parameters, updated))
        }
    }

    /**
     * Finds the first item whose id equals indexId; without a match the model comes back
     * unchanged. "button" and "cta" change that item in place, "removeFromWlp" drops every item
     * with the id, and any other updateId changes nothing. A null model throws.
     */
    fun updateItem(
        indexId: String,
        updateId: String,
        updatedState: Map<*, *>,
        updated: WishListPageModel?
    ): WishListPageModel {
        if (updated != null) {
            val item = updated.data?.firstOrNull { it.getId() == indexId } ?: return updated
            when (updateId) {
                "button" -> item.getIcon().restoreState(updatedState as Map<String, Any>)
                "cta" -> item.getButton().updateFromState(updatedState as Map<String, Any?>)
                "removeFromWlp" -> updated.data?.removeAll { it.getId() == indexId }
            }
        }
        return updated ?: throw RuntimeException()
    }

    /**
     * Host listener set by the fragment in onAttach. Both the navigator and navigate call it, so
     * they fail if it was never set.
     */
    lateinit var routeHandler: RouteListener

    /**
     * Pages use the shared ApiClient service and whatever query the provider returns at call time.
     */
    fun loadPage(page: Int) {
        fetchItems(
            ApiClient.apiService,
            queryProvider.queryMap,
            page
        )
    }

    init {
        // Starting with an empty model means the `!!` reads in fetchItems and the copy in navigate
        // find a value.
        wishListState.value = WishListPageModel()
    }

    /**
     * Read only when loadPage runs, so it must be set before the first LOAD_AFTER event.
     */
    lateinit var queryProvider: WishListFragment.QueryProvider

    fun fetchHeader(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {
        // Show the loading states only while no header text has been loaded yet
        if (headerState.value?.text == null) {
            headerLoadingState.postValue(true)
            listLoadingState.postValue(true)
        }

        // Cancel the pending header request before starting its replacement.
        headerCall?.cancel()
        headerCall = marcheAPIService.getWishListHeader(queryHashMap)

        headerCall?.enqueue(object : ApiClient.ApiCallback<DOResponse<WishListHeader>>() {
            override fun onError(response: DOResponse<WishListHeader>?, localError: Error) {
                Log.e("error H", localError.title.toString())
                // A failed call only ends the header loading; the header shown before stays as it
                // was.
                headerLoadingState.postValue(false)
            }

            override fun onSuccess(response: DOResponse<WishListHeader>?) {

                val headerModel = WishListHeaderModel()
                val data = response?.data
                // A success with data sets the text. Any other answer, including a null response,
                // becomes an error model built from the response errors.
                if (response?.isSuccess == true && data != null) {
                    headerModel.text = data.getText()
                } else {
                    headerModel.error = ErrorModel(response?.errors)
                }
                headerState.postValue(headerModel)
                headerLoadingState.postValue(false)
            }
        })
    }

    fun fetchItems(marcheAPIService: ApiService, filter: HashMap<String, String>, page: Int = 0) {

        // Only a first-page request cancels the pending call, so a next-page request never cancels
        // an earlier load.
        if (page == 0) {
            itemsCall?.cancel()
        }
        itemsCall = marcheAPIService.getWishListContent(filter, page)
        // The call is captured locally so each callback checks its own cancellation, not that of a
        // newer itemsCall.
        val call = itemsCall!!

        call.enqueue(object : ApiClient.ApiCallback<DOResponse<List<WishListItem>>>() {
            override fun onError(response: DOResponse<List<WishListItem>>?, localError: Error) {
                Log.e("WLPVM", localError.title.toString())
                // A call cancelled for a newer page 0 request reports nothing. A first page that
                // fails ends the loading and shows the error, as an unsuccessful one does.
                if (page == 0 && !call.isCanceled) {
                    // The current model is emptied and changed in place, then posted again.
                    val pageModel: WishListPageModel = wishListState.value!!
                    pageModel.data?.clear()
                    listLoadingState.postValue(false)
                    pageModel.error = ErrorModel(response?.errors)
                    wishListState.postValue(pageModel)
                }
            }

            override fun onSuccess(response: DOResponse<List<WishListItem>>?) {
                var pageModel: WishListPageModel = wishListState.value!!
                if (response != null && response.isSuccess) {
                    // A successful first page clears the old rows and starts from a fresh model
                    // with no error.
                    if (page == 0) {
                        pageModel.data?.clear()
                        pageModel = WishListPageModel()
                        listLoadingState.postValue(false)
                        pageModel.error = ErrorModel(false)
                    }
                    // Example: page 1 with 10 items on top of 20 loaded rows gives 30 rows. Null
                    // data adds nothing.
                    pageModel.data?.addAll(response.data ?: listOf())
                } else {
                    // A failed later page keeps the rows already loaded and only sets the error.
                    if (page == 0) {
                        pageModel.data?.clear()
                        listLoadingState.postValue(false)
                    }
                    pageModel.error = ErrorModel(response?.errors)
                }
                wishListState.postValue(pageModel)
            }
        })
    }

}

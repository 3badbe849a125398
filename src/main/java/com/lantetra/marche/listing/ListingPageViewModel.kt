/*
 * Holds the listing page state as LiveData and fills it from Retrofit calls. fetchHeader posts a
 * new header state and switches the loading flags. fetchPage clears or appends feed items in one
 * shared content model and keeps track of its latest call, so a new page 0 request can cancel it.
 * fetchFilterIcon posts the filter icon. The stateUpdater router applies button state changes to
 * single items. ListingRouteHandler calls loadAfter to page through the list, using the query the
 * fragment supplies.
 */
package com.lantetra.marche.listing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.listing.LPHeader
import com.lantetra.marche.core.network.models.listing.ListingPageResponseModel
import com.lantetra.marche.core.network.models.listingfilters.FilterIcon
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.listing.model.ListingHeaderState
import com.lantetra.marche.listing.model.ProductListingPageContentModel
import com.lantetra.marche.shared.ui.ErrorModel
import retrofit2.Call

class ListingPageViewModel : ViewModel() {

    /**
     * Set by the fragment on attach. ListingRouteHandler forwards to it, so it must be set before
     * any action arrives.
     */
    lateinit var routeHandler: RouteListener
    /**
     * Must be set before loadAfter runs, otherwise reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queryProvider: ListingPageFragment.QueryProvider


    /**
     * A new ListingHeaderState is posted for every header reply, whether it succeeded or failed.
     */
    val pageResult: MutableLiveData<ListingHeaderState> = MutableLiveData()
    val pageModel: MutableLiveData<ProductListingPageContentModel> =
        MutableLiveData()
    /**
     * True while the first header is awaited. It is switched off by each header reply.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val refreshing: MutableLiveData<Boolean> = MutableLiveData()
    val filterIcon: MutableLiveData<FilterIcon> = MutableLiveData()


    // New data replaces the data fetched so far, so the pending call is cancelled
    // whenever the first page is requested again
    private var pendingCall: Call<DOResponse<ListingPageResponseModel>>? = null

    /**
     * Active and out-of-stock counts taken from a successful page 0 reply and sent with every page
     * request. Both are 0 until the first page arrives.
     */
    var onlyActiveCount = 0
    var onlyOosCount = 0

    init {
        // Created up front so the non-null assertions in the fetchPage callbacks and the check in
        // navigate find a model.
        pageModel.value =
            ProductListingPageContentModel()
    }

    val stateUpdater: Router = object : Router() {
        // Each call returns a new ListingRouteHandler bound to this view model.
        override fun getNavigator(): RouteListener {
            return ListingRouteHandler(
                this@ListingPageViewModel
            )
        }

        override fun navigate(id: String?, identifier: String?, parameters: Map<String, Any>?) {
            // The call without state that follows a local function (Back) is ignored, as on the
            // product page. Throws when there is no model. id and identifier must be non-null.
            parameters ?: return
            pageModel.value?.let {
                // The change is made on the copy, and the copy is posted. postValue delivers it
                // later on the main thread.
                val newModel = it.copy()
                val updatedModel = updateContentItem(
                    id!!,
                    identifier!!,
                    parameters,
                    newModel
                )
                pageModel.postValue(updatedModel)

            } ?: throw RuntimeException()

        }
    }

    private fun updateContentItem(
        id: String,
        identifier: String,
        parameters: Map<String, Any>,
        pageModel: ProductListingPageContentModel
    ): ProductListingPageContentModel {
        // No item with the given id, or any identifier other than "button", returns the model
        // unchanged.
        val item = pageModel.data.firstOrNull { it.id == id } ?: return pageModel

        // Only the "button" identifier changes anything. Its button restores its state from the
        // parameters, and the item is changed in place.
        when (identifier) {
            "button" -> {
                item.button?.restoreState(parameters)
            }

        }

        return pageModel
    }




    fun fetchPage(
        marcheAPIService: ApiService,
        filters: HashMap<String, String>,
        pageNumber: Int = 0,
        resetPageCount: Boolean = false
    ) {
        // Only a page 0 request cancels the tracked call. Later pages replace the tracked call
        // without cancelling the one before.
        if (pageNumber == 0) {
            pendingCall?.cancel()
        }

        // Falls back to "lp" when no fragment has set a page id.
        val pageId = ListingPageFragment.pageId ?: "lp"
        val apiCall = marcheAPIService.postListingContent(
            pageId,
            filters,
            pageNumber,
            mapOf(Pair("onlyActive", onlyActiveCount), Pair("onlyOOS", onlyOosCount))
        )
        // Only the most recent call is tracked, so a later page 0 request can cancel it.
        pendingCall = apiCall

        apiCall?.enqueue(object :
            ApiClient.ApiCallback<DOResponse<ListingPageResponseModel>>() {
            override fun onError(response: DOResponse<ListingPageResponseModel>?, localError: Error) {
                // A call cancelled for a newer page 0 request reports nothing.
                if (apiCall?.isCanceled == true) return
                // A failed page 0 empties the list. A failed later page keeps the loaded items and
                // only sets the error.
                val value = pageModel.value!!
                // As for an unsuccessful response, page 0 drops the earlier list.
                if (pageNumber == 0) {
                    value.data.clear()
                }
                value.error = ErrorModel(response?.errors)
                // The refresh indicator is switched off for an error on any page. onSuccess
                // switches it off only for page 0.
                refreshing.postValue(false)
                pageModel.postValue(value)
            }

            override fun onSuccess(response: DOResponse<ListingPageResponseModel>?) {
                val value = pageModel.value!!
                // True only for requests from swipe refresh; paging and the initial load pass
                // false.
                value.resetPageCount = resetPageCount
                val responseData = response?.data
                // A missing body or a reply flagged unsuccessful is handled like an error. Earlier
                // items survive only if this was a later page.
                if (response == null || !response.isSuccess) {
                    if (pageNumber == 0) {
                        value.data.clear()
                        refreshing.postValue(false)
                    }
                    value.error = ErrorModel(response?.errors)
                } else {
                    if (pageNumber == 0) {
                        value.data.clear()
                        refreshing.postValue(false)
                        // A successful page 0 replaces any earlier error with ErrorModel(isStatus
                        // = false).
                        value.error = ErrorModel(isStatus = false)
                        onlyActiveCount = responseData?.activeProducts ?: 0
                        onlyOosCount = responseData?.oosProducts ?: 0
                    }

                    // For page 0 the list was just cleared, so it holds only the new feed. Later
                    // pages append to it: two pages of 20 items give 40.
                    value.data.addAll(responseData?.feed ?: listOf())
                }
                // The same mutable model instance is posted again after it has been changed.
                pageModel.postValue(value)
            }

        })

    }



    /**
     * A reply flagged unsuccessful posts null. A failed call only prints its details and leaves
     * filterIcon unchanged.
     */
    fun fetchFilterIcon(marcheAPIService: ApiService, filters: HashMap<String, String>) {

        val pageId = ListingPageFragment.pageId ?: "lp"
        val apiCall = marcheAPIService.getListingFilters(pageId, filters)

        apiCall.enqueue(object :
            ApiClient.ApiCallback<DOResponse<FilterIcon>>() {
            override fun onError(response: DOResponse<FilterIcon>?, localError: Error) {
                // TOdo : error handling
                System.out.println(response)
                System.out.println(localError)

            }

            override fun onSuccess(response: DOResponse<FilterIcon>?) {
                filterIcon.postValue(if (response?.isSuccess == true) {
                    response.data
                } else {
                    null
                })

            }
        })

    }

    fun fetchHeader(marcheAPIService: ApiService, filters: HashMap<String, String>) {

        // The loading and refresh flags are switched on only while no header has been shown, so
        // reloading a page that already has a header shows no shimmer.
        if (pageResult.value?.header == null) {
            loading.postValue(true)
            refreshing.postValue(true)
        }

        val pageId = ListingPageFragment.pageId ?: "lp"
        val apiCall = marcheAPIService.getListingHeader(pageId, filters)

        apiCall.enqueue(object :
            ApiClient.ApiCallback<DOResponse<LPHeader>>() {
            override fun onError(response: DOResponse<LPHeader>?, localError: Error) {
                // Reports the failure as an error state and switches loading off.
                System.out.println(response)
                System.out.println(localError)
                val headerState = ListingHeaderState()
                headerState.error = ErrorModel(response?.errors)
                pageResult.postValue(headerState)
                loading.postValue(false)
            }

            override fun onSuccess(response: DOResponse<LPHeader>?) {
                val headerState = ListingHeaderState()
                // The status is taken from the reply's success flag. On failure, the whole error
                // is replaced below.
                headerState.error.isStatus = response?.isSuccess ?: false

                if (response != null && response.isSuccess) {
                    headerState.header = response.data
                } else {
                    headerState.error = ErrorModel(response?.errors)
                }
                pageResult.postValue(headerState)
                loading.postValue(false)
            }
        })

    }

    /**
     * Reads the query when called, then fetches the given page without resetting the page count,
     * so the new items are appended.
     */
    fun loadAfter(pageNumber: Int) {
        fetchPage(
            ApiClient.apiService,
            queryProvider.getQuery(),
            pageNumber,
            false
        )
    }
}

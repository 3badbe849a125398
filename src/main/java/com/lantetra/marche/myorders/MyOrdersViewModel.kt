/*
 * Loads the My Orders header tabs and the paged order list through Retrofit, and publishes each
 * result as a new model on LiveData. Order paging appends each page to the list ordersLiveData
 * already holds, while page 0 starts the list over. Header loads replace the tab model. Route
 * events from the page's Router go through RouteHandler, which handles tab switches and load-more
 * itself and passes everything else to the host routeHandler. The fragment must set routeHandler
 * and queryProvider, both lateinit, before any route event arrives.
 */
package com.lantetra.marche.myorders

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.myorders.MyOrdersHeader
import com.lantetra.marche.core.network.models.myorders.MyOrdersItem
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.myorders.model.MyOrderPageTabModel
import com.lantetra.marche.myorders.model.MyOrdersPageModel
import com.lantetra.marche.shared.ui.ErrorModel
import retrofit2.Call

class MyOrdersViewModel : ViewModel() {
    lateinit var routeHandler: RouteListener
    private var ordersCall: Call<DOResponse<List<MyOrdersItem>>>? = null
    private var headerCall: Call<DOResponse<MyOrdersHeader>>? = null
    lateinit var queryProvider: MyOrdersFragment.QueryProvider
    private var isLoading: Boolean? = null
    val ordersLiveData = MutableLiveData<MyOrdersPageModel>()
    val headerLiveData = MutableLiveData<MyOrderPageTabModel>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    val router: Router = object : Router() {
        override fun getNavigator(): RouteListener {
           return RouteHandler(this@MyOrdersViewModel)
        }

        override fun navigate(
            actionType: String?,
            direction: String?,
            params: Map<String, Any?>?
        ) {

        }


    }


    fun loadOrders(query: HashMap<String, String>, page: Int = 0) {
        Log.e("TEST", "" + page)
        val data = ordersLiveData.value
        // The shimmer placeholder is posted only while no order list has been published, so
        // load-more keeps the current rows on screen.
        if (data?.data == null) {
            ordersLiveData.postValue(MyOrdersPageModel().also { it.showShimmer = true })
        }
        // Only a first-page load cancels the pending request. Later pages just replace the
        // ordersCall reference.
        if (page == 0) {
            ordersCall?.cancel()
            loadingLiveData.postValue(true)
        }
        ordersCall = ApiClient.getApiService().getMyOrdersContent(query, page)
        ordersCall?.enqueue(LoadPageCallback(page, this))
    }

    inner class LoadPageCallback(private val page: Int, private val viewModel: MyOrdersViewModel) :
        ApiClient.ApiCallback<DOResponse<List<MyOrdersItem>>>() {
        override fun onSuccess(response: DOResponse<List<MyOrdersItem>>?) {
            applyPage(response)
        }

        override fun onError(response: DOResponse<List<MyOrdersItem>>?, localError: Error) {
            logError(response, localError)
            applyPage(response, ErrorModel(localError))
        }

        /**
         * error defaults to the response's own errors, which the success path uses when a response
         * arrives but isSuccess is not true.
         */
        fun applyPage(response: DOResponse<List<MyOrdersItem>>?, error: ErrorModel = ErrorModel(response?.errors)) {
            val data = MyOrdersPageModel()
            if (response?.isSuccess == true) {
                if (page == 0) {
                    data.data.clear()
                } else {
                    // Later pages start from the rows already in ordersLiveData. For example, with
                    // 10 rows held and page 1 returning 10, the new model holds 20.
                    data.data.addAll(viewModel.ordersLiveData.value?.data ?: emptyList())
                    data.pageCountReset = false
                }
                data.showShimmer = false
                data.data.addAll(response.data ?: emptyList())
                // A null or empty page marks the end. For example, page 2 returning an empty list
                // sets lastPage true and keeps the 20 rows.
                data.lastPage = response.data == null || response.data!!.isEmpty()
            } else {
                // A failed response ends paging and carries the server errors, or the transport failure.
                data.lastPage = true
                data.showShimmer = false
                data.error = error
            }
            viewModel.ordersLiveData.postValue(data)
            viewModel.isLoading = false

        }

        fun logError(response: DOResponse<List<MyOrdersItem>>?, localError: Error) {
            Log.e("error c", localError.title.toString())

        }

    }

    fun loadHeader(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {

        Log.e("TESTH","Ca")
        val data = headerLiveData.value
        // The placeholder appears only before any tab list exists, so a reload keeps the old tabs
        // visible.
        if (data?.tabList == null) {
            headerLiveData.postValue(MyOrderPageTabModel().also { it.showShimmer = true })
        }
        // Every header load cancels any pending header request before it issues a new one.
        headerCall?.cancel()
        headerCall = marcheAPIService.getMyOrdersHeader(queryHashMap)
        headerCall?.enqueue(object : ApiClient.ApiCallback<DOResponse<MyOrdersHeader>>() {
            override fun onSuccess(response: DOResponse<MyOrdersHeader>?) {
                applyHeader(response)
            }

            override fun onError(response: DOResponse<MyOrdersHeader>?, localError: Error) {
                logError(response, localError)
                applyHeader(response, ErrorModel(localError))
            }

            fun logError(response: DOResponse<MyOrdersHeader>?, localError: Error) {
                Log.e("error H", localError.title.toString())
            }

            fun applyHeader(response: DOResponse<MyOrdersHeader>?, error: ErrorModel = ErrorModel(response?.errors)) {
                val data = MyOrderPageTabModel()
                // A successful response without data takes the error branch, carrying the
                // response's errors.
                if (response?.isSuccess == true && response.data != null) {
                    data.text = response.data.title?.text
                    data.tabList =
                        response.data.feed.mapIndexed { index, tab ->
                            if (tab.active == true) {
                                // If several tabs are active, the last one wins. If none is,
                                // activeIndex keeps the model's default.
                                data.activeIndex = index
                            }
                            // Each tab's text must be non-null, or the !! throws
                            // NullPointerException.
                            CategoryPageHeaderModel.Tab(tab.text!!, tab.link)
                        }
                    data.showShimmer = false
                } else {
                    data.showShimmer = false
                    data.error = error

                }
                headerLiveData.postValue(data)
            }

        })


    }

    class RouteHandler(private val viewModel: MyOrdersViewModel) : RouteListener {

        override fun onStateUpdate(
            id: String,
            stateUpdater: Router,
            parameters: HashMap<String, String>
        ) {

            // The action parameter takes precedence, and the id serves as the action when none is
            // given.
            val action = parameters["action"] ?: id
            if (action == ActionType.CHANGE_TAB.value) {
                // A tab switch empties the order list, sets pageCountReset and clears the error,
                // but it does not request new orders itself.
                val dataReset = MyOrdersPageModel().apply {
                    pageCountReset = true
                    data = ArrayList()
                    error = ErrorModel()

                }
                viewModel.ordersLiveData.postValue(dataReset)
                val headerTabModel = viewModel.headerLiveData.value
                // The current header model is changed in place and posted again. A missing index
                // gives 0, a non-numeric one throws NumberFormatException, and a null header model
                // is posted as null.
                headerTabModel?.activeIndex = parameters["index"]?.toInt() ?: 0
                viewModel.headerLiveData.postValue(headerTabModel)

            } else if (action == ActionType.LOAD_AFTER.value) {
                // Load-more reuses the fragment's current query. A missing page parameter means 0,
                // which starts the list over.
                viewModel.loadOrders(viewModel.queryProvider.provideQuery(), parameters["page"]?.toInt() ?: 0)
            } else {
                viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
            }

        }

        override fun onPage(
            pageId: String,
            pageAttributes: PageAttributes?,
            parameters: HashMap<String, String>
        ) {
            // Page navigation always goes straight to the host listener.
            viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
        }

    }


}

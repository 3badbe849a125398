/*
 * Backs the category page: requestCategoryPage fetches the page over the network and publishes a
 * header model, a list model and a loading flag through LiveData, while stateUpdater turns route
 * actions into tab switches and reloads. A successful response fills the header from the page data
 * and the list from the active feed's items. It keeps all feeds in categoryFeeds, so a later tab
 * change needs no new request. Other actions and page requests go on to routeHandler, which must
 * be assigned before any such route arrives. Reloads reuse the query map and category id stored by
 * the last request.
 */
package com.lantetra.marche.categories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.categories.model.CategoryPageListModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.ConnectivityUtil
import com.lantetra.marche.core.network.models.categories.CategoryPageData
import com.lantetra.marche.core.network.models.categories.Feed
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.shared.ui.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryViewModel : ViewModel() {
    /**
     * Category id from the last requestCategoryPage call; fetchCategories sends it again on
     * reload.
     */
    private var categoryId: String? = null
    /**
     * All feeds of the last successful response, one per tab; selectTab indexes into it, so a
     * successful load must come before any tab change.
     */
    lateinit var categoryFeeds: List<Feed>
    val headerState = MutableLiveData<CategoryPageHeaderModel>()
    val contentState = MutableLiveData<CategoryPageListModel>()
    val loadingState = MutableLiveData<Boolean>()
    lateinit var routeHandler: RouteListener

    private var queryParams: HashMap<String, String> = HashMap()

    /**
     * Router handed to the views; navigate does nothing, and its navigator handles CHANGE_TAB and
     * RELOAD here while passing every other action to routeHandler.
     */
    val stateUpdater = object : Router() {
        override fun navigate(
            actionType: String?,
            transitionCode: String?,
            data: Map<String, Any>?
        ) {
        }

        override fun getNavigator(): RouteListener {
            return object : RouteListener {
                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>
                ) {

                    when (parameters["action"]) {
                        // A missing index falls back to tab 0.
                        ActionType.CHANGE_TAB.value -> selectTab(parameters["index"]?.toInt() ?: 0)
                        ActionType.RELOAD.value -> fetchCategories()
                        else -> routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                }

                override fun onPage(pageId: String, type: PageAttributes?, parameters: HashMap<String, String>) {
                    routeHandler.onPage(pageId, type, parameters)
                }
            }
        }
    }

    private fun selectTab(index: Int) {
        // Copies the current header so that a new value is posted; if no header exists yet, only
        // the list is replaced.
        val headerModel = headerState.value?.copy()
        headerModel?.activeIndex = index
        headerModel?.let { headerState.value = it }

        val listModel = CategoryPageListModel()
        // A feed with null items gives an empty list; the index must lie within categoryFeeds.
        listModel.data.addAll(categoryFeeds[index].items ?: emptyList())
        contentState.value = listModel
    }

    private fun fetchCategories() {
        // Shows the progress bar, then repeats the last request with the stored query and id.
        stateUpdater.route(ProgressBarVisibilityRoute(true).toRouteString())
        requestCategoryPage(ApiClient.apiService, queryParams, categoryId)
    }

    fun requestCategoryPage(
        networkInterface: ApiService,
        queryHashMap: HashMap<String, String>,
        categoryId: String? = null
    ) {
        queryParams = queryHashMap
        this.categoryId = categoryId
        // Seeds the header with the category id as its text only while no header exists, so the id
        // shows until the response arrives; later requests keep the current header.
        if (this.headerState.value == null) {
            this.headerState.value = CategoryPageHeaderModel(
                text = categoryId
            )
        }

        // apply returns its receiver, so run only executes when there is no content or it carries
        // no error; loading is raised in every case except an existing error whose isStatus is
        // true.
        this.contentState.value?.error?.apply {
            if (!isStatus) {
                this@CategoryViewModel.loadingState.value = true
            }
        } ?: run {
            this@CategoryViewModel.loadingState.value = true
        }

        networkInterface.getCategoryPage(queryHashMap)
            .enqueue(object : ApiClient.ApiCallback<DOResponse<CategoryPageData>>() {
                override fun onSuccess(response: DOResponse<CategoryPageData>?) {
                    // Fresh models are posted even for a failed or empty response, which clears
                    // the previous header and list.
                    val headerModel = CategoryPageHeaderModel()
                    val listModel = CategoryPageListModel()
                    val pageData = response?.data

                    if (response?.isSuccess == true
                        && pageData != null
                    ) {
                        // mapIndexed overwrites this for each active feed, so the last active one
                        // wins and it stays 0 when none is active; for example, active flags
                        // false, true, true give index 2.
                        var activeTabIndex = 0
                        headerModel.apply {
                            text = pageData.text
                            banner = pageData.banner
                            tabList = pageData.feed.mapIndexed { index, feed ->
                                if (feed.active) {
                                    activeTabIndex = index
                                }

                                CategoryPageHeaderModel.Tab(feed.text, feed.link)
                            }
                            timerStrip = pageData.timerStrip
                        }

                        categoryFeeds = pageData.feed
                        listModel.data.addAll((pageData.feed[activeTabIndex].items ?: emptyList()).toList())
                    }

                    this@CategoryViewModel.headerState.value = headerModel
                    this@CategoryViewModel.contentState.value = listModel
                    this@CategoryViewModel.loadingState.value = false
                    stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())

                }

                override fun onError(response: DOResponse<CategoryPageData>?, localError: Error) {
                    val listModel = CategoryPageListModel()
                    // The connectivity check runs on the IO dispatcher, so the error model is
                    // posted with postValue; when the device is connected the list is left as it
                    // was.
                    viewModelScope.launch(Dispatchers.IO) {
                        if (!ConnectivityUtil.isConnected) {
                            listModel.error = ErrorModel.NoInternetError.create()
                            this@CategoryViewModel.contentState.postValue(listModel)
                        }
                    }
                    // Loading and the progress bar are cleared right away, without waiting for the
                    // connectivity check above.
                    this@CategoryViewModel.loadingState.value = false
                    stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
                }
            })
    }
}

/*
 * Holds the home page's LiveData and issues paged home requests; each request's
 * PageResponseCallback writes the result back into homeState and loading. queryProvider and
 * routeHandler are lateinit and must be set, as HomeFragment.onAttach does, before loadPage,
 * resetAndLoad or the router's forwarding run.
 */
package com.lantetra.marche.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.home.model.HomeState

class HomeViewModel : ViewModel() {
    /**
     * Only the newest call is kept, and only a page-0 fetch cancels the one before it.
     */
    private var activeCall: retrofit2.Call<DOResponse<List<HomePageItem>>>? = null

    lateinit var queryProvider: HomeFragment.QueryProvider
    lateinit var routeHandler: RouteListener
    val homeState = MutableLiveData<HomeState>()
    val timerRemoval = MutableLiveData<Long>()
    val loading = MutableLiveData<Boolean>(true)
    val router: Router = object : Router() {
        // Each call builds a new HomeRouteHandler over this view model.
        override fun getNavigator(): RouteListener = HomeRouteHandler(this@HomeViewModel)
        override fun navigate(action: String?, target: String?, map: Map<String, Any>?) {}
    }

    fun fetchPage(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>, page: Int = 0) {
        // Page 0 means a fresh load: the previous call is cancelled so its late answer cannot
        // replace the new list, and the shimmer is requested; later pages leave an earlier call
        // running and only replace the reference.
        if (page == 0) {
            activeCall?.cancel()
            loading.postValue(true)
        }
        activeCall = marcheAPIService.getHomePage(queryHashMap, page)
        HomeFragment.needsRefresh = true
        activeCall!!.enqueue(PageResponseCallback(page, this))
    }

    fun loadPage(page: Int) {
        fetchPage(ApiClient.apiService, queryProvider.getQueryParams(), page)
    }

    internal fun resetAndLoad() {
        // Shows the progress bar through the router before the reload starts.
        router.route(ProgressBarVisibilityRoute(true).toRouteString())
        HomeFragment.needsRefresh = true
        HomeFragment.shouldReload = true
        fetchPage(ApiClient.apiService, queryProvider.getQueryParams())
        HomeFragment.pendingPage = -1
    }
}

/*
 * Loads trending offers and publishes the outcome on pageData as a CollectionPageModel. A
 * successful response carries its data, while any other response or a failed call yields a model
 * with its error flagged. stateUpdater hands navigation to routeHandler, which must be set before
 * the router asks for a navigator.
 */
package com.lantetra.marche.trending

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.collection.model.CollectionPageModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.home.HomePageDataModel
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router

class TrendingViewModel : ViewModel() {

    lateinit var routeHandler: RouteListener

    val pageData = MutableLiveData<CollectionPageModel>()

    val stateUpdater: Router = object : Router() {
        override fun getNavigator(): RouteListener =
            routeHandler

        // This override is empty, so calls to it through this router have no effect here.
        override fun navigate(pageId: String?, pageUrl: String?, attr: Map<String, Any>?) {

        }
    }

    fun loadPage(marcheAPIService: ApiService, query: HashMap<String, String>) {

        // postValue hands each result to the main thread, so these callbacks may run on any
        // thread.
        marcheAPIService.getTrendingOffers(query).enqueue(object : ApiClient.ApiCallback<DOResponse<HomePageDataModel>>() {
            override fun onSuccess(response: DOResponse<HomePageDataModel>?) {
                handleResponse(response)
            }

            override fun onError(response: DOResponse<HomePageDataModel>?, localError: Error) {
                handleError(response, localError)
            }

            private fun handleResponse(response: DOResponse<HomePageDataModel>?) {
                CollectionPageModel().apply {
                    // A null response or null flag counts as failure, because only an explicit
                    // true passes.
                    if (response?.isSuccess == true) {
                        data = response.data as HomePageDataModel
                    } else {
                        error.isStatus = true
                    }
                }.also {
                    pageData.postValue(it)
                }
            }

            private fun handleError(response: DOResponse<HomePageDataModel>?, localError: Error) {
                // Neither response nor localError is inspected, so every failed call posts the
                // same flagged model.
                pageData.postValue(CollectionPageModel().apply { error.isStatus = true })
            }
        })
    }
}

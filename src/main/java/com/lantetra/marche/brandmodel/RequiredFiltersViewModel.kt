/*
 * Loads the required filters and publishes each page state through uiState. A shimmer placeholder
 * comes first if nothing is shown yet, then either the merged filter groups under a fixed header
 * or an error. Responses are merged into items, which lives as long as the view model, so results
 * build up across loads. stateUpdater gives bound views routeHandler as their navigator, so
 * routeHandler must be assigned before any view uses it.
 */
package com.lantetra.marche.brandmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.brandmodel.model.RequiredFiltersPageModel
import com.lantetra.marche.brandmodel.model.RfpHeader
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.brandmodel.RequiredFiltersContent
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.ErrorModel

class RequiredFiltersViewModel : ViewModel() {
    /**
     * Assigned by the fragment on attach; being lateinit, reading it through stateUpdater before
     * then throws.
     */
    lateinit var routeHandler: RouteListener

    val uiState = MutableLiveData<RequiredFiltersPageModel>()
    /**
     * Never cleared, so it holds the groups merged from every load of this view model.
     */
    val items: ArrayList<RequiredFiltersContent> = ArrayList()

    val stateUpdater = object : Router() {
        override fun getNavigator(): RouteListener {
            return routeHandler
        }

        // Navigating through this router does nothing.
        override fun navigate(url: String?, title: String?, params: Map<String, Any>?) {}
    }

    fun loadRequiredFilters(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {
        // The shimmer appears only while neither a feed nor an error is shown. On a reload, the
        // previous feed or error stays visible until the response arrives.
        if (uiState.value?.feed == null && uiState.value?.error == null) {
            val pageModel = RequiredFiltersPageModel()
            pageModel.showShimmer = true
            uiState.value = pageModel
        }

        marcheAPIService.getRequiredFilters(queryHashMap).enqueue(object : ApiClient.ApiCallback<DOResponse<List<RequiredFiltersContent>>>() {
            fun handleSuccess(response: DOResponse<*>?) {
                val pageModel = RequiredFiltersPageModel()
                // A null response takes the failure branch, and ErrorModel then receives null
                // errors.
                if (response != null && response.isSuccess) {
                    pageModel.rfpHeader = RfpHeader("CHOOSE DEVICE")

                    // If data is null, nothing is merged and the current items are published
                    // again.
                    val contents = response.data as List<RequiredFiltersContent>?
                    contents?.forEach { content ->
                        if (items.isNotEmpty()) {
                            // A filter with another text is added as the second group; otherwise the second group's feed is replaced
                            try {
                                // Trace: a first response [Brand] gives items [Brand]. A later
                                // [Model] with another text gives [Brand, Model]. A further
                                // [Model2] only copies its feed into Model. Because an item is
                                // added only while the size is 1, items never holds more than two
                                // groups.
                                if (items.size == 1 && items[0].text != content.text)
                                    items.add(content)
                                else
                                    items[items.size - 1].feed = content.feed
                            } catch (t: Exception) {
                            }

                        } else {
                            items.add(content)
                        }
                    }

                    // The same list instance is assigned every time, so all published models share
                    // items.
                    pageModel.feed = items
                    pageModel.showShimmer = false

                } else {
                    pageModel.error = ErrorModel(response?.errors)
                    pageModel.showShimmer = false
                }

                uiState.value = pageModel
            }

            override fun onSuccess(response: DOResponse<List<RequiredFiltersContent>>?) {
                handleSuccess(response)
            }

            fun handleError(response: DOResponse<*>?, localError: Error) {
                // Failures are logged; while no feed has been shown, the error replaces the shimmer.
                Log.e("BMVM", localError.title.toString())
                // An error shown earlier is replaced here by the newer error.
                if (uiState.value?.feed == null) {
                    val pageModel = RequiredFiltersPageModel()
                    pageModel.error = ErrorModel(localError)
                    pageModel.showShimmer = false
                    uiState.value = pageModel
                }
            }

            override fun onError(response: DOResponse<List<RequiredFiltersContent>>?, localError: Error) {
                handleError(response, localError)
            }
        })
    }
}

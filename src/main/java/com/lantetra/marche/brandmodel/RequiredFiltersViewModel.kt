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

/**
 * Survives configuration changes, so items and uiState carry over between loads.
 */
class RequiredFiltersViewModel : ViewModel() {
    lateinit var routeHandler: RouteListener

    val uiState = MutableLiveData<RequiredFiltersPageModel>()
    /**
     * Holds at most a first group and a second group, and is reused on every load rather than
     * rebuilt.
     */
    val items: ArrayList<RequiredFiltersContent> = ArrayList()

    /**
     * getNavigator reads routeHandler when called, so it must be set (in onAttach) before any
     * routing happens; navigate does nothing here.
     */
    val stateUpdater = object : Router() {
        override fun getNavigator(): RouteListener {
            return routeHandler
        }

        override fun navigate(url: String?, title: String?, params: Map<String, Any>?) {}
    }

    fun loadRequiredFilters(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {
        // Shimmer shows only while nothing has been shown yet; a reload keeps the previous feed or
        // error on screen.
        if (uiState.value?.feed == null && uiState.value?.error == null) {
            val p = RequiredFiltersPageModel()
            p.showShimmer = true
            uiState.value = p
        }

        marcheAPIService.getRequiredFilters(queryHashMap).enqueue(object : ApiClient.ApiCallback<DOResponse<List<RequiredFiltersContent>>>() {
            fun handleSuccess(response: DOResponse<*>?) {
                val p = RequiredFiltersPageModel()
                if (response != null && response.isSuccess) {
                    p.rfpHeader = RfpHeader("CHOOSE DEVICE")

                    val tempResponses = response.data as List<RequiredFiltersContent>?
                    tempResponses?.forEach { s ->
                        if (items.isNotEmpty()) {
                            // A filter with another text is added as the second group; otherwise the second group's feed is replaced
                            try {
                                // Example: response [A, B] gives items [A, B]; a later response
                                // [A2, B2] leaves A in place and sets items[1].feed to A2's feed,
                                // then to B2's, so the last element wins.
                                if (items.size == 1 && items[0].text != s.text)
                                    items.add(s)
                                else
                                    items[items.size - 1].feed = s.feed
                            } catch (t: Exception) {
                            }

                        } else {
                            items.add(s)
                        }
                    }

                    p.feed = items
                    p.showShimmer = false

                } else {
                    // A null response and an unsuccessful one both end here.
                    p.error = ErrorModel(response?.errors)
                    p.showShimmer = false
                }

                // Always a fresh model, so a success clears an earlier error.
                uiState.value = p
            }

            override fun onSuccess(o: DOResponse<List<RequiredFiltersContent>>?) {
                handleSuccess(o as DOResponse<*>?)
            }

            fun handleError(response: DOResponse<*>?, localError: Error) {
                // Failures are logged; while no feed has been shown, the error replaces the shimmer.
                Log.e("BMVM", localError.title.toString())
                if (uiState.value?.feed == null) {
                    val p = RequiredFiltersPageModel()
                    p.error = ErrorModel(localError)
                    p.showShimmer = false
                    uiState.value = p
                }
            }

            override fun onError(o: DOResponse<List<RequiredFiltersContent>>?, localError: Error) {
                handleError(o as DOResponse<*>?, localError)
            }
        })
    }
}

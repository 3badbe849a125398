/*
 * Loads the track order page through the API and publishes the result as a page model in
 * orderState. Around the first load it asks the route listener to show and then hide the progress
 * bar. A successful response carries its data into the model. Any other answer, including a null
 * one, publishes a model with the error status set.
 */
package com.lantetra.marche.trackorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.TrackOrderResponse
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.trackorder.model.TrackOrderPageModel

class TrackOrderViewModel : ViewModel() {

    lateinit var routeHandler: RouteListener
    val orderState: MutableLiveData<TrackOrderPageModel> = MutableLiveData()

    val stateUpdater: Router = object : Router() {
        // Resolved on each access, as the route handler is only set after construction
        override fun getNavigator(): RouteListener = routeHandler

        // Ignored on this page
        override fun navigate(action: String?, value: String?, extras: Map<String, Any?>?) {}
    }

    fun fetchTrackOrder(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {
        // The progress bar is only toggled while no page has been loaded yet
        if (orderState.value == null) {
            routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        }
        marcheAPIService.getTrackOrder(queryHashMap)
            .enqueue(object : ApiClient.ApiCallback<DOResponse<TrackOrderResponse>>() {
                override fun onSuccess(response: DOResponse<TrackOrderResponse>?) {
                    val pageModel = TrackOrderPageModel()
                    if (response != null && response.isSuccess) {
                        pageModel.data = response.data
                    } else {
                        pageModel.error.isStatus = true
                    }
                    // postValue applies later on the main thread, so on a first load the value is
                    // still null here and the progress bar is hidden before the page arrives.
                    if (orderState.value == null) {
                        routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                    }
                    orderState.postValue(pageModel)
                }

                // Failed calls post nothing, so a page already shown stays as it is and a first
                // load ends with no model.
                override fun onError(response: DOResponse<TrackOrderResponse>?, localError: Error) {
                    if (orderState.value == null) {
                        routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                    }
                }
            })
    }
}

/*
 * Fetches the cancellation status and turns every outcome into a fresh CancellationStatusPageModel
 * published on pageLiveData. Both callbacks also send a route that hides the progress bar through
 * stateUpdater. That router's navigator is routeHandler, so the fragment must set it before any
 * callback fires.
 */
package com.lantetra.marche.cancellation.cancellationstatus

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.cancellation.cancellationstatus.model.CancellationStatusPageModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.cancellation.CancellationStatusResponse
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.ErrorModel

class CancellationStatusViewModel : ViewModel() {
    /**
     * Each fetch result is a newly built model, so observers never see an earlier model changed in
     * place.
     */
    val pageLiveData: MutableLiveData<CancellationStatusPageModel> = MutableLiveData()

    /**
     * Read lazily through getNavigator, so it only has to be set before the first route is sent.
     */
    lateinit var routeHandler: RouteListener

    val stateUpdater: Router = object : Router() {
        override fun getNavigator(): RouteListener = routeHandler

        override fun navigate(route: String?, title: String?, params: Map<String, Any?>?) {

        }
    }

    /**
     * Results are posted with setValue, which LiveData allows only on the main thread.
     */
    fun fetchCancellationStatus(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {
        marcheAPIService.getCancellationStatus(queryHashMap).enqueue(object : ApiClient.ApiCallback<DOResponse<CancellationStatusResponse>>() {
            // On this path an error model is published and the progress bar is hidden.
            override fun onError(response: DOResponse<CancellationStatusResponse>?, localError: Error) {
                Log.e("CSPVM", localError.title.toString())
                val model = CancellationStatusPageModel()
                model.error = ErrorModel(localError)
                model.shimmerShow = false
                pageLiveData.value = model
                stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
            }

            override fun onSuccess(response: DOResponse<CancellationStatusResponse>?) {
                val model = CancellationStatusPageModel()
                // A null response and a response with isSuccess false both go to the error branch;
                // for a null response ErrorModel receives null errors.
                if (response != null && response.isSuccess) {
                    model.data = response.data
                    model.shimmerShow = false
                } else {
                    model.error = ErrorModel(response?.errors)
                    model.shimmerShow = false
                }
                pageLiveData.value = model
                // The progress bar is hidden whether the data loaded or failed.
                stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())

            }
        })
    }
}

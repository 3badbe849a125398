/*
 * Holds the membership popup state. fetchMembership requests it with the given query and posts a
 * model carrying either the response data or its errors, and onStateUpdated applies route updates
 * to that model. routeUpdater is the router handed to the view: its navigate passes non-null
 * parameters to onStateUpdated, and its navigator forwards to routeHandler through
 * MemberShipSubRouteHandler. routeHandler must be set before any route is followed or a count
 * update arrives.
 */
package com.lantetra.marche.bag.membershipsub

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.lantetra.marche.bag.membershipsub.model.MemberShipSubModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.bag.MemberShipSubModelData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.ErrorModel

class MemberShipSubViewModel : ViewModel() {
    val modelLiveData: MutableLiveData<MemberShipSubModel> = MutableLiveData()
    /**
     * Set true only by the route handler when another page opens; the sheet dismisses on it.
     */
    val dismissLiveData: MutableLiveData<Boolean> = MutableLiveData()

    lateinit var routeHandler: RouteListener

    val routeUpdater = object : Router() {
        override fun getNavigator(): RouteListener = MemberShipSubRouteHandler(this@MemberShipSubViewModel)

        override fun navigate(id: String?, action: String?, parameters: Map<String, Any?>?) {
            // Null parameters drop the navigation entirely.
            parameters?.let {
                onStateUpdated(id, action, it)
            }
        }
    }

    fun fetchMembership(
        marcheAPIService: ApiService,
        filter: HashMap<String, String>
    ) {
        marcheAPIService.getMembershipPopup(filter).enqueue(object : ApiClient.ApiCallback<DOResponse<MemberShipSubModelData>>() {
                override fun onSuccess(response: DOResponse<MemberShipSubModelData>?) {
                    handleSuccess(response)
                }

                override fun onError(response: DOResponse<MemberShipSubModelData>?, localError: Error) {
                    handleError(response, localError)
                }

                private fun handleError(response: DOResponse<MemberShipSubModelData>?, localError: Error) {
                    Log.e("TEST", localError.title.toString())
                    val model = MemberShipSubModel()
                    // A failed call still posts a model so the view can show an error; its errors
                    // are null when no response came back.
                    model.error = ErrorModel(response?.errors)
                    modelLiveData.postValue(model)
                }

                private fun handleSuccess(response: DOResponse<MemberShipSubModelData>?) {
                    val model = MemberShipSubModel()

                    // A null response, or one not marked as a success, gives an error model built
                    // from its errors.
                    if (response?.isSuccess == true) {
                        model.data = response.data
                    } else {
                        model.error = ErrorModel(response?.errors)
                    }
                    modelLiveData.postValue(model)
                }
            })
    }

    fun onStateUpdated(id: String?, action: String?, updatedState: Map<String, Any?>) {

        if (action == "cta") {
            // Reads the current value, so an update before the first fetch result finds nothing
            // and posts nothing.
            val oldModel = modelLiveData.value
            oldModel?.data?.cta?.updateFromState(updatedState)
            // Reposts the same object after its cta changed in place, so observers render again.
            oldModel?.let { modelLiveData.postValue(it) }
        } else if (action == "count") {
            // The count value is turned into text, so a missing entry becomes the string "null".
            routeHandler.onFunction(ProgressBarRoute(id, action, updatedState.get("count").toString()))
        }
    }
}

package com.lantetra.marche.bag.membershipsub

import android.util.Log
import androidx.lifecycle.H
import androidx.lifecycle.s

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

class MemberShipSubViewModel : H() {
    val modelLiveData: s<MemberShipSubModel> = s()
    val dismissLiveData: s<Boolean> = s()

    lateinit var routeHandler: RouteListener

    val routeUpdater = object : Router() {
        override val navigator: RouteListener
            get() = MemberShipSubRouteHandler(this@MemberShipSubViewModel)

        override fun navigate(id: String?, action: String?, parameters: Map<String, Any?>?) {
            // Navigation calls with null parameters are dropped.
            parameters?.let {
                onStateUpdated(id, action, it)
            }
        }
    }

    fun fetchMembership(
        marcheAPIService: ApiService,
        filter: HashMap<String, Any?>
    ) {
        marcheAPIService.getMembershipPopup(filter).M(object : ApiClient.ApiCallback<DOResponse<MemberShipSubModelData>>() {
                override fun onSuccess(response: DOResponse<MemberShipSubModelData>?) {
                    handleSuccess(response)
                }

                override fun onError(response: DOResponse<MemberShipSubModelData>?, localError: Error) {
                    handleError(response, localError)
                }

                private fun handleError(response: DOResponse<MemberShipSubModelData>?, localError: Error) {
                    Log.e("TEST", localError.title.toString())
                }

                private fun handleSuccess(response: DOResponse<MemberShipSubModelData>?) {
                    val model = MemberShipSubModel()

                    // A null response or one not marked successful yields a model with only error
                    // set, built from the response errors, which may be null.
                    if (response?.isSuccess == true) {
                        model.data = response.data
                    } else {
                        model.error = ErrorModel(response?.errors)
                    }
                    modelLiveData.l(model)
                }
            })
    }

    /**
     * Actions other than cta and count are ignored.
     */
    fun onStateUpdated(id: String?, action: String?, updatedState: Map<String, Any?>) {

        // For cta, the current model's cta is updated in place and the same instance is handed
        // back to modelLiveData. With no current model, nothing happens.
        if (action == "cta") {
            val oldModel = modelLiveData.f()
            oldModel?.data?.cta?.updateFromState(updatedState)
            oldModel?.let { modelLiveData.l(it) }
        } else if (action == "count") {
            // For count, a missing count value reaches the host as the string "null".
            routeHandler.onFunction(ProgressBarRoute(id, action, updatedState.get("count").toString()))
        }
    }
}

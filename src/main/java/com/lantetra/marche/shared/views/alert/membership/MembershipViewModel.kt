/*
 * Issues the membership alert request and turns each outcome into a MembershipAlertDialogModel
 * posted to resultLiveData. dismissLiveData is set by MembershipRouteHandler and observed by the
 * fragment. routeHandler is lateinit, so the owning fragment has to assign it before a forwarded
 * route reaches the handler.
 */
package com.lantetra.marche.shared.views.alert.membership

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertPageData
import com.lantetra.marche.shared.views.alert.membership.model.MembershipAlertDialogModel

class MembershipViewModel : ViewModel() {
    lateinit var routeHandler: RouteListener
    val resultLiveData = MutableLiveData<MembershipAlertDialogModel>()
    val dismissLiveData = MutableLiveData<Boolean>()

    /**
     * getNavigator builds a new MembershipRouteHandler on every call, each backed by this view
     * model; navigate does nothing.
     */
    val stateUpdater = object : Router() {
        override fun getNavigator(): RouteListener =
            MembershipRouteHandler(this@MembershipViewModel)

        override fun navigate(route: String?, source: String?, params: Map<String, Any>?) = Unit
    }

    fun loadAlertPage(
        marcheAPIService: ApiService,
        filters: java.util.HashMap<String, String>,
        tag: String?
    ) {
        // Either callback posts one model that carries data or an error, never both.
        marcheAPIService.getMembershipAlert(tag, filters).enqueue(object :
            ApiClient.ApiCallback<DOResponse<MSAlertPageData>>() {

            override fun onSuccess(response: DOResponse<MSAlertPageData>?) =
                handleSuccess(response)

            override fun onError(response: DOResponse<MSAlertPageData>?, localError: Error) =
                handleError(response, localError)

            private fun handleSuccess(response: DOResponse<MSAlertPageData>?) {
                val pageModel = MembershipAlertDialogModel()

                // A null response, or one whose isSuccess is false or null, yields an error model
                // built from the response errors, which may themselves be null.
                if (response?.isSuccess == true) {
                    pageModel.data = response.data
                } else {
                    pageModel.error = ErrorModel(response?.errors)
                }

                resultLiveData.value = pageModel
            }

            private fun handleError(
                response: DOResponse<MSAlertPageData>?,
                localError: Error,
            ) {
                // Transport failures are logged and posted as a model carrying ErrorModel.
                Log.e("TEST", localError.title.toString())
                val pageModel = MembershipAlertDialogModel()
                // Only server errors from the response reach the model; localError is just logged.
                pageModel.error = ErrorModel(response?.errors)
                resultLiveData.value = pageModel
            }
        })
    }
}

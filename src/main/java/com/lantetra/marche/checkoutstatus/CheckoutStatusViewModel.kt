/*
 * Loads the checkout status for a page query and publishes it as one page model in a LiveData.
 * Each fetch first posts a shimmer model. The network callback then replaces it with either
 * content built from the response or an error model, and afterwards routes a string that hides the
 * progress bar. All routing goes through the RouteListener held in routeHandler, so it must be set
 * before a response arrives.
 */
package com.lantetra.marche.checkoutstatus

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.checkoutstatus.model.CSPContentItem
import com.lantetra.marche.checkoutstatus.model.CSPData
import com.lantetra.marche.checkoutstatus.model.CheckOutStatusPageModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.checkoutstatus.CheckOutStatusResponse
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.ErrorModel

class CheckoutStatusViewModel : ViewModel() {

    lateinit var routeHandler: RouteListener
    val state = MutableLiveData<CheckOutStatusPageModel>()

    fun fetchCheckoutStatus(
        marcheAPIService: ApiService,
        queryHashMap: HashMap<String, String>
    ) {
        // A fresh model with only the shimmer flag set makes the page show its loading placeholder
        // until a callback posts the result.
        val model = CheckOutStatusPageModel()
        model.shimmerShow = true
        state.value = model

        marcheAPIService.getCheckoutStatus(queryHashMap).enqueue(object : ApiClient.ApiCallback<DOResponse<CheckOutStatusResponse>>() {
            override fun onError(response: DOResponse<CheckOutStatusResponse>?, e: Error) {
                handleError(response, e)
            }
            override fun onSuccess(response: DOResponse<CheckOutStatusResponse>?) {
                handleSuccess(response)
            }

            private fun handleError(response: DOResponse<*>?, localError: Error){
                // Errors are logged and posted as an error state with the shimmer off.
                Log.e("CSPVM", localError.title.toString())
                val model = CheckOutStatusPageModel()
                model.error = ErrorModel(localError)
                model.shimmerShow = false
                state.value = model
                stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
            }
            private fun handleSuccess(response: DOResponse<*>?){
                val model = CheckOutStatusPageModel()
                // Content is built only when the response exists and reports success. A null
                // response reaches the error branch with null errors.
                if (response != null && response.isSuccess) {
                    // A success with null data hits the elvis return and posts nothing: the
                    // shimmer model stays in state and the progress bar is not hidden.
                    val data = response.data as CheckOutStatusResponse?
                    data?.let {
                        AnalyticsTracker.sendOrderEvent(it)

                        // These routes run before the new model is posted, so navigation updates
                        // and any refresh link are sent ahead of the content.
                        stateUpdater.route("/fn/internal?action=update-navi")
                        // A pending order's status comes with a delayed refresh link that fetches it again.
                        it.refresh?.let { refresh -> stateUpdater.route(refresh) }

                        val contentItem = CSPContentItem(
                            it.title,
                            it.subtitle,
                            it.shipping,
                            it.billing,
                            it.note,
                            it.billingSameAsShipping,
                            it.order,
                            it.paymentMethod,
                            it.needHelp,
                            it.icon,
                            it.description
                        )
                        model.cspData = CSPData(contentItem, it.button)
                        model.shimmerShow = false
                    } ?: return
                } else{
                    model.error = ErrorModel(response?.errors)
                    model.shimmerShow = false
                }
                state.value = model
                stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
            }
        })
    }

    /**
     * getNavigator reads routeHandler on each call instead of capturing it. This lets the handler
     * be set after the view model is built. navigate does nothing here.
     */
    val stateUpdater: Router = object : Router(){
        override fun getNavigator(): RouteListener = routeHandler
        override fun navigate(
            id: String?,
            text: String?,
            otherActions: Map<String, Any>?,
        ){

        }
    }

}

/*
 * Loads the payment-selection content and publishes it as PaymentSelectionPageModel through
 * selectionLiveData. It shows a shimmer first, then data or an error. navigator sends the page's
 * route actions to a PaymentSelectionRouteHandler bound to this view model. That handler passes
 * unknown actions on to routeHandler, which the fragment sets in onAttach. loadPaymentOptions can
 * be called again for a new query.
 */
package com.lantetra.marche.payments

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.payments.PaymentsSelectionContent
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.payments.model.PaymentSelectionPageModel
import com.lantetra.marche.shared.ui.ErrorModel
import java.util.HashMap

class PaymentSelectionViewModel : ViewModel() {
    /**
     * This must be set before any route reaches the selection handler's fallback or onPage, or the
     * lateinit access throws.
     */
    lateinit var routeHandler: RouteListener
    lateinit var activity: Activity
    val selectionLiveData =
        MutableLiveData<PaymentSelectionPageModel>()

    val navigator = object : Router() {
        // Each getNavigator call builds a new handler. The handler keeps no state of its own; it
        // reads everything from this view model.
        override fun getNavigator(): RouteListener = PaymentSelectionRouteHandler(this@PaymentSelectionViewModel)
        override fun navigate(
            action: String?,
            param: String?,
            queryHashMap: Map<String, Any?>?
        ) {

        }
    }

    private val fallbackNavigator = object : Router() {
        override fun getNavigator(): RouteListener = routeHandler
        override fun navigate(
            action: String?,
            param: String?,
            queryHashMap: Map<String, Any?>?
        ) {

        }
    }

    fun loadPaymentOptions(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>, context:Activity) {
        activity = context
        // The shimmer is shown only when nothing has loaded and no error is showing, so a reload
        // keeps the current content on screen. postValue is asynchronous, so value may not yet
        // show a model posted just before.
        if (selectionLiveData.value?.data == null && selectionLiveData.value?.error == null)
            selectionLiveData.postValue(
                PaymentSelectionPageModel().apply {
                    showShimmer = true
                })
        marcheAPIService.getUpiVPA(queryHashMap)
            .enqueue(object : ApiClient.ApiCallback<DOResponse<PaymentsSelectionContent>>() {
                override fun onSuccess(response: DOResponse<PaymentsSelectionContent>?) {
                    // A success callback always replaces the whole model. If isSuccess is not
                    // true, any earlier data is dropped for an error built from response.errors.
                    // Clearing done by VIEW_MORE is also lost on each reload.
                    val model = PaymentSelectionPageModel().apply {
                        if (response?.isSuccess == true) {
                            data = response.data
                            showShimmer = false
                        } else {
                            showShimmer = false
                            error = ErrorModel(response?.errors)
                        }
                    }
                    selectionLiveData.postValue(model)
                }

                // Transport failures are logged; without loaded data the page gets an error model.
                override fun onError(response: DOResponse<PaymentsSelectionContent>?, localError: Error) {
                    Log.e("PSPVM", localError.title.toString())
                    // Data already on screen is kept when a later request fails.
                    if (selectionLiveData.value?.data == null)
                        selectionLiveData.postValue(
                            PaymentSelectionPageModel().apply {
                                showShimmer = false
                                error = ErrorModel(localError)
                            })
                }

            })
    }
}

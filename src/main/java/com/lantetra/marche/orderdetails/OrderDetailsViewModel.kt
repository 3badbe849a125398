/*
 * Holds the order details page state and handles its actions. loadOrderDetails fetches the page
 * and publishes an OrderDetailsPageModel, holding either data or an error, to orderDetailsState.
 * stateUpdater is the router handed to the view. Its navigator handles rating updates and invoice
 * downloads itself and forwards other actions and page routes to routeHandler, while navigate
 * applies per-item button or checkbox state. hasCheckedBoxes is recomputed after each successful
 * load and after each item update that finds its item. routeHandler and callback must be assigned
 * before any load or action runs.
 */
package com.lantetra.marche.orderdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.orderdetails.OrderDetailsPage
import com.lantetra.marche.core.network.models.orderdetails.RatingPostBody
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.SnackbarRoute
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.orderdetails.model.OrderDetailsData
import com.lantetra.marche.orderdetails.model.OrderDetailsFooter
import com.lantetra.marche.orderdetails.model.OrderDetailsHeader
import com.lantetra.marche.orderdetails.model.OrderDetailsPageModel
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.util.ContextProvider
import java.util.HashMap

class OrderDetailsViewModel : ViewModel() {

    /**
     * Stays null until the first successful page callback, and loadOrderDetails uses that null to
     * decide whether to show and hide the progress bar.
     */
    val orderDetailsState = MutableLiveData<OrderDetailsPageModel?>()
    val hasCheckedBoxes = MutableLiveData(false)
    lateinit var routeHandler: RouteListener
    lateinit var callback: ContextProvider
    /**
     * Routes built from this router come back either as actions to onStateUpdate and onPage, or as
     * item state changes to navigate.
     */
    val stateUpdater = object : Router() {
        override fun getNavigator(): RouteListener {
            return object : RouteListener {

                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>,
                ) {
                    // The action name is read from the parameters. "rating-update" and the invoice
                    // download action are handled here, and every other action is passed on
                    // unchanged to routeHandler.
                    when {
                        parameters[ActionExtraKey.ACTION.value] == "rating-update" -> {
                            postRating(id, parameters)
                        }

                        parameters[ActionExtraKey.ACTION.value] == ActionType.DOWNLOAD_INVOICE.value -> {
                            downloadInvoice(parameters)
                        }

                        else -> {
                            routeHandler.onStateUpdate(id, stateUpdater, parameters)
                        }
                    }
                }

                override fun onPage(
                    pageId: String,
                    pageAttributes: PageAttributes?,
                    parameters: HashMap<String, String>,
                ) {
                    routeHandler.onPage(pageId, pageAttributes, parameters)
                }

            }
        }

        // The update is applied to a copy of the current model and assigned back, so observers
        // receive a new value. With no model loaded, null is assigned.
        override fun navigate(id: String?, state: String?, data: Map<String, Any>?) {
            orderDetailsState.value =
                applyItemUpdate(id, state, data, orderDetailsState.value?.copy())
        }
    }

    /**
     * Shows "Downloading..." and, when parameters["progress"] is "true", the progress bar. The
     * same map is sent as the request query and handed to InvoiceDownloadCallback, which hides the
     * bar under the same check.
     */
    private fun downloadInvoice(parameters: HashMap<String, String>) {
        stateUpdater.route(SnackbarRoute("Downloading...").toRouteString())

        if(parameters["progress"] == "true") {
            stateUpdater.route(ProgressBarVisibilityRoute(true).toRouteString())
        }
        ApiClient.getApiService().getBufferData("/fn/order/invoice", parameters)
            .enqueue(InvoiceDownloadCallback(parameters, this))
    }

    /**
     * id is a decimal index into the feed, so "2" updates feed[2]. A non-numeric id throws
     * NumberFormatException; a missing model or out-of-range index changes nothing. Only states
     * "button" and "checkbox" change the item. A null or empty id returns the model untouched.
     */
    private fun applyItemUpdate(
        id: String?,
        state: String?,
        data: Map<String, Any>?,
        updated: OrderDetailsPageModel?,
    ): OrderDetailsPageModel? {
        if (!id.isNullOrEmpty()) {
            val item = updated?.data?.feed
                ?.getOrNull(id.toInt()) ?: return updated
            // The item's update is looked up under the state's own name. For example, state
            // "checkbox" reads data["checkbox"] and passes that map to the item's checkbox.
            data?.get(state)?.also {
                if (state == "button") {
                    (item.button)?.updateFromState(it as Map<String, Any?>)
                } else if (state == "checkbox") {
                    item.checkbox?.updateState(it as Map<String, Any?>)
                }
            }
            // For a feed whose checkboxes are checked and unchecked this yields true. A feed with
            // no checked boxes, or none at all, yields false.
            hasCheckedBoxes.value =
                updated.data?.feed?.any { it.checkbox?.isChecked == true } == true

        }

        return updated
    }

    fun loadOrderDetails(
        marcheAPIService: ApiService,
        queryHashMap: HashMap<String, String>,
    ) {
        val current: OrderDetailsPageModel? = orderDetailsState.value
        // The progress bar appears only on the first load. Reloads keep the current content
        // without it.
        if (current == null) {
            routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        }
        marcheAPIService.getOrderDetailsPage(queryHashMap)
            .enqueue(object : ApiClient.ApiCallback<DOResponse<OrderDetailsPage>>() {
                override fun onError(t: DOResponse<OrderDetailsPage>?, localError: Error) {
                    // Hides the bar only if it was shown, that is, when no model has been loaded
                    // yet.
                    if (orderDetailsState.value == null) {
                        routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                    }
                }

                override fun onSuccess(apiResponse: DOResponse<OrderDetailsPage>?) {
                    // Each successful callback builds a fresh model that replaces the whole state,
                    // including item updates applied through navigate.
                    val pageModel = OrderDetailsPageModel()
                    if (apiResponse?.isSuccess == true) {
                        val response: OrderDetailsPage? = apiResponse.data
                        pageModel.data = OrderDetailsData(
                            OrderDetailsHeader(response?.text, response?.subtitle),
                            response?.feed ?: ArrayList(),
                            OrderDetailsFooter(
                                response?.costing,
                                response?.cta,
                                response?.shipping,
                                response?.payment,
                                response?.footer,
                                response?.orderOperationButton,
                                response?.invoiceButton,
                            ),
                            response?.cta
                        )
                    } else {
                        // On a failed response the model carries only an error, and data stays
                        // unset.
                        pageModel.error = ErrorModel(apiResponse?.errors)
                    }
                    // This check must come before the assignment below. Once a model is assigned
                    // the value is no longer null, and the bar shown by the first load would never
                    // be hidden.
                    if (orderDetailsState.value == null) {
                        routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                    }
                    orderDetailsState.value = pageModel
                    hasCheckedBoxes.value =
                        pageModel.data?.feed?.any { it.checkbox?.isChecked == true } == true
                }
            })
    }

    /**
     * Shows the progress bar and posts the rating taken from parameters["rating"], with the same
     * id and parameters passed along. The bar is hidden on both success and error.
     */
    fun postRating(id: String, parameters: HashMap<String, String>) {
        routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        ApiClient.getApiService()
            .postRatingReview(
                id,
                parameters,
                RatingPostBody(parameters["rating"])
            )
            .enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
                override fun onError(t: DOResponse<StateData>?, localError: Error) {
                    routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                }

                override fun onSuccess(apiResponse: DOResponse<StateData>?) {
                    routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                    if (apiResponse?.isSuccess == true) {
                        // Each redirect route string is sent through stateUpdater in list order,
                        // so it reaches the same handling as routes coming from the view.
                        apiResponse.data?.redirects?.forEach {
                            stateUpdater.route(it)
                        }
                    }
                }
            })

    }
}

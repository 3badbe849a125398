/*
 * Keeps the cancellation page's state and the user's selections, loads the page and submits the
 * cancellation request. fetchCancellationPage replaces stateLiveData with a fresh model holding
 * either the response data or an error. CancellationRouteHandler then edits copies of that state
 * and fills the selection fields, which isSubmitAllowed and submitCancellation read. routeHandler
 * is lateinit and must be assigned before fetching or submitting, because both use it to show and
 * hide the progress bar. On a successful submit, each returned redirect goes through routeUpdater.
 */
package com.lantetra.marche.cancellation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.cancellation.model.CancellationPageModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.cancellation.CancellationPageResponse
import com.lantetra.marche.core.network.models.cancellation.CancellationRequestBody
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.ErrorModel

class CancellationViewModel : ViewModel() {

    /**
     * Null means no reason chosen; the route handler leaves it null for index 0.
     */
    var  reasonIndex : Int? = null
    var  actionIndex : Int? = null
    lateinit var routeHandler: RouteListener
    val stateLiveData: MutableLiveData<CancellationPageModel?> = MutableLiveData()
    /**
     * Holds ticked feed indexes, each mapped to itself; insertion order is the order sent on
     * submit.
     */
    val selectedProducts = mutableMapOf<Int,Int>()
    /**
     * Condition keys from the page; any false value blocks submission in isSubmitAllowed.
     */
    val conditionValues = mutableMapOf<String,Boolean>()
    val routeUpdater = object : Router() {
        // Each call builds a new handler over this view model, so the handler holds no state of
        // its own.
        override fun getNavigator(): RouteListener =  CancellationRouteHandler(this@CancellationViewModel)

        override fun navigate(id: String?, stateName: String?, parameters: MutableMap<String, Any?>?) {
            // Works on a copy. A non-numeric id throws; an index not in the feed changes nothing.
            stateLiveData.value = validateSelection(id,stateName,parameters,stateLiveData.value?.copy())
        }
    }

    // An id that does not point to an existing feed item leaves the state unchanged
    private fun validateSelection(id: String?,stateName: String?,parameters: MutableMap<String, Any?>?,state: CancellationPageModel?  ) : CancellationPageModel? {
        id?.takeIf { it.length > 0 }?.let {
            if(stateName == "button" && parameters?.get(stateName) != null) {

            }
            state?.data?.feed?.getOrNull(it.toInt()) ?: return state
        }
        return state
    }

    fun fetchCancellationPage(marcheAPIService: ApiService, queryHashMap : HashMap<String, String>)
    {
        // The progress bar appears only on first load, when no state has been published yet.
        if(stateLiveData.value == null)
            routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        marcheAPIService.getCancellationPage(queryHashMap).enqueue(
            object : ApiClient.ApiCallback<DOResponse<CancellationPageResponse>>() {
                override fun onError(response: DOResponse<CancellationPageResponse>?, error: Error) {
                    handleError(response, error)
                }

                override fun onSuccess(data: DOResponse<CancellationPageResponse>?) {
                    handleSuccess(data)
                }

                private fun handleError(
                    response: DOResponse<CancellationPageResponse>?,
                    error: Error
                ) {
                    // Checked before the new state is set below, so the first-load spinner is
                    // hidden; in the other order it would stay visible.
                    if(stateLiveData.value == null)
                        routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                    Log.e("OrderDeta" , error.title.toString() )
                    // A failed reload replaces any loaded data with a model carrying only the
                    // error.
                    val  state = CancellationPageModel()
                    state.error = ErrorModel(error)
                    stateLiveData.value = state
                }
                private  fun  handleSuccess(data : DOResponse<CancellationPageResponse>? ){
                    val  state = CancellationPageModel()
                    // A missing body, or an isSuccess that is false or null, becomes an error
                    // built from data?.errors.
                    if(data != null && data.isSuccess == true ) {
                        state.data = data.data
                    }else {
                        state.error = ErrorModel(data?.errors)
                    }
                    if(stateLiveData.value == null)
                        routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                    stateLiveData.value = state
                }

            })

    }
    fun submitCancellation(id: String,parameters :  HashMap<String, String>) {

        // Submits when at least one product or a reason is chosen; isSubmitAllowed is not
        // consulted here.
        if((selectedProducts.isEmpty()) && (reasonIndex  == null)) {
            return
        }

        routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        // Only the map values are sent, in selection order, and each key and value is the same
        // index. reasonIndex and actionIndex may still be null.
        ApiClient.apiService.postBodyToUrl(id,parameters,CancellationRequestBody(selectedProducts.toList().map { it.second }  , reasonIndex ,actionIndex )).enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
            override fun onError(data: DOResponse<StateData>?, error: Error) {
                handleError(data,error)
            }

            override fun onSuccess(data: DOResponse<StateData>?) {
                handleSuccess(data)
            }
            private fun handleSuccess(orderResponse : DOResponse<StateData>? ){
                // The spinner is hidden on every response; a failed response does nothing else.
                routeHandler.onFunction(ProgressBarVisibilityRoute(false) )
                if(orderResponse?.isSuccess == true && orderResponse.data != null) {
                    // Redirects are routed one after another in the order received.
                    orderResponse.data?.redirects?.forEach {
                        routeUpdater.route(it )
                    }
                }
            }
            private fun handleError(orderResponse : DOResponse<StateData>? , error: Error){
                routeHandler.onFunction(ProgressBarVisibilityRoute(false) )
                // The page state is left as it was; the failure is only logged.
                Log.e("addvm" , error.toString() )

            }
        })
    }
    /**
     * Requires a ticked product and no false condition. A reason or an action is required only
     * when the loaded state offers reasons or actionRequest. Example: selectedProducts {2=2},
     * conditionValues {"a"=true}, reasons present and reasonIndex null gives false. Setting
     * reasonIndex to 1 gives true if actionRequest is absent.
     */
    internal fun isSubmitAllowed()  : Boolean {
        var isSubmitAllowed = selectedProducts.isNotEmpty()
         if(conditionValues.containsValue(false)) {
             isSubmitAllowed = false
         }
        stateLiveData.value?.data?.reasons?.let {
            it ->
            isSubmitAllowed = isSubmitAllowed && reasonIndex != null
        }
        stateLiveData.value?.data?.actionRequest?.let {
            it ->
            isSubmitAllowed = isSubmitAllowed && actionIndex != null
        }

        return isSubmitAllowed
    }
}

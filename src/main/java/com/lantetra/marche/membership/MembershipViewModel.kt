/*
 * Holds membership page data and passes state updates between the page's views and the host.
 * fetchMembershipData fills membershipData with either the loaded model or an error state. Views
 * talk to stateUpdater. Its navigate feeds handleStateUpdate, which edits the current state and
 * posts it again. Its navigator records the chosen feed section on "saveIndex" and forwards other
 * state and page requests to routeHandler, so routeHandler must be set before any forwarded call.
 */
package com.lantetra.marche.membership

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.membership.MemberShipDataModel
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.membership.model.MembershipState
import com.lantetra.marche.shared.ui.ErrorModel

internal class MembershipViewModel: ViewModel() {

    lateinit var routeHandler: RouteListener
    /**
     * LiveData notifies observers on every set, even when the same object is set again, which the
     * update branches below rely on.
     */
    val membershipData: MutableLiveData<MembershipState> = MutableLiveData()
    /**
     * Only "saveIndex" sets this; null means no section has been chosen.
     */
    var selectedIndex: Int? = null
    var ref: String? = null

    fun handleStateUpdate(
        id: String?,
        action: String?,
        updatedState: Map<String, Any?>
    ) {
        Log.e("TEST$action", updatedState.toString())
        // Null or unknown actions are ignored.
        when (action) {
            "count" -> {
                // Progress changes go to the host, not into membershipData; a missing count
                // becomes the text "null" through toString.
                routeHandler.onFunction(
                    ProgressBarRoute(
                        id,
                        action,
                        updatedState["count"].toString()
                    )
                )
            }
            "cta" -> {
                val state = membershipData.value
                // The CTA model is changed in place, and the same state object is set again so
                // observers rebind; with no state yet, nothing happens.
                state?.dataModel?.cta?.updateFromState(updatedState)
                if (state != null) membershipData.value = state
            }
            "button" -> {
                // Needs a prior "saveIndex". Without a selected section, data or a product with
                // this id, the update is dropped.
                val feedIndex = selectedIndex ?: return
                val state = membershipData.value
                val productFeed = state?.dataModel?.productFeed
                val section = productFeed?.get(feedIndex)
                val product = section?.feed?.find { it.id == id }
                        ?: return
                product.button?.restoreState(updatedState as Map<String, Any>)
                // The product was edited in place inside the current state, so setting that same
                // object again is what triggers the rebind.
                membershipData.value = state
            }
        }
    }

    fun fetchMembershipData(
        marcheAPIService: ApiService,
        filters: HashMap<String, String>
    ) {
        // The call is asynchronous: successes and failed responses reach membershipData through
        // handleResponse, while errors reported to onError are only logged and leave
        // membershipData unchanged.
        marcheAPIService.getMembershipData(filters).enqueue(object : ApiClient.ApiCallback<DOResponse<MemberShipDataModel>>() {
            override fun onSuccess(response: DOResponse<MemberShipDataModel>?) {
                handleResponse(response)
            }

            override fun onError(response: DOResponse<MemberShipDataModel>?, localError: Error) {
                logError(response, localError)
            }

            fun logError(response: DOResponse<*>?, localError: Error) {
                Log.e("TEST", localError.title.toString())
            }

            fun handleResponse(response: DOResponse<*>?) {
                val state = MembershipState()
                // A null response, or one whose isSuccess is false, still produces a state, built
                // from the response errors or from null, so observers always get a value.
                if (response != null && response.isSuccess) {
                    state.dataModel = response.data as MemberShipDataModel?
                } else {
                    state.uiState = ErrorModel(response?.errors)
                }
                membershipData.value = state
            }
        })
    }

    /**
     * MembershipBinder receives this Router, so views report their actions through it.
     */
    val stateUpdater = object : Router() {

        override fun getNavigator(): RouteListener {
            return object : RouteListener {
                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>
                ) {
                    // The action parameter takes precedence over the id. For example, id "x" with
                    // action "saveIndex" is handled as saveIndex, and without an action the id
                    // itself is used.
                    val action = parameters[ActionExtraKey.ACTION.value] ?: id
                    val ref = parameters["ref"]
                    when (action) {

                        // Remembers the product feed section that later "button" updates refer to
                        "saveIndex" -> {
                            this@MembershipViewModel.ref = ref
                            // A missing index sets the selection back to null.
                            selectedIndex = parameters["index"]?.toInt()
                        }
                        else -> {
                            // All other actions go to the host unchanged, together with the Router
                            // that reached this navigator.
                            this@MembershipViewModel.routeHandler.onStateUpdate(
                                id,
                                stateUpdater,
                                parameters
                            )
                        }
                    }
                }

                override fun onPage(
                    pageId: String,
                    attributes: PageAttributes?,
                    parameters: HashMap<String, String>
                ) {
                    // Page requests always pass straight through to the host.
                    this@MembershipViewModel.routeHandler.onPage(
                        pageId,
                        attributes,
                        parameters
                    )
                }
            }
        }

        override fun navigate(
            id: String?,
            action: String?,
            updatedState: Map<String, Any?>?
        ) {
            // A null updatedState makes the call do nothing; otherwise the action picks the branch
            // in handleStateUpdate.
            updatedState?.also {
                handleStateUpdate(id, action, it)
            }
        }
    }
}

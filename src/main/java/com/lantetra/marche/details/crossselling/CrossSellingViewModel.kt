/*
 * Holds the cross-selling sheet's state and reacts to actions raised inside it. fetchPage posts a
 * loading state and then either the page or an error to contentLiveData. stateUpdater is a Router
 * whose navigator turns hide and back actions into hideSignal and forwards all other updates and
 * pages to routeHandler. Its navigate applies CTA changes in place and reposts the same state
 * object.
 */
package com.lantetra.marche.details.crossselling

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.details.crossselling.CSPageResponse
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.details.crossselling.model.CrossSellingState
import com.lantetra.marche.details.crossselling.model.PanelType
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.ui.ErrorModel

class CrossSellingViewModel : ViewModel() {

    /**
     * Must be assigned before any update is forwarded, any page is opened or any count changes,
     * since it is lateinit; the sheet sets it in onAttach.
     */
    lateinit var routeHandler: RouteListener

    val hideSignal = MutableLiveData<Boolean>()
    val contentLiveData = MutableLiveData<CrossSellingState>()

    val stateUpdater: Router = object : Router() {

        override fun getNavigator() = object : RouteListener {

            override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {

                // The action comes from parameters and falls back to the id. A HIDE_BOTTOM_SHEET
                // or BACK_PRESSED action only posts hideSignal.
                val action = parameters[ActionExtraKey.ACTION.value] ?: id
                if (action == ActionType.HIDE_BOTTOM_SHEET.value) {
                    hideSignal.postValue(true)
                } else if (action == ActionType.BACK_PRESSED.value) {
                    hideSignal.postValue(true)
                } else {
                    routeHandler.onStateUpdate(id, stateUpdater, parameters)
                }
            }

            override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
                // Opening any page other than PPUP first routes the hide-bottom-sheet action. The
                // page is then forwarded with its attributes dropped.
                if (PageType.PPUP.pageId != pageId)
                    route("/fn/internal?action=hide-bottom-sheet")
                routeHandler.onPage(pageId, null, parameters)
            }

        }

        override fun navigate(indexId: String?, updateId: String?, updatedState: Map<String, Any>?) {
            // RouteListener passes three nulls after every failed or local state load; that updates
            // nothing. The same state object is mutated and passed back to contentLiveData.
            if (indexId == null || updateId == null || updatedState == null) return
            contentLiveData.postValue(applyUpdate(indexId, updateId, updatedState, contentLiveData.value))
        }
    }

    // Applies the updated state to the item with the given index id
    fun applyUpdate(indexId: String, updateId: String, updatedState: Map<String, Any>, oldState: CrossSellingState?): CrossSellingState? {
        // An updateId other than the three handled below returns the state untouched.
        when (updateId) {
            "cta" -> {
                // Before any feed has loaded, this leaves the state unchanged.
                oldState?.pageResponse?.feed?.let { feed ->
                    feed.filter { it.layout == PanelType.PRODUCT_PANEL.type }.forEach { panel ->
                        panel.feed?.find { it.id == indexId }?.cta?.apply {
                            updateFromState(updatedState)
                        }
                    }
                }
            }
            "bundleCta" -> {
                // Unlike cta, this matches top-level feed items and changes the right button of
                // their footer.
                oldState?.pageResponse?.feed?.find { it.id == indexId }?.footer?.rightButton?.apply {
                    updateFromState(updatedState)
                }
            }

            "count" -> {
                // Changes no state. The count is sent as text, and a missing count becomes the
                // string "null".
                routeHandler.onFunction(ProgressBarRoute(indexId, updateId, updatedState["count"].toString()))
            }
        }
        // The same, possibly mutated, object is returned, so observers get the old reference
        // again.
        return oldState
    }

    fun fetchPage(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {
        // The loading state is posted only on a first load, so a refetch keeps the current page or
        // error visible.
        if (contentLiveData.value?.pageResponse == null && contentLiveData.value?.error == null) {
            val loadingState = CrossSellingState().apply {
                isLoading = true
            }
            contentLiveData.postValue(loadingState)
        }
        marcheAPIService.getCrossSelling(queryHashMap).enqueue(object : ApiClient.ApiCallback<DOResponse<CSPageResponse>>() {
            override fun onError(response: DOResponse<CSPageResponse>?, error: Error) {
                Log.e("Test", error.title.toString())
                // A failure replaces the whole state and drops any page shown before.
                contentLiveData.postValue(CrossSellingState().apply {
                    this.error = ErrorModel(error)
                })
            }

            override fun onSuccess(response: DOResponse<CSPageResponse>?) {
                val crossSellingState = CrossSellingState()
                // A null response, or one not marked successful, becomes an error built from
                // response?.errors, which is null when the response is null.
                if (response?.isSuccess == true) {
                    crossSellingState.pageResponse = response.data
                } else {
                    crossSellingState.error = ErrorModel(response?.errors)
                }
                contentLiveData.postValue(crossSellingState)
            }
        })
    }

}

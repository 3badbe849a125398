/*
 * Loads the lanyard popup and routes its actions. fetchLanyardPopup writes the response data, or
 * an error, into the current state object and posts it to popupData. The Router handed to the
 * binder resolves to LanyardPopupRouteHandler. That handler turns a close action into a closeEvent
 * and forwards other actions and pages to the host's routeHandler, which must be set before such a
 * call.
 */
package com.lantetra.marche.details.lanyardpopup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.details.LanyardPopup
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.details.lanyardpopup.model.LanyardPopupState
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.shared.ui.ErrorModel

class LanyardPopupViewModel  : ViewModel() {
    lateinit var routeHandler: RouteListener
    private val _popupData =  MutableLiveData<LanyardPopupState>()

    val popupData: LiveData<LanyardPopupState> = _popupData
    val closeEvent = MutableLiveData<Boolean>()

        /**
         * Each getNavigator call creates a new handler bound to this view model; navigate does
         * nothing.
         */
        val stateUpdater =
            object : Router() {
                override fun getNavigator(): RouteListener = LanyardPopupRouteHandler(this@LanyardPopupViewModel)
                override fun navigate(pageId: String?, batchID: String?, queryParams: Map<String, Any>?) = Unit
            }

        fun fetchLanyardPopup(marcheAPIService: ApiService) {
            marcheAPIService.getLanyardInfo()
                .enqueue(object : ApiClient.ApiCallback<DOResponse<LanyardPopup>>() {
                    override fun onSuccess(result: DOResponse<LanyardPopup>?) {
                        result?.let {
                            // Mutates the current state in place, or a fresh one if none exists
                            // yet. A success therefore keeps an earlier error, and an error keeps
                            // earlier data.
                            with(_popupData.value ?: LanyardPopupState()) {

                                when (result.isSuccess) {
                                    true -> {
                                        data = result.data
                                    }

                                    false -> error = ErrorModel(result.errors)
                                }
                                // postValue hands the state to the main thread; of several posts
                                // made before that runs, only the latest is delivered.
                                _popupData.postValue(this)
                            }
                        }
                    }

                    override fun onError(result: DOResponse<LanyardPopup>?, localError: Error) {
                        // The error is emitted on the current state so the popup can leave loading.
                        with(_popupData.value ?: LanyardPopupState()) {
                            error = ErrorModel(localError)
                            _popupData.postValue(this)
                        }
                    }
                })
        }
    class LanyardPopupRouteHandler(private val viewModel:LanyardPopupViewModel):RouteListener{
        override fun onStateUpdate(
            id: String,
            stateUpdater: Router,
            parameters: HashMap<String, String>
        ) {
            // The ACTION parameter wins over the id: an id of "x" with ACTION set to the close
            // value still closes the popup.
            val actionType = parameters[ActionExtraKey.ACTION.value] ?: id
            if (actionType == ActionType.CLOSE_PPUP.value) {
                viewModel.closeEvent.postValue(true)
            } else viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
        }

        override fun onPage(
            pageId: String,
            pageAttributes: PageAttributes?,
            parameters: HashMap<String, String>
        ) {
            // Every page navigation posts a close for the popup as well as forwarding the page to
            // the host.
            viewModel.closeEvent.postValue(true)
            viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
        }

    }

}

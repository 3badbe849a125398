/*
 * Holds the account page state and turns router actions into effects. loadAccount calls the API
 * and posts a UserAccountState to accountData. routeStateUpdater dispatches action strings to
 * log-out, popup show or hide, base URL saving, reload, QR sheet and sheet closing, and forwards
 * all other actions to routeHandler. dismissEvent carries popup visibility to the fragment, and
 * bottomSheet holds the one open sheet. The fragment sets routeHandler and
 * childFragmentManagerProvider in onAttach, and routeHandler must be set before any load.
 */
package com.lantetra.marche.useraccount

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.ConnectivityUtil
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.useraccount.UserAccountContent
import com.lantetra.marche.core.router.LogOutSessionRoute
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.useraccount.model.UserAccountState
import com.lantetra.marche.useraccount.view.QrCodeBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserAccountViewModel : ViewModel() {

    /**
     * When this is null, showActionSheet creates the sheet but never shows it.
     */
    var childFragmentManagerProvider: UserAccountFragment.FragmentManagerProvider? = null
    /**
     * Every load and most routed actions use this, so it must be assigned before loadAccount runs.
     */
    lateinit var routeHandler: RouteListener
    val accountData = MutableLiveData<UserAccountState>()
    /**
     * True shows the base URL popup and false dismisses it; postValue lets it be set from any
     * thread.
     */
    val dismissEvent = MutableLiveData<Boolean>()
    /**
     * At most one sheet is tracked; opening a new one cancels the previous dialog first.
     */
    var bottomSheet: BottomSheetDialogFragment? = null
    var pageQuery: HashMap<String, String> = hashMapOf()

    fun loadAccount(apiService: ApiService, pageQuery: HashMap<String, String>) {
        // Shows the progress bar only while there is no data. For example, the first call finds
        // value null and shows it; after a success is posted, a swipe refresh skips it.
        if (accountData.value == null) {
            routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        }
        apiService.getUserAccountPage(pageQuery)
            .enqueue(object : ApiClient.ApiCallback<DOResponse<UserAccountContent>>() {
                fun handleSuccess(response: DOResponse<UserAccountContent>?) {
                    // Success builds a fresh state, dropping any earlier error or content.
                    val accountState = UserAccountState(stateUpdater = routeStateUpdater)
                    // When isSuccess is null or false, the state gets no content and its error
                    // flag is set.
                    if (response?.isSuccess != null && response.isSuccess) {
                        accountState.content = response.data
                    } else {
                        accountState.error.isStatus = true
                    }
                    routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                    accountData.postValue(accountState)
                }

                fun handleError(response: DOResponse<UserAccountContent>?, localError: Error) {
                    // Reuses the current state when one exists, so content already shown survives
                    // a failed reload.
                    val accountState = accountData.value ?: UserAccountState(stateUpdater = routeStateUpdater)
                    accountState.error.isStatus = true
                    // The connectivity check runs on the IO dispatcher, and the progress bar below
                    // is hidden without waiting for it.
                    viewModelScope.launch(Dispatchers.IO) {
                        if (!ConnectivityUtil.NetworkChecker.isConnected()) {
                            // When offline, the error becomes the no-internet model and is posted
                            // even if content exists.
                            accountState.error = ErrorModel.NoInternetError.create()
                            accountData.postValue(accountState)
                        } else {
                            // When online with content present, nothing is posted and the old page
                            // stays. Only with no content is an unexpected-error model posted,
                            // built from the no-internet model with its title, message and image
                            // replaced.
                            if (accountState.content == null) {
                                val unexpectedError = ErrorModel.NoInternetError.create()
                                unexpectedError.title = "Something Unexpected Happened"
                                unexpectedError.message = "Please Try Again Later"
                                unexpectedError.image = ""
                                accountState.error = unexpectedError
                                accountData.postValue(accountState)
                            }
                        }
                    }
                    routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                }

                override fun onError(response: DOResponse<UserAccountContent>?, error: Error) {
                    handleError(
                        response,
                        error
                    )
                }

                override fun onSuccess(response: DOResponse<UserAccountContent>?) {
                    handleSuccess(
                        response
                    )
                }
            })
    }

    val routeStateUpdater = object : Router() {
        override fun getNavigator(): RouteListener {
            return object : RouteListener {
                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>
                ) {
                    // The action parameter wins over the id; for example, parameters with
                    // action=cancel post false to dismissEvent whatever the id is.
                    val action = parameters["action"] as String? ?: id
                    if (action == ActionType.LOG_OUT.value) {
                        routeHandler.onFunction(LogOutSessionRoute.INSTANCE)
                    } else if (action == "end-point") {
                        dismissEvent.postValue(true)
                    } else if (action == "save-url") {
                        // The popup's URL becomes the base URL of every later request.
                        parameters["url"]?.let { ApiClient.saveBaseUrl(it) }
                    } else if (action == "cancel") {
                        dismissEvent.postValue(false)
                    } else if (action == ActionType.RELOAD.value) {
                        requestAccount()
                    } else if (action == ActionType.OPEN_QRCODE_SHEET.value) {
                        // Passes the same action-or-id value, which here equals OPEN_QRCODE_SHEET,
                        // so showActionSheet builds the QR sheet.
                        showActionSheet(parameters["action"] as String? ?: id)
                    } else if (action == ActionType.CLOSE_PPUP.value) {
                        // Dismisses the sheet's dialog and drops the reference, so a later
                        // showActionSheet starts with no sheet.
                        bottomSheet?.dialog?.dismiss()
                        bottomSheet = null
                    } else {
                        // Unknown actions go to the outer RouteListener with the same id, router
                        // and parameters.
                        routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                }

                override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
                    // Page navigation is always forwarded to the outer listener.
                    routeHandler.onPage(pageId, pageAttributes, parameters)
                }
            }
        }

        override fun navigate(indexId: String?, updateId: String?, state: Map<String, Any?>?) {
            Log.e("TEST", "ss $updateId state $state")
            // Only the log-out and count update ids act; any other id does nothing beyond the log
            // line.
            if (updateId == ActionType.LOG_OUT.value) {
                routeHandler.onFunction(LogOutSessionRoute.INSTANCE)
            } else if (updateId == "count") {
                // When state is null or has no count, the count is sent as the text "null".
                routeHandler.onFunction(
                    ProgressBarRoute(
                        indexId,
                        updateId,
                        state?.get("count").toString()
                    )
                )
            }
        }
    }

    private fun requestAccount() {
        // Routes the progress bar visibility through this router as a string; loadAccount also
        // shows it when no data exists.
        routeStateUpdater.route(ProgressBarVisibilityRoute(true).toRouteString())
        loadAccount(ApiClient.apiService, pageQuery)
    }

    fun showActionSheet(actionId: String) {
        if (bottomSheet != null) {
            bottomSheet?.dialog?.cancel()
        }
        // Any actionId other than OPEN_QRCODE_SHEET leaves bottomSheet null, so nothing is shown.
        // The sheet gets subtext and text from the current content; when content is missing,
        // toString gives the text "null".
        bottomSheet =
            if (actionId == ActionType.OPEN_QRCODE_SHEET.value) QrCodeBottomSheet
                .newInstance(
                    accountData.value?.content?.subtext.toString(),
                    accountData.value?.content?.text.toString(),
                    routeStateUpdater
                ) else null

        // Shown on the child fragment manager with the actionId as its tag, and skipped when no
        // provider is set.
        childFragmentManagerProvider?.provideFragmentManager()
            ?.let { bottomSheet?.show(it, actionId) }
    }
}

/*
 * Holds the manage-address page state and the remove-address alert sheet. loadManageAddress
 * fetches the address content and posts a ManageAddressPageModel to pageState; pageState being
 * null marks the first load, which is the only load that shows and hides the progress bar.
 * routeProvider sends page actions to ManageAddressRouteHandler, which can call showAlertPopup
 * through the companion. showAlertPopup opens a bottom sheet and fills it from a second request.
 * routeHandler, listener and callback are lateinit and must be set by the fragment's onAttach
 * before any load or alert.
 */
package com.lantetra.marche.address.manageaddress

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lantetra.marche.address.manageaddress.ManageAddressFragment.ManageAddressListener
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.address.manageaddress.adapter.AlertPageItem
import com.lantetra.marche.address.manageaddress.model.ManageAddressPageModel
import com.lantetra.marche.address.manageaddress.model.MapHeader
import com.lantetra.marche.core.network.models.manageaddress.AddressContent
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.util.ContextProvider
import com.lantetra.marche.shared.views.VerticalRecyclerBottomSheet
import com.lantetra.marche.shared.views.alert.model.AlertPageData

class ManageAddressViewModel: ViewModel() {
    /**
     * Stays null until the first result is posted.
     */
    val pageState = MutableLiveData<ManageAddressPageModel>()
    lateinit var routeHandler: RouteListener
    private val apiService: ApiService
    /**
     * The sheet currently on screen. Alert callbacks compare against it by identity to discard
     * responses meant for a replaced sheet.
     */
    var currentAlert: VerticalRecyclerBottomSheet? = null
    lateinit var listener: ManageAddressListener
    lateinit var callback: ContextProvider

    init {
        apiService = ApiClient.getApiService()
    }

    /**
     * The navigate override is empty. getNavigator builds a new ManageAddressRouteHandler, bound
     * to this ViewModel, on each call.
     */
    val routeProvider: Router = object: Router() {
            override fun navigate(route: String?, type: String?, params: Map<String, Any>?) {

            }

            protected override fun getNavigator(): RouteListener {
                return ManageAddressRouteHandler(this@ManageAddressViewModel)
            }
        }

    fun loadManageAddress(queryHashMap: HashMap<String, String>) {
        // Reloads keep the current content visible and show no spinner.
        if (pageState.value == null) {
            routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        }
        apiService.getAddressContent(queryHashMap).enqueue(object: ApiClient.ApiCallback<DOResponse<AddressContent>>() {
            fun handleSuccess(response: DOResponse<AddressContent>?) {
                // A fresh model is built on every response. An unsuccessful response on a reload
                // therefore replaces the shown content with a model that holds only the error.
                val pageModel = ManageAddressPageModel()
                if (response != null && response.isSuccess) {
                    // The footer comes from the body's title, not from a top-level field.
                    pageModel.mapHeader = MapHeader(
                        text = response.data?.text,
                        header = response.data?.header,
                        footer = response.data?.body?.title,
                        cta = response.data?.cta
                    )
                    pageModel.body = response.data?.body
                } else {
                    pageModel.error = ErrorModel(response?.errors)
                }
                // Mirrors the condition used to show the spinner, so only a first load hides it.
                if (pageState.value == null) {
                    routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                }
                // postValue may be called from any thread; observers receive the value later on
                // the main thread.
                pageState.postValue(pageModel)
            }

            // Errors are logged and hide the progress bar; a failed first load posts an error model,
            // while later failures keep whatever pageState held.
            fun handleError(response: DOResponse<*>?, localError: Error) {
                Log.e("MAVM", localError.title.toString())
                if (pageState.value == null) {
                    routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                    pageState.postValue(ManageAddressPageModel().apply { error = ErrorModel(response?.errors) })
                }
            }

            override fun onSuccess(response: DOResponse<AddressContent>?) {
                handleSuccess(response)
            }

            override fun onError(response: DOResponse<AddressContent>?, error: Error) {
                handleError(response, error)
            }
        })
    }

    companion object {
        @JvmStatic
        internal fun showAlertFromHandler(viewModel: ManageAddressViewModel, map: HashMap<String, String>) {
            // Lets ManageAddressRouteHandler reach the private showAlertPopup.
            viewModel.showAlertPopup(map)
        }
    }

    private fun showAlertPopup(map: HashMap<String, String>) {
        // The new sheet is created before the old one is dismissed. If no fragment manager is
        // available, the new sheet is never shown and currentAlert keeps the dismissed one, so
        // this request's response is then ignored.
        val alertPopup = VerticalRecyclerBottomSheet.create()
        currentAlert?.dismiss()
        this@ManageAddressViewModel.callback.fragmentManager?.let {
            currentAlert = alertPopup
            alertPopup.show(it, ActionType.ALERT_POPUP.value)
        }
        // The request is sent whether or not the sheet could be shown.
        ApiClient.getApiService().getRemoveAddressAlert(map).enqueue(object : ApiClient.ApiCallback<DOResponse<AlertPageData>>() {
            override fun onSuccess(response: DOResponse<AlertPageData>?) {
                if (response != null && response.isSuccess) {
                    // The content goes only to this request's popup, and only while it is still
                    // the current one.
                    alertPopup.takeIf { it === currentAlert }?.let {
                        // The item's identifier is derived from the data's hashCode, so equal
                        // alert data yields the same identifier.
                        val updatedItems = listOf(AlertPageItem(response.data as AlertPageData, routeProvider).apply {
                            identifier = (response.data as AlertPageData).hashCode().toLong()
                        })
                        it.setItems(updatedItems)
                    }
                }
            }

            // A failed request dismisses this request's sheet if it is still the current one.
            override fun onError(response: DOResponse<AlertPageData>?, error: Error) {
                if (currentAlert === alertPopup) {
                    // dismissAllowingStateLoss lets the dismissal go through even after the
                    // fragment's state has been saved.
                    alertPopup.dismissAllowingStateLoss()
                }
            }

        })
    }

}

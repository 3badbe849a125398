/*
 * Holds and fetches the state of the bottom sheet. loadGlpPage may post a shimmer model and then
 * calls getGlpPage; the callback posts either a data model or an error model into pageData. The
 * stateUpdater Router receives the page's actions. It turns hide and back actions into closeEvent,
 * reloads the page in place for GLP page requests, and passes everything else to routeHandler.
 * Because routeHandler is lateinit, it must be assigned before any action is passed on.
 */
package com.lantetra.marche.support.glp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.support.GLPPageResponse
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.support.glp.model.GlpPageModel

class GlpViewModel : ViewModel() {

    val pageData = MutableLiveData<GlpPageModel>()
    val closeEvent = MutableLiveData<Boolean>()

    lateinit var routeHandler: RouteListener

    fun loadGlpPage(marcheAPIService: ApiService, query: HashMap<String, String>) {

        // error is non-nullable and has a default, so this check holds only while pageData has no
        // value yet. Later loads keep the current page on screen instead of a shimmer.
        if (pageData.value?.data == null && pageData.value?.error == null) {
            val model = GlpPageModel()
            model.showShimmer = true
            pageData.postValue(model)
        }

        marcheAPIService.getGlpPage(query).enqueue(object : ApiClient.ApiCallback<DOResponse<GLPPageResponse>>() {
            override fun onSuccess(body: DOResponse<GLPPageResponse>?) {
                handleResponse(body)
            }

            override fun onError(body: DOResponse<GLPPageResponse>?, localError: Error) {
                handleFailure(body, localError)
            }
        })
    }

    // A failure before any page has loaded posts an error model; otherwise the current page stays.
    private fun handleFailure(response: DOResponse<*>?, localError: Error) {
        // Only data is checked, so an earlier error model or shimmer model is replaced by the new
        // error.
        if (pageData.value?.data != null) return
        val model = GlpPageModel()
        model.error = ErrorModel(localError)
        model.showShimmer = false
        pageData.postValue(model)
    }

    private fun handleResponse(response: DOResponse<*>?) {
        val model = GlpPageModel()
        // Unlike handleFailure, this always posts. A response whose isSuccess is false replaces a
        // page already shown with an error built from response.errors, or from null when the body
        // is missing.
        if (response != null && response.isSuccess) {
            model.data = response.data as GLPPageResponse?
            model.showShimmer = false
        } else {
            model.error = ErrorModel(response?.errors)
            model.showShimmer = false
        }
        pageData.postValue(model)
    }


    val stateUpdater: Router = object : Router() {

        override fun navigate(id: String?, stateUpdater: String?, parameters: Map<String, Any?>?) {}

        override fun getNavigator(): RouteListener {
            // A new listener is built on each call. It keeps no state of its own and works only
            // through the view model's LiveData and routeHandler.
            return object : RouteListener {
                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>
                ) {
                    super.onStateUpdate(id, stateUpdater, parameters)
                    // The action extra wins over the id. An id with the ACTION extra set to
                    // hide-bottom-sheet closes the sheet, while the same id without that extra
                    // goes to routeHandler.
                    when (parameters[ActionExtraKey.ACTION.value] ?: id) {
                        "hide-bottom-sheet" -> {
                            closeEvent.postValue(true)
                        }
                        ActionType.BACK_PRESSED.value -> {
                            closeEvent.postValue(true)
                        }
                        else -> routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                }

                override fun onPage(
                    pageId: String,
                    pageAttributes: PageAttributes?,
                    parameters: HashMap<String, String>
                ) {
                    when (pageId) {
                        PageType.GLP.pageId -> {
                            // The request's parameters become the new query, and the sheet reloads
                            // itself.
                            loadGlpPage(ApiClient.getApiService(), parameters)
                        }
                        else -> {
                            // The sheet is told to close before the host opens the other page.
                            closeEvent.postValue(true)
                            routeHandler.onPage(pageId, pageAttributes, parameters)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Loads the review-success popup and publishes it as a WriteReviewSuccessPageModel through
 * stateLiveData, and supplies the Router that the sheet's content navigates with. That router's
 * navigator turns the hide-bottom-sheet and back-pressed actions into a dismissLiveData signal and
 * forwards every other page or state change to routeHandler. The sheet must set routeHandler
 * before any route reaches this navigator.
 */
package com.lantetra.marche.details.reiviewpage.reviewsucess

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.details.WriteReviewSuccessPopup
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.details.reiviewpage.reviewsucess.model.WriteReviewSuccessPageModel
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.ui.ErrorModel
import java.util.HashMap

class ReviewSuccessViewModel : ViewModel() {

    var listener: ReviewSuccessBottomSheet.Listener? = null

    lateinit var routeHandler: RouteListener

    /**
     * Set to true by both close actions; the sheet dismisses on any emission.
     */
    val dismissLiveData = MutableLiveData<Boolean>()
    val stateUpdater: Router = object : Router() {
        override fun getNavigator(): RouteListener =
            object : RouteListener {
            override fun onPage(
                pageId: String,
                pageAttributes: PageAttributes?,
                parameters: HashMap<String, String>
            ) {
                // Leaving for another page closes this sheet first
                if (PageType.PRSP.pageId != pageId) {
                    // Routes the internal hide action through this same router before the page
                    // change is forwarded; the PRSP page is forwarded without it.
                    route("/fn/internal?action=hide-bottom-sheet")
                }
                // Page attributes are dropped: the host always receives null for them.
                routeHandler.onPage(pageId, null, parameters)
            }

            override fun onStateUpdate(
                id: String,
                stateUpdater: Router,
                parameters: HashMap<String, String>
            ) {

                // The action parameter takes precedence over the id: an update with id "x" and an
                // action parameter equal to HIDE_BOTTOM_SHEET's value dismisses the sheet, and
                // with no action parameter the id itself is matched.
                when (parameters[ActionExtraKey.ACTION.value]
                    ?: id) {
                    ActionType.HIDE_BOTTOM_SHEET.value -> {
                        dismissLiveData.value = true
                    }
                    ActionType.BACK_PRESSED.value -> {
                        dismissLiveData.value = true
                    }
                    else -> {
                        // Unmatched updates go to the host unchanged, including the stateUpdater
                        // passed in.
                        routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                }
            }

            override fun onFunction(function: RouteFunction) {
                super.onFunction(function)
            }
        }

        override fun navigate(
            path: String?,
            ref: String?,
            parameters: Map<String, Any>?
        ) {
        }
    }

    val stateLiveData = MutableLiveData<WriteReviewSuccessPageModel>()

    fun loadReviewSuccess(
        marcheApiService: ApiService,
        queryHashMap: HashMap<String, String>
    ) {
        val oldSuccessModel = stateLiveData.value

        // Shimmer is posted only when the current state has neither data nor error, as on the
        // first call while stateLiveData is still null; a repeated load keeps the previous content
        // or error on screen until the reply arrives.
        if (oldSuccessModel?.data == null && stateLiveData.value?.error == null) {
            val model = WriteReviewSuccessPageModel()
            model.showShimmer = true
            stateLiveData.value = model
        }

        // The callbacks set stateLiveData.value directly, which LiveData allows only on the main
        // thread.
        marcheApiService.getWriteReviewSuccess(queryHashMap)
            .enqueue(object : ApiClient.ApiCallback<DOResponse<WriteReviewSuccessPopup>>() {
                override fun onError(response: DOResponse<WriteReviewSuccessPopup>?, error: Error) {
                    handleError(response, error)
                }

                override fun onSuccess(response: DOResponse<WriteReviewSuccessPopup>?) {
                    handleSuccess(response)
                }

                fun handleError(response: DOResponse<*>?, localError: Error) {
                    // Each reply builds a new model, replacing whatever was shown before, whether
                    // shimmer or old data.
                    val model = WriteReviewSuccessPageModel()
                    model.error = ErrorModel(localError)
                    stateLiveData.value = model
                }

                fun handleSuccess(response: DOResponse<*>?) {
                    val model = WriteReviewSuccessPageModel()
                    if (response != null && response.isSuccess) {
                        model.data = response.data as WriteReviewSuccessPopup?
                    } else {
                        // A null response, or one whose isSuccess is false, becomes an error; with
                        // a null response the errors passed on are null.
                        model.error = ErrorModel(response?.errors)
                    }
                    stateLiveData.value = model
                }
            })
    }
}

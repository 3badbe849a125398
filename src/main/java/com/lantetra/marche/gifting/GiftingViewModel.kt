package com.lantetra.marche.gifting

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.collection.CollectionFragment
import com.lantetra.marche.collection.model.CollectionPageModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.home.HomePageDataModel
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.ErrorModel
import java.util.HashMap

/**
 * Holds the page state. fetchPage replaces the whole model, while button actions republish a copy
 * of the current one.
 */
class GiftingViewModel : ViewModel() {

    lateinit var routeHandler: RouteListener
    private val state: MutableLiveData<CollectionPageModel> = MutableLiveData()
    lateinit var pageCallback: CollectionFragment.UpdateListener
    var selectedIndex:Int? = null

    private val stateUpdater = object : Router() {
        override fun getNavigator(): RouteListener {
            // A new GiftingRouteHandler is made on each call. It keeps "saveIndex" for this view
            // model and forwards everything else.
            return GiftingRouteHandler(this@GiftingViewModel)
        }

        override fun navigate(page: String?, route: String?, parameters: Map<String, Any>?) {
            // The call without state that follows a failed load or a local function is ignored.
            // page and route must be non-null, or !! throws. If state has no value yet, null flows
            // through and nothing is published.
            parameters ?: return
            val newModel = applyButtonClick(page!!, route!!, parameters, state.value?.copy())
            if (newModel != null) {
                state.postValue(newModel)
            }
        }
    }

    fun fetchPage(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {
        marcheAPIService
                .getGiftingPage(queryHashMap)
                .enqueue(object : ApiClient.ApiCallback<DOResponse<HomePageDataModel>>() {
                    // Errors are logged and published as a model that carries them, so the view can show an error state.
                    override fun onError(response: DOResponse<HomePageDataModel>?, localError: Error) {
                        Log.e("CPVM", localError.title.toString())
                        val model = CollectionPageModel()
                        model.error = ErrorModel(response?.errors)
                        state.postValue(model)
                    }

                    override fun onSuccess(response: DOResponse<HomePageDataModel>?) {
                        val model = CollectionPageModel()
                        // A null or unsuccessful response still publishes a model that carries the
                        // errors, so the view can show an error state.
                        if (response != null && response.isSuccess) {
                            model.data = response.data
                        } else {
                            model.error = ErrorModel(response?.errors)
                        }
                        state.postValue(model)
                    }

                })
    }

    fun getState(): MutableLiveData<CollectionPageModel> = state

    fun getStateUpdater(): Router = stateUpdater

    // Restores the button state of a content item inside the feed section picked by the last "saveIndex" action
    private fun applyButtonClick(page: String?, route: String, parameters: Map<String, Any>, oldModel: CollectionPageModel?): CollectionPageModel? {
        // Only "button" routes change anything. Every other route returns the old copy unchanged.
        if (route == "button") {
            // Nothing is restored until a "saveIndex" action has set the section.
            selectedIndex ?: return oldModel
            val feed = oldModel?.data?.feed?.get(selectedIndex!!)

            // Matches the content item whose id equals page. Returns null, so nothing is published,
            // when the feed, its product list or a matching item is missing.
            feed?.layoutContent?.productsFeed?.firstOrNull { contentItem -> contentItem.id == page }?.also { it.button?.restoreState(parameters) }?: return null
        }
        return oldModel
    }

}

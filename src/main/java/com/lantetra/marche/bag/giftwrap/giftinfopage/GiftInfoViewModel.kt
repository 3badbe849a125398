/*
 * Loads the gift box info popup data and holds it as one mutable model exposed through LiveData.
 * Each response changes only the data field or the errors field of that model and posts it again.
 * The view model also exposes a close-popup event and a Router. The Router's navigator is a
 * GiftInfoRouteHandler around this view model, which in turn forwards to routeHandler, so
 * routeHandler must be set before any route reaches it.
 */
package com.lantetra.marche.bag.giftwrap.giftinfopage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.bag.giftwrap.giftinfopage.model.GiftInfoPopupModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.details.GiftBoxInfoPopUp
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import retrofit2.Call

class GiftInfoViewModel : ViewModel() {
    /**
     * Kept so that a repeat load can cancel the request still in flight.
     */
    private var giftInfoCall: Call<DOResponse<GiftBoxInfoPopUp>>? = null
    private val mutableState = MutableLiveData<GiftInfoPopupModel?>()
    val stateLiveData: LiveData<GiftInfoPopupModel?> = mutableState
    val closePopupEvent = MutableLiveData<Boolean>()
    /**
     * getNavigator returns a new GiftInfoRouteHandler on every call. navigate does nothing, so
     * only getNavigator's routing has an effect.
     */
    val stateUpdater: Router = object : Router() {
        override fun getNavigator(): RouteListener {
            return GiftInfoRouteHandler(this@GiftInfoViewModel)
        }

        override fun navigate(link: String?, pageName: String?, attributes: Map<String, Any>?) {

        }

    }
    lateinit var routeHandler: RouteListener

    fun loadGiftInfo(marcheAPIService: ApiService) {
        // Cancelling first leaves at most one request pending from this view model.
        giftInfoCall?.cancel()

        giftInfoCall = marcheAPIService.getGiftBoxInfo()
        giftInfoCall!!.enqueue(object : ApiClient.ApiCallback<DOResponse<GiftBoxInfoPopUp>>() {
            // The existing data is kept; errors are replaced only when a response body came back.
            // The model is posted even when nothing changed, so observers receive it again.
            override fun onError(response: DOResponse<GiftBoxInfoPopUp>?, localError: Error) {
                val currentState = mutableState.value ?: GiftInfoPopupModel()
                if (response != null) {
                    currentState.errors = response.errors
                }
                // The posted object is the same instance that observers already hold. Its fields
                // therefore change for them before the post is delivered.
                mutableState.postValue(currentState)
            }

            override fun onSuccess(response: DOResponse<GiftBoxInfoPopUp>?) {
                // Reuses the current model, so a success keeps earlier errors and a failure keeps
                // earlier data; only one field changes.
                val currentState = mutableState.value ?: GiftInfoPopupModel()
                // A null response posts nothing, so observers see no change.
                if (response != null) {
                    if (response.isSuccess) {
                        currentState.giftInfoData = response.data
                    } else {
                        currentState.errors = response.errors
                    }
                    mutableState.postValue(currentState)
                }
            }
        })
    }
}

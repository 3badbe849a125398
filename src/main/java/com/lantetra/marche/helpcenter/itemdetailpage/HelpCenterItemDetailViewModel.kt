/*
 * Loads help-center detail data over the network and publishes each outcome as a new
 * HCItemDetailPageModel on pageLiveData. It also supplies a Router whose navigator is the
 * routeHandler that the fragment sets.
 */
package com.lantetra.marche.helpcenter.itemdetailpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterDp
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.helpcenter.itemdetailpage.model.HCItemDetailPageModel
import com.lantetra.marche.shared.ui.ErrorModel

class HelpCenterItemDetailViewModel : ViewModel() {

  lateinit var routeHandler: RouteListener
  val pageLiveData = MutableLiveData<HCItemDetailPageModel>()
  val stateUpdater =
    object : Router() {
      // Navigation requests are ignored here; getNavigator reads routeHandler on each call, so
      // routeHandler must be set before any caller asks for it.
      override fun navigate(from: String?, to: String?, params: Map<String, Any?>?) {}
      override fun getNavigator(): RouteListener = routeHandler
    }

  fun fetchItemDetail(marcheApiService: ApiService, queryHashMap: HashMap<String, String>) {
    marcheApiService.getHelpCenterDp(queryHashMap)
        .enqueue(object : ApiClient.ApiCallback<DOResponse<HelpCenterDp>>() {
          override fun onSuccess(response: DOResponse<HelpCenterDp>?) {
            val model = HCItemDetailPageModel()
            // A null response and a response whose success flag is false both become an error
            // model built from whatever errors the response carries.
            if (response != null && response.isSuccess) {
              model.data = response.data
            } else {
              model.error = ErrorModel(response?.errors)
            }
            // postValue may be called from any thread and delivers the model to observers on the
            // main thread.
            pageLiveData.postValue(model)
          }

          override fun onError(response: DOResponse<HelpCenterDp>?, localError: Error) {
            val model = HCItemDetailPageModel()
            model.error = ErrorModel(response?.errors)
            pageLiveData.postValue(model)
          }
        })
  }
}

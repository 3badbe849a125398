/*
 * Holds the help-center page state and its network fetch. Each fetch posts a freshly built
 * HelpCenterPageModel to result, carrying either the response data or an ErrorModel, so expansion
 * flags set earlier do not carry over. routeUpdater is the Router given to the views. Its
 * navigator is a HelpCenterRouteHandler bound to this view model, which edits result directly and
 * forwards other routes to routeHandler.
 */
package com.lantetra.marche.helpcenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.helpcenter.HelpCenter
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.helpcenter.model.HelpCenterPageModel
import com.lantetra.marche.shared.ui.ErrorModel

class HelpCenterViewModel : ViewModel() {

    /**
     * Set by the fragment in onAttach; routes forwarded by HelpCenterRouteHandler need it to be
     * initialised.
     */
    lateinit var routeHandler: RouteListener

    val result = MutableLiveData<HelpCenterPageModel?>()

    val routeUpdater = object : Router() {
        private val helpCenterRouteHandler = HelpCenterRouteHandler(this@HelpCenterViewModel)

        // Left empty, so navigate calls on this Router have no effect.
        override fun navigate(id: String?, action: String?, parameters: MutableMap<String, Any?>?) {

        }

        override fun getNavigator(): RouteListener {
            return helpCenterRouteHandler
        }
    }

    fun fetchHelpCenter(apiService: ApiService, queryHashMap: HashMap<String,String>) {
        // postValue lets the callbacks publish from any thread; the value reaches observers on the
        // main thread.
        apiService.getHelpCenter(queryHashMap).enqueue(object : ApiClient.ApiCallback<DOResponse<HelpCenter>>() {
            // data may be null here, and the error model is then built from null errors.
            override fun onError(data: DOResponse<HelpCenter>?, localError: Error) {
                val helpCenter = HelpCenterPageModel()
                helpCenter.error = ErrorModel(data?.errors)
                result.postValue(helpCenter)
            }

            override fun onSuccess(response: DOResponse<HelpCenter>?) {
                val helpCenter = HelpCenterPageModel()
                // A null response, or one without isSuccess, becomes an error page rather than
                // data.
                if((response!==null)&&response.isSuccess){
                    helpCenter.helpCenter = response.data
                }else{
                    helpCenter.error = ErrorModel(response?.errors)
                }
                result.postValue(helpCenter)
            }
        })
    }
}

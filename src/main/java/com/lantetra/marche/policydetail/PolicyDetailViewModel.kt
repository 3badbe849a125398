/*
 * Holds the policy detail page state. fetchPolicyDetail enqueues a request through the given
 * ApiService and stores successful response data in a private MutableLiveData, which is exposed
 * read-only as pageLiveData. router gives out navigators that forward to routeHandler, which the
 * fragment assigns. A null response, a response that is not successful, or one without data leaves
 * the last stored value unchanged.
 */
package com.lantetra.marche.policydetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.policydetail.PolicyDetailResponse
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router

class PolicyDetailViewModel : ViewModel() {

    private val pageData = MutableLiveData<PolicyDetailResponse>()
    lateinit var routeHandler: RouteListener

    /**
     * Each getNavigator call returns a new forwarder that holds only this view model.
     */
    val router: Router = object : Router() {
        override fun getNavigator(): RouteListener {
            return PolicyDetailRouteForwarder(this@PolicyDetailViewModel)
        }

        override fun navigate(routeId: String?, routeType: String?, routeParams: Map<String, Any>?) {

        }
    }

    /**
     * Each call starts a separate request. If several are in flight, whichever succeeds last sets
     * the value.
     */
    fun fetchPolicyDetail(marcheAPIService: ApiService, pageQuery: HashMap<String, String>) {
        val apiCall = marcheAPIService.getPolicyDetail(pageQuery)
        apiCall.enqueue(object : ApiClient.ApiCallback<DOResponse<PolicyDetailResponse>>() {
            override fun onError(response: DOResponse<PolicyDetailResponse>?, localError: Error) {

            }

            override fun onSuccess(response: DOResponse<PolicyDetailResponse>?) {
                if (response != null && response.isSuccess) {
                    response.data?.let {
                        // Uses the LiveData value setter, which must run on the main thread, so
                        // this depends on onSuccess being called there.
                        pageData.value = it
                    }
                }
            }

        })
    }

    /**
     * Exposed as LiveData so that callers can observe the data but not set it.
     */
    val pageLiveData: LiveData<PolicyDetailResponse>
        get() {
            return pageData
        }
}

/*
 * Loads a generic page from the API and publishes each state as a new GenericPageModel in
 * pageLiveData: first a shimmer placeholder, then either content or an error. stateUpdater is a
 * Router whose navigate does nothing and whose navigator is routeHandler. The fragment sets
 * routeHandler, and it must be assigned before anything asks for the navigator. Each loadPage call
 * enqueues a separate request, and every response replaces the whole model.
 */
package com.lantetra.marche.genericpage

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.genericpage.GenericPageContent
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.genericpage.model.GenericPageModel
import com.lantetra.marche.shared.ui.ErrorModel

class GenericPageViewModel : ViewModel() {
    lateinit var routeHandler: RouteListener
    val pageLiveData = MutableLiveData<GenericPageModel>()

    val stateUpdater: Router = object : Router() {
        override fun navigate(path: String?, query: String?, params: Map<String, Any>?) {}
        override fun getNavigator(): RouteListener {
            return routeHandler
        }
    }

    fun loadPage(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {

        // Show the shimmer only while nothing has been loaded yet
        if (pageLiveData.value?.content == null && pageLiveData.value?.error == null) {
            // On a reload after content or an error has arrived, the earlier model stays visible
            // until the new response replaces it.
            pageLiveData.value = GenericPageModel().apply {
                showShimmer = true
            }
        }

        marcheAPIService
            .getGenericPage(queryHashMap)
            .enqueue(object : ApiClient.ApiCallback<DOResponse<GenericPageContent>>() {
                // A failed call is logged and published as an error model, so the shimmer is
                // replaced by the error view.
                override fun onError(result: DOResponse<GenericPageContent>?, localError: Error) {
                    Log.e("GPVM", localError.title.toString())
                    pageLiveData.value = GenericPageModel().apply {
                        error = ErrorModel(result?.errors)
                        showShimmer = false
                    }
                }

                override fun onSuccess(result: DOResponse<GenericPageContent>?) {
                    // A response that is null or not marked as success is handled like a failure,
                    // using its errors when present. Both branches clear the shimmer. A fresh
                    // model is built each time, so content from an earlier load never sits next to
                    // a new error.
                    GenericPageModel().apply {
                        if (result != null && result.isSuccess) {
                            content = result.data
                            showShimmer = false
                        } else {
                            error = ErrorModel(result?.errors)
                            showShimmer = false
                        }
                        pageLiveData.value = this
                    }
                }
            })
    }
}

/*
 * Loads notification pages from the API and publishes each result as a fresh NotificationPageModel
 * through pageData. loadPage takes its query parameters from queryProvider, and fetchPage enqueues
 * the request. PageLoadCallback builds the model from the response, merging later pages with what
 * pageData already holds. stateUpdater gives views a Router whose navigator is a
 * NotificationRouteHandler over this view model.
 */
package com.lantetra.marche.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.NotificationResponse
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.notification.NotificationListFragment.PageQueryProvider
import com.lantetra.marche.notification.model.NotificationPageModel

class NotificationViewModel : ViewModel() {

    /**
     * Both must be assigned before loadPage runs or a route reaches the handler; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var routeHandler: RouteListener
    lateinit var queryProvider: PageQueryProvider

    val pageData = MutableLiveData<NotificationPageModel>()


    val stateUpdater : Router = object : Router() {

        override fun getNavigator(): RouteListener {
            return NotificationRouteHandler(this@NotificationViewModel)
        }

        override fun navigate(pageId: String?, routeId: String?, params: Map<String, Any>?) {

        }

    }



    fun loadPage(page: Int){

        fetchPage(ApiClient.getApiService(), queryProvider.getPageQuery(), page)

    }


    fun fetchPage(
        marcheAPIService: ApiService,
        queryHashMap: HashMap<String, String>,
        page: Int = 0
    ) {

        marcheAPIService.getNotifications(
            queryHashMap,
            page
        ).enqueue(PageLoadCallback(page, this))


    }

    /**
     * Carries the requested page number so the response knows whether to start over or append.
     * pageData.value is set directly, which LiveData allows only on the main thread.
     */
    class PageLoadCallback(private val page: Int, private val viewModel: NotificationViewModel) : ApiClient.ApiCallback<DOResponse<NotificationResponse>>() {


        /**
         * Any failure publishes an empty model with its error flag set, so the list shown so far
         * is replaced by an empty one.
         */
        override fun onError(serverResponse: DOResponse<NotificationResponse>?, localError: Error) {
            val pageModel = NotificationPageModel()
            pageModel.error.isStatus = true
            viewModel.pageData.value = pageModel
        }

        override fun onSuccess(serverResponse: DOResponse<NotificationResponse>?) {

            val pageModel = NotificationPageModel()

            if(serverResponse?.isSuccess == true){


                pageModel.text = serverResponse.data?.text


                // Example: page 0 yields only the new response's items, while page 2 yields the
                // items already held in pageData followed by page 2's items.
                if(page == 0){
                    pageModel.notifications.clear()
                }else{

                    // Later pages are appended to the notifications already loaded
                    pageModel.notifications.addAll(
                        viewModel.pageData.value?.notifications ?: listOf()
                    )

                }


                pageModel.notifications.addAll(
                    serverResponse.data?.notifications ?: listOf()
                )


            }else{
                pageModel.error.isStatus = true
            }

            viewModel.pageData.value = pageModel

        }


    }


}

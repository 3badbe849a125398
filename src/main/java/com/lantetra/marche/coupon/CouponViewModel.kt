/*
 * Holds the coupon page state in two LiveData values: tabState carries the selected tab's content,
 * shimmer and error, and pageState carries the header and tab strip. fetchCoupons loads the page,
 * rebuilds both values and keeps the feed in tabs. routeListener then handles navigation inside
 * the page: change-tab actions are handled locally, and other routes and page opens are passed to
 * routeHandler, which must be set first. navigate lets a field action rewrite a tab header's field
 * and republishes the tab only when it is the one shown.
 */
package com.lantetra.marche.coupon

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.listingcoupons.CouponFieldValue
import com.lantetra.marche.core.network.models.listingcoupons.CouponPageResponse
import com.lantetra.marche.core.network.models.listingcoupons.CouponPageTab
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.TabChangeRoute
import com.lantetra.marche.coupon.model.CouponData
import com.lantetra.marche.coupon.model.CouponPageModel
import com.lantetra.marche.coupon.model.CouponPageTabModel
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.shared.ui.ErrorModel

class CouponViewModel : ViewModel() {

    val tabState = MutableLiveData<CouponPageModel>()
    val pageState = MutableLiveData<CouponPageTabModel>()

    /**
     * This is the feed from the last successful fetch; selectTab indexes it and navigate searches
     * it, so both find nothing before then.
     */
    var tabs: List<CouponPageTab> = arrayListOf()
    lateinit var routeHandler: RouteListener

    val routeListener: Router = (object : Router() {
        override fun getNavigator(): RouteListener {
            return object : RouteListener {
                override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
                    if (parameters[ActionExtraKey.ACTION.value] == ActionType.CHANGE_TAB.value) {
                        // A missing index falls back to the first tab; for example, index "2"
                        // shows tabs[2], while non-numeric text throws NumberFormatException.
                        this@CouponViewModel.selectTab(parameters["index"]?.toInt() ?: 0)
                    } else {
                        this@CouponViewModel.routeHandler.onStateUpdate(id,stateUpdater,parameters)
                    }
                }

                override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
                    this@CouponViewModel.routeHandler.onPage(pageId,pageAttributes,parameters)
                }
            }
        }

        override fun navigate(id: String?, action: String?, data: Map<String, Any>?) {
            try {
                // The copy receives the new data, so a different object is what gets set on
                // tabState.
                val newState = tabState.value?.copy()
                val tab = tabs.find { it.id == id }
                    ?: throw RuntimeException()
                if (action == "field" && data != null) {
                    // This changes the stored tab itself, so the new field stays in tabs even if
                    // that tab is not on screen.
                    tab.header?.field = buildFieldValue(data)
                }
                // This compares against the id selectTab sets, which is the tab's index as text.
                if (id == newState?.id) {
                    newState?.data = tab
                    tabState.value = newState
                }
            } catch (e: Exception) {
                // Failures while updating the tab are ignored
            }
        }
    })

    /**
     * Keeps the button from the header field of the tab now shown. For example,
     * {"message":"Invalid","value":"SAVE10"} gives active true and value "SAVE10"; a missing value
     * becomes "null".
     */
    fun buildFieldValue(map: Map<String, Any>): CouponFieldValue {
        val message: String? = map["message"] as? String
        val active: Boolean? = map["active"] as? Boolean
        var value=map["value"].toString()
        val button = tabState.value?.data?.header?.field?.button
        return CouponFieldValue(
            button = button,
            message = message,
            active = active ?: true,
            value = value
        )
    }

    fun fetchCoupons(apiService: ApiService, pageQuery: HashMap<String, String>) {

        // The shimmer is shown only when there is no tab content yet, so a refetch leaves existing
        // content visible.
        if (tabState.value?.data == null) {
            val newTabState = CouponPageModel()
            newTabState.shimmerShow = true
            tabState.value = newTabState
        }

        apiService.getOffersPage(pageQuery)
            .enqueue(object : ApiClient.ApiCallback<DOResponse<CouponPageResponse>>() {

                override fun onSuccess(result: DOResponse<CouponPageResponse>?) {

                    val newTabState = CouponPageModel()
                    val newPageState = CouponPageTabModel()

                    if (result != null && result.isSuccess) {
                        val header = result.data?.text
                        // Each tab's link encodes its position; for example, the third feed entry
                        // gets TabChangeRoute(2).
                        val tabs = result.data?.feed?.mapIndexed { index, data ->
                            CategoryPageHeaderModel.Tab(
                                title = data.text,
                                link = TabChangeRoute(index).toRouteString()
                            )
                        } ?: emptyList()

                        newPageState.data = CouponData(header, tabs = tabs)
                        // The first feed entry is shown at first; an empty feed leaves data null.
                        newTabState.data = result.data?.feed?.getOrNull(0)
                        this@CouponViewModel.tabs = result.data?.feed ?: emptyList()
                        newTabState.shimmerShow = false
                    } else {
                        // On failure, an empty pageState is published as well, and tabs keeps the
                        // previous feed.
                        newTabState.error = ErrorModel(result?.errors)
                        newTabState.shimmerShow = false
                    }

                    pageState.value = newPageState
                    tabState.value = newTabState
                }

                // A network error is only logged; tabState is left as it is, so a shimmer set
                // above stays on.
                override fun onError(response: DOResponse<CouponPageResponse>?, errors: Error) {
                    Log.e("TESTError", errors.title.toString())

                }
            })
    }

    private fun selectTab(index: Int) {
        val newTabState = CouponPageModel()
        // An index outside tabs throws IndexOutOfBoundsException.
        newTabState.data = tabs[index]
        newTabState.id = index.toString()
        tabState.value = newTabState
    }

}

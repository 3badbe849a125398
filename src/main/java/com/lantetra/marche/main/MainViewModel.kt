/*
 * Coordinates navigation and UI side effects for the main screen. Route functions, state updates
 * and page requests sent through pageRouter come back into MainRouteListener. The listener turns
 * them into LiveData values (current page, bottom bar visibility, cart badge, snack bar, share
 * data) or into direct FragmentManager work (progress dialog, alert dialogs, back stack pops).
 * Pages are built by openPage, which falls back to WebPageFragment when the route is not found,
 * and are published through currentPageLiveData for an observer to attach. fragmentManager and
 * activityProvider are assigned from outside; while fragmentManager is null, dialog and back-stack
 * work behind its safe calls is skipped.
 */
package com.lantetra.marche.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.core.database.NavigationMenuRepository
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.PreferenceStore
import com.lantetra.marche.core.network.models.NavigationMenuItem
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.BottomBarRoute
import com.lantetra.marche.core.router.LogOutRoute
import com.lantetra.marche.core.router.LogOutSessionRoute
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.PopBackRoute
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.RouteParser
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.filterReservedKeys
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.BackStackType
import com.lantetra.marche.main.model.ItemBadge
import com.lantetra.marche.main.model.PageFragmentModel
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.main.model.SnackBarData
import com.lantetra.marche.main.model.toBackStackType
import com.lantetra.marche.shared.util.ContextProvider
import com.lantetra.marche.shared.views.ProgressDialogFragment
import com.lantetra.marche.shared.views.alert.AlertDialogFragment
import com.lantetra.marche.shared.views.alert.membership.MembershipAlertDialogFragment
import com.lantetra.marche.shared.views.alert.model.AlertPageData
import com.lantetra.marche.webpage.WebPageFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel(private val repository: NavigationMenuRepository) : ViewModel() {

    /**
     * The one progress dialog this view model shows; null means none is showing.
     */
    private var progressDialog: ProgressDialogFragment? = null

    var activityProvider: ContextProvider? = null

    var fragmentManager: FragmentManager? = null

    /**
     * Removes the current dialog if it is still attached, then always creates and shows a new one
     * under the tag "Progress". With no fragmentManager it does nothing and leaves progressDialog
     * as it was.
     */
    private fun refreshProgressDialog() {
        fragmentManager?.let { fm ->
            progressDialog?.let {
                if (it.isAdded) {
                    fragmentManager?.beginTransaction()?.remove(it)?.commit()
                }
            }
            progressDialog = ProgressDialogFragment().also {
                it.show(fm, "Progress")
            }
        }
    }

    /**
     * Synchronized so overlapping show and hide calls run one at a time. Showing always ends with
     * a freshly created dialog, because refreshProgressDialog replaces whatever progressDialog
     * held. Exceptions from the fragment transactions are printed and swallowed, so a failed show
     * or hide never propagates to the caller.
     */
    @Synchronized
    fun setProgressVisible(visible: Boolean) {
        try {
            if (visible) {
                if (progressDialog != null) {
                    progressDialog?.dismiss()
                    refreshProgressDialog()
                } else {
                    progressDialog = ProgressDialogFragment()
                    refreshProgressDialog()
                }
            } else {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * id is a position in navigationItems written as a string; a null id puts the badge at index
     * 3. count is parsed as a float and truncated, so "5.0" becomes 5; an unparseable count keeps
     * the item's stored count. For example id "1" and count "5.0" publish ItemBadge(1, 5), set
     * item 1's count to 5 and save 5 for its id.
     */
    fun updateNavigationItem(id: String?, updateId: String?, count: String?) {
        val item =
            id?.let { navigationItems.value?.get(it.toInt()) }
        val index = id?.toInt() ?: 3
        cartCountLiveData.value =
            ItemBadge(
                index,
                count?.toFloatOrNull()?.toInt() ?: item?.count!!
            )
        if (item != null) {
            item.count = count?.toFloatOrNull()?.toInt() ?: item.count
        }
        // The repository write runs in viewModelScope, after the badge has already been published.
        viewModelScope.launch {
            repository.updateMenuItem(cartCountLiveData.value?.count ?: item?.count!!, item?.id)
        }
    }

    /**
     * Returns the first visible fragment whose tag equals pageId; first throws
     * NoSuchElementException when nothing matches, and that becomes null.
     */
    fun findVisiblePage(pageId: String): BasePageFragment? {
        return try {
            fragmentManager?.fragments?.first {
                it.isVisible && it.tag == pageId
            } as BasePageFragment
        } catch (e: NoSuchElementException) {
            null
        }
    }

    /**
     * Its navigator is routeListener, so everything routed here is dispatched by
     * MainRouteListener. Only navigate calls with updateId "count" do anything: they become a
     * ProgressBarRoute handled by updateNavigationItem. A missing "count" entry turns into the
     * text "null", which fails to parse, so the stored count is kept.
     */
    val pageRouter = object : Router() {

        override fun getNavigator(): RouteListener = routeListener

        override fun navigate(indexId: String?, updateId: String?, state: Map<String, Any>?) {

            if (updateId == "count") {
                navigator.onFunction(
                    ProgressBarRoute(
                        indexId,
                        updateId,
                        state?.get("count").toString()
                    )
                )
            }

        }
    }

    inner class MainRouteListener : RouteListener {

        /**
         * Dispatches on the route type; any type not listed is only logged.
         */
        override fun onFunction(function: RouteFunction) {
            super.onFunction(function)

            when (function) {
                is BottomBarRoute -> {
                    pageStateLiveData.value = function.visibility
                }
                is BackPressedRoute -> {
                    // The topmost page gets onPageReady before the back stack is popped
                    // synchronously.
                    dismissTopPage()
                    fragmentManager?.popBackStackImmediate()
                }
                is PopBackRoute -> {
                    selectTab(function.pageId, function.redirect)
                }
                is LogOutSessionRoute ->{
                    // The demo-account marker is overwritten, menu items are cleared only while a
                    // token exists, then the session is signed out and the analytics identity
                    // reset.
                    if (PreferenceStore.demoAccount == AuthManager.AccountType.DEMO.value) {
                        PreferenceStore.saveDemoAccount("!DemoAccount")
                    }
                    if(!AuthManager.authToken.isNullOrEmpty()){
                        repository.clearMenuItems()
                    }
                    AuthManager.signOut()
                    AnalyticsTracker.mixPanelAnalytics.reset()
                }
                is ProgressBarVisibilityRoute -> {setProgressVisible(function.visibility)}

                is ProgressBarRoute ->{
                    updateNavigationItem(
                        function.indexId,
                        function.updateId,
                        function.count
                    )
                }
                is LogOutRoute ->{

                    // Unlike LogOutSessionRoute, this only clears stored menu items; it does not
                    // sign out.
                    if(!AuthManager.authToken.isNullOrEmpty()){
                        repository.clearMenuItems()
                    }
                }
                else -> { Log.e("LocalFun", "Not Handel") }
            }

        }

        /**
         * Dispatches on the "action" parameter; unknown or missing actions fall through to the
         * no-op branch.
         */
        override fun onStateUpdate(
            id: String,
            stateUpdater: Router,
            parameters: HashMap<String, String>
        ) {

            super.onStateUpdate(id, stateUpdater, parameters)
            when (parameters["action"]) {
                ActionType.SNACK_BAR.value -> {
                    snackBarLiveData.value = SnackBarData(parameters, stateUpdater)
                }
                ActionType.COPY_TO_CLIPBOARD.value -> {
                    val clipboard = activityProvider?.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    clipboard?.setPrimaryClip(ClipData.newPlainText(ActionType.COPY_TO_CLIPBOARD.value, parameters["text"]))
                }
                ActionType.REFRESH.value -> {
                    // Rebuilds the route from id and parameters and strips "/fn", so the target is
                    // opened as a page rather than run as a function. "delay" must be a whole
                    // number of milliseconds and defaults to 100.
                    val route = RouteParser.buildRoute(id, parameters).replace("/fn","")
                    val delay = parameters["delay"]?.toLong() ?: 100
                    openLinkDelayed(route, delay)

                }
                ActionType.SHARE_PRODUCT.value -> {
                    shareProductLiveData.value = SnackBarData(parameters, stateUpdater)

                }
                ActionType.EXECUTE_EXTERNAL_LINK.value -> {
                    (activityProvider?.context as MainActivity).onPage(PageType.EXTERNAL_LINK.pageId, null, parameters)
                }

                ActionType.START_ACTIVITY.value -> {
                    // Without an intent action nothing starts; a failing startActivity is recorded
                    // instead of thrown.
                    val intentAction = parameters[ActionExtraKey.INTENT_ACTION.value] ?: return
                    val intent = Intent(intentAction)

                    try {
                        activityProvider?.context?.startActivity(intent)
                    } catch (e: Exception) {
                        CrashlyticsProvider.instance.recordException(e)
                    }
                }

                "update-navi" ->{
                    // Routes a function path asking for the cart navigation state.
                    pageRouter.route("/fn/navigation/cart/update?action=get")
                }

                else -> {
                    // no-op
                }
            }
        }

        /**
         * Alert popups are fetched from the API, the three membership-related types are shown as
         * local dialogs, and every other id is opened as a page. A refresh request that finds the
         * page already visible hands it the filtered query and skips opening a new one. The
         * back-stack mode is derived from whether the page state is transient.
         */
        override fun onPage(pageId: String, attributes: PageAttributes?, parameters: HashMap<String, String>) {
            if (pageId == PageType.ALERTPOPUP.pageId) {
                fetchAlert(ApiClient.apiService, pageId, parameters)
            } else if (pageId == PageType.ALERTMEMBERSHIPAUTOADD.pageId ||
                pageId == PageType.ALERTMEMBERSHIPSUCCESS.pageId ||
                pageId == PageType.ALERTEASEPAYPOPUP.pageId
            ) {
                showMembershipAlert(pageId, parameters)
            } else {
                var showInBackStack = true
                var mode = BackStackType.ADD
                attributes?.let {
                    if (attributes.isRefresh) {
                        val page = findVisiblePage(pageId)
                        if (page != null) {
                            showInBackStack = false
                            page.onPageQueryUpdated(filterReservedKeys(reservedKeys, parameters))
                        }
                    }
                    mode = toBackStackType(!attributes.isTransientState)
                }
                if (showInBackStack) {
                    val state = openPage(pageId, mode, attributes, parameters)
                    // If the observer has not yet handled the previous page, the new one is
                    // published after 100 ms instead of replacing the pending value at once.
                    if (currentPageLiveData.value == null || currentPageLiveData.value!!.isDataHandled) {
                        if (attributes?.isOpenImmediate == true) {
                            currentPageLiveData.value = state
                        } else {
                            currentPageLiveData.value = state
                        }
                    } else {
                        viewModelScope.launch {
                            delay(100)
                            currentPageLiveData.value = state
                        }
                    }

                }
            }
        }
    }

    /**
     * createPage supplies the fragment and possibly a mode that overrides the requested one. An
     * unknown route is recorded and replaced by WebPageFragment in ADD mode, carrying the local
     * path from extras.
     */
    private fun openPage(pageId: String, mode: BackStackType, attributes: PageAttributes?, extras: HashMap<String, String>): PageFragmentModel {

        val bundle = Bundle()
        var fragment: BasePageFragment
        var newMode: BackStackType?
        try {
            val page = createPage(pageId, mode)
            fragment = page.first
            newMode = page.second
        } catch (e: RouteParser.RouteNotFoundException) {
            CrashlyticsProvider.instance.recordException(e)
            CrashlyticsProvider.instance.log("Route Not Found  PageId: $pageId ")
            bundle.putString(ActionExtraKey.LOCAL_PATH.value, extras[ActionExtraKey.LOCAL_PATH.value])
            Log.e("TEST",  extras[ActionExtraKey.LOCAL_PATH.value].toString())
            fragment = WebPageFragment()
            newMode = BackStackType.ADD
        }
        // The page receives extras filtered through reservedKeys plus its own pageId as arguments.
        bundle.putSerializable("ARG_PAGE_QUERY", filterReservedKeys(reservedKeys, extras))
        bundle.putString("pageId", pageId)
        fragment.arguments = bundle
        return PageFragmentModel(attributes?.transition, pageId, fragment, newMode ?: mode)
    }
//------------------------------------------Deep Link Handel-----------------------------

    fun handleDeepLink(deepLink: Uri?) {
        // Home is built and published synchronously; the deep link is routed afterwards in a
        // coroutine.
        val state = openPage(PageType.HP.pageId, BackStackType.ADD, null, HashMap())
        // Set at once, so the deep link routed below finds home waiting and opens on top of it.
        currentPageLiveData.value = state
        viewModelScope.launch() {
            deepLink?.let { uri ->
                var route: String? = null
                val path = uri.path
                // A path equal to "/" or to this literal leaves route null. Otherwise the query is
                // appended when present, so path "/product/12" with query "a=1" routes
                // "/product/12?a=1".
                if (path != "www.store.example" &&path!="/"){
                   route = if (!uri.path.isNullOrEmpty()) {
                        if (!uri.query.isNullOrEmpty()) {
                            "${uri.path}?${uri.query}"
                        } else {
                            uri.path
                        }

                    } else {
                        null
                    }

                }
                pageRouter.route(route)
            }
        }
    }

//-----------------------------------------View Models --------------------------------------------
    val navigationItems: LiveData<List<NavigationMenuItem>> = repository.menuItems
    /**
     * Badge index and count published by updateNavigationItem.
     */
    val cartCountLiveData: MutableLiveData<ItemBadge> = MutableLiveData()
    val pageStateLiveData = MutableLiveData<Boolean>()
    /**
     * Read by the observer that attaches pages; onPage checks isDataHandled on it before replacing
     * the value.
     */
    internal val currentPageLiveData = MutableLiveData<PageFragmentModel>()
    val snackBarLiveData = MutableLiveData<SnackBarData>()
    val shareProductLiveData = MutableLiveData<SnackBarData>()
    /**
     * Declared after pageRouter, but getNavigator reads it only when a route runs, so routing
     * works once construction has finished.
     */
    val routeListener: RouteListener = MainRouteListener()

//-------------------------------------Fetch Alert Page--------------------------------------------

    fun fetchAlert(marcheAPIService: ApiService, route: String, filters: HashMap<String, String>) {

        // A dialog appears only for a successful response with data, wired to pageRouter for its
        // actions; errors are ignored.
        marcheAPIService.getAlertPage(route, filters).enqueue(object : ApiClient.ApiCallback<DOResponse<AlertPageData>>() {
            override fun onSuccess(response: DOResponse<AlertPageData>?) {
                if (response != null && response.isSuccess) {
                    val fragment = AlertDialogFragment(
                        pageRouter,
                        response.data as AlertPageData
                    )
                    fragmentManager?.let { fragment.show(it, "AlertDialog") }
                }
            }
            override fun onError(response: DOResponse<AlertPageData>?, localError: Error) {}
        })
    }

    /**
     * Shows the progress dialog, waits delay milliseconds, routes link, then hides the dialog; all
     * three go through pageRouter as route strings.
     */
    fun openLinkDelayed(link: String, delay: Long) {
        pageRouter.route(ProgressBarVisibilityRoute(true).toRouteString())
        // The page is routed on the main thread, where opening it sets LiveData.
        viewModelScope.launch {
            kotlinx.coroutines.delay(delay)
            pageRouter.route(link)
            pageRouter.route(ProgressBarVisibilityRoute(false).toRouteString())
        }
    }

    /**
     * The dialog gets its own copy of the parameters and reports its actions through pageRouter.
     */
    fun showMembershipAlert(pageId: String, parameters: HashMap<String, String>) {
        val dialogFragment = MembershipAlertDialogFragment(
            stateUpdater = pageRouter,
            filters = HashMap(parameters)
        )
        fragmentManager?.let { fm -> dialogFragment.show(fm, pageId) }
    }

    /**
     * Picks the last BasePageFragment in the manager's list and calls onPageReady on it; nothing
     * happens when there is none.
     */
    fun dismissTopPage() {
        val topPage = fragmentManager?.fragments?.lastOrNull { it is BasePageFragment } as? BasePageFragment
        topPage?.onPageReady()
    }

    /**
     * Pops every back-stack entry down to and including the one named pageId, then routes
     * redirect; a null pageId does nothing.
     */
    private fun selectTab(pageId: String?, redirect: String?) {
        if (pageId == null) {
            return
        }
        fragmentManager?.popBackStack(pageId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        pageRouter.route(redirect)
    }

    companion object {
        /**
         * Keys stripped by filterReservedKeys before a page query reaches a page.
         */
        val reservedKeys = listOf<String>("refresh", "transient", "transition", "popup","local-path")
    }

}

/*
 * Holds the bag screen's state and drives its requests and sheets. loadBag publishes a shimmer
 * model, then a fresh BagPageModel or an error through bagState, and on success chains
 * loadRecentlyViewed to fill productsState. Actions from inside the page arrive through
 * routeListener, which either patches a copy of bagState or hands them to BagRouteHandler, which
 * calls back into the show, validate and refresh methods here. routeHandler and fragmentCallBack
 * are lateinit and must be assigned before any of this runs.
 */
package com.lantetra.marche.bag

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantetra.marche.bag.giftwrap.giftinfopage.GiftInfoFragment
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.GiftWrapCustomizeFragment
import com.lantetra.marche.bag.membershipsub.MemberShipSubBottomSheet
import com.lantetra.marche.bag.model.BagPageCouponContent
import com.lantetra.marche.bag.model.BagPageFooter
import com.lantetra.marche.bag.model.BagPageHeader
import com.lantetra.marche.bag.model.BagPageModel
import com.lantetra.marche.bag.youtube.YoutubeBottomSheet
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.ConnectivityUtil
import com.lantetra.marche.core.network.models.RecentViewProductRequestBody
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.bag.BagContent
import com.lantetra.marche.core.network.models.bag.RequestBodyVoucher
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.listingcoupons.CouponFieldValue
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.VerticalRecyclerBottomSheet
import com.lantetra.marche.shared.views.products.ProductsModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BagViewModel : ViewModel() {
    val bagState = MutableLiveData<BagPageModel?>()
    internal var videoFragment: YoutubeBottomSheet? = null
    /**
     * Only one sheet is tracked here at a time: a membership or alert sheet replaces the
     * reference, and the HIDE_BOTTOM_SHEET and CLOSE_PPUP routes dismiss whichever sheet it holds.
     */
    var bottomSheet: BottomSheetDialogFragment? = null
        private set
    val productsState = MutableLiveData<ProductsModel>()
    /**
     * Receives every route that BagRouteHandler does not handle itself, plus the progress-bar
     * counts from navigate.
     */
    lateinit var routeHandler: RouteListener
    /**
     * Gift-wrap dialog that is currently shown; BagRouteHandler.onPage dismisses and clears it
     * before any page opens.
     */
    var activeFragment: DialogFragment? = null
    var pendingFragment: DialogFragment? = null
    lateinit var fragmentCallBack: BagFragment.BagFragmentHost

    fun showMembershipSheet(parameters: HashMap<String, String>) {
        // The sheet gets routeListener, so actions raised inside it are handled by
        // BagRouteHandler.
        bottomSheet = MemberShipSubBottomSheet.newInstance(parameters, routeListener)
        bottomSheet?.show(fragmentCallBack.getFragmentManager(), "MembershipBSFragment")
    }

    internal fun showAlertPopup(id: String, params: HashMap<String, String>) {
        // The sheet is shown empty before the request is made; AlertCallback then fills it with
        // one item, or dismisses it on failure or missing data.
        val alertSheet: VerticalRecyclerBottomSheet? = VerticalRecyclerBottomSheet.create()
        bottomSheet?.dismiss()
        bottomSheet = alertSheet
        alertSheet?.show(fragmentCallBack.getFragmentManager(), id)
        ApiClient.apiService.getRemoveProductAlert(params)
            .enqueue(
                AlertCallback(
                    alertSheet,
                    this
                )
            )
    }

    internal fun showGiftWrapPage(id: String) {
        // Any other id yields null, so activeFragment is cleared and nothing is shown; the page id
        // also serves as the fragment tag.
        activeFragment = when (id) {
            PageType.INFO.pageId -> GiftInfoFragment.newInstance()
            PageType.CUSTOMIZE.pageId -> GiftWrapCustomizeFragment.newInstance()
            else -> null
        }
        activeFragment?.show(fragmentCallBack.getFragmentManager(), id)

    }

    val routeListener: Router = object : Router() {
        override fun getNavigator(): RouteListener {
            // A new handler is built on every call, and it reads all of its state from this view
            // model.
            return BagRouteHandler(this@BagViewModel)
        }

        override fun navigate(id: String?, action: String?, extras: Map<String, Any?>?) {
            // The count is passed on as text, so a missing count becomes the string "null"; the
            // method does not return here, but no later branch matches "count".
            if (action == "count") {
                routeHandler.onFunction(
                    ProgressBarRoute(
                        id, action,
                        (extras?.get("count")).toString()
                    )
                )
            }
            // Any exception thrown by the updates below is caught and dropped, so navigate never
            // throws to the router.
            try {
                if (action == "field") {
                    extras?.let {
                        val state = bagState.value
                        // The coupon header field is set on the object reached through the copy,
                        // and the copy is then published so observers are notified.
                        val new = state?.copy()
                        val coupon = new?.couponContent?.offerContent?.coupon

                        coupon?.header?.field = this@BagViewModel.buildCouponFieldValue(it)

                        new?.couponContent?.offerContent?.coupon = coupon
                        this@BagViewModel.bagState.value = new
                    }
                } else if (action == "panel") {
                    this@BagViewModel.handlePanelUpdate(extras, action)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Does nothing unless action is "panel"; validateVoucher passes the server's updateId here, so
     * a voucher reply changes the panel only when that id is "panel".
     */
    fun handlePanelUpdate(extras: Map<String, Any?>?, action: String?) {
        if (action == "panel") {
            extras?.let {
                val state = bagState.value
                val new = state?.copy()
                // The panel's button changes only when extras["button"] is itself a map.
                val panel = new?.couponContent?.voucherContent?.panel
                (it["button"] as? Map<String, Any?>)?.let { btnData ->
                    panel?.button?.updateFromState(btnData)
                }
                // Both values go through toString, so a missing key sets the text "null"; for
                // example, {"message": "Applied"} gives message "Applied" and color "null".
                panel?.message = it["message"].toString()
                panel?.color = it["color"].toString()
                new?.couponContent?.voucherContent?.panel = panel
                Log.e("TEST", (panel?.button).toString())

                this@BagViewModel.bagState.value = new
            }
        }
    }

    fun validateVoucher(id: String, parameters: HashMap<String, String>) {
        // Code and pin are read from the out values of the current panel fields, so either one is
        // null when the panel or its field is missing.
        val bodyVoucher = RequestBodyVoucher(
            voucherCode = this.bagState.value?.couponContent?.voucherContent?.panel?.voucherCodeField?.out,
            voucherPin = this.bagState.value?.couponContent?.voucherContent?.panel?.voucherPinField?.out
        )
        ApiClient.apiService
            .postVoucher(
                path = id,
                queryHashMap = parameters,
                voucher = bodyVoucher
            )
            .enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
                override fun onSuccess(response: DOResponse<StateData>?) {
                    response?.let {
                        if (it.isSuccess == true) {
                            val stateData = it.data
                            val state = stateData?.state
                            handlePanelUpdate(state, stateData?.updateId)
                            // Every redirect is routed after the panel update, in the order
                            // received; unsuccessful replies and request errors change nothing.
                            stateData?.redirects?.forEach { action ->
                                routeListener.route(action)
                            }
                        }
                    }
                }

                override fun onError(response: DOResponse<StateData>?, error: Error) {

                }

            })
    }

    /**
     * Keeps the current header field's button. message is used only when it is a String, and
     * active defaults to true when it is absent or not a Boolean, so {"value": 5} gives value "5",
     * message null and active true.
     */
    fun buildCouponFieldValue(map: Map<String, Any?>): CouponFieldValue {
        return CouponFieldValue(
            value = map["value"].toString(),
            button = bagState.value?.couponContent?.offerContent?.coupon?.header?.field?.button,
            message = map["message"] as? String,
            active = map["active"] as? Boolean ?: true
        )
    }

    internal fun buildShareText(): String {
        // Starts with a fixed greeting; with a null feed, only the greeting is returned.
        var text =
            "Hi there!\nHere are some handpicked products from ShopNest that you\u2019ll \u2764\ufe0f\n\n"
        val list = bagState.value?.feed
        list?.let {
            // Each product becomes a bullet with its title, then BagUrls.baseUrl plus its link
            // without a leading slash, then share tracking parameters; entries are separated by a
            // blank line, with none after the last.
            text += it.mapIndexed { i, product ->
                "\u2022 ${product.title}:\n${BagUrls.baseUrl}${product.link?.removePrefix("/")}&utm_source=android&utm_medium=cart&utm_campaign=share${if (i != it.size - 1) "\n\n" else ""}"
            }.joinToString("")
        }
        return text
    }

    /**
     * Filter from the last loadBag call, reused by refresh.
     */
    private var filterParams = HashMap<String, String>()
    internal fun refresh() {
        // Shows the progress bar through the router before reloading with the last filter.
        routeListener.route(ProgressBarVisibilityRoute(true).toRouteString())
        loadBag(ApiClient.apiService, filterParams)
    }

    fun loadBag(marcheAPIService: ApiService, filter: HashMap<String, String>) {
        filterParams = filter
        // Show the loading shimmer only when neither content nor an error is on screen
        if (bagState.value?.header == null && (bagState.value?.error == null || bagState.value?.error?.isStatus == false)) {
            val new = BagPageModel()
            new.showShimmer = true
            this@BagViewModel.bagState.value = new
        }
        marcheAPIService.getBagContent(filter).enqueue(object : ApiClient.ApiCallback<DOResponse<BagContent>>() {
            override fun onSuccess(response: DOResponse<BagContent>?) {
                // Each reply builds a fresh model that replaces the whole state: on success it
                // holds the content with the shimmer off, otherwise it holds only the error.
                val new = BagPageModel()
                if (response?.isSuccess == true) {
                    (response.data as BagContent).let {
                        new.header = BagPageHeader(
                            title = it.title!!,
                            coupon = it.coupon,
                            banner = it.banner,
                            offer = it.offer,
                            shareButton = it.shareButton

                        )
                        new.couponContent =
                            BagPageCouponContent(it.coupon, it.offerContent, it.voucherContent)
                        new.feed = it.items
                        new.footer = BagPageFooter(
                            memberShipOffer = it.memberShipOffer,
                            price = it.costing,
                            cta = it.cta,
                            ctaFooter = it.ctaFooter
                        )
                        new.offer = it.offer
                        new.showShimmer = false
                        new.giftWrapStrip = it.giftWrapStrip
                        new.freebieReminderStrip = it.freebieReminderStrip
                        new.timerStrip = it.timerStrip
                    }

                    // Recently viewed products are requested only after a successful bag load,
                    // with the same filter.
                    loadRecentlyViewed(marcheAPIService, filter)
                } else {
                    new.error = ErrorModel(response?.errors)
                }
                this@BagViewModel.bagState.value = new
            }

            override fun onError(response: DOResponse<BagContent>?, error: Error) {
                // Copies the current state so the offline error is added to what was already
                // shown; when the device is online, bagState is left as it is.
                val new = bagState.value?.copy() ?: BagPageModel()
                // Only an offline state is shown as an error page
                viewModelScope.launch(Dispatchers.IO) {
                    if (!ConnectivityUtil.NetworkChecker.isConnected()) {
                        new.error = ErrorModel.NoInternetError.create()
                        // postValue is used because this runs on an IO thread.
                        this@BagViewModel.bagState.postValue(new)
                    }
                }
                Log.e("TEST", error.title.toString())
            }

        })
    }

    fun loadRecentlyViewed(marcheAPIService: ApiService, filters: HashMap<String, String>) {
        // Runs on Dispatchers.IO because the recent-view SKUs are read from
        // fragmentCallBack.database before the request is queued; the result goes to
        // RecentProductsCallback.
        viewModelScope.launch(Dispatchers.IO) {
            marcheAPIService.postBagExtraProducts(
                filters,
                RecentViewProductRequestBody(fragmentCallBack.database.getAllRecentViews().map {
                    it.sku
                }.toList() ?: listOf())
            )
                .enqueue(RecentProductsCallback(this@BagViewModel))
        }
    }
}

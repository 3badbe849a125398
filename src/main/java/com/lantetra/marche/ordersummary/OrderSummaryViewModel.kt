/*
 * Holds the order summary screen's state and turns the page's payment actions into payment calls.
 * fetchOrderSummary stores the Activity and parses local values into localMap. It shows a shimmer
 * placeholder when nothing is on screen yet, then requests the summary and posts either the
 * content or an error to stateLiveData. addressUpdater's navigator reads an "action" parameter,
 * picks a PaymentTemplate subclass, keeps it in paymentMethod and starts it with details from
 * localMap, and forwards any other action to routeHandler. billingUpdater only forwards to
 * routeHandler, and addressUpdater's navigate merges billing edits into the current model and
 * reposts it.
 */
package com.lantetra.marche.ordersummary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.ordersummary.OrderSummaryContent
import com.lantetra.marche.core.network.models.payments.PaymentDetails
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.ordersummary.model.OrderSummaryPageModel
import com.lantetra.marche.payments.paymentinput.template.PaymentTemplate
import com.lantetra.marche.payments.paymentinput.template.method.BharatXPaymentMethod
import com.lantetra.marche.payments.paymentinput.template.method.CardPaymentMethod
import com.lantetra.marche.payments.paymentinput.template.method.CspPaymentMethod
import com.lantetra.marche.payments.paymentinput.template.method.DefaultRedirectPaymentMethod
import com.lantetra.marche.payments.paymentinput.template.method.IntentPaymentMethod
import com.lantetra.marche.payments.paymentinput.template.method.NetBankingPaymentMethod
import com.lantetra.marche.payments.paymentinput.template.method.PaytmPaymentMethod
import com.lantetra.marche.payments.paymentinput.template.method.UpiPaymentMethod
import com.lantetra.marche.shared.ui.ErrorModel

class OrderSummaryViewModel : ViewModel() {

    /**
     * Reassigned by every fetchOrderSummary call and read by each payment branch, so an action
     * arriving before the first fetch throws UninitializedPropertyAccessException unless the
     * caller set it.
     */
    lateinit var context: Activity
    /**
     * Receives every update and page request forwarded by both routers, so it must be assigned
     * before either router is used.
     */
    lateinit var routeHandler: RouteListener

    /**
     * Each action branch replaces this, so only the most recently started payment stays
     * referenced.
     */
    private lateinit var paymentMethod: PaymentTemplate
    private val stateLiveData = MutableLiveData<OrderSummaryPageModel?>()
    /**
     * Read only by the CRED_PAY branch, which uses !!, so that action throws NullPointerException
     * if this was never set.
     */
    var fragmentManager: FragmentManager? = null
    /**
     * Returns the same instance as stateLiveData, so observers see every postValue made in this
     * class.
     */
    val state: MutableLiveData<OrderSummaryPageModel?> get() = stateLiveData
    lateinit var queryProvider: OrderSummaryFragment.StringSupplier
    /**
     * Replaced on each fetch and null when parsing threw, which is why every read uses ?. and
     * payment details can then carry nulls.
     */
    var localMap: Map<String, String>? = null
        private set
    /**
     * Passed only to the BharatX payment.
     */
    var sourceTag: String? = null

    val addressUpdater = object : Router() {
        override fun getNavigator(): RouteListener = object : RouteListener {
            override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {

                // Only a "progress" value that String.toBoolean reads as true shows the bar.
                // Nothing in this class hides it again.
                if (parameters["progress"]?.toBoolean() == true)
                    routeHandler.onFunction(ProgressBarVisibilityRoute(true))
                // A missing or unknown action falls through to the else branch and is forwarded
                // unchanged.
                when (parameters["action"]) {
                    ActionType.CARD.value -> {
                        // Takes one snapshot of the property, so all reads below see the same map
                        // even if a fetch replaces it meanwhile.
                        val localMap = localMap
                        // expDate must contain "__". For example, "12__27" passes "12" and "27" as
                        // the two date fields, and without the separator exp.get(1) throws. The card
                        // number is shown in groups of four; its digits go to PayU and give the BIN.
                        val exp = localMap?.get("expDate")?.split("__")
                        // Giving billingUpdater as the router sends this payment's callbacks
                        // straight on to routeHandler.
                        paymentMethod = CardPaymentMethod(ApiClient.getApiService(), context, billingUpdater)
                        Log.e("TEST", localMap?.keys.toString())
                        // A card number "1234 5678" is sent as "12345678", because every space is
                        // removed before it is passed on.
                        paymentMethod.startPayment(
                            "PAYU",
                            PaymentDetails("CC", "CC", localMap?.get("cardNo")?.replace(" ", ""), localMap?.get("name"), exp?.get(0), exp?.get(1), localMap?.get("cvv"), "0", localMap?.get("name")),
                            ActionType.CARD.value,
                            PaymentDetails("", "", "", "", "", "", "", "", "")
                        )

                    }

                    // The VPA is taken from the "upi" key of localMap.
                    ActionType.UPI.value -> {
                        paymentMethod = UpiPaymentMethod(ApiClient.getApiService(), context, billingUpdater)
                        paymentMethod.startPayment(
                            "PAYU",
                            PaymentDetails("upi", "UPI", null, null, null, null, null, vpa = localMap?.get("upi")),
                            ActionType.UPI.value,
                            PaymentDetails(pg = "", bankcode = "", vpa = "")
                        )
                    }

                    // The bank code comes from the "code" key. The BNPL, EMI and WALLET branches
                    // below reuse this same class and differ only in the first PaymentDetails
                    // field.
                    ActionType.NET_BANKING.value -> {
                        paymentMethod = NetBankingPaymentMethod(ApiClient.getApiService(), context, billingUpdater)
                        paymentMethod.startPayment(
                            "PAYU",
                            PaymentDetails("NB", localMap?.get("code"), null, null, null, null, null),
                            ActionType.NET_BANKING.value,
                            PaymentDetails(pg = "", bankcode = "")
                        )

                    }

                    ActionType.BNPL.value -> {
                        paymentMethod = NetBankingPaymentMethod(ApiClient.getApiService(), context, billingUpdater)
                        paymentMethod.startPayment(
                            "PAYU",
                            PaymentDetails("bnpl", localMap?.get("code"), null, null, null, null, null),
                            ActionType.BNPL.value,
                            PaymentDetails(pg = "", bankcode = "")
                        )
                    }
                    ActionType.EMI.value -> {
                        paymentMethod = NetBankingPaymentMethod(ApiClient.getApiService(), context, billingUpdater)
                        paymentMethod.startPayment(
                            "PAYU",
                            PaymentDetails("emi", localMap?.get("code"), null, null, null, null, null),
                            ActionType.EMI.value,
                            PaymentDetails(pg = "", bankcode = "")
                        )
                    }

                    ActionType.WALLET.value -> {
                        paymentMethod = NetBankingPaymentMethod(ApiClient.getApiService(), context, billingUpdater)
                        paymentMethod.startPayment(
                            "PAYU",
                            PaymentDetails("CASH", localMap?.get("code"), null, null, null, null, null),
                            ActionType.WALLET.value,
                            PaymentDetails(pg = "", bankcode = "")
                        )
                    }

                    // Paytm, COD and digital payments are started with null details on both sides,
                    // so they need nothing from localMap.
                    ActionType.PAYTM.value -> {
                        paymentMethod = PaytmPaymentMethod(ApiClient.getApiService(), context, billingUpdater)
                        paymentMethod.startPayment(
                            "PAYTM",
                            null,
                            ActionType.PAYTM.value,
                            null
                        )
                    }

                    ActionType.COD.value -> {
                        paymentMethod = CspPaymentMethod(ApiClient.getApiService(), context, billingUpdater)
                        paymentMethod.startPayment(
                            "COD",
                            null,
                            ActionType.COD.value,
                            null
                        )

                    }

                    ActionType.DIGITAL.value -> {
                        paymentMethod = DefaultRedirectPaymentMethod(ApiClient.getApiService(), context, billingUpdater)
                        paymentMethod.startPayment(
                            "digital",
                            null,
                            ActionType.DIGITAL.value,
                            null
                        )
                    }
                    // Unlike the PayU branches, this one passes stateUpdater, so callbacks go back
                    // to the router that sent this update. Whether the app is installed is checked
                    // again on every action.
                    ActionType.CRED_PAY.value -> {
                        paymentMethod = IntentPaymentMethod(ApiClient.getApiService(), context, stateUpdater, fragmentManager!!)
                        paymentMethod.startPayment(
                            ActionType.CRED_PAY.value,
                            null,
                            ActionType.CRED_PAY.value,
                            null,
                            isCredInstalled = isCredPayInstalled()
                        )
                    }
                    // Also reports back through stateUpdater and passes sourceTag, which may be
                    // null.
                    ActionType.BHARAT_X.value -> {
                        paymentMethod = BharatXPaymentMethod(ApiClient.getApiService(), context, stateUpdater)
                        paymentMethod.startPayment(
                            ActionType.BHARAT_X.value,
                            null,
                            ActionType.BHARAT_X.value,
                            null,
                            sourceTag = sourceTag
                        )
                    }
                    ActionType.BILLING_SELECT.value,
                    ActionType.BILLING_DESELECT.value -> {
                        // Rewrites the ACTION entry in the caller's own map to "get" before
                        // forwarding it, so the sender sees the changed map too.
                        parameters[ActionExtraKey.ACTION.value] = "get"
                        routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                    else -> {
                        routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                }
            }

            override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
                // Page requests are always passed through untouched.
                routeHandler.onPage(pageId, pageAttributes, parameters)
            }
        }

        override fun navigate(pageId: String?, ctaId: String?, extras: Map<String, Any?>?) {
            // Only these two cta ids are handled; every other navigate call is ignored.
            if (ctaId == "addAddressCta" || ctaId == "removeAddressCta") {
                val model = state.value
                // All three parts are read from the "addBillingAddress" map. A missing key gives
                // null, but a value that is not a map throws ClassCastException.
                val updated = extras?.get("addBillingAddress") as Map<String, Any?>?
                val billingAddress = updated?.get("billingAddress") as Map<String, Any?>?
                val cta = (extras?.get("addBillingAddress") as Map<String, Any?>?)?.get("cta") as Map<String, Any?>?
                val payment = (extras?.get("addBillingAddress") as Map<String, Any?>?)?.get("payment") as Map<String, Any?>?

                model?.data?.let { content ->
                    content.address?.billingAddress?.updateFrom(billingAddress)
                    // The cta state is applied only when one was sent.
                    cta?.let { content.cta?.updateFromState(it) }
                    // A missing payment map clears the payment section, while a present one is
                    // merged into the existing section.
                    if (payment == null) {
                        content.payment = null
                    } else {
                        content.payment?.applyState(payment)
                    }
                }
                // Reposts the same model object after changing it in place. It also posts null
                // when there was no model, and postValue makes this callable from any thread.
                stateLiveData.postValue(model)
            }
        }
    }

    /**
     * navigate is a no-op here, so this router only relays state and page callbacks from payment
     * methods to routeHandler.
     */
    val billingUpdater = object : Router() {
        override fun navigate(pageId: String?, ctaId: String?, extras: Map<String, Any?>?) {

        }

        override fun getNavigator(): RouteListener = object : RouteListener {
            override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
                routeHandler.onStateUpdate(id, stateUpdater, parameters)
            }

            override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
                routeHandler.onPage(pageId, pageAttributes, parameters)
            }
        }
    }

    // Parses "key~value" pairs separated by commas from the query provider.
    private fun parseLocalValues(): HashMap<String, String>? {
        // For "localTitle~Wallet,localValue~100" the map becomes localTitle=Wallet and
        // localValue=100. With "a~b~c", "a" maps to "c", since only the first and last parts are
        // used. An entry without "~" maps to itself, and a repeated key keeps its last value.
        val map = HashMap<String, String>()
        return try {
            val entries = queryProvider.value()?.split(",")
            entries?.forEach {
                val parts = it.split("~")
                map[parts.first()] = parts.last()
            }
            map
        } catch (e: Exception) {
            // Any exception yields null rather than a partial map, including an unset
            // queryProvider. A null provider value yields an empty map instead.
            null
        }
    }

    private fun isCredPayInstalled(): Boolean {
        val intent = Intent()
        val uriBuilder = Uri.Builder()
        uriBuilder.scheme("credpay")
        uriBuilder.authority("checkout")
        val uri = uriBuilder.build()

        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        intent.setPackage("com.dreamplug.androidapp")
        return (intent.resolveActivity(context.packageManager) != null)
    }

    fun fetchOrderSummary(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>, context: Activity) {
        this.context = context
        this.localMap = parseLocalValues()
        // The "local" entry is removed so it is not sent with the request; its contents are read
        // through queryProvider instead.
        queryHashMap.remove("local")
        // The shimmer appears only when neither content nor an error is shown, so a refresh keeps
        // the current screen until the response arrives.
        if (state.value?.data == null && state.value?.error == null) {
            val model = OrderSummaryPageModel()
            model.showShimmer = true
            stateLiveData.postValue(model)
        }

        // Both callbacks build a fresh model and post it, replacing whatever state was there
        // before.
        marcheAPIService.getOrderSummary(queryHashMap).enqueue(object : ApiClient.ApiCallback<DOResponse<OrderSummaryContent>>() {
            override fun onSuccess(response: DOResponse<OrderSummaryContent>?) {
                handleSuccess(response)
            }

            override fun onError(response: DOResponse<OrderSummaryContent>?, localError: Error) {
                handleError(response, localError)
            }
        })
    }

    /**
     * The error is logged and posted as an error state with the shimmer off.
     */
    private fun handleError(response: DOResponse<*>?, error: Error) {
        Log.e("DSLF", error.title.toString())
        // A new model is built, so any content shown earlier is dropped.
        val model = OrderSummaryPageModel()
        model.error = ErrorModel(error)
        model.showShimmer = false
        stateLiveData.postValue(model)
    }

    private fun handleSuccess(response: DOResponse<*>?) {
        var model = OrderSummaryPageModel()
        // A response counts as success only when it is non-null and isSuccess is true. Otherwise
        // the error is built from response?.errors, which can itself be null.
        if (response != null && response.isSuccess) {
            model.data = response.data as OrderSummaryContent?
            val local = "${localMap?.get("localTitle") ?: ""}  ${localMap?.get("localValue") ?: ""}"
            if (local.trim().length > 0) {
                model.data?.payment?.text?.title?.text = null
                model.data?.payment?.text?.value?.text = null
                // Both texts are cleared and only the title gets the combined local string, so the
                // value line ends up empty.
                model.data?.payment?.text?.title?.text = local.trim()
            }
            Log.e("TEST ${localMap?.get("localTitle")} ${localMap?.get("localValue")}", local)
            model.showShimmer = false
        } else {
            model.error = ErrorModel(response?.errors)
            model.showShimmer = false
        }

        // Exactly one state is posted per response, with the shimmer turned off on both paths.
        stateLiveData.postValue(model)
    }
}

/*
 * Loads a payment input page from the network, turns its response into a page model and publishes
 * that model through LiveData for the screen to observe. Server actions reach the view model
 * through routers whose navigators dispatch by action or id: card, UPI and cash-on-delivery
 * actions check the entered fields and then route onward with those values appended, and a
 * card-number action asks the server for a card icon. Field objects inside the published model are
 * changed in place and then reassigned to the same LiveData so observers see the change. Both
 * lateinit properties must be set before any route or load reaches this class.
 */
package com.lantetra.marche.payments.paymentinput

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.address.FieldValidation
import com.lantetra.marche.core.network.models.address.FieldValue
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.payments.PaymentInputPageResponse
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.RouteParser
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.payments.paymentinput.model.PaymentDetailsPageModel
import com.lantetra.marche.payments.paymentinput.model.PaymentFooter
import com.lantetra.marche.payments.paymentinput.model.PaymentInputField
import com.lantetra.marche.shared.ui.ErrorModel

class PaymentInputViewModel : ViewModel() {

    /**
     * Holds the single page model; validation results and card icons are written into its field
     * objects rather than into a new copy.
     */
    val inputState = MutableLiveData<PaymentDetailsPageModel>()
    /**
     * Set to false only by the progress handler on a "hide-progress" update; nothing in this class
     * sets it to true.
     */
    val progressState = MutableLiveData<Boolean>()
    /**
     * Receives every page event and every state update that the handlers here do not consume, so
     * it must be assigned before any route arrives or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routeHandler: RouteListener
    lateinit var activity: Activity

    /**
     * Each getNavigator call creates a new action handler bound to this view model, and navigate
     * is left empty, so all work goes through the navigator.
     */
    val actionRouter: Router = object: Router(){
        override fun getNavigator(): RouteListener {
            return PaymentActionRouteHandler(this@PaymentInputViewModel)
        }

        override fun navigate(route: String?, title: String?, params: Map<String, Any?>?) {

        }
    }

    /**
     * Same pattern as actionRouter, but its navigator only reacts to the "hide-progress" id.
     */
    private val progressRouter: Router = object : Router(){
        override fun getNavigator(): RouteListener {
            return ProgressRouteHandler(this@PaymentInputViewModel)
        }

        override fun navigate(route: String?, title: String?, params: Map<String, Any?>?) {

        }
    }

    /**
     * Stores the activity and starts an asynchronous fetch; each call builds a fresh model, which
     * the callback publishes whether the request succeeds or fails.
     */
    fun loadPaymentInput(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>, context: Activity){
        activity = context
        val paymentDetailsPageModel = PaymentDetailsPageModel()
        marcheAPIService.getPaymentInputPage(queryHashMap)
            .enqueue(PaymentInputPageCallback(paymentDetailsPageModel, this))
    }

    /**
     * Posts the form to the given id with a cardNo field and only updates the card field's icon
     * and validation when the response reports success.
     */
    private fun requestCardValidation(id: String, parameters: HashMap<String, String>){
        ApiClient.getApiService().postFormToUrl(id, parameters,
            mapOf("cardNo" to inputState.value?.paymentInputField?.cardNumber?.value?.let {
                // The length check runs before spaces are removed: "4111 1111" has length 9, loses
                // its space to become "41111111" and is cut to "411111", while "4111 1" is only
                // stripped, giving "41111".
                if(it.length<7) it.replace(" ", "") else it.replace(" ", "").slice(0..5)
            }.orEmpty())).enqueue(object: ApiClient.ApiCallback<DOResponse<StateData>>(){
                override fun onSuccess(response: DOResponse<StateData>?) {
                    handleCardResponse(response)
                }

                override fun onError(response: DOResponse<StateData>?, localError: Error) {
                    // A failed lookup leaves the card field as it is
                }

                // On success with no "image" in the returned state, the icon is cleared and the
                // validation is replaced by one that keeps the same link with false and null as
                // its other arguments, or by null when there was no link; with an image, only the
                // icon changes.
                private fun handleCardResponse(response: DOResponse<*>?) {
                    if(response?.isSuccess == true){
                        inputState.value?.paymentInputField?.cardNumber?.let {
                            val image = (response.data as StateData?)?.state?.get("image") as String?
                            if(image == null){
                                it.icon = null
                                it.validation = it.validation?.link?.let {
                                    FieldValidation(it, false, null)
                                }
                            }else{
                                it.icon = image
                            }
                        }
                        // Reassigning the same object notifies observers, which is needed because
                        // the field was mutated in place.
                        inputState.value = inputState.value
                    }
                }

            })
    }

    /**
     * Maps one page response into the given model according to its layout string and always
     * publishes that model when finished.
     */
    class PaymentInputPageCallback(private val paymentDetailsPageModel: PaymentDetailsPageModel, private val paymentInputViewModel: PaymentInputViewModel): ApiClient.ApiCallback<DOResponse<PaymentInputPageResponse>>(){
        override fun onSuccess(response: DOResponse<PaymentInputPageResponse>?) {
            val paymentInputPageResponse = response?.data
            // Titles are copied before the success check, so an error page still carries whatever
            // titles the response held.
            paymentDetailsPageModel.pageTitle = paymentInputPageResponse?.pageHeading
            paymentDetailsPageModel.title = paymentInputPageResponse?.title
            if(response?.isSuccess == true){
                when(paymentInputPageResponse?.layout){
                    "upi" ->{
                        // A UPI page leaves the first four arguments null and only fills the fifth
                        // with an empty field value.
                        paymentDetailsPageModel.paymentInputField = PaymentInputField(null, null, null, null,
                            FieldValue("", null, null, null), false)
                        paymentDetailsPageModel.paymentType = paymentInputPageResponse.layout
                        paymentDetailsPageModel.footer = PaymentFooter(paymentInputPageResponse.ctaSecondary,
                            paymentInputPageResponse.cta)
                    }
                    "card"->{
                        // Only the first field gets a validation link; its "action=card-no" query
                        // is what the action handler's "card-no" branch answers with a server card
                        // lookup.
                        paymentDetailsPageModel.paymentInputField = PaymentInputField(
                            FieldValue("", FieldValidation("/fn/card/validate?action=card-no", null, null), null, null),
                            FieldValue("", null, null, null),
                            FieldValue("", null, null, null),
                            FieldValue("", null, null, null),
                            null,
                            true)
                        paymentDetailsPageModel.subtitle = paymentInputPageResponse.subtitle
                        paymentDetailsPageModel.paymentType = paymentInputPageResponse.layout
                        paymentDetailsPageModel.footer = PaymentFooter(paymentInputPageResponse.ctaSecondary,
                            paymentInputPageResponse.cta)
                    }
                    "net-banking" ->{
                        paymentDetailsPageModel.paymentInputField = PaymentInputField(null, null, null, null, null, false)
                        paymentDetailsPageModel.paymentType = paymentInputPageResponse.layout
                        paymentDetailsPageModel.footer = PaymentFooter(paymentInputPageResponse.ctaSecondary,
                            paymentInputPageResponse.cta)
                    }
                    "cod" ->{
                        // Cash-on-delivery pages get text from the feed instead of input fields.
                        paymentDetailsPageModel.codText = paymentInputPageResponse.feed
                        paymentDetailsPageModel.paymentType = paymentInputPageResponse.layout
                        paymentDetailsPageModel.footer = PaymentFooter(paymentInputPageResponse.ctaSecondary,
                            paymentInputPageResponse.cta)
                    }
                    else -> {
                        // Unknown or missing layouts record only the layout value, which may be
                        // null, and no fields or footer.
                        paymentDetailsPageModel.paymentType = paymentInputPageResponse?.layout
                    }
                }

            }else{
                // A response that arrives but reports failure becomes an error model built from
                // the server's error list.
                paymentDetailsPageModel.error = ErrorModel(response?.errors)
            }
            paymentInputViewModel.inputState.value = paymentDetailsPageModel
        }

        /**
         * Transport or parsing failures publish the same model with an error built from the local
         * error instead.
         */
        override fun onError(response: DOResponse<PaymentInputPageResponse>?, localError: Error) {
            logError(response, localError)
            paymentDetailsPageModel.error = ErrorModel(localError)
            paymentInputViewModel.inputState.value = paymentDetailsPageModel
        }


        private fun logError(response: DOResponse<*>?, error: Error) {
            Log.e("TEST", error.title.toString())
        }

    }

    /**
     * Handles actions raised by the payment page, checking input before routing onward and passing
     * anything it does not recognise to routeHandler.
     */
    class PaymentActionRouteHandler(private val paymentInputViewModel: PaymentInputViewModel): RouteListener{
        override fun onPage(
            pageId: String,
            pageAttributes: PageAttributes?,
            parameters: HashMap<String, String>
        ) {
            paymentInputViewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
        }

        override fun onStateUpdate(
            id: String,
            stateUpdater: Router,
            parameters: HashMap<String, String>
        ) {
            // Dispatch uses the "action" parameter, not the id, except that the id becomes the
            // target of a card-number lookup.
            val actionType = parameters["action"]

                when(actionType){
                    ActionType.CARD.value -> {
                        val paymentInput = paymentInputViewModel.inputState.value?.paymentInputField
                        val paymentInputValidator = PaymentInputValidator()

                        // Checks run in a fixed order (card number, expiry, CVV, then name), and
                        // the first failure writes its message onto that field, republishes the
                        // model and stops, so only one error shows at a time.
                        paymentInputValidator.validateCardNumber(paymentInput?.cardNumber?.value?.trim()).also {
                            if(!it.isValid){
                                paymentInput?.cardNumber?.validation = FieldValidation(null, error = it.message)
                                paymentInputViewModel.inputState.value = paymentInputViewModel.inputState.value
                                return
                            }
                        }

                        paymentInputValidator.validateExpiryDate(paymentInput?.cardValid?.value?.trim()).also {
                            if(!it.isValid){
                                paymentInput?.cardValid?.validation = FieldValidation(null, error = it.message)
                                paymentInputViewModel.inputState.value = paymentInputViewModel.inputState.value
                                return
                            }
                        }

                        paymentInputValidator.validateCvv(paymentInput?.cvv?.value?.trim()).also {
                            if(!it.isValid){
                                paymentInput?.cvv?.validation = FieldValidation(null, error = it.message)
                                paymentInputViewModel.inputState.value = paymentInputViewModel.inputState.value
                                return
                            }
                        }
                        val nameOnCard = paymentInput?.nameOnCard?.value
                        // A null or empty name fails, but a name of only spaces passes because
                        // this value is not trimmed.
                        if (nameOnCard.isNullOrEmpty()) {
                            paymentInput?.nameOnCard?.validation = FieldValidation(null, error = "Please enter your name")
                            paymentInputViewModel.inputState.value = paymentInputViewModel.inputState.value
                            return
                        }

                        // Card BIN digits
                        val cardBinDigits = paymentInputViewModel.inputState.value?.paymentInputField?.cardNumber?.value?.trim()?.replace(" ","")
                        // Nothing is routed if the card number is null; numbers shorter than six
                        // digits are used whole.
                        cardBinDigits?.take(6)?.let {
                            // The "__detail__" placeholder becomes the first six digits, only the
                            // text after the last "/fn" is kept, and local values are appended;
                            // for example, "411111" yields a localValue of "411111XXXXXXXX" and an
                            // expiry "12/27" becomes "12__2027".
                            val url = RouteParser.buildRoute(id, parameters).replace("__detail__", it).split("/fn").last() + "&local=cardNo~${paymentInput?.cardNumber?.value},cvv~${paymentInput?.cvv?.value},expDate~${paymentInput?.cardValid?.value?.replace("/","__20")},name~${nameOnCard},localTitle~CARD,localValue~${it}XXXXXXXX"
                            stateUpdater.route(url)
                        }
                    }
                    ActionType.UPI.value ->{
                        val paymentInput = paymentInputViewModel.inputState.value?.paymentInputField
                        val paymentInputValidator = PaymentInputValidator()

                        paymentInputValidator.validateUpiId(paymentInput?.upiID?.value).also {
                            if(!it.isValid) {
                                paymentInput?.upiID?.validation = FieldValidation(null, error = it.message)
                                paymentInputViewModel.inputState.value = paymentInputViewModel.inputState.value
                                return
                            }
                        }
                        val upiID = paymentInput?.upiID?.value
                        // The UPI id fills both the upi and localValue entries, and the
                        // placeholder becomes the literal "UPI".
                        val url = RouteParser.buildRoute(id, parameters).replace("__detail__", "UPI").split("/fn").last() + "&local=upi~$upiID,localTitle~UPI,localValue~$upiID"
                        stateUpdater.route(url)
                    }
                    ActionType.COD.value ->{
                        // Cash on delivery needs no input checks and only adds a local title.
                        val url = RouteParser.buildRoute(id, parameters).replace("__detail__", "COD").split("/fn").last() + "&local=localTitle~COD"
                        stateUpdater.route(url)
                    }
                    "card-no" ->{
                        paymentInputViewModel.requestCardValidation(id, parameters)
                    }
                    else -> {
                        paymentInputViewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                }



        }
    }

    /**
     * Handles progress updates; it consumes only "hide-progress" and passes everything else to
     * routeHandler.
     */
    class ProgressRouteHandler(private val paymentInputViewModel: PaymentInputViewModel): RouteListener{
        override fun onPage(
            pageId: String,
            pageAttributes: PageAttributes?,
            parameters: HashMap<String, String>
        ) {
            paymentInputViewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
        }

        override fun onStateUpdate(
            id: String,
            stateUpdater: Router,
            parameters: java.util.HashMap<String, String>
        ) {
            // Matches on the route id itself rather than an "action" parameter.
            when (id) {
                "hide-progress" -> paymentInputViewModel.progressState.value = false
                else -> paymentInputViewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
            }

        }
    }

}

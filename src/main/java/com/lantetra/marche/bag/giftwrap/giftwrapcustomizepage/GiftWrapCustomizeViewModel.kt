/*
 * Holds the gift wrap customize form's state and handles its actions. loadCustomizePage fetches
 * the form and records each field's list index by key. The stateUpdater Router offers
 * CustomizeRouteHandler as its navigator and passes navigate calls to updateFieldValidation. The
 * handler shows snackbars, submits the form, closes the popup or hands other actions to the host
 * routeHandler. submitForm marks empty required fields first, then posts the recipient, sender and
 * message values and routes any redirects in the response.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.enums.GiftWrapField
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.model.GiftWrapCustomizePopupModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.corporate.Field
import com.lantetra.marche.core.network.models.details.GiftWrapCustomizePopUp
import com.lantetra.marche.core.network.models.details.GiftWrapFormBody
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.coupon.CouponValidationParser
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.main.model.SnackBarData
import retrofit2.Call

class GiftWrapCustomizeViewModel : ViewModel() {

    private val customizeStateMutable = MutableLiveData<GiftWrapCustomizePopupModel?>()
    val customizeStateLiveData: LiveData<GiftWrapCustomizePopupModel?> = customizeStateMutable

    /**
     * Kept so that a later load can cancel a request that is still running.
     */
    private var pendingCall: Call<DOResponse<GiftWrapCustomizePopUp>>? = null

    /**
     * Set by the hosting fragment; CustomizeRouteHandler forwards unhandled actions and every page
     * change to it.
     */
    lateinit var routeHandler: RouteListener
    /**
     * Maps a field key to its position in the fields list. It is filled after a load;
     * markFieldInvalid and updateFieldValidation find fields through it and skip any key that is
     * not in it.
     */
    private val fieldIndexByKey = HashMap<String, Int>()


    private val loadingStateMutable = MutableLiveData<SnackBarData>()
    val loadingState: LiveData<SnackBarData> = loadingStateMutable;

    /**
     * Starts as null; the fragment dismisses only once CLOSE_PPUP or a page change sets it to
     * true.
     */
    private val closePopupMutable = MutableLiveData<Boolean?>(null)
    val closePopupEvent: LiveData<Boolean?> = closePopupMutable;


    val stateUpdater: Router = object : Router() {
        // Each call returns a new handler, and each handler works on this ViewModel's state.
        override fun getNavigator(): RouteListener {
            return CustomizeRouteHandler()
        }

        // target names the field to update, and parameters carries its "value" and "validation"
        // entries.
        override fun navigate(conditions: String?, target: String?, parameters: Map<String, Any?>?) = updateFieldValidation(conditions, target, parameters)
    }


    inner class CustomizeRouteHandler : RouteListener {
        override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
            // The ACTION parameter takes precedence over id. For example, a call with any id and
            // ACTION set to GIFT_WRAP_FORM_SUBMIT submits the form.
            val action = parameters[ActionExtraKey.ACTION.value] ?: id
            when (action) {
                ActionType.SNACK_BAR_ERROR.value -> {
                    this@GiftWrapCustomizeViewModel.postSnackBar(parameters)
                    // After the snackbar is posted, required fields are checked again so that
                    // empty ones also show an error.
                    this@GiftWrapCustomizeViewModel.validateRequiredFields()
                }
                ActionType.GIFT_WRAP_FORM_SUBMIT.value -> {
                    submitForm()
                }
                ActionType.GIFT_WRAP_SKIP_MESSGAE.value -> {
                    // Passing true makes submitForm build GiftWrapFormBody with false as its first
                    // argument.
                    submitForm(true)
                }
                ActionType.CLOSE_PPUP.value -> {
                    this@GiftWrapCustomizeViewModel.closePopupMutable.value = true
                }
                else -> routeHandler.onStateUpdate(id, stateUpdater, parameters)
            }
        }

        override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
            // Moving to any page other than the customize page closes this popup, and the page
            // change is forwarded to the host in both cases.
            if (pageId != PageType.CUSTOMIZE.pageId) {
                this@GiftWrapCustomizeViewModel.closePopupMutable.value = true
            }
            routeHandler.onPage(pageId, pageAttributes, parameters)
        }
    }


    fun loadCustomizePage(apiService: ApiService) {
        pendingCall?.cancel()

        // apply returns the call itself, so pendingCall holds the request that enqueue just
        // started.
        pendingCall = apiService.giftWrapCustomize.apply {
            enqueue(object : ApiClient.ApiCallback<DOResponse<GiftWrapCustomizePopUp>>() {
                override fun onSuccess(result: DOResponse<GiftWrapCustomizePopUp>?) {
                    // The current model is reused and changed in place when there is one. A
                    // success sets only the data, and a failure response sets only the errors.
                    var data = customizeStateMutable.value
                    if (data == null) data = GiftWrapCustomizePopupModel()
                    result?.let { response ->
                        if (response.isSuccess) {
                            data.giftWrapCustomizeData = response.data
                        } else {
                            data.errors = response.errors
                        }
                        // setValue notifies observers even when it is given the same object again.
                        // A null result posts nothing.
                        customizeStateMutable.value = data
                    }
                    // The index map is rebuilt from whatever fields the model now holds. For
                    // example, fields keyed a and b give a→0 and b→1.
                    data.giftWrapCustomizeData?.fields?.forEachIndexed { index, field ->
                        fieldIndexByKey[field.key.toString()] = index
                    }
                }

                override fun onError(result: DOResponse<GiftWrapCustomizePopUp>?, localError: Error) {
                    // Only server errors are copied into the model; localError is not kept, and
                    // the model is posted even if nothing changed.
                    val data = customizeStateMutable.value ?: GiftWrapCustomizePopupModel()
                    result?.errors?.let { data.errors = it }
                    customizeStateMutable.value = data
                }
            })
        }
    }

    private fun postSnackBar(parameters: HashMap<String, String>) {
        loadingStateMutable.value = SnackBarData(parameters, stateUpdater)
    }

    private fun submitForm(shouldSkipMessage: Boolean = false) {
        validateRequiredFields()
        // copy() is shallow, so the fields read below are the same objects the form state holds.
        val data = customizeStateLiveData.value?.copy()
        // Fields with other keys are ignored, and if two fields share a key, the later one wins.
        val body = GiftWrapFormBody(!shouldSkipMessage).also { body ->
            data?.giftWrapCustomizeData?.fields?.onEach { field ->
                when (field.key) {
                    GiftWrapField.RECIPIENT_NAME.key -> body.recipientName = field.value
                    GiftWrapField.SENDER_NAME.key -> body.senderName = field.value
                    GiftWrapField.MESSAGE.key -> {
                        body.message = field.value
                    }
                }
            }
        }
        // The save request goes through ApiClient.apiService, not through the service passed to
        // loadCustomizePage.
        ApiClient.apiService.saveGiftWrap(body).enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
            override fun onSuccess(result: DOResponse<StateData>?) {
                // Redirects are routed one by one in list order; a null result or null data routes
                // nothing.
                result?.let { response ->
                    response.data?.redirects?.onEach { stateUpdater.route(it) }
                }
            }

            override fun onError(result: DOResponse<StateData>?, localError: Error) {
                val data = customizeStateMutable.value ?: GiftWrapCustomizePopupModel()
                result?.errors?.let { data.errors = it }
                customizeStateMutable.value = data
            }
        })
    }


    private fun validateRequiredFields() {
        var data: GiftWrapCustomizePopupModel? = (customizeStateMutable.value)?.copy()
        // Validation is skipped only when includeGiftWrap is explicitly false; a null value still
        // leads to validation.
        if (data?.giftWrapCustomizeData?.includeGiftWrap == false) {
            return
        }
        data?.giftWrapCustomizeData?.fields?.onEach { field ->
            if (field.required == true) {
                // A null value turns into the string "null"; that or an empty string marks an
                // unset field.
                if (field.value.toString() == "null" || field.value.toString().isEmpty()) {
                    // Each call returns a new shallow copy of the stored model. The Field objects
                    // are shared, so errors set by earlier calls stay in place and every empty
                    // required field ends up marked.
                    data = markFieldInvalid(field.key.toString())
                }
            }
        }

        // The model is posted even when no field was marked, which renders the form again.
        customizeStateMutable.value = data
    }

    /**
     * The error text is written onto the field's validation object, which the stored model and the
     * copy share. A key with no recorded index leaves the list unchanged.
     */
    private fun markFieldInvalid(fieldKey: String): GiftWrapCustomizePopupModel? {
        val data = customizeStateMutable.value
        val dataCopy = data?.copy()
        val fields = dataCopy?.giftWrapCustomizeData?.fields?.toMutableList()
        fieldIndexByKey[fieldKey]?.let { index ->
            fields?.get(index).let { field ->
                field?.validation?.error = "field is required"
                fields?.set(index, field!!)
            }
        }
        dataCopy?.giftWrapCustomizeData?.fields = fields
        return dataCopy
    }

    private fun updateFieldValidation(
            currentFieldKey: String?,
            key: String?,
            value: Map<String, Any?>?
    ) {
        // This works directly on the stored model, not a copy: the field is changed in place and
        // the same model is posted again.
        val data = customizeStateLiveData.value
        val fields = data?.giftWrapCustomizeData?.fields as MutableList<Field>
        fieldIndexByKey[key]?.let { index ->
            fields[index].let { field ->
                field.validation = CouponValidationParser.parseValidation(value?.get("validation") as Map<*, *>)
                field.value = value?.get("value")?.let { it as String }
                // If the parsed error text contains "null", the raw "error" entry from the
                // validation map is used instead, and that entry may itself be null.
                if (field.validation.error?.contains("null") == true) {
                    field.validation.error = (value?.get("validation") as Map<*, *>)["error"] as String?
                }
            }
            data?.giftWrapCustomizeData?.fields = fields
        }


        // Pass the updated object to LiveData
        customizeStateMutable.value = data
    }

}

/*
 * Holds the state of an address form and sends new or edited addresses to the server.
 * fetchAddresses loads the form into the state LiveData. Later field updates arrive through
 * updateListener.navigate, which patches validation, placeholders and pincode-derived fields on a
 * copy of that model and publishes it again. Submit actions reach the navigator from getNavigator,
 * which posts the current fields and then feeds the returned StateData back through applyStateData
 * before routing any redirects. routeHandler must be assigned before loading or routing, because
 * fetchAddresses and every route the navigator does not handle call it.
 */
package com.lantetra.marche.address

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiClient.ApiCallback
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.address.AddAddressPostBody
import com.lantetra.marche.core.network.models.address.AddressFields
import com.lantetra.marche.core.network.models.address.AddressInputFields
import com.lantetra.marche.core.network.models.address.FieldValidation
import com.lantetra.marche.core.network.models.address.FieldValue
import com.lantetra.marche.core.network.models.address.PinCodeChildren
import com.lantetra.marche.core.network.models.address.PinCodeField
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.address.model.AddressPageModel
import com.lantetra.marche.shared.ui.ErrorModel

class AddressViewModel : ViewModel() {

    /**
     * Receives each route the navigator passes on, plus the progress bar toggles; reading this
     * lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var routeHandler: RouteListener
    lateinit var stateHolder: AddressFragment.AddressListener
    /**
     * Stays null until a fetch callback succeeds. The add and edit actions read inputFields from
     * it with a non-null assertion, so they throw if triggered before that.
     */
    val state = MutableLiveData<AddressPageModel?>()
    /**
     * Used for the add and edit requests; fetchAddresses takes its service as a parameter instead.
     */
    private val apiService = ApiClient.getApiService()

    /**
     * A Router whose navigate override turns field updates into handleUpdate calls, while its
     * navigator decides which state updates become address requests.
     */
    val updateListener = object : Router() {
        override fun navigate(updateId: String?, fieldKey: String?, query: Map<String, Any>?) {
            Log.e("testUpdate", "i = $updateId , $fieldKey, $query")
            handleUpdate(updateId, fieldKey, query)
        }

        override fun getNavigator(): RouteListener {
            return object : RouteListener {
                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>
                ) {

                    // The action parameter selects the request. POST_ADDRESS posts a new address
                    // to the given id and EDIT_ADDRESS sends the edited fields. Any other value,
                    // including a missing one, goes to routeHandler unchanged.
                    val action = parameters["action"]
                    val isAddAddress = action == ActionType.POST_ADDRESS.value
                    val isEditAddress = action == ActionType.EDIT_ADDRESS.value
                    if (isAddAddress) {
                        val value = state.value?.copy()
                        // The !! throws when no model has been loaded or the model carries no
                        // inputFields.
                        val inputFields = value?.inputFields!!
                        if (isValid(inputFields.address)) {
                            addAddress(inputFields.address, id, parameters)
                        }
                    } else if (isEditAddress) {
                        val value = state.value?.copy()
                        val inputFields = value?.inputFields!!
                        if (isValid(inputFields.address)) {
                            postAddress(id, parameters, inputFields.address)
                        }
                    } else {
                        routeHandler.onStateUpdate(id, stateUpdater, parameters)
                    }
                }

                override fun onPage(
                    pageId: String,
                    attributes: PageAttributes?,
                    parameters: HashMap<String, String>
                ) {
                    routeHandler.onPage(pageId, attributes, parameters)
                }

                override fun onFunction(f: RouteFunction) {
                    super.onFunction(f)
                }
            }
        }

    }

    /**
     * Builds a field from one server map, falling back on the previous field for validation,
     * disabled and placeholder. The value gets no fallback: a map without a string value yields
     * "". So {"placeholder":"PIN"} over a field holding "abc" produces value "" with placeholder
     * "PIN" and the old validation.
     */
    private fun parseFieldValue(fieldMap: Map<String, Any?>, previousField: FieldValue?): FieldValue {
        val resultantFieldRules = parseFieldValidation(fieldMap["validation"] as? Map<String, Any?>)
            ?: previousField?.validation
        val resultantVal = fieldMap["value"] as? String ?: ""
        val resultantFieldLock = fieldMap["disabled"] as? Boolean ?: previousField?.disabled
        val resultantHintVal = fieldMap["placeholder"] as? String ?: previousField?.placeholder
        val validation = resultantFieldRules
        val value = resultantVal
        // The field state is not carried over; every field built here starts with a null state.
        val state: String? = null
        val placeholder = resultantHintVal
        val disabled = resultantFieldLock
        return FieldValue(
            value, validation, state, placeholder, disabled
        )
    }

    /**
     * Both helpers return null at the first missing link in the chain, so updates to a model
     * without a pincode section change nothing.
     */
    private fun pincode(model: AddressPageModel?) = model?.inputFields?.address?.pincode

    private fun pincodeChildren(model: AddressPageModel?) = pincode(model)?.children

    // Name, email and phone updates must carry a validation map; the other fields may omit it.
    private fun setValidation(
        field: FieldValue?,
        fieldState: Map<String, Any?>?,
        requireRules: Boolean = false
    ) {
        if (field == null) return
        // With requireRules, the non-null cast throws when fieldState is null or has no validation
        // entry, instead of keeping the old rules. Without requireRules, a missing entry keeps
        // field.validation.
        val rulesMap = if (requireRules) {
            fieldState?.get("validation") as Map<String, Any?>
        } else {
            fieldState?.get("validation") as Map<String, Any?>?
        }
        // The field object is changed in place, so the model handed to updateFieldValidation
        // carries the change without being rebuilt.
        val rules = parseFieldValidation(rulesMap) ?: field.validation
        field.validation = rules
    }

    /**
     * Applies one server update to the field named by key and returns the same model. A null key
     * or an unknown key leaves the model unchanged.
     */
    private fun updateFieldValidation(
        key: String?,
        model: AddressPageModel?,
        fieldState: Map<String, Any?>?
    ): AddressPageModel? {
        Log.e("TEST", fieldState.toString())
        if (key == null) return model
        when (key) {
            "name" -> setValidation(model?.inputFields?.address?.name, fieldState, true)
            "email" -> setValidation(model?.inputFields?.address?.email, fieldState, true)
            "phone" -> setValidation(model?.inputFields?.address?.phone, fieldState, true)
            "pincode" -> {
                // A null fieldState leaves the pincode untouched. Otherwise the parsed validation
                // always replaces the pincode's. City and state are replaced from the parsed
                // children only when that validation has valid == true, so a false or missing flag
                // keeps the current city and state.
                val pinCodeField = if (fieldState != null) parsePinCodeField(fieldState) else null
                if (pinCodeField != null) {
                    pincode(model)?.validation = pinCodeField.validation
                    if (pinCodeField.validation?.valid == true) {
                        pincodeChildren(model)?.city = pinCodeField.children?.city
                        pincodeChildren(model)?.state = pinCodeField.children?.state
                    }
                    pincodeChildren(model)?.street = pincodeChildren(model)?.street
                    pincodeChildren(model)?.landmark = pincodeChildren(model)?.landmark
                }
            }
            "gst" -> setValidation(model?.inputFields?.address?.gst, fieldState)
            "locality" -> setValidation(pincodeChildren(model)?.locality, fieldState)
            "city" -> setValidation(pincodeChildren(model)?.city, fieldState)
            "state" -> setValidation(pincodeChildren(model)?.state, fieldState)
            "street" -> setValidation(pincodeChildren(model)?.street, fieldState)
            "landmark" -> setValidation(pincodeChildren(model)?.landmark, fieldState)
        }
        return model
    }

    // Client-side validation is currently disabled; every address is accepted.
    private fun isValid(fields: AddressFields?): Boolean = true

    /**
     * Returns null when no children map was sent, which lets parsePinCodeField fall back on the
     * stored children.
     */
    private fun parsePinCodeChildren(pinCodeChildren: Map<String, Any?>?): PinCodeChildren? {
        if (pinCodeChildren == null)
            return null
        // Reads the LiveData, not the local state declared below; the local name shadows the
        // property only from its own declaration onward.
        val oldChildren = state.value?.let { model ->
            model.inputFields?.address?.pincode?.children
        }
        val cityMap = pinCodeChildren["city"] as? Map<String, Any?>
        // Each child is parsed against the stored child of the same name. A child that is missing
        // from the map, or is not a map, keeps the stored object itself.
        val city = cityMap?.let { parseFieldValue(it, oldChildren?.city) } ?: oldChildren?.city
        val state =
            (pinCodeChildren["state"] as? Map<String, Any?>)?.let { parseFieldValue(it, oldChildren?.state) }
                ?: oldChildren?.state
        val street =
            (pinCodeChildren["street"] as? Map<String, Any?>)?.let { parseFieldValue(it, oldChildren?.street) }
                ?: oldChildren?.street
        val locality =
            (pinCodeChildren["locality"] as? Map<String, Any?>)?.let { parseFieldValue(it, oldChildren?.locality) }
                ?: oldChildren?.locality
        val landmark =
            (pinCodeChildren["landmark"] as? Map<String, Any?>)?.let { parseFieldValue(it, oldChildren?.landmark) }
                ?: oldChildren?.landmark

        return PinCodeChildren(state, city, street, locality, landmark)
    }

    /**
     * Parses a pincode update against the model held in state, not the copy being patched in
     * handleUpdate. Validation, placeholder and children fall back on that stored pincode, while
     * the value defaults to "".
     */
    fun parsePinCodeField(fieldMap: Map<String, Any?>): PinCodeField {
        val resultantVal = fieldMap["value"] as? String ?: ""
        val childrenMap = fieldMap["children"] as? Map<String, Any?>
        // The nullable cast accepts a missing validation entry but throws ClassCastException if
        // the entry is present and is not a map.
        val resultantFieldRules = parseFieldValidation(fieldMap["validation"] as Map<String, Any?>?)
            ?: this.state.value?.inputFields?.address?.pincode?.validation
        val parsedChildren = parsePinCodeChildren(childrenMap)
        val resultantHintVal =
            fieldMap["placeholder"] as? String ?: this.state.value?.inputFields?.address?.pincode?.placeholder
        return PinCodeField(
            resultantVal,
            resultantFieldRules,
            (parsedChildren ?: this.state.value?.run {
                inputFields?.address?.pincode?.children
            }),
            resultantHintVal
        )
    }

    /**
     * Each key is read with a safe cast, so a wrongly typed entry becomes null instead of failing.
     * Only a null map gives a null result.
     */
    fun parseFieldValidation(map: Map<String, Any?>?) = if (map != null) FieldValidation(
        map["link"] as? String,
        map["valid"] as? Boolean,
        map["errorText"] as? String
    ) else null

    /**
     * Called from updateListener.navigate. The model is copied, patched and reassigned, so
     * observers of state are notified even when the key matched no field.
     */
    private fun handleUpdate(updateId: String?, fieldKey: String?, fieldState: Map<String, Any>?) {
        val current = state.value
        val modifiedState = updateFieldValidation(fieldKey, current?.copy(), fieldState)
        // fieldKey names the field; updateId plays no part in the update.
        // MutableLiveData.setValue must run on the main thread.
        state.value = modifiedState
    }

    /**
     * Sends the current fields as a new address. A missing street or locality is sent as "", while
     * every other missing value is sent as null.
     */
    fun addAddress(
        fields: AddressFields?,
        id: String,
        query: HashMap<String, String>
    ) {
        val name = fields?.name?.value
        val email = fields?.email?.value
        val gst = fields?.gst?.value
        val phone = fields?.phone?.value
        val pincode = fields?.pincode?.value
        val pincodeChildren = fields?.pincode?.children
        val city = pincodeChildren?.city?.value
        val state = pincodeChildren?.state?.value
        val street = pincodeChildren?.street?.value ?: ""
        val locality = pincodeChildren?.locality?.value ?: ""
        val landmark = pincodeChildren?.landmark?.value
        apiService.postAddressToUrl(
            id, query, AddAddressPostBody(
                email,
                name,
                phone,
                pincode,
                state,
                city,
                street,
                locality,
                landmark,
                gst
            )
        ).enqueue(object : ApiCallback<DOResponse<StateData>>() {
            // A failed request is only logged; state and routing stay as they were.
            override fun onError(response: DOResponse<StateData>?, localError: Error) {
                Log.e("addvm", localError.toString())
            }

            // Nothing happens unless the response exists, reports success and carries data. Here
            // the analytics profile is set from the submitted fields before the returned state is
            // applied. Both steps happen before redirects are routed.
            override fun onSuccess(response: DOResponse<StateData>?) {
                response?.takeIf { it.isSuccess }?.data?.also {
                    val mixPanelAnalytics = AnalyticsTracker.getMixPanelAnalytics()
                    mixPanelAnalytics.setUserProfile(
                        fields?.name?.value,
                        fields?.email?.value,
                        fields?.phone?.value
                    )
                    applyStateData(it)
                    routeRedirects(it)
                }
            }

        })
    }

    /**
     * Sends the edited fields the same way as addAddress but through postAddressUpdates. A missing
     * street or locality is passed as null rather than "".
     */
    private fun postAddress(
        id: String,
        query: HashMap<String, String>,
        fields: AddressFields?
    ) {
        val name = fields?.name?.value
        val email = fields?.email?.value
        val gst = fields?.gst?.value
        val phone = fields?.phone?.value
        val pincode = fields?.pincode?.value
        val pincodeChildren = fields?.pincode?.children
        val city = pincodeChildren?.city?.value
        val state = pincodeChildren?.state?.value
        val street = pincodeChildren?.street?.value
        val locality = pincodeChildren?.locality?.value
        val landmark = pincodeChildren?.landmark?.value
        apiService.postAddressUpdates(
            id, query, AddAddressPostBody(
                email,
                name,
                phone,
                pincode,
                state,
                city,
                street,
                locality,
                landmark,
                gst
            )
        ).enqueue(object : ApiCallback<DOResponse<StateData>>() {
            override fun onError(response: DOResponse<StateData>?, localError: Error) {
                Log.e("addvm", localError.toString())
            }

            // Same success handling as addAddress, except that the returned state is applied
            // before the analytics profile is updated.
            override fun onSuccess(response: DOResponse<StateData>?) {
                response?.takeIf { it.isSuccess }?.data?.also {
                    applyStateData(it)
                    val mixPanelAnalytics = AnalyticsTracker.getMixPanelAnalytics()
                    mixPanelAnalytics.setUserProfile(
                        fields?.name?.value,
                        fields?.email?.value,
                        fields?.phone?.value
                    )
                    routeRedirects(it)
                }
            }
        })


    }

    /**
     * Each redirect is handed to updateListener.route in list order. A null redirect list routes
     * nothing.
     */
    private fun routeRedirects(stateData: StateData) {
        stateData.redirects?.forEach {
            updateListener.route(it)
        }
    }

    /**
     * Loads the form definition. The progress bar is shown and hidden only while state is still
     * null, so a reload over a form already shown runs without it.
     */
    fun fetchAddresses(
        marcheAPIService: ApiService,
        queryHashMap: HashMap<String, String>
    ) {
        if (state.value == null) {
            routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        }
        marcheAPIService.getAddAddressPage(queryHashMap).enqueue(object : ApiCallback<DOResponse<AddressInputFields>>() {
            // On failure state is not set, so a first load that fails leaves state null and the
            // submit actions throw.
            override fun onError(response: DOResponse<AddressInputFields>?, localError: Error) {
                if (state.value == null) {
                    routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                }
            }

            // Every successful callback replaces the whole model. A null or failed response, or
            // one without data, yields a fresh model with error built from response?.errors and no
            // inputFields assigned.
            override fun onSuccess(response: DOResponse<AddressInputFields>?) {
                val model = AddressPageModel()
                if (response != null && response.isSuccess && response.data != null) {
                    model.inputFields = response.data
                } else {
                    model.error = ErrorModel(response?.errors)
                }
                // This check must run before the assignment below. After that assignment state is
                // no longer null, and the bar shown on the first load would never be hidden.
                if (state.value == null) {
                    routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                }
                state.value = model
            }

        })
    }

    /**
     * Applies the field updates that a request returned, and only when updateId is "root". Each
     * entry of its state map is one field key with its update map; {"pincode": {...}} runs the
     * pincode branch of updateFieldValidation. An entry whose value is not a map makes the cast
     * throw.
     */
    fun applyStateData(data: StateData) {
        val model = state.value?.copy()
        if (data.updateId == "root") {
            data.state?.forEach { (key, value) ->
                updateFieldValidation(key, model, value as Map<String, Any?>?)
            }
        }
        // The copy is published even when updateId is not "root", so observers fire on every
        // successful request.
        state.value = model
    }
}

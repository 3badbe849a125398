/*
 * Holds the state of the corporate gifting page: it loads the page content into pageData, collects
 * the enquiry form field by field, and turns router actions into submits, snack bars, scrolls and
 * the success popup. Page items receive stateUpdater. Its navigate writes values into form, and
 * the listener from getNavigator dispatches actions, passing the ones it does not handle on to
 * routeHandler. The flag LiveData fields are posted from callbacks and cleared together by reset.
 * routeHandler must be assigned before any unhandled action or page reaches the listener.
 */
package com.lantetra.marche.corporate

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.corporate.CorporatePageItem
import com.lantetra.marche.core.network.models.corporate.Form
import com.lantetra.marche.core.network.models.corporate.SuccessPopup
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.corporate.model.CorporateGiftingPageModel
import com.lantetra.marche.corporate.model.FormField
import com.lantetra.marche.corporate.submitpopup.SubmitPopupFragment
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.main.model.SnackBarData
import com.lantetra.marche.shared.ui.ErrorModel
import retrofit2.Call

class CorporateFormViewModel: ViewModel() {

    /**
     * Both flags are raised together by beginSubmit and lowered only by reset.
     */
    val loading = MutableLiveData(false)

    val submitting = MutableLiveData(false)

    val pageData = MutableLiveData<CorporateGiftingPageModel>()

    /**
     * Starts null; triggerScroll pulses it true and then false, so observers can treat a true
     * value as a one-off scroll request.
     */
    val submitSuccess = MutableLiveData<Boolean?>(null)

    /**
     * Filled field by field through stateUpdater.navigate and replaced by an empty Form in
     * beginSubmit; only this class can swap the instance.
     */
    var form = Form()
        private set

    lateinit var contentListener: CorporateFragment.Listener

    lateinit var contentApiCall: Call<DOResponse<List<CorporatePageItem>>>

    val stateUpdater: Router = object: Router(){

        // Stores the value under the form property whose FormField value matches fieldId; ids that
        // match no field are ignored.
        override fun navigate(fieldId: String?, value: String?, parameters: Map<String, Any?>?) {
            when (fieldId.toString()) {
                FormField.NAME.value -> form.name = value.toString()
                FormField.MOBILE.value -> form.mobile = value.toString()
                FormField.EMAIL.value -> form.email = value.toString()
                FormField.COMPANY_NAME.value -> form.companyName = value.toString()
                FormField.QUANTITY.value -> form.quantity = value.toString()
                FormField.QUERY.value -> form.query = value.toString()
            }
        }

        // A new listener is handed out on every access
        override fun getNavigator(): RouteListener = object : RouteListener {
                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>
                ) {
                    // Routes on the action parameter. For example, action SNACK_BAR with text
                    // "Saved" posts a non-error snack bar, while any action not listed here goes
                    // to routeHandler unchanged.
                    val action = parameters[ActionExtraKey.ACTION.value]

                    if (action == ActionType.SUBMIT_FORM.value) {
                        submitForm(id)
                    } else if (action == ActionType.SNACK_BAR_ERROR.value) {
                        showSnackBar(parameters["text"], true)
                    } else if (action == ActionType.SNACK_BAR.value) {
                        showSnackBar(parameters["text"], false)
                    } else if (action == ActionType.SCROLL_TO_FORM.value) {
                        triggerScroll()
                    } else {
                        routeHandler.onStateUpdate(
                            id, stateUpdater, parameters
                        )
                    }
                }

                override fun onPage(
                    pageId: String,
                    pageAttributes: PageAttributes?,
                    parameters: HashMap<String, String>
                ) {
                    // The success popup page is not opened here; instead it starts the submitting
                    // state and clears the form.
                    if (pageId == PageType.SUCCESS_POPUP.pageId) beginSubmit()
                    else routeHandler.onPage(pageId, pageAttributes, parameters)
                }
            }
    }

    /**
     * Starts with an empty snack bar payload bound to stateUpdater; reset posts null.
     */
    val pageState = MutableLiveData<SnackBarData?>(SnackBarData(HashMap(), stateUpdater))

    /**
     * Does nothing when text is null; the error flag is sent as the string "true" or "false" under
     * the key error.
     */
    private fun showSnackBar(text: String?, error: Boolean) {
        text?.let {
            pageState.postValue(
                SnackBarData(
                    hashMapOf(
                        "text" to it,
                        "error" to error.toString()
                    ), stateUpdater
                )
            )
        }
    }

    /**
     * Receives every action and page that the navigator does not handle itself; as a lateinit
     * field, it must be set before the first such call.
     */
    lateinit var routeHandler: RouteListener

    private fun beginSubmit() {
        loading.postValue(true)
        submitting.postValue(true)
        // A fresh Form drops every value stored so far.
        form = Form()
    }

    /**
     * Sends the current form; on a successful reply, each redirect is routed through stateUpdater
     * in the order received.
     */
    private fun submitForm(id: String) {
        ApiClient.getApiService()
            .submitCorporateForm(form)
            .enqueue(object: ApiClient.ApiCallback<DOResponse<StateData>>(){
                override fun onSuccess(response: DOResponse<StateData>?) {
                    response?.data?.redirects?.forEach { redirect -> stateUpdater.route(redirect) }
                }

                override fun onError(response: DOResponse<StateData>?, localError: Error) {
                }

            })
    }

    /**
     * setValue delivers to active observers at once, so they see true and then false. This must
     * run on the main thread, and it leaves the field false for later observers.
     */
    private fun triggerScroll() {
        submitSuccess.value = true
        submitSuccess.value = false
    }

    fun loadPage(
        marcheAPIService: ApiService, pageQuery: HashMap<String, String>, page: Int = 0
    ) {

        val pageModel = CorporateGiftingPageModel()

        // The empty model is published before the request so observers switch to it right away;
        // the callbacks fill in the same object and post it again.
        pageData.postValue(pageModel)

        contentApiCall = marcheAPIService.getCorporatePage()
        pageData.postValue(pageModel)

        contentApiCall.enqueue(object : ApiClient.ApiCallback<DOResponse<List<CorporatePageItem>>>() {
            override fun onSuccess(response: DOResponse<List<CorporatePageItem>>?) {
                response?.let {
                    if (it.isSuccess) pageModel.apply {
                        data.clear()
                        data = it.data as ArrayList<CorporatePageItem>
                    }
                    else pageModel.error = ErrorModel(it.errors)
                }

                // True when the reply or its data is missing or empty; for example, a null
                // response and an empty list both give true.
                pageModel.endScrollDisable = with(response?.data){
                    this == null || isEmpty()
                }

                pageData.postValue(pageModel)

                // A SCROLL_TO_FORM action in the query scrolls once content has arrived; removing
                // the key keeps a later load with the same map from scrolling again.
                val action = pageQuery[ActionExtraKey.ACTION.value]

                action?.let {
                    if (action == ActionType.SCROLL_TO_FORM.value) {
                        triggerScroll()
                        pageQuery.remove(ActionExtraKey.ACTION.value)
                    }
                }
            }

            override fun onError(response: DOResponse<List<CorporatePageItem>>?, localError: Error) {
                pageModel.error = ErrorModel(localError)
                pageData.postValue(pageModel)
            }
        })
    }

    /**
     * Posts the idle state: no scroll pulse, both flags lowered and no snack bar.
     */
    fun reset(){
        submitSuccess.postValue(false)
        loading.postValue(false)
        submitting.postValue(false)
        pageState.postValue(null)
    }

    fun showSuccessPopup(fragmentManager: FragmentManager) {
        var popupDialog: DialogFragment? = null
        ApiClient.getApiService()
            .getSuccessPopup()
            .enqueue(object: ApiClient.ApiCallback<DOResponse<SuccessPopup>>() {
                override fun onSuccess(response: DOResponse<SuccessPopup>?) {
                    // A reply flagged unsuccessful, a missing reply or missing data shows nothing;
                    // otherwise the popup is built from the data and shown under the tag
                    // submitFormPopup.
                    with(response) {
                        if (this?.isSuccess == false) Unit
                        else this?.data?.let { data ->
                            popupDialog = SubmitPopupFragment
                                .Factory
                                .newInstance(data)
                            popupDialog?.show(fragmentManager, "submitFormPopup")
                        }
                    }
                }

                override fun onError(response: DOResponse<SuccessPopup>?, localError: Error) {
                }
            })
    }

}

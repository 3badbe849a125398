/*
 * Loads the user-info page through ApiService and publishes it as a UserInfoPageModel on liveData,
 * which the fragment's screen observes. User actions come back through stateUpdater, whose
 * navigator is a RouteHandlerImpl: the edit-info action submits the form, "save-dob" rewrites one
 * feed item's date, and every other route or page request goes to routeHandler, which the fragment
 * sets in onAttach. Both network callbacks update the screen only by posting a model to liveData.
 */
package com.lantetra.marche.userinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.UserInfoInputField
import com.lantetra.marche.core.network.models.UserInfoPageResponse
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.userinfo.model.DobItem
import com.lantetra.marche.userinfo.model.UserInfoPageModel
import java.text.SimpleDateFormat
import java.util.Locale

class UserInfoViewModel : ViewModel() {

    // Converts a dd-MM-yyyy date into an ISO-8601 timestamp string, or null if it cannot be parsed
    private fun formatDate(item: DobItem): String? {
        try {
            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val outputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // For example, day "05", month "03" and year "1990" become "05-03-1990" and are
            // formatted as "1990-03-05T00:00:00.000Z"; the 'Z' is a literal, so the time shown is
            // midnight in the default time zone.
            val inputDateStr = "${item.day}-${item.month}-${item.year}"
            val date = inputFormat.parse(inputDateStr)
            return outputFormat.format(date)
        } catch (e: Exception) {
        }
        return null
    }

    lateinit var routeHandler: RouteListener

    /**
     * getNavigator builds a new instance on each call, and each one holds only a reference to the
     * view model.
     */
    class RouteHandlerImpl(private val viewModel: UserInfoViewModel) : RouteListener {
        override fun onStateUpdate(
            id: String, stateUpdater: Router,
            parameters: HashMap<String, String>
        ) {
            // An explicit "action" parameter takes precedence over the route id
            val action = if (parameters["action"] != null) parameters["action"] else id
            // For edit-info, the route id is used as the POST path.
            if (action == ActionType.EDIT_INFO.value)
                viewModel.submitForm(id, parameters)
            else if (action == "save-dob") {
                android.util.Log.e("TEST", parameters.toString())
                val updatedUserInfoModel: UserInfoPageModel? =
                    viewModel.liveData.value?.copy()
                // The item is chosen by the "index" parameter, defaulting to 0; getOrNull yields
                // null when the index is out of range, and the later safe calls then skip the
                // update.
                val feedItem: UserInfoInputField? = updatedUserInfoModel?.data?.feed
                    ?.getOrNull(parameters["index"]?.toInt() ?: 0)
                val dobVal = parameters["dob"]?.split("-")
                // Only a value of exactly three dash-separated parts, such as "05-03-1990", is
                // applied; any other shape leaves the item unchanged, but the copy is still
                // posted.
                if (dobVal?.size == 3) {
                    feedItem?.date = viewModel.formatDate(
                        DobItem(
                            day = dobVal[0],
                            month = dobVal[1],
                            year = dobVal[2]
                        )
                    )
                    // The field's displayed text gets the same ISO string as its date.
                    feedItem?.value?.setText(viewModel.formatDate(
                        DobItem(
                            day = dobVal[0],
                            month = dobVal[1],
                            year = dobVal[2]
                        )
                    ))
                    android.util.Log.e(
                        "TEST",
                        updatedUserInfoModel?.data?.feed
                            ?.getOrNull(parameters["index"]?.toInt() ?: 0).toString()
                    )
                }
                viewModel.liveData.postValue(updatedUserInfoModel!!)
            } else {
                // Anything not handled here, save-dob and edit-info aside, goes to the host
                // activity.
                viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
            }
        }

        override fun onPage(
            pageId: String,
            pageAttributes: PageAttributes?,
            parameters: HashMap<String, String>
        ) {
            viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
        }
    }

    /**
     * This router is passed to UserInfoScreen, and submitForm sends server redirects through its
     * route method; navigate does nothing here.
     */
    val stateUpdater = object : Router() {
        override fun getNavigator(): RouteListener = RouteHandlerImpl(this@UserInfoViewModel)

        override fun navigate(route: String?, action: String?, body: Map<String, Any?>?) {
        }
    }

    /**
     * Written only with postValue, since the network callbacks may not run on the main thread.
     */
    val liveData: MutableLiveData<UserInfoPageModel> = MutableLiveData()

    // Submits the non-empty field values and applies the field state returned by the server
    private fun submitForm(path: String, pageQuery: HashMap<String, String>) {
        val fieldValues = mutableListOf<Pair<String, String>>()
        liveData.value
            ?.data
            ?.feed
            ?.forEach {
                // Only items with non-empty text are sent; if two items share a key, toMap keeps
                // the later value.
                if (it.value.getText()?.isNotEmpty() == true)
                    fieldValues.add(Pair(it.key, it.value.getText().toString()))
            }
        // Analytics are updated only when at least one value is present.
        HashMap<String, Any>(fieldValues.toMap()).takeIf { it.isNotEmpty() }?.let {
            AnalyticsTracker.updateFennemexProfile(it)
        }
        ApiClient.apiService.postMapToUrl(path, pageQuery, fieldValues.toMap())
            .enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
                override fun onSuccess(response: DOResponse<StateData>?) {
                    if (response?.isSuccess == true) {
                        response.data?.let { data ->
                            val updatedModel = liveData.value?.copy()
                            val stateResponse: StateData = data
                            // State is applied per field only when updateId is "field". For
                            // example, the state {"email": "Invalid", "color": "red"} sets the
                            // email item's message to "Invalid" and the colorMessage of each
                            // matched item to "red".
                            if (stateResponse.updateId == "field") {
                                stateResponse.state?.forEach {
                                    val item = updatedModel?.data?.feed?.find { item ->
                                        item.key == it.key
                                    }
                                    item?.message = it.value.toString()
                                    item?.colorMessage =
                                        stateResponse.state?.get("color") as? String? ?: null

                                }
                                val isStateAvailable = stateResponse.state?.entries?.isNotEmpty()
                                // The model is re-posted only when the state had entries.
                                if (isStateAvailable == true) liveData.postValue(updatedModel!!)
                            }
                            // Redirects are routed whatever the updateId is.
                            stateResponse.redirects?.forEach { redirect ->
                                stateUpdater.route(redirect)
                            }
                        }
                    }
                }

                // When a submission fails, the current model is left unchanged.
                override fun onError(response: DOResponse<StateData>?, localError: Error) {
                }
            })
    }

    fun fetchUserInfo(
        marcheAPIService: ApiService,
        filter: HashMap<String, String>
    ) {
        marcheAPIService.getUserInfoPage(filter).enqueue(object : ApiClient.ApiCallback<DOResponse<UserInfoPageResponse>>() {
            override fun onSuccess(response: DOResponse<UserInfoPageResponse>?) {
                // Each response builds a fresh model, so data or error from an earlier load is not
                // carried over.
                val model = UserInfoPageModel()
                if (response?.isSuccess == true) {
                    model.data = response.data
                    val birthdayFeed = response.data?.feed?.find { item ->
                        item.key == "birthday"
                    }
                    if (birthdayFeed != null) {
                        // The date of the item keyed "birthday", if present, is passed to
                        // analytics.
                        AnalyticsTracker.mixPanelAnalytics.setBirthday(birthdayFeed.date)
                    }
                } else {
                    model.error = ErrorModel(response?.errors)
                }
                liveData.postValue(model)
            }

            override fun onError(response: DOResponse<UserInfoPageResponse>?, localError: Error) {
                // Logged, and an error-only model is published so the screen can show the error.
                android.util.Log.e("UIVM", localError.title.toString())
                val model = UserInfoPageModel()
                model.error = ErrorModel(response?.errors)
                liveData.postValue(model)
            }
        })
    }
}

/*
 * Holds the sign-in state and runs the phone-number OTP flow. Three LiveData hold the form, the
 * number and code being verified, and field errors. The host must set routeHandler and
 * queryProvider before any routing or query access. stateUpdater is a Router whose navigator is a
 * SignInRouteHandler over this view model, so sign-in actions come back into requestOtp, resendOtp
 * and login. requestOtp opens the verification page with the number in the shared query and starts
 * sign-in, and login sends the FCM token and routes the returned redirects.
 */
package com.lantetra.marche.authentication

import android.util.Base64
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobile.client.AWSMobileClient
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.authentication.model.AuthPageModel
import com.lantetra.marche.authentication.model.FieldError
import com.lantetra.marche.authentication.model.VerifyOtpModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ConnectivityUtil
import com.lantetra.marche.core.network.PreferenceStore
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.authentication.LoginBody
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.ParamsProvider
import com.lantetra.marche.core.router.PopBackRoute
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SignInViewModel: ViewModel() {
    private var signInState = MutableLiveData<AuthPageModel>()
    private var userState = MutableLiveData<VerifyOtpModel>()
    /**
     * Errors are set with postValue, so they can be posted from the IO coroutine in
     * SignInRouteHandler.
     */
    private val errors = MutableLiveData<FieldError>()

    fun getSignInState(): MutableLiveData<AuthPageModel> = signInState
    fun getUserState(): MutableLiveData<VerifyOtpModel> = userState
    fun getErrors(): MutableLiveData<FieldError> = errors
    /**
     * Set by the fragment in onAttach. SignInRouteHandler forwards unhandled actions and pages to
     * it.
     */
    lateinit var routeHandler: RouteListener
    lateinit var queryProvider: ParamsProvider

    val stateUpdater = object : Router() {
        // Each call builds a new SignInRouteHandler over this same view model.
        override fun getNavigator(): RouteListener {
            return SignInRouteHandler(this@SignInViewModel)
        }

        override fun navigate(id: String?, data: String?, parameters: Map<String, Any?>?) {
            when {
                // Only navigations whose data is exactly "count" are handled; the "count"
                // parameter becomes the ProgressBarRoute text. A missing map or key gives the
                // string "null", and other data is ignored.
                data == "count" -> routeHandler.onFunction(ProgressBarRoute(id, data, parameters?.get("count").toString()))
            }
        }
    }

    internal fun showRetriesExceeded() {
        errors.postValue(FieldError("Retries Exceeded, Please request another OTP"))
    }

    internal fun showInvalidOtpError() {
        errors.postValue(FieldError("Invalid OTP Please retry"))
    }

    private fun showSnackBar(text: String) {
        // Builds a /fn/ route that carries the message and the SNACK_BAR action in its query.
        stateUpdater.route("/fn/?text=${text}&${ActionExtraKey.ACTION.value}=${ActionType.SNACK_BAR.value}")
    }

    internal fun setProgressBarVisible(visible: Boolean) {
        stateUpdater.route(ProgressBarVisibilityRoute(visible).toRouteString())
    }

    private fun joinQuery(hashMap: HashMap<String, String>): String {
        // For example, {"mobile" to "919876", "a" to "b"} gives "mobile=919876&a=b", in HashMap
        // iteration order. Values are not URL-encoded, and an empty map gives "".
        return hashMap.entries.map { "${it.key}=${it.value}" }.joinToString("&")
    }

    private fun openVerification(phoneNumber: String) {
        // The cast returns the provider's own map, so writing "mobile" changes the fragment's
        // pageQuery. login later sends that same map.
        val params = queryProvider.params as HashMap<String, String>
        // For example, "+919876543210" is stored as "919876543210", and storePhoneNumber puts the
        // "+" back.
        params["mobile"] = phoneNumber.replace("+", "")
        stateUpdater.route(
                "https://www.store.example/vop?" +
                params.let { joinQuery(it) }
        )
    }

    fun login(showProgress: Boolean = false) {
        val userDetails = userState.value

        // The demo number marks the stored account as DEMO before the request is sent.
        if (userDetails?.phoneNumber == AuthManager.DemoCredentials.mobileNumber.value) {
            PreferenceStore.saveDemoAccount(AuthManager.AccountType.DEMO.value)
        }

        ApiClient.getApiService().login(queryProvider.params as HashMap<String, String>, LoginBody(PreferenceStore.fcmToken)).enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
            override fun onError(response: DOResponse<StateData>?, localError: Error) {
                // On an error the progress bar is only hidden; no message is posted.
                if(showProgress) {
                    setProgressBarVisible(false)
                }
            }

            override fun onSuccess(response: DOResponse<StateData>?) {
                // Analytics and redirects run only for a successful response, while the progress
                // bar is hidden in both cases.
                if (response?.isSuccess!!) {
                    // Analytics identification is skipped for the demo number.
                    if (userState.value?.phoneNumber != AuthManager.DemoCredentials.mobileNumber.value) {
                        try {
                            viewModelScope.launch {
                                // The second part of the JWT holds the claims
                                val token = AuthManager.authToken
                                // Splitting on "." and taking index 1 picks the payload of a
                                // header.payload.signature token. A missing token or part leaves
                                // jwtBody null.
                                val jwtBody = token?.split(".")?.getOrNull(1)
                                val decodedString = String(Base64.decode(jwtBody, Base64.DEFAULT))
                                val jsonObject = JSONObject(decodedString)
                                // The subject claim identifies the user to both trackers, together
                                // with the AWS mobile client username.
                                AnalyticsTracker.logLoginEvent("login", bundleOf(
                                        "sub" to jsonObject.getString("sub"),
                                        "username" to AWSMobileClient.getInstance().username))
                                AnalyticsTracker.mixPanelAnalytics.identify(jsonObject.getString("sub"))
                            }
                        } catch (e: Exception) {
                        }

                    }
                    // Each redirect becomes a PopBackRoute to the AP page, routed in list order.
                    response.data?.redirects?.forEach { redirect ->
                        stateUpdater.route(PopBackRoute(PageType.AP.pageId, redirect).toRouteString())
                    }
                }
                if(showProgress) {
                    setProgressBarVisible(false)
                }
            }
        })
    }

    fun requestOtp(phoneNumber: String) {
        // GlobalScope is not cancelled when this view model is cleared. Pages and snackbars are
        // routed on the main thread; the sign-in service is called on the IO dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            // When online, the verification page is routed before sign-in starts, so it is shown
            // even if AuthManager.signIn throws. Only kotlin.Error is caught, and it is recorded
            // with the guest id.
            if (ConnectivityUtil.NetworkChecker.isConnected()) {
                try {
                    openVerification(phoneNumber)
                    withContext(Dispatchers.IO) { AuthManager.signIn(phoneNumber) }
                } catch (e: kotlin.Error) {
                    CrashlyticsProvider.instance.crashlytics.recordException(e)
                    CrashlyticsProvider.instance.crashlytics.log(PreferenceStore.guestId + " : " + e.message)
                }

            } else {
                // When offline, no page opens and no sign-in is made; only a snack bar is shown
                // and an exception is recorded.
                showSnackBar("Please check your internet connection")
                CrashlyticsProvider.instance.crashlytics.recordException(Exception("Not connected to internet"))
            }
        }

    }

    fun storePhoneNumber(queryHashMap: HashMap<String, String>) {
        val verifyOtpModel = VerifyOtpModel()
        // For example, {"mobile" to "919876543210"} gives "+919876543210", which reverses the
        // stripping in openVerification. A missing key gives "+null".
        verifyOtpModel.phoneNumber = "+${queryHashMap["mobile"]}"
        userState.postValue(verifyOtpModel)
    }

    fun resetSignIn() {
        // Replaces the form model with a new one, which the observer shows as a cleared form.
        signInState.postValue(AuthPageModel(""))
    }

    fun resendOtp() {
        val userDetails = userState.value
        // Clears the code on the current model object in place. It is reposted only when the
        // device is online.
        userDetails?.otpCode = ""
        GlobalScope.launch(Dispatchers.Main) {
            if (ConnectivityUtil.NetworkChecker.isConnected()) {
                userState.postValue(userDetails)
                try {
                    // Sign-in runs again for the stored number, or for an empty string if none is
                    // stored. The number is read from the same object whose code was just cleared.
                    withContext(Dispatchers.IO) { AuthManager.signIn(userState.value?.phoneNumber ?: "") }
                } catch (e: kotlin.Error) {
                    CrashlyticsProvider.instance.crashlytics.recordException(e)
                    CrashlyticsProvider.instance.crashlytics.log(PreferenceStore.guestId + " : " + e.message)
                }
            } else {
                showSnackBar("Please check your internet connection")
                CrashlyticsProvider.instance.crashlytics.recordException(Exception("Not connected to internet"))
            }
        }
    }

}

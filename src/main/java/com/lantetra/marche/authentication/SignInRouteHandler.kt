/*
 * Dispatches sign-in actions for SignInViewModel's Router. The action parameter, or the route id
 * when that parameter is absent, chooses between requesting an OTP, resending it and verifying the
 * entered code. Any other action, and every onPage call, is passed on to the host routeHandler.
 * Verification runs on the IO dispatcher with the progress bar shown, and each result branch ends
 * by hiding it, either directly or through login(true).
 */
package com.lantetra.marche.authentication

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SignInRouteHandler(private val viewModel: SignInViewModel): RouteListener {
    override fun onStateUpdate(
        id: String,
        stateUpdater: Router,
        parameters: HashMap<String, String>
    ) {
        // The ACTION parameter takes priority over the id. With no such entry, the id itself is
        // matched, so a route id equal to ActionType.SIGN_IN.value also signs in.
        val actionType = parameters.getOrElse(ActionExtraKey.ACTION.value) { id }
        when (actionType) {
            ActionType.SIGN_IN.value -> {
                // Spaces are removed from the number before the request. For example, " 98 765 "
                // becomes "98765".
                viewModel.requestOtp(
                        viewModel.getSignInState().value?.phoneNumber.toString().trim().replace(" ", ""))
            }
            ActionType.RESEND_OTP.value -> {
                viewModel.resendOtp()
            }
            ActionType.CONFIRM_OTP.value -> {
                // The code is read from userState, not signInState. A missing model or code gives
                // an empty string.
                val otp = viewModel.getUserState().value?.otpCode?.trim() ?: ""
                GlobalScope.launch(Dispatchers.IO) {
                    viewModel.setProgressBarVisible(true)
                    val otpResult = AuthManager.verifyOtp(otp, viewModel.getUserState().value?.phoneNumber)
                    // Invalid-OTP and FAILED results post different field errors. Any other code
                    // only hides the progress bar.
                    when(otpResult.code) {
                        AuthManager.ResultCode.SUCCESS -> {
                            // With true, login hides the progress bar shown above.
                            viewModel.login(true)
                        }
                        AuthManager.ResultCode.INVALID_OTP_RETRY -> {
                            viewModel.showInvalidOtpError()
                            viewModel.setProgressBarVisible(false)
                        }
                        AuthManager.ResultCode.FAILED -> {
                            viewModel.showRetriesExceeded()
                            viewModel.setProgressBarVisible(false)
                        }
                        else -> {
                            viewModel.setProgressBarVisible(false)
                        }
                    }
                }
            }

            else -> { viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters) }
        }
    }

    override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }

}

package com.lantetra.marche.authentication.model

import com.lantetra.marche.main.model.ActionType

/**
 * The OTP form: the number the code was sent to, the code as typed and the routes of its two
 * buttons.
 */
class VerifyOtpModel {
    var phoneNumber: String? = null
    var otpCode: String? = null

    val subtitle: String
        get() = "Enter the OTP sent to ${phoneNumber.orEmpty()}"

    val verifyCtaLink: String
        get() = "/fn/internal?action=${ActionType.CONFIRM_OTP.value}"

    val verifyResendLink: String
        get() = "/fn/internal?action=${ActionType.RESEND_OTP.value}"
}

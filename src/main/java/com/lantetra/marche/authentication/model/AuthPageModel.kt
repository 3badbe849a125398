package com.lantetra.marche.authentication.model

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.lantetra.marche.main.model.ActionType

/**
 * The sign-in form: the phone number as typed, the route of its button and its title.
 */
data class AuthPageModel(
    var phoneNumber: String
) {
    /**
     * Routed by the button; SignInRouteHandler then requests the OTP for [phoneNumber].
     */
    val ctaLink: String
        get() = "/fn/internal?action=${ActionType.SIGN_IN.value}"

    /**
     * The title with its first words in bold.
     */
    fun buildStyledText(): SpannableString {
        val bold = "Log in"
        return SpannableString("$bold or sign up").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, bold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

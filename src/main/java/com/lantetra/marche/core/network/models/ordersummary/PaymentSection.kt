package com.lantetra.marche.core.network.models.ordersummary

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSection(
    val header: Text?,
    val text: PaymentText?,
    val description: List<Text>?,
    val logo: String?,
    val button: Clickable?
) {

    /**
     * VISIBLE for any non-null value, GONE for null.
     */
    fun visibilityFor(data: Any?) = if (data != null) View.VISIBLE else View.GONE

    /** The text and logo under the names the payment section layout reads them by. */
    val label: PaymentText?
        get() = text
    val icon: String?
        get() = logo

    /**
     * Each cast runs only when its section is non-null. It then needs a map under that key, so a
     * null or missing entry fails the cast.
     */
    fun applyState(paymentState: Map<String, Any?>?) {
        header?.applyState(paymentState?.get("header") as Map<String, Any?>)

        text?.applyState(paymentState?.get("text") as Map<String, Any?>)

        button?.updateFromState(paymentState?.get("button") as Map<String, Any?>)
    }
}

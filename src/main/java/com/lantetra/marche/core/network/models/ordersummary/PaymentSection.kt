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
     * Each section is updated only when it is non-null and the state holds a map under its key;
     * a null or missing entry leaves that section as it is.
     */
    fun applyState(paymentState: Map<String, Any?>?) {
        (paymentState?.get("header") as? Map<String, Any?>)?.let { header?.applyState(it) }

        (paymentState?.get("text") as? Map<String, Any?>)?.let { text?.applyState(it) }

        (paymentState?.get("button") as? Map<String, Any?>)?.let { button?.updateFromState(it) }
    }
}

package com.lantetra.marche.core.network.models.ordersummary

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentText(val title: Text, val value: Text?) {
    /** The title under the name the payment section layout reads it by. */
    val text: Text
        get() = title

    /**
     * Absent or null entries are skipped, and a present entry must be a map. A null value ignores
     * its entry.
     */
    fun applyState(state: Map<String, Any?>?) {
        state?.get("title")?.let {
            title.applyState(it as Map<String, Any?>)
        }

        state?.get("value")?.let {
            value?.applyState(it as Map<String, Any?>)
        }
    }
}

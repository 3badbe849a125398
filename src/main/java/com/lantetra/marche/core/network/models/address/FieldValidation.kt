/*
 * Holds a validation result that a map can update in place and that tells a view whether to show
 * its error.
 */
package com.lantetra.marche.core.network.models.address

import android.view.View
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FieldValidation(
    var link: String?,

    var valid: Boolean? = false,

    var error: String?
) {
    fun errorVisible() = error?.let { View.VISIBLE } ?: View.INVISIBLE

    fun update(state: Map<String, Any?>) {
        link = (state["link"] as? String) ?: link
        // valid changes only when the map holds a String for it; toBoolean is true only for "true"
        // in any case, so "yes" yields false.
        valid = ((state["valid"] as? String) ?: valid.toString()).toBoolean()
        error = (state["error"] as? String) ?: error
    }
}

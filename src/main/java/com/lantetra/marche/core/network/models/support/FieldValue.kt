package com.lantetra.marche.core.network.models.support

import androidx.annotation.Keep
import com.lantetra.marche.core.network.models.address.FieldValidation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FieldValue(
    var value: String?,
    var validation: FieldValidation?,
    var icon: String?,
    var label: String?,
    var active: Boolean?,
    var isFocus: Boolean?,
) {
    /**
     * Patches value, icon and label only from String entries and keeps the old values otherwise.
     * validation is cleared unless the map holds a Map under validation, so a null state or a map
     * like {value: abc} also drops it. A validation map is ignored when validation is already
     * null, and active and isFocus are never changed here.
     */
    fun update(state: Map<String, Any?>?) {
        val fieldValue = state?.get("value") as? String
        this.value = fieldValue ?: this.value
        val validationUpdate = state?.get("validation") as? Map<String, Any?>
        if (validationUpdate == null) {
            this.validation = null
        } else {
            validation?.update(validationUpdate)
        }

        val iconUpdate = state?.get("icon") as? String
        this.icon = iconUpdate ?: this.icon

        val labelUpdate = state?.get("label") as? String
        this.label = labelUpdate ?: this.label
    }
}

/*
 * Holds one autocomplete entry read from JSON: a list of key and value payloads, loosely typed
 * filters, and a value with a highlighted form, each nullable and read only through getters.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizzyAutoCompleteOthers(
    private val payload: List<WizzyAutoCompletePayload>?,
    private val filters: Any?,
    private val value: String?,
    private val valueHighlighted: String?
) {
    fun getPayload(): List<WizzyAutoCompletePayload>? {
        return payload
    }

    fun getValue(): String? {
        return value
    }

    fun getValueHighlighted(): String? {
        return valueHighlighted
    }

    fun getFilters(): Any? {
        return filters
    }
}

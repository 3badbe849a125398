/*
 * Holds one autocomplete payload pair: a required key and a required value of any JSON type.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizzyAutoCompletePayload(private val value: Any, private val key: String) {
    fun getValue(): Any {
        return value
    }

    fun getKey(): String {
        return key
    }
}

/*
 * Holds a prefix icon's default and active strings. defaultIcon and defaultValue both return
 * default unchanged.
 */
package com.lantetra.marche.core.network.models.useraccount

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrefixIcon(val default: String?, val active: String?) {
    val defaultIcon: String?
        get() = default
    val defaultValue: String?
        get() = default
}

package com.lantetra.marche.core.network.models.membership

import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so a missing key or a JSON null parses without error.
 */
@JsonClass(generateAdapter = true)
data class MemberFooter(
    val value: String?,
    val suffix: String?
) {
    /** The value and suffix under the names the membership layout reads them by. */
    val title: String?
        get() = value
    val subtitle: String?
        get() = suffix
}

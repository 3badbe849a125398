/*
 * Holds a reviewer's name and status, either of which may be absent.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reviewer(
    val name: Text?,
    val status: Text?
)

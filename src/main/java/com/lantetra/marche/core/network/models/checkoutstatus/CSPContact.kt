/*
 * Models contact information: optional text and a required list of Iconable entries.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.lantetra.marche.shared.ui.Iconable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CSPContact(
        val text : String?,
        val feed : List<Iconable>
)

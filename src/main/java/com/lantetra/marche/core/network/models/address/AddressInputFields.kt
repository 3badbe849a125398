/*
 * Holds optional text, a Clickable cta, a subscript and nested AddressFields. Both visibility
 * getters return View.GONE when cta is null and View.VISIBLE otherwise, so they always agree.
 */
package com.lantetra.marche.core.network.models.address

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressInputFields(
    val text: String?,
    val cta: Clickable?,
    val subscript: String?,
    val address: AddressFields?
) {
    fun getCtaVisibility(): Int {
        return if (cta == null) View.GONE else View.VISIBLE
    }
    fun getCtaViewVisibility(): Int {
        return if (cta == null) View.GONE else View.VISIBLE
    }
}

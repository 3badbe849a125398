/*
 * Groups a title, banner, icon-with-description list, form fields, a button and two icon values.
 * Every property is nullable, so any of them may be absent from the JSON.
 */
package com.lantetra.marche.core.network.models.collection

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.details.Button
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.network.models.home.IconWithDescription
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlamesModel(
    var title: Text?,
    var banner: BannerWithTitle?,
    var iconWithDescription: List<IconWithDescription>?,
    val fields: List<Field>?,
    val cta: Button?,
    val icon: String?,
    val closeIcon: Iconable?
)

/*
 * Data model for the gift wrap customization dialog, read by GiftWrapCustomizePopUpJsonAdapter,
 * with every property nullable. fields is a var, so code holding an instance can replace the list
 * after parsing.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.corporate.Field
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftWrapCustomizePopUp(
    val banner: BannerWithTitle?,
    val includeGiftWrap: Boolean?,
    val heading: Text?,
    val subHeading: Text?,
    var fields: List<Field>?,
    val skipMessage: Button?,
    val button: Button?,
    val closeIcon: Iconable?,
)

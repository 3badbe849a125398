/*
 * Holds one product information block in which layout is required, while every other field, the
 * lists included, may be absent or null.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@Suppress("unused")
@JsonClass(generateAdapter = true)
data class ProductInfo(
        val layout: String,
        val preOrderPrice: Text?,
        val images: List<String>?,
        val banners: List<Banner>?,
        val text: String?,
        val link: String?,
        val icon: String?)

package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonClass

/**
 * productList holds the banners of the category.
 */
@JsonClass(generateAdapter = true)
data class Category(
    val banner: Banner?,
    val button: PrimaryButton?,
    val productList: List<BannerWithTitle>?
)

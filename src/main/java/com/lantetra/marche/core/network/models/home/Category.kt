package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonClass

/**
 * productList is List<Any>, so Moshi reads its elements as maps, lists, strings, doubles or
 * booleans.
 */
@JsonClass(generateAdapter = true)
data class Category(
    val banner: Banner?,
    val button: PrimaryButton?,
    val productList: List<Any>?
)

package com.lantetra.marche.core.network.models.support

import com.squareup.moshi.JsonClass

/**
 * Request body naming the files for which the server hands out upload URLs.
 */
@JsonClass(generateAdapter = true)
data class ImagesNames(
    val objectsNames: List<String>
)

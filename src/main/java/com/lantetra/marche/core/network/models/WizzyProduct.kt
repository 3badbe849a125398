/*
 * Models one product entry of a payload's result list; its non-null properties make the generated
 * adapter reject JSON that lacks id, name, mainImage, discount, discountPercentage, price or
 * finalPrice.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizzyProduct(
    val id: String,
    val name: String,
    val description: String?,
    val mainImage: String,
    val images: List<String>?,
    val discount: String,
    val discountPercentage: String,
    val price: Int,
    val finalPrice: Int,
    val sellingPrice: Int?,
    val url: String?,
    val inStock: Boolean?
)

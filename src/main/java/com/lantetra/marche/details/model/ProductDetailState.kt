package com.lantetra.marche.details.model

import com.lantetra.marche.core.network.models.details.ProductDetailBasicData
import com.lantetra.marche.shared.ui.ErrorModel

/**
 * The product page: loading, the product once it arrived, or the error of its request.
 */
data class ProductDetailState(
    var loading: Boolean = false,
    var productData: ProductDetailBasicData? = null,
    var error: ErrorModel = ErrorModel()
) {
    val isLoading: Boolean
        get() = loading

    val data: ProductDetailBasicData?
        get() = productData

    val basicData: ProductDetailBasicData?
        get() = productData
}

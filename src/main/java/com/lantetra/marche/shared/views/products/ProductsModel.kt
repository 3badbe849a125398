package com.lantetra.marche.shared.views.products

import com.lantetra.marche.core.network.models.Products
import com.lantetra.marche.shared.ui.ErrorModel

/**
 * error defaults to a fresh ErrorModel and is never null by default; products stays null unless set.
 */
data class ProductsModel(
    var error: ErrorModel = ErrorModel(),
    var products: Products? = null
)

/*
 * Pairs a page error model with optional order details data, which defaults to null.
 */
package com.lantetra.marche.orderdetails.model

import com.lantetra.marche.shared.ui.ErrorModel

data class OrderDetailsPageModel(var error: ErrorModel = ErrorModel(), var data: OrderDetailsData? = null)

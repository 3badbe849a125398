/*
 * Holds a coupon page's title text, an icon linked to BackPressedRoute.create() and its header
 * tabs, all defaulted.
 */
package com.lantetra.marche.coupon.model

import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.shared.ui.Iconable

data class CouponData(
    var text:String? = null,
    val icon:Iconable = Iconable(icon = "",
        link = BackPressedRoute.create()),
    var tabs:List<CategoryPageHeaderModel.Tab> = mutableListOf<CategoryPageHeaderModel.Tab>()
)

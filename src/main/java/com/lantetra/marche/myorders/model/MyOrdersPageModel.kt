/*
 * Holds the mutable state of the paged orders list: the error, the loaded orders, a page reset
 * flag, a shimmer flag and a nullable last-page flag. Equality and hashing cover all five fields,
 * so two models with the same orders and flags compare equal.
 */
package com.lantetra.marche.myorders.model

import com.lantetra.marche.core.network.models.myorders.MyOrdersItem
import com.lantetra.marche.shared.ui.ErrorModel

class MyOrdersPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: ArrayList<MyOrdersItem> = ArrayList(),
    var pageCountReset: Boolean = false,
    var showShimmer: Boolean = false,
    var lastPage: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyOrdersPageModel) return false

        if (error != other.error) return false
        if (data != other.data) return false
        if (pageCountReset != other.pageCountReset) return false
        if (showShimmer != other.showShimmer) return false
        if (lastPage != other.lastPage) return false
        return true
    }

    /**
     * Folds the fields with a factor of 31, in the same order that equals checks them. Changing
     * any var field after the model is hashed gives a different hash.
     */
    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (if (pageCountReset) 1 else 0)
        result = 31 * result + (if (showShimmer) 1 else 0)
        // A null lastPage counts as 0, which differs from the hash of either true or false.
        result = 31 * result + (lastPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        """MyOrdersPageModel(error=${error.toString()}, data=${data.toString()}, pageCountReset=${pageCountReset.toString()}, showShimmer=${showShimmer.toString()}, lastPage=${lastPage.toString()})"""
}

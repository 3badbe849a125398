/*
 * Holds the mutable state of the orders tab header: the error, text, tab list, selected index and
 * shimmer flag. Equality and hashing cover all five fields, so two models with the same content
 * compare equal and give the same hash.
 */
package com.lantetra.marche.myorders.model

import android.view.View
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.shared.ui.ErrorModel

class MyOrderPageTabModel(
    var error: ErrorModel = ErrorModel(),
    var text: String? = null,
    var tabList: List<CategoryPageHeaderModel.Tab>? = null,
    var activeIndex: Int? = null,
    var showShimmer: Boolean = false
) {
    /**
     * Returns GONE only for a non-null empty list; a null tabList still yields VISIBLE.
     */
    val tabListVisibility: Int
        get() = if (tabList?.isEmpty() == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyOrderPageTabModel) return false

        if (error != other.error) return false
        if (text != other.text) return false
        if (tabList != other.tabList) return false
        if (activeIndex != other.activeIndex) return false
        if (showShimmer != other.showShimmer) return false

        return true
    }

    /**
     * Each field is folded in with a factor of 31, and null fields count as 0. Because every field
     * is a var, changing one after the model is used as a hash key also changes its hash.
     */
    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (tabList?.hashCode() ?: 0)
        result = 31 * result + (activeIndex?.hashCode() ?: 0)
        result = 31 * result + (if (showShimmer) 1 else 0)
        return result
    }

    /**
     * Null fields print as "null" rather than throwing, because toString on a nullable value is
     * allowed.
     */
    override fun toString(): String =
        """MyOrderPageTabModel(error=${error.toString()}, text=${text.toString()}, tabList=${tabList.toString()}, activeIndex=${activeIndex.toString()}, showShimmer=${showShimmer.toString()})"""
}

/*
 * Holds the cross-selling sheet's screen state: an error model, the page response and a shimmer
 * flag, each mutable. Two alias properties read and write the same backing fields under other
 * names, so a write through either name is seen through both. Equality and hashing compare only
 * the three constructor fields.
 */
package com.lantetra.marche.details.crossselling.model

import com.lantetra.marche.core.network.models.details.crossselling.CSPageResponse
import com.lantetra.marche.shared.ui.ErrorModel

class CrossSellingState(
    var error: ErrorModel = ErrorModel(),
    var data: CSPageResponse? = null,
    var showShimmer: Boolean = false
) {

    /**
     * The view model's name for [data].
     */
    var pageResponse: CSPageResponse?
        get() = data
        set(value) {
            data = value
        }

    /**
     * The view model's name for [showShimmer].
     */
    var isLoading: Boolean
        get() = showShimmer
        set(value) {
            showShimmer = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossSellingState) return false
        if (error != other.error) return false
        if (data != other.data) return false
        if (showShimmer != other.showShimmer) return false
        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        // A null page response hashes as 0, so two states with null data and equal other fields
        // hash alike.
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (if (showShimmer) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CSBottomSheetPageModel(error=$error, data=$data, showShimmer=$showShimmer)"
    }
}

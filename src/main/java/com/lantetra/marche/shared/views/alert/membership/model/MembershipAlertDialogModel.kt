/*
 * Dialog state that combines an error model with page data. Equality and hashing compare both
 * mutable fields, so a model's hash changes if either field is reassigned.
 */
package com.lantetra.marche.shared.views.alert.membership.model

import com.lantetra.marche.shared.ui.ErrorModel

class MembershipAlertDialogModel(
    var error: ErrorModel = ErrorModel(),
    var data: MSAlertPageData? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipAlertDialogModel) return false

        if (error != other.error) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        // The multiplier 31 mixes the two hashes, and a null data contributes 0.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MembershipAlertDialogModel(error=$error, data=$data)"
    }

}

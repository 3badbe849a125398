/*
 * Holds the help-center page state that is handed to the view: an error model, defaulting to a
 * fresh ErrorModel, and nullable page data. Equality, hash and text form are written by hand over
 * both fields, so two models with equal error and data compare equal.
 */
package com.lantetra.marche.helpcenter.model

import com.lantetra.marche.core.network.models.helpcenter.HelpCenter
import com.lantetra.marche.shared.ui.ErrorModel

class HelpCenterPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: HelpCenter?=null
) {
    /**
     * The view model's name for [data].
     */
    var helpCenter: HelpCenter?
        get() = data
        set(value) {
            data = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpCenterPageModel) return false

        if (error != other.error) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        // A null data adds 0, so a model with error hash h and no data hashes to 31 * h.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelpCenterPageModel(error=$error, data=$data)"
    }
}

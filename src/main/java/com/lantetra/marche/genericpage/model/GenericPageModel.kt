/*
 * Carries one page state for the renderer: an error, the page content and a shimmer flag. The
 * content property reads and writes the same field as data.
 */
package com.lantetra.marche.genericpage.model

import com.lantetra.marche.core.network.models.genericpage.GenericPageContent
import com.lantetra.marche.shared.ui.ErrorModel

data class GenericPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: GenericPageContent? = null,
    var showShimmer:Boolean? = false
) {
    /**
     * The view model's name for [data].
     */
    var content: GenericPageContent?
        get() = data
        set(value) {
            data = value
        }
}

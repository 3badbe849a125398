/*
 * Carries one state of the sheet for GlpView: page data, an error model that defaults to an empty
 * ErrorModel rather than null, an optional close icon, and the shimmer flag, which isShowShimmer
 * mirrors.
 */
package com.lantetra.marche.support.glp.model

import com.lantetra.marche.core.network.models.support.GLPPageResponse
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.ui.Iconable

data class GlpPageModel(
        var error: ErrorModel = ErrorModel(),
        var data: GLPPageResponse? = null,
        var close: Iconable? = null,
        var showShimmer: Boolean = false
) {
    val isShowShimmer: Boolean
        get() = showShimmer

    override fun toString(): String =
            "GLPBottomSheetPageModel(error=$error, data=$data, close=$close, showShimmer=$showShimmer)"
}

/*
 * Holds support form screen state: error, page data, CTA enablement and a shimmer flag, exposed
 * read-only as isShowShimmer.
 */
package com.lantetra.marche.support.model

import com.lantetra.marche.shared.ui.ErrorModel

data class SupportFormPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: SupportPageDataModel? = null,
    var isCtaEnable: Boolean = false,
    var showShimmer: Boolean = false
) {
    val isShowShimmer: Boolean
        get() = showShimmer
}

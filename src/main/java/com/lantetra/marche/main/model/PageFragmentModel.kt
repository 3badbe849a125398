/*
 * Bundles one page fragment with its id, optional transition and back stack type, plus a flag that
 * records whether its data was handled.
 */
package com.lantetra.marche.main.model

import com.lantetra.marche.core.router.TransitionType
import com.lantetra.marche.main.BasePageFragment

internal data class PageFragmentModel(
    val transition: TransitionType?,
    val pageId: String,
    val page: BasePageFragment,
    val backStackType: BackStackType,
    var isDataHandled: Boolean = false
) {
    /**
     * One-way flag: nothing here sets isDataHandled back to false.
     */
    fun markDataHandled() {
        this.isDataHandled = true
    }

    /**
     * The label prints the flag as isDataHandel, so log searches need that spelling.
     */
    override fun toString(): String =
        "PageFragment(transition=$transition, pageId=$pageId, page=$page, backStackType=$backStackType, isDataHandel=$isDataHandled)"
}

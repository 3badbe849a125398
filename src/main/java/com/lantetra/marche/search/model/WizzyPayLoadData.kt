/*
 * One search response: its results, total and page counts, the filters applied, a response id and
 * a changeable current page.
 */
package com.lantetra.marche.search.model

import com.lantetra.marche.core.network.models.WizzyFilters

data class WizzyPayLoadData(
    val result: ArrayList<Any>,
    val total: Int?,
    val pages: Int?,
    val filters: WizzyFilters?,
    val responseId: String?,
    var currentPage: Int
)

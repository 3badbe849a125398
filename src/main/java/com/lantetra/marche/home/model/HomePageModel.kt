/*
 * Holds one home-page result: an error, an untyped item list and two paging flags.
 */
package com.lantetra.marche.home.model

import com.lantetra.marche.shared.ui.ErrorModel

data class HomePageModel(
    var error: ErrorModel = ErrorModel(),
    val data: ArrayList<Any> = ArrayList(),
    var endScrollDisable: Boolean = false,
    var resetPageCount: Boolean = false
)

/*
 * Carries one state of the corporate gifting page: an error, the page items to render and two
 * paging flags, each with a default.
 */
package com.lantetra.marche.corporate.model

import com.lantetra.marche.core.network.models.corporate.CorporatePageItem
import com.lantetra.marche.shared.ui.ErrorModel

data class CorporateGiftingPageModel (
  var error : ErrorModel = ErrorModel(),
  var data : ArrayList<CorporatePageItem> = ArrayList(),
  var endScrollDisable : Boolean = false,
  var resetPageCount: Boolean = false
)

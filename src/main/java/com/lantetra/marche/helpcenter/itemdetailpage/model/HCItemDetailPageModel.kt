/*
 * Carries one fetch result: detail data when present, and an ErrorModel describing any failure.
 */
package com.lantetra.marche.helpcenter.itemdetailpage.model

import com.lantetra.marche.core.network.models.helpcenter.HelpCenterDp
import com.lantetra.marche.shared.ui.ErrorModel

data class HCItemDetailPageModel(
  var error: ErrorModel = ErrorModel(),
  var data: HelpCenterDp? = null
)

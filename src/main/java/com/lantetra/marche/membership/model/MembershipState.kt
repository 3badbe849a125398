/*
 * Holds the membership screen's state: an optional data model and an error model that starts
 * empty.
 */
package com.lantetra.marche.membership.model

import com.lantetra.marche.core.network.models.membership.MemberShipDataModel
import com.lantetra.marche.shared.ui.ErrorModel

class MembershipState {
    var dataModel: MemberShipDataModel? = null
    var uiState: ErrorModel = ErrorModel()
}

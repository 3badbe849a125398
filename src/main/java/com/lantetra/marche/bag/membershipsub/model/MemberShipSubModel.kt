/*
 * Holds the membership sheet's response data, if any, and an error state that defaults to an empty
 * ErrorModel.
 */
package com.lantetra.marche.bag.membershipsub.model

import com.lantetra.marche.core.network.models.bag.MemberShipSubModelData
import com.lantetra.marche.shared.ui.ErrorModel

data class MemberShipSubModel(
    var data: MemberShipSubModelData? = null,
    var error: ErrorModel = ErrorModel()
)

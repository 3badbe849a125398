/*
 * Mutable page state with an error model that starts as a fresh default, plus an optional map
 * header and body that both start as null.
 */
package com.lantetra.marche.address.manageaddress.model

import com.lantetra.marche.core.network.models.manageaddress.ManageAddressBody
import com.lantetra.marche.shared.ui.ErrorModel

data class ManageAddressPageModel(
    var error: ErrorModel = ErrorModel(),
    var mapHeader: MapHeader? = null,
    var body: ManageAddressBody? = null
) {
    override fun toString(): String {
        return "ManageAddressPageModel(error=$error, mapHeader=$mapHeader, body=$body)"
    }

}

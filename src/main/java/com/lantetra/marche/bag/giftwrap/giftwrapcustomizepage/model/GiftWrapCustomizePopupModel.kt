/*
 * Holds the gift wrap customize popup data, or the errors shown when it is absent.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.model

import com.lantetra.marche.core.network.models.details.GiftWrapCustomizePopUp

data class GiftWrapCustomizePopupModel(
    var giftWrapCustomizeData: GiftWrapCustomizePopUp? = null,
    var errors: List<Any>? = null
) {
}

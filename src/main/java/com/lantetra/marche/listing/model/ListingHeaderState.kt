/*
 * Mutable pair of a header's error status and its optional payload, which defaults to null.
 */
package com.lantetra.marche.listing.model

import com.lantetra.marche.core.network.models.listing.LPHeader
import com.lantetra.marche.shared.ui.ErrorModel

class ListingHeaderState(
    var error: ErrorModel = ErrorModel(),
    var header: LPHeader? = null
)

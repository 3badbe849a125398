/*
 * Holds the address page's input fields, null by default, and an error that is never null.
 */
package com.lantetra.marche.address.model

import com.lantetra.marche.core.network.models.address.AddressInputFields
import com.lantetra.marche.shared.ui.ErrorModel

data class AddressPageModel(
        var inputFields: AddressInputFields? = null,
        var error: ErrorModel = ErrorModel()
)

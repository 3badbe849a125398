/*
 * Pairs the screen content with an optional button; a null button hides the checkout button.
 */
package com.lantetra.marche.checkoutstatus.model

import com.lantetra.marche.core.network.models.common.Clickable

data class CSPData(
    val contentItem: CSPContentItem?,
    val button: Clickable?,
)

/*
 * Holds the optional parts of one checkout status screen. CheckOutStatusView turns each non-null
 * part into a list row and skips the null ones.
 */
package com.lantetra.marche.checkoutstatus.model

import com.lantetra.marche.core.network.models.checkoutstatus.AddressInfo
import com.lantetra.marche.core.network.models.checkoutstatus.CSPOrder
import com.lantetra.marche.core.network.models.checkoutstatus.Note
import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.network.models.common.Text

/**
 * CheckOutStatusView passes this object whole to HeaderItem. It reads the other fields one by one,
 * and any of them may be null.
 */
data class CSPContentItem (
    val title: Text?,
    val subtitle: Text?,
    val shipping: AddressInfo?,
    val billing: AddressInfo?,
    val note: Note?,
    val billingInfo: LabeledValue?,
    val order: CSPOrder?,
    val paymentMethod: LabeledValue?,
    val needHelp: ClickableIconText?,
    val icon: String?,
    val description: Text?,
)

/*
 * Holds one published state of the notification page: its error flag, header text and every
 * notification loaded so far.
 */
package com.lantetra.marche.notification.model

import com.lantetra.marche.core.network.models.NotificationItem
import com.lantetra.marche.shared.ui.ErrorModel

data class NotificationPageModel(
    val error: ErrorModel = ErrorModel(),
    var text: String? = null,
    val notifications : ArrayList<NotificationItem> = ArrayList()
)

/*
 * Carries what the user info screen renders: an error, the page response and a parsed date of
 * birth.
 */
package com.lantetra.marche.userinfo.model

import com.lantetra.marche.core.network.models.UserInfoPageResponse
import com.lantetra.marche.shared.ui.ErrorModel

data class UserInfoPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: UserInfoPageResponse? = null,
    val dobItem: DobItem? = null
)

/*
 * Holds the user-account screen's error model, which defaults to a fresh ErrorModel, its nullable
 * content, and a private Router.
 */
package com.lantetra.marche.useraccount.model

import com.lantetra.marche.core.network.models.useraccount.UserAccountContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.ErrorModel

class UserAccountState(
    var error: ErrorModel = ErrorModel(),
    var content: UserAccountContent? = null,
    private var stateUpdater: Router
)

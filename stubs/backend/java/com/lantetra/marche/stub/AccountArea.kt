package com.lantetra.marche.stub

import okhttp3.mockwebserver.MockResponse

/**
 * The store endpoints of the account, profile, addresses, wishlist, notifications inbox and push-notification links.
 */
class AccountArea : StandInBackend.Area {
    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        else -> null
    }
}

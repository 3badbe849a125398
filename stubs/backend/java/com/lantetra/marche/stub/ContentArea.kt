package com.lantetra.marche.stub

import okhttp3.mockwebserver.MockResponse

/**
 * The store endpoints of home feed pages beyond hp, categories, collections, gifting, trending offers, generic and policy pages, about-store and rewards.
 */
class ContentArea : StandInBackend.Area {
    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        else -> null
    }
}

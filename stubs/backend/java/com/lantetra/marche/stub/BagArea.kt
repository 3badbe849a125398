package com.lantetra.marche.stub

import okhttp3.mockwebserver.MockResponse

/**
 * The store endpoints of the bag, coupons, gift cards, gift wrap, membership add-on, offers, order summary.
 */
class BagArea : StandInBackend.Area {
    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        else -> null
    }
}

package com.lantetra.marche.stub

import okhttp3.mockwebserver.MockResponse

/**
 * The store endpoints of orders, order details, tracking, cancellations, ratings, help center, support, corporate enquiries and membership.
 */
class OrdersArea : StandInBackend.Area {
    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        else -> null
    }
}

package com.lantetra.marche.stub

import okhttp3.mockwebserver.MockResponse

/**
 * The store endpoints of product details, variants, pincode checks, add-ons, reviews.
 */
class ProductArea : StandInBackend.Area {
    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        else -> null
    }
}

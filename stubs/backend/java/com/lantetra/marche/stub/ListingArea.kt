package com.lantetra.marche.stub

import okhttp3.mockwebserver.MockResponse

/**
 * The store endpoints of product listings, their filters, the device chooser and search.
 */
class ListingArea : StandInBackend.Area {
    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        else -> null
    }
}

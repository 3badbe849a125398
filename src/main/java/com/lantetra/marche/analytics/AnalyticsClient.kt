package com.lantetra.marche.analytics

/**
 * An analytics service that the encoded tracking feed of a route is sent to.
 */
interface AnalyticsClient {
    fun trackEncodedEvents(data: String)
}

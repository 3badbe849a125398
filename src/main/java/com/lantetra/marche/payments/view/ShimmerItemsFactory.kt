package com.lantetra.marche.payments.view

import com.lantetra.marche.shared.views.shimmer.ShimmerItem

/**
 * Shimmer placeholder rows with ids counting up from start, as ShimmerItems builds them.
 */
fun createShimmerItems(start: Long = 1, count: Int = 7): List<ShimmerItem> =
    ShimmerItems.createShimmerItems(start, count)

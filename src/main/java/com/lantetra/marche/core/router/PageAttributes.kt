package com.lantetra.marche.core.router

/**
 * Made by ParsedRouteV2.toPageAttributes; missing flags are false and the transition is AUTO.
 */
data class PageAttributes(
    val refresh: Boolean,
    val transient: Boolean,
    val transition: TransitionType,
    val openImmediate: Boolean
)

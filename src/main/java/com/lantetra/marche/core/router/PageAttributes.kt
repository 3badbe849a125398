package com.lantetra.marche.core.router

/**
 * Made by ParsedRoute.toPageAttributes; missing flags are false and the transition is AUTO.
 */
data class PageAttributes(
    val isRefresh: Boolean,
    val isTransientState: Boolean,
    val transition: TransitionType,
    val isOpenImmediate: Boolean
)

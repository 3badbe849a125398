package com.lantetra.marche.core.network.models.common

/**
 * Outer spacing of a row in dp; a side left out is 0.
 */
data class Margin(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)

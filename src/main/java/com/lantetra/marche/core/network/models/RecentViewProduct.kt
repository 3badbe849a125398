/*
 * Pairs an integer id with a sku string and has no other behaviour.
 */
package com.lantetra.marche.core.network.models

data class RecentViewProduct(
    val id: Int,
    val sku: String
)

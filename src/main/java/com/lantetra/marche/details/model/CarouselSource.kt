package com.lantetra.marche.details.model

import com.lantetra.marche.core.network.models.details.CarouselItem

/**
 * One carousel image with the transition name it shares with the zoom page and, when known, its
 * size.
 */
data class CarouselSource(
    val transitionName: String?,
    val item: CarouselItem,
    val height: Int?,
    val width: Int?
) {
    /**
     * The carousel names its transitions after the product.
     */
    val productName: String?
        get() = transitionName
}

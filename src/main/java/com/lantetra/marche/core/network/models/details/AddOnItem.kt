/*
 * Holds one add-on whose shown title, price, image, link and cta mirror the selected entry of
 * feed. setActiveIndex copies that entry's fields in, marks only that variant active, and writes
 * its sku into the cta link's pid~ segment.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOnItem(
    var activeIndex: Int?,
    var title: Text?,
    var price: Text?,
    var image: String?,
    val feed: List<ProductVariant>?,
    var link: String?,
    var cta: ClickableIconText?,
    var initialCta: ClickableIconText?
) {
    init {
        // This replaces any initialCta passed in, so the constructor's cta becomes the template
        // that each setActiveIndex call copies.
        initialCta = cta?.copy()
        setActiveIndex(activeIndex)
    }

    private fun clearSelection(): AddOnItem {
        activeIndex?.let {
            feed?.get(it)?.active = false
        }

        return this
    }

    fun setActiveIndex(newActiveIndex: Int?): AddOnItem {
        val index = newActiveIndex ?: activeIndex ?: return this
        clearSelection()
        val feedItem = feed?.get(index)
        price = feedItem?.price
        image = feedItem?.image
        title = feedItem?.title
        link = feedItem?.link
        feedItem?.active = true
        cta = initialCta?.copy()
        feedItem?.sku?.let {
            // For example, link a,pid~123,b with sku X9 becomes a,pid~X9,b; the replacement always
            // starts again from the initial link.
            cta?.link = cta?.link?.replace("pid~[^,]+".toRegex(), "pid~${it}")
        }

        activeIndex = index

        return this
    }

    companion object
}

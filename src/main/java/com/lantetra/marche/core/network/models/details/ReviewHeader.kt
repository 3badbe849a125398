/*
 * Holds a review summary header: texts, a numeric rating, an optional button, two required colors,
 * and previous and next buttons. Those two buttons default to route clickables when not supplied.
 * The getters turn these fields into display text and View visibility for a layout.
 */
package com.lantetra.marche.core.network.models.details

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.router.RouteFunction
import com.squareup.moshi.JsonClass

/**
 * The bLeft and bRight defaults apply only when the constructor omits them; passing null keeps
 * null.
 */
@JsonClass(generateAdapter = true)
data class ReviewHeader(
    val title: Text?,
    val subtitle: Text?,
    val value: Float?,
    val button: Clickable?,
    val defaultColor: String,
    val fillColor: String,
    val bLeft: Clickable? = Clickable("<Previous", RouteFunction.previousRoute, null),
    val bRight: Clickable? = Clickable("Next>", RouteFunction.nextRoute, null)
) {
    val buttonVisibility
        get() = when (button == null) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    val valueText
        get() = "${when(value.toString().length) {
            1 -> "$value.0"
            else -> "$value"
        }}"
    /**
     * Only an exact 0f hides the value; a null value does not equal 0f, so it stays VISIBLE.
     */
    val valueVisibility
        get() = when(value == 0f) {
            true -> View.GONE
            else -> View.VISIBLE
        }

    /** Names the review header layout uses for the buttons and the value. */
    val leftButton: Clickable?
        get() = bLeft
    val rightButton: Clickable?
        get() = bRight
    val rating: Float?
        get() = value
}

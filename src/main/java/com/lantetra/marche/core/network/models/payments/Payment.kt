/*
 * Payment option read from JSON, with helpers that turn its nullable fields into Android view
 * visibility and a final link for the layouts.
 */
package com.lantetra.marche.core.network.models.payments

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    val identifier: String?,
    val description: List<Text>?,
    val title: Text?,
    val link: String?,
    val active: Boolean,
    val icon: String?,
    val logo: String?
) {
    val hasLink: Boolean
        @JvmName("hasLink")
        get() = !this.link.isNullOrEmpty()

    /**
     * Only null counts as absent, so an empty string or list still yields VISIBLE.
     */
    fun visibilityFor(data: Any?): Int = if (data == null) View.GONE else View.VISIBLE

    /** Names the payment layouts use: the icon leads, the logo trails, the description gives the texts. */
    val leftIcon: String?
        get() = icon
    val rightIcon: String?
        get() = logo
    val texts: List<Text>?
        get() = description

    fun getTextVisibility(text: Text?): Int = visibilityFor(text)

    val resolvedLink: String?
        get() {
            // Links containing /fn/ get the trimmed title appended: "a/fn/b?x=1" with title " Card
            // " becomes "a/fn/b?x=1&localText=Card", while other links pass through unchanged.
            return if (!this.link.isNullOrEmpty() && this.link!!.contains("/fn/")) {
                "${this.link}&localText=${this.title?.text?.trim()}"
            } else {
                this.link
            }
        }

}

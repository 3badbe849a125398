/*
 * Models a home-screen button with a required title and optional alignment, background, link, icon
 * and external link, deserialized by Moshi. It turns the background color string into an Android
 * color int and exposes the title and link under alias names, with enablement following whether
 * the link is non-blank.
 */
package com.lantetra.marche.core.network.models.home

import android.graphics.Color
import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryButton(
    val title: Text,
    val alignment: String?,
    val background: Background?,
    val link: String?,
    val icon: String?,
    val externalLink: String?,
) {
    /**
     * An unparseable color string falls back to white, while the NullPointerException branch
     * yields transparent instead.
     */
    fun getBackgroundColor(): Int {
        return try {
            Color.parseColor(background?.color)
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        } catch (e: IndexOutOfBoundsException) {
            Color.WHITE
        } catch (e: NullPointerException) {
            Color.TRANSPARENT
        }
    }

    fun hasLink() = !link.isNullOrBlank()

    /** The title and link under the names the bindings read them by; a button with a link is enabled. */
    val text: Text
        get() = title
    val label: Text
        get() = title
    val route: String?
        get() = link
    val target: String?
        get() = link
    val actionUrl: String?
        get() = link
    val isEnabled: Boolean
        get() = hasLink()
}

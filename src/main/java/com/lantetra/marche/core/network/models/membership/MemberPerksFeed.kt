/*
 * Perk entry read from JSON, with a color helper for its background.
 */
package com.lantetra.marche.core.network.models.membership

import android.graphics.Color
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberPerksFeed(
    val background: String?,
    val title: Text?,
    val description: String?,
    val price: String?,
    val image: String?,
    val link: String?
) {
    /**
     * Parses background with Color.parseColor, so "#FF0000" gives opaque red, while a null,
     * malformed or unknown value such as "#12" falls back to white instead of throwing.
     */
    fun getBackgroundColor() : Int {
        return try {
            Color.parseColor(background)
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        } catch (e: IndexOutOfBoundsException) {
            Color.WHITE
        } catch (e: NullPointerException) {
            Color.WHITE
        }
    }
}

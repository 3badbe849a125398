/*
 * One plan card in the plans feed: nullable texts, image and link strings, plus a color derived
 * from its background string.
 */
package com.lantetra.marche.core.network.models.membership

import android.graphics.Color
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberPlansFeed(
    val background: String?,
    val title: Text?,
    val description: Text?,
    val price: Text?,
    val image: String?,
    val borderColor: String?,
    val link: String?
) {
    /**
     * Color.parseColor turns e.g. "#FF0000" into opaque red; a null or unparseable background
     * yields Color.BLACK rather than an exception.
     */
    fun getBackgroundColor(): Int {
        return try {
            Color.parseColor(background)
        } catch (exception: IllegalArgumentException) {
            Color.BLACK
        } catch (exception: IndexOutOfBoundsException) {
            Color.BLACK
        } catch (exception: NullPointerException) {
            Color.BLACK
        }
    }
}

/*
 * Holds a panel's title, voucher code and pin fields, button, message, flags and color string, and
 * derives view state from them. Each visibility getter turns a null source into View.GONE and any
 * other value into View.VISIBLE.
 */
package com.lantetra.marche.core.network.models.bag

import android.graphics.Color
import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BPPanel(
    val title: Text?,
    val voucherCodeField: VoucherCodeField?,
    val voucherPinField: VoucherCodeField?,
    val button: Clickable?,
    var message: String?,
    val active: Boolean?,
    var color: String?,
    val voucherApplied: Boolean?
) {
    val buttonVisibility get() = when (button) {
        null -> View.GONE
        else -> View.VISIBLE
    }

    val titleVisibility get() = when (title) {
        null -> View.GONE
        else -> View.VISIBLE
    }

    val messageVisibility get() = when (message) {
        null -> View.GONE
        else -> View.VISIBLE
    }

    /**
     * This is recomputed on every read. A null, malformed or unknown color string makes parseColor
     * throw, and each of the three caught exceptions falls back to the fixed "#A82020".
     */
    val parsedColor: Int
        get() = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.parseColor("#A82020")
        } catch (e: IndexOutOfBoundsException) {
            Color.parseColor("#A82020")
        } catch (e: NullPointerException) {
            Color.parseColor("#A82020")
        }
}

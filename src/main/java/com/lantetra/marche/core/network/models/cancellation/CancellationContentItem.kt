package com.lantetra.marche.core.network.models.cancellation

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationContentItem(
    val id: String?,
    val image: String?,
    val text: String?,
    val price: Text?,
    val mrp: Text?,
    val link: String?,
    val enableCheckbox: Boolean?,
    var checkBox: CheckBox?,
    val status: Text?
) {
    /**
     * Any non-null mrp shows the view, whatever it contains. Only a missing mrp hides it.
     */
    fun getVisibility(): Int {
        return when (mrp) {
            null -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Names the cancellation item layout uses: the text is its title, the price its subtitle and
     * the mrp its struck-through text.
     */
    val title: String?
        get() = text
    val subtitle: Text?
        get() = price
    val strikeThroughText: Text?
        get() = mrp
    val enabled: Boolean?
        get() = enableCheckbox
    fun getStrikeThroughVisibility(): Int = getVisibility()
}

/*
 * Models one home slider entry with optional banner, title, subtitle, background and button, and
 * derives Android view visibility from whether the title and subtitle are present.
 */
package com.lantetra.marche.core.network.models.home

import android.view.View
import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SliderItem(
    val banner: Banner?,
    val title: Text?,
    val subtitle: Text?,
    val background: Background?,
    val button: PrimaryButton?,
) {
    /** The title under the name the slider binding reads it by. */
    val text: Text?
        get() = title

    /**
     * A missing subtitle maps to GONE, so the view takes no layout space rather than leaving an
     * empty gap.
     */
    val subtitleVisibility: Int
        get() {
            return if (subtitle == null) {
                View.GONE
            } else View.VISIBLE
        }
    val titleVisibility: Int
        get() {
            return if (title == null) {
                View.GONE
            } else View.VISIBLE
        }
}

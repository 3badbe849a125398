/*
 * Holds a member detail's title and subtext and derives an Android View visibility for each from
 * whether it is present.
 */
package com.lantetra.marche.core.network.models.useraccount

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberDetail(val title: Text?, val subtext: String?) {
    val subtextVisibility
        get() = when (subtext.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }

    val titleVisibility
        get() = when (title) {
            null -> View.GONE
            else -> View.VISIBLE
        }
}

/*
 * Holds four optional side insets that default to 0, with a shortcut constructor for equal sides.
 */
package com.lantetra.marche.core.network.models.home

import android.content.Context
import com.lantetra.marche.core.utils.dpToPx
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Padding(
	val top: Int? = 0,
	val bottom: Int? = 0,
	val left: Int? = 0,
	val right: Int? = 0
) {
	constructor(all: Int?) : this(all, all, all, all)

	/**
	 * Returns a copy in which each non-null side goes through dpToPx and is truncated to Int,
	 * while null sides stay null.
	 */
	fun toPixels(context: Context) = copy(
		top = top?.let { dpToPx(it.toFloat(), context).toInt() },
		bottom = bottom?.let { dpToPx(it.toFloat(), context).toInt() },
		left = left?.let { dpToPx(it.toFloat(), context).toInt() },
		right = right?.let { dpToPx(it.toFloat(), context).toInt() },
	)
}

/*
 * Wraps a JSON background string and parses it into a color Int on every read of backgroundColor,
 * falling back to black when parsing throws.
 */
package com.lantetra.marche.core.network.models.home

import android.graphics.Color
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaObject(
	val background: String?
) {
	val backgroundColor: Int
		get() {
			var color = Color.BLACK
			try {
				color = Color.parseColor(background)
			} catch (ignored: IllegalArgumentException) {}
			catch (ignored: IndexOutOfBoundsException) {}
			catch (ignored: NullPointerException) {}

			return color
		}
}

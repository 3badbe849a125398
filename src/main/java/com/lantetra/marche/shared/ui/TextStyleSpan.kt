/*
 * Applies an optional colour and a typeface to text. It makes the same change for drawing and for
 * measuring, so width is measured with the typeface that is drawn.
 */
package com.lantetra.marche.shared.ui

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class TextStyleSpan(
    private val typeface: Typeface?,
    private val color: Int? = null,
) : MetricAffectingSpan() {
    companion object TextStyleSpanFactory

    /**
     * A null typeface gives style 0, which is Typeface.NORMAL.
     */
    private fun Typeface?.getStyleOfPaint(): Int {
        return this?.style ?: 0
    }

    private fun applyStyle(paint: TextPaint) {
        color?.let {
            paint.color = it
        }
        // Takes this span's typeface, keeping the paint's style (0 for a paint with no typeface).
        paint.typeface = Typeface.create(typeface, paint.typeface.getStyleOfPaint())
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyStyle(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyStyle(textPaint)
    }
}

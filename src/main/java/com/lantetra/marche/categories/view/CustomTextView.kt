/*
 * A text view that, for multi-line text with one shared alignment, shrinks its measured width to
 * the widest line. It then shifts drawing left so that right- or centre-aligned lines still line
 * up inside the narrower box. onMeasure trims the width and onDraw picks the shift. drawAligned
 * translates the canvas, and while it runs getCompoundPaddingRight reports the shift instead of
 * the real padding.
 */
package com.lantetra.marche.categories.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

class CustomTextView : AppCompatTextView {

    /**
     * Non-null only during drawAligned; while set, it replaces the right compound padding.
     */
    private  var translationOverride: Int? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun drawAligned(canvas: Canvas, xTranslation: Int, draw: (Canvas) -> Unit) {
        translationOverride = xTranslation

        canvas.save()
        canvas.translate(xTranslation.toFloat(), 0f)

        draw(canvas)

        translationOverride = null
        canvas.restore()
    }

    /**
     * Returns MIXED when lines disagree. For example, one centred line and one ALIGN_NORMAL line
     * in left-to-right text give CENTER and LEFT. An empty layout counts as LEFT.
     */
    private fun resolveAlignment(layout: Layout): CategoryAlignment {
        if (layout.lineCount == 0) return CategoryAlignment.LEFT

        val aligns = (0 until layout.lineCount)
            .mapNotNull { resolveLineAlignment(layout, it) }
            .distinct()

        return if (aligns.count() > 1) {
            CategoryAlignment.MIXED
        } else {
            aligns.firstOrNull() ?: CategoryAlignment.LEFT
        }
    }

    private fun resolveLineAlignment(layout: Layout, line: Int): CategoryAlignment? {
        if (line < 0 || line >= layout.lineCount) return null

        // 1 is Layout.DIR_LEFT_TO_RIGHT
        val isLtr = layout.getParagraphDirection(line) == 1
        // Compares by enum name, and any unlisted name falls back to LEFT.
        return when (layout.getParagraphAlignment(line).name) {
            "ALIGN_CENTER" -> CategoryAlignment.CENTER
            "ALIGN_NORMAL" -> if (isLtr) CategoryAlignment.LEFT else CategoryAlignment.RIGHT
            "ALIGN_LEFT" -> CategoryAlignment.LEFT
            "ALIGN_RIGHT" -> CategoryAlignment.RIGHT
            "ALIGN_OPPOSITE" -> if (isLtr) CategoryAlignment.RIGHT else CategoryAlignment.LEFT
            else -> CategoryAlignment.LEFT
        }
    }

    private fun maxLineWidth(layout: Layout): Double {
        return (0 until layout.lineCount)
            .map { layout.getLineWidth(it) }
            .maxOrNull()
            ?.toDouble()
            ?: 0.0
    }

    override fun getCompoundPaddingRight(): Int {
        return translationOverride ?: super.getCompoundPaddingRight()
    }

    override fun onDraw(canvas: Canvas) {
        // Single-line text needs no shift, because onMeasure leaves its width unchanged too.
        if (layout == null || layout.lineCount < 2) {
            return super.onDraw(canvas)
        }

        val layout = layout
        val alignment = resolveAlignment(layout)
        if (alignment == CategoryAlignment.MIXED) {
            return super.onDraw(canvas)
        }

        val width = layout.width
        // Rounding up keeps the widest line from being clipped. A width of 300 and a widest line
        // of 240.3 give 241, so RIGHT shifts by -59 and CENTER by -29, since the integer division
        // truncates.
        val maxLineWidth = ceil(maxLineWidth(layout)).toInt()
        if (width == maxLineWidth) {
            return super.onDraw(canvas)
        }

        when (alignment) {
            CategoryAlignment.RIGHT -> drawAligned(canvas, (width - maxLineWidth) * -1) {
                super.onDraw(it)
            }
            CategoryAlignment.CENTER -> drawAligned(canvas, (width - maxLineWidth) * -1 / 2) {
                super.onDraw(it)
            }
            else -> return super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (layout == null || layout.lineCount < 2) return

        val layout = layout
        val width = layout.width
        val maxLineWidth = ceil(maxLineWidth(layout)).toInt()
        val additional = width - maxLineWidth

        // Removes the unused layout width from the measured width: a measured width of 320, a
        // layout width of 300 and a widest line of 241 give 261.
        setMeasuredDimension(measuredWidth - additional, measuredHeight)
    }
}

/*
 * Draws a horizontal divider under RecyclerView rows and reserves matching space under each row.
 * The constructor converts the height and insets from dp to pixels once and stores the height as
 * the paint's stroke width. Both getItemOffsets and onDraw read that stroke width, so the reserved
 * gap and the drawn line have the same thickness.
 */
package com.lantetra.marche.listingfilters.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(
    context: Context,
    @ColorInt color: Int,
    dividerHeight: Float,
    startInset: Float,
    endInset: Float
) : RecyclerView.ItemDecoration() {
    private val dividerPaint: Paint = Paint()
    private var startInset: Float
    private var endInset: Float

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val dataSize = state.itemCount
        val position = params.viewLayoutPosition

        if (position < dataSize) {
            // The indexed assignment calls Rect.set(0, 0, 0, width), so only the bottom edge gets
            // an offset. The float stroke width is truncated: for example, 1dp at density 2.75
            // gives 2.75f and a 2px gap.
            outRect[0, 0, 0] = dividerPaint.strokeWidth.toInt()
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // we set the stroke width before, so as to correctly draw the line we divide by 2
        val offset = dividerPaint.strokeWidth / 2
        val childCount = parent.childCount
        // The range stops one short of childCount, so the last attached child gets no line.
        for (i in 0 until childCount - 1) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val dataSize = state.itemCount
            val position = params.viewLayoutPosition
            if (position < dataSize) {
                // The stroke is centred half its width below the row's bottom, so it covers the
                // band from bottom to bottom + width. For example, a 3px stroke is drawn at bottom
                // + 1.5.
                canvas.drawLine(
                    view.left + startInset, // left
                    view.bottom + offset, // top
                    view.right - endInset, // right
                    view.bottom + offset, // bottom
                    dividerPaint
                )
            }
        }
    }

    init {
        this.startInset = startInset
        this.endInset = endInset
        dividerPaint.color = color
        // DIP conversion multiplies the value by displayMetrics.density, and the two insets below
        // are converted the same way.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dividerHeight, context.resources.displayMetrics
        )
        this.startInset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.startInset, context.resources.displayMetrics
        )
        this.endInset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.endInset, context.resources.displayMetrics
        )
        dividerPaint.strokeWidth = width
    }
}

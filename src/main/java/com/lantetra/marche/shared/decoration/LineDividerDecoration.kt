/*
 * Draws a horizontal line under list items and reserves room for it. getItemOffsets adds
 * stroke-width pixels below each item, and onDraw draws the line into that gap for the visible
 * children. The stroke width and both insets are given in dp and converted to pixels once in init.
 */
package com.lantetra.marche.shared.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LineDividerDecoration(
    context: Context,
    color: Int,
    strokeWidth: Float,
    private var leftInset: Float,
    private var rightInset: Float,
    private val startIndex: Int = 1,
    private val includeLastItem: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val paint: Paint

    init {
        paint = Paint()
        paint.color = color
        val pixelStroke = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, strokeWidth, context.resources.displayMetrics
        )
        leftInset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, leftInset, context.resources.displayMetrics
        )
        rightInset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, rightInset, context.resources.displayMetrics
        )
        paint.strokeWidth = pixelStroke
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        val position = layoutParams.viewAdapterPosition

        // A view whose adapter position is past the current item count gets no room.
        if (position >= state.itemCount) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, paint.strokeWidth.toInt())
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The line is centred in the reserved gap. For example, a 3 px stroke is drawn at bottom +
        // 1.5 and covers bottom to bottom + 3.
        val strokeOffset = paint.strokeWidth / 2

        //Ignores the last item of the list
        val extra = if (!includeLastItem) 1 else 0

        //Loop through the visible items in the parent, starting at startIndex
        for (i in startIndex until parent.childCount - extra) {
            // startIndex counts visible children, not adapter positions, so after scrolling it
            // skips whichever child is first on screen. With includeLastItem false, the last
            // visible child is also skipped.
            val view = parent.getChildAt(i)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams

            val position = layoutParams.viewAdapterPosition

            //Draw a line below the item
            if (position < state.itemCount) {
                canvas.drawLine(
                    view.left.toFloat() + leftInset,
                    view.bottom.toFloat() + strokeOffset,
                    view.right - rightInset,
                    view.bottom.toFloat() + strokeOffset,
                    paint
                )
            }
        }
    }
}

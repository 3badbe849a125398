/*
 * Draws a horizontal divider under each RecyclerView row. getItemOffsets reserves a gap as tall as
 * the stroke, and onDraw paints a line centred in that gap, inset from both row edges. All sizes
 * arrive in dp and are converted to pixels once, at construction.
 */
package com.lantetra.marche.categories.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemDividerDecoration(
    context: Context,
    color: Int,
    dividerWidth: Float,
    startInsetDp: Float,
    endInsetDp: Float,
    private val fromIndex: Int = 0
) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint = Paint()

    /**
     * The insets shorten the line from the row's left and right edges.
     */
    private var startInset: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, startInsetDp, context.resources.displayMetrics)

    private var endInset: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, endInsetDp, context.resources.displayMetrics)

    init {
        dividerPaint.color = color
        dividerPaint.strokeWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, context.resources.displayMetrics)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewAdapterPosition
        // Reserves the stroke height below an item whose adapter position is below state.itemCount. Other items
        // get no offset.
        if(position < state.itemCount) {
            // Fractional pixels are dropped, so a 3.4 px stroke reserves only 3 px.
            outRect.set(0, 0, 0, dividerPaint.strokeWidth.toInt())
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Placing the line half a stroke below the row's bottom centres it in the reserved gap. A
        // 1.5 dp stroke at density 2 is 3 px, so the line's centre sits 1.5 px down.
        val offset = dividerPaint.strokeWidth / 2
        // fromIndex counts attached child views, not adapter positions.
        for (i in fromIndex until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = params.viewAdapterPosition

            if(position < state.itemCount) {
                val dividerTop = child.bottom + offset
                c.drawLine(
                    child.left + startInset,
                    dividerTop,
                    child.right - endInset,
                    dividerTop,
                    dividerPaint
                )
            }
        }
    }
}

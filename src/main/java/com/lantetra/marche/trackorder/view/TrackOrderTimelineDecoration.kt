/*
 * Draws a vertical connector line under the timeline icon of visible recycler rows, green when the
 * matching feed entry is active and grey otherwise. Offsets are zeroed, and drawing happens in
 * onDraw, so lines sit beneath the item views inside the space the rows already occupy.
 */
package com.lantetra.marche.trackorder.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.TrackOrderItem

/**
 * feed must be indexed by adapter position and hold TrackOrderItem entries, since each drawn row's
 * entry is cast to that type.
 */
class TrackOrderTimelineDecoration<T>(private val feed: List<T>) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Read once for the companion, this scales pixel sizes to dp.
         */
        private val density = Resources.getSystem().displayMetrics.density
    }

    private val paint = Paint()
    private val activeColor = Color.parseColor("#20A87E")
    private val inactiveColor = Color.parseColor("#909090")

    init {
        // One dp wide, e.g. 3 px at density 3.0.
        paint.strokeWidth = 1 * density
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        drawTimeline(canvas, parent, state)
    }

    // Draws a line below each timeline icon except the last one.
    private fun drawTimeline(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Children are walked in attachment order, and the range stops at count - 2. The last
        // attached view, which is not necessarily the last feed entry, gets no line, and a single
        // child gives an empty range.
        parent.childCount.let { count ->
            if (count > 0) {
                (0..count - 2).forEach { index ->
                    val childView: View = parent.getChildAt(index)
                    val layoutParams = childView.layoutParams as RecyclerView.LayoutParams
                    // Rows without an adapter position, such as ones being removed, have no feed
                    // entry to pick a color from, so they are skipped.
                    if (layoutParams.viewAdapterPosition == RecyclerView.NO_POSITION) return@forEach
                    // Every row layout must contain iv_timeline; the line is centered on the
                    // icon's width, measured from the row's left edge.
                    val timeLine = childView.findViewById<ImageView>(R.id.iv_timeline)
                    (childView.left.toFloat() + timeLine.width / 2).let { cx ->
                        paint.color =
                            if ((feed[layoutParams.viewAdapterPosition] as TrackOrderItem).active) activeColor else inactiveColor
                        // The line spans from the icon's bottom to the row's bottom; for example,
                        // a row with top 100 and bottom 300 holding a 40 px icon gets a line from
                        // y 140 to y 300.
                        canvas.drawLine(
                            cx,
                            (childView.top + timeLine.height).toFloat(),
                            cx,
                            childView.bottom.toFloat(),
                            paint
                        )
                    }
                }
            }
        }
    }
}

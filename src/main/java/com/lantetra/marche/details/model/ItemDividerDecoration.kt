/*
 * Only sets item offsets and draws nothing, so each gap shows whatever lies behind the list.
 */
package com.lantetra.marche.details.model

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a 1 dp gap after every item but the last, along the list's orientation.
 */
class ItemDividerDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position and the last item get no gap.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        // Truncates the density to whole pixels, with a floor of 1: a density of 2.75 gives 2 px,
        // and 0.75 gives 1 px.
        val divider = view.resources.displayMetrics.density.toInt().coerceAtLeast(1)
        // A layout manager that is not a LinearLayoutManager counts as vertical, so the gap goes
        // below the item.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.right = divider else outRect.bottom = divider
    }
}

/*
 * A LinearLayoutManager whose smooth scrolls run at a speed set by millisecondsPerInch. Plain
 * scrollToPosition jumps are not affected.
 */
package com.lantetra.marche.details.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * millisecondsPerInch is the only speed setting used by smoothScrollToPosition's scroller.
 */
class SpeedyLayoutManager(
    context: Context,
    orientation: Int = LinearLayoutManager.VERTICAL,
    reverseLayout: Boolean = false,
    val millisecondsPerInch: Float = 50f
) : LinearLayoutManager(context, orientation, reverseLayout){

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // The time per pixel equals millisecondsPerInch divided by densityDpi. At the
                // default 50 and 320 dpi, that is about 0.156 ms per pixel, so 1000 px takes about
                // 156 ms.
                return millisecondsPerInch / displayMetrics.densityDpi
            }
        }
        smoothScroller.setTargetPosition(position)
        startSmoothScroll(smoothScroller)
    }

}

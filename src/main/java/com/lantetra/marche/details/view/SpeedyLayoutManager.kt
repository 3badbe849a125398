package com.lantetra.marche.details.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i

/**
 * millisecondsPerInch is the only speed setting used by M1's scroller.
 */
class SpeedyLayoutManager(
    context: Context,
    orientation: Int = LinearLayoutManager.VERTICAL,
    reverseLayout: Boolean = false,
    val millisecondsPerInch: Float = 50f
) : LinearLayoutManager(context, orientation, reverseLayout){

    override fun M1(recyclerView: RecyclerView, state: RecyclerView.B?, position: Int) {
        val smoothScroller: RecyclerView.A = object : i(recyclerView.context) {
            override fun v(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per inch divided by dots per inch gives milliseconds per pixel. For
                // example, 50 at 440 dpi gives about 0.114.
                return millisecondsPerInch / displayMetrics.densityDpi
            }
        }
        smoothScroller.p(position)
        N1(smoothScroller)
    }

}

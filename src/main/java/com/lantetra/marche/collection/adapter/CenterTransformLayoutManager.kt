/*
 * A linear layout manager that, after each layout pass and before each scroll step along its
 * orientation, measures how far every attached child's center is from the layout center. It passes
 * that distance as a percentage to every registered page transformer. Transformers are kept one
 * per class, so adding a second one of the same class replaces the first. Smooth scrolling uses a
 * single scroller that is created lazily and then reused, with its speed taken from the configured
 * milliseconds per inch when one is set. It also finds the adapter position of the child nearest
 * the RecyclerView's center.
 */
package com.lantetra.marche.collection.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.reflect.KClass

class CenterTransformLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Null keeps LinearSmoothScroller's default speed.
     */
    private var millisecondsPerInch: Float? = null
    /**
     * Keyed by the transformer's runtime class. Values run in HashMap order, not the order they
     * were added.
     */
    private val transformations: HashMap<KClass<*>, PageTransformer> = hashMapOf()
    private var smoothScroller: LinearSmoothScroller? = null

    fun setMillisecondsPerInch(milliSecondsPerInch: Float) {
        millisecondsPerInch = milliSecondsPerInch
    }

    private fun applyTransformations(orientation: Int) {
        // The center is a float, but the divisor below uses integer half sizes. At zero size the
        // float division gives an infinite or NaN ratio, which is passed to the transformers as
        // is.
        val center = if (orientation == HORIZONTAL) width.toFloat() / 2
        else height.toFloat() / 2
        val scrollDistance = 100
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childCenterPos = if (orientation == HORIZONTAL) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // Distance of the child's center from the layout center, relative to half the layout size
            val distanceRatio = abs(center - childCenterPos) / (if (orientation == HORIZONTAL) width / 2 else height / 2)
            // Example: width 1080, centre 540, child centre 810 gives distanceRatio = 270 / 540 = 0.5, so
            // offscreenPercent is 50. Children past the edge go above 100.
            val offscreenPercent = distanceRatio * scrollDistance
            for (transformer in transformations.values) transformer.transformPage(child, offscreenPercent)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Transformations run before super applies dx, so they use the children's positions from
        // before this scroll step.
        if (orientation == HORIZONTAL) applyTransformations(HORIZONTAL)
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == VERTICAL) applyTransformations(VERTICAL)
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * Running after layout means children placed without any scroll, such as on first display, are
     * transformed too.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        applyTransformations(orientation)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?,
        position: Int
    ) {
        // The scroller is built only once; each later call changes only its target position.
        if (smoothScroller == null) {
            smoothScroller =
                object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return if (millisecondsPerInch != null) {
                            // For example, 100 ms per inch at densityDpi 440 gives about 0.227 ms
                            // per pixel.
                            millisecondsPerInch!! / displayMetrics.densityDpi
                        } else {
                            super.calculateSpeedPerPixel(displayMetrics)
                        }
                    }
                }
        }
        smoothScroller?.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    fun addTransformation(transformation: PageTransformer) {
        // Keying by class means a new instance of an already registered class overwrites the old
        // one.
        val type: KClass<*> = transformation::class
        transformations[type] = transformation
    }

    /**
     * Measures distance as the horizontal plus the vertical gap between a child's center and the
     * RecyclerView's center, using the child's undecorated bounds. For example, in a 1080 by 600
     * view (center 540, 300), a child spanning 400 to 900 and 0 to 600 has center 650, 300, which
     * gives a diff of 110.
     */
    fun findCenterItemPosition(recyclerView: RecyclerView): Int {
        val centerOfRecyclerView = recyclerView.width / 2
        val centerOfRecyclerViewVertical = recyclerView.height / 2

        var minDiff = Int.MAX_VALUE
        var closest: View? = null

        for (i in 0 until recyclerView.layoutManager!!.childCount) {
            val child = recyclerView.layoutManager!!.getChildAt(i)
            if (child != null) {
                val childCenter = (child.left + child.right) / 2
                val childCenterVertical = (child.top + child.bottom) / 2
                val diff =
                    (
                        abs((
                            childCenter -
                                centerOfRecyclerView
                        ).toDouble()) +
                            abs(
                                (
                                    childCenterVertical -
                                        centerOfRecyclerViewVertical
                                ).toDouble()
                            )
                    ).toInt()
                // Strict less-than keeps the earliest child in index order when two children are
                // equally close.
                if (diff < minDiff) {
                    minDiff = diff
                    closest = child
                }
            }
        }

        // Returns 1 when no child is attached.
        return closest?.let { recyclerView.layoutManager!!.getPosition(it) } ?: 1
    }
}

/*
 * A TextView that, once setTouchScrollEnabled(true) is called, scrolls its own text with finger
 * drags. A drag that is mostly vertical keeps the parent from intercepting and scrolls by 1.5
 * times the finger delta, up to the content range plus 15dp. A drag that is mostly horizontal
 * hands the gesture back to the parent. onTouchEvent returns true for every event, and super is
 * never called, even when scrolling is off.
 */
package com.lantetra.marche.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.lantetra.marche.core.utils.DimensionUtils
import kotlin.math.abs

class ScrollableTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatTextView(context, attr, defStyleAttr){
    private var touchScrollEnabled = false
    private var lastTouchY = 0F
    private var lastTouchX = 0F

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (touchScrollEnabled) {
            event?.apply {
                when(action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchY = y
                        lastTouchX = x
                        parent.requestDisallowInterceptTouchEvent(touchScrollEnabled)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // A move counts as vertical when twice |dy| exceeds |dx|. For example, dy
                        // 10 and dx 15 gives 20 > 15, so it is vertical.
                        if (abs(lastTouchY - y) * 2 > abs(lastTouchX - x)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                            // Returning here leaves the parent free to intercept the following
                            // moves.
                            return true
                        }

                        // Moving the finger up makes the delta positive and scrolls the text up. A
                        // 20 px move becomes 30 px.
                        val scrollDelta = ((lastTouchY - y) * 1.5).toInt()
                        // the scroll range is extended by 15dp of extra padding
                        val endScroll: Float = (computeVerticalScrollRange() - measuredHeight) + DimensionUtils.dpToPx(15F, context)
                        // The last touch point only advances when a step is applied, so rejected
                        // moves keep measuring from the older point.
                        if (endScroll > (scrollY + scrollDelta) && (scrollY + scrollDelta) >= 0) {
                            scrollY += scrollDelta
                            lastTouchY = y
                            lastTouchX = x
                        }
                        else if ((computeVerticalScrollRange() - measuredHeight) + DimensionUtils.dpToPx(15F, context)
                            < (scrollY + scrollDelta)) {
                            scrollY = ((computeVerticalScrollRange() - measuredHeight)
                                    + DimensionUtils.dpToPx(15F, context)).toInt()
                        }
                        return true
                    }
                }
            }
        }
        return true
    }

    fun setTouchScrollEnabled(enable: Boolean) {
        // 4sp converted to pixels. The height changes only on a real on/off transition, so
        // repeated calls with the same value don't stack.
        val enableText = DimensionUtils.spToPx(4F, context)
        if (!touchScrollEnabled && enable) {
            layoutParams.height = measuredHeight + enableText.toInt()
            awakenScrollBars()
        } else if (touchScrollEnabled && !enable) {
            layoutParams.height = measuredHeight - enableText.toInt()
        }
        touchScrollEnabled = enable
    }
}

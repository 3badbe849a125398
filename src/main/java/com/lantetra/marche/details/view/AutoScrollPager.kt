/*
 * A horizontal pager built on RecyclerView that snaps to one item at a time with a PagerSnapHelper
 * and can advance by itself. While auto-scroll is on, each onScrolled call cancels the pending
 * Timer and arms a new one-shot Timer. After `duration` ms that timer posts one step to the UI
 * thread, and the step's own smooth scroll calls onScrolled again, which keeps the chain going.
 * currentPosition is shared by the manual steps, the timed steps and the idle-state sync from the
 * snapped view. A wide enough swipe can stop the chain, detaching cancels it, and reattaching
 * resumes it.
 */
package com.lantetra.marche.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class AutoScrollPager @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attr, defStyleAttr){

    /**
     * Used both to snap pages and to find which item is currently shown.
     */
    private val snapHelper = PagerSnapHelper()
    private var autoScrollEnabled = true
    /**
     * Delay in milliseconds between the last onScrolled call and the next automatic step.
     */
    private var duration = 1500.toLong()
    /**
     * Each Timer runs its own background thread, so the previous one is cancelled before it is
     * replaced. onAttachedToWindow also reads this field to decide whether to resume.
     */
    var timer: Timer? = null
    /**
     * scrollToNext and scrollToPrevious change this without bounds checks. The idle-state sync
     * resets it to the snapped item.
     */
    var currentPosition = 0
    private var direction = ScrollDirection.FORWARD
    private var stopOnSwipe = true

    init {
        snapHelper.attachToRecyclerView(this)
    }

    fun scrollToNext(smoothScroll: Boolean = true) {
        // Skipped while dragging or settling, so steps never stack on a scroll that is still in
        // motion.
        if (scrollState != SCROLL_STATE_IDLE) return
        if (smoothScroll) {
            // The pre-increment makes the new value the target: from 2 it scrolls to 3.
            smoothScrollToPosition(++currentPosition)
        } else {
            scrollToPosition(++currentPosition)
        }
    }

    fun scrollToPrevious(smoothScroll: Boolean = true) {
        if (scrollState != SCROLL_STATE_IDLE) return
        if (smoothScroll) {
            smoothScrollToPosition(--currentPosition)
        } else {
            scrollToPosition(--currentPosition)
        }
    }

    fun startAutoScroll() {
        // This only sets the flag. No step is queued until onScrolled next runs.
        autoScrollEnabled = true
    }

    private fun stopAutoScroll() {
        autoScrollEnabled = false
        // Only the pending step is dropped. Nothing resumes until startAutoScroll is called and
        // another onScrolled follows.
        timer?.cancel()
    }

    private fun updateCurrentPosition() {
        // Null when there is no layout manager or no snapped view, for example with an empty
        // adapter. In that case currentPosition is left as it was.
        getCurrentlyVisibleItemPosition()?.let {
            currentPosition = it
        }
    }

    private fun getCurrentlyVisibleItemPosition(): Int? {
        return snapHelper.findSnapView(layoutManager)?.let {
            layoutManager?.getPosition(it)
        }
    }

    /**
     * Passing true means a swipe stops auto-scroll.
     */
    fun setStopOnSwipe(disable: Boolean) {
        stopOnSwipe = disable
    }

    /**
     * Takes effect the next time a timer is armed. A step that is already pending keeps the old
     * delay.
     */
    fun setDuration(milliseconds: Long) {
        duration = milliseconds
    }

    override fun onScrollStateChanged(state: Int) {
        // Runs only once a fling or snap has settled, so the next timed step starts from the item
        // actually shown.
        if (state == SCROLL_STATE_IDLE) {
            updateCurrentPosition()
        }
        super.onScrollStateChanged(state)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (autoScrollEnabled) {
            // Scroll frames during a smooth scroll keep re-arming the timer, so a step fires only
            // after motion stops.
            timer?.cancel()
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // moves back and forth between the first and the last item
                        post {
                            if (direction == ScrollDirection.FORWARD) {
                                currentPosition += 1
                                smoothScrollToPosition(currentPosition)
                                // With 4 items the last index is 3, so a forward step from 2 to 3
                                // flips the direction to BACKWARD. Steps then go back down to 0,
                                // which flips it to FORWARD again. With no adapter the bound is 0,
                                // so the first forward step already flips.
                                if (currentPosition >= (adapter?.itemCount?.minus(1) ?: 0)) {
                                    direction = ScrollDirection.BACKWARD
                                }
                            } else {
                                currentPosition -= 1
                                smoothScrollToPosition(currentPosition)
                                if (currentPosition <= 0) {
                                    direction = ScrollDirection.FORWARD
                                }
                            }
                        }
                    }
                }, duration)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only if a timer was armed before, meaning onScrolled ran while enabled.
        // onScrolled(0, 0) then arms a fresh one.
        if (autoScrollEnabled && timer != null) {
            onScrolled(0, 0)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled first so no posted step runs against a detached view.
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    private var touchStartX = 0f
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_DOWN) {
            touchStartX = e.x
        } else if (e?.action == MotionEvent.ACTION_UP) {
            // The threshold is 100 raw pixels of horizontal travel between DOWN and UP, not dp.
            if (abs(e.x - touchStartX) > 100f && stopOnSwipe) {
                stopAutoScroll()
            }
        }
        // The event always reaches RecyclerView, so the swipe still scrolls even when it also
        // stops auto-scroll.
        return super.onTouchEvent(e)
    }

    override fun scrollToPosition(position: Int) {
        // currentPosition follows every position passed to scrollToPosition, so later steps continue from it.
        currentPosition = position
        super.scrollToPosition(position)
    }
}

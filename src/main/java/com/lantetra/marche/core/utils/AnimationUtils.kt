/*
 * Fades views out and back in and checks whether a view is on screen. setTextWithFade chains the
 * two private fades: the text is replaced only after the fade-out ends, the fade-in starts
 * afterwards, and the caller's action runs when the fade-in ends.
 */
package com.lantetra.marche.core.utils

import android.graphics.Rect
import android.view.View
import android.widget.TextView

private fun startFadeIn(view: View, duration: Long, action: (() -> Unit)?) {
    // The fade-in starts from 0.3 and the fade-out stops at 0.25, so the view is never fully
    // transparent while it is visible.
    view.alpha = 0.3f
    view.visibility = View.VISIBLE
    view
        .animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction {
            action?.invoke()
        }
}

private fun fadeOut(view: View, duration: Long, visibility: Int, action: (() -> Unit)?) {
    view
        .animate()
        .alpha(0.25f)
        .setDuration(duration)
        .withEndAction {
            // The visibility changes only once the animation ends, so the view stays visible while
            // it fades.
            view.visibility = visibility
            action?.invoke()
        }
}

fun View.isVisibleOnScreen(): Boolean {
    if (!this.isShown) {
        return false
    }

    val actualPosition = Rect()
    val isGloballyVisible = this.getGlobalVisibleRect(actualPosition)

    // The view counts as visible only if it is shown, has a non-empty global visible rect, and
    // that rect overlaps the display area.
    val screen = Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    return isGloballyVisible && Rect.intersects(actualPosition, screen)
}

fun TextView.setTextWithFade(text: String, duration: Long = 300, action: (() -> Unit)? = null) {
    fadeOut(
        this,
        duration,
        View.INVISIBLE,
        {
            this.text = text
            startFadeIn(
                this,
                duration,
                { action?.invoke() }
            )
        }
    )
}

/**
 * The visibility check above for callers that name it through the object.
 */
object AnimationUtils {
    fun isVisibleOnScreen(view: View): Boolean = view.isVisibleOnScreen()
}

package com.lantetra.marche.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ScrollToTopBottom @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FloatingActionButton(context, attrs, defStyleRes) {

    private var recyclerView: RecyclerView? = null
    /**
     * Kept apart from the view's own visibility; only VISIBLE lets scrolling call show() or hide().
     */
    private var requestedVisibility = View.VISIBLE

    init {
        setOnClickListener {
            scrollToTopOrBottom(it)
        }
    }

    // Within ten screen heights of the top the list scrolls smoothly, further down it jumps.
    private fun scrollToTopOrBottom(
        view: View
    ) {
        if ((recyclerView?.computeVerticalScrollOffset() ?: 0) < resources.displayMetrics.heightPixels * 10)
            recyclerView?.smoothScrollToPosition(0)
        else
            recyclerView?.scrollToPosition(0)
    }

    fun attachRecyclerView(rv: RecyclerView) {
        // Attaching the same list again returns early, so no second listener is added.
        if (recyclerView === rv) {
            return
        }
        recyclerView = rv

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (requestedVisibility == View.VISIBLE)
                    // The threshold is one screen height: with heightPixels 1920, an offset of
                    // 1920 or more calls show(), and less calls hide().
                    if (!(rv.computeVerticalScrollOffset() < resources.displayMetrics.heightPixels))
                        show()
                    else
                        hide()

                super.onScrolled(rv, dx, dy)
            }
        })
    }


    /**
     * Any status but VISIBLE calls hide() at once.
     */
    fun setVisibilityStatus(visibilityStatus: Int) {
        requestedVisibility = visibilityStatus
        if (requestedVisibility != View.VISIBLE)
            hide()
    }
}

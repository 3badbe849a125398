/*
 * Listens to a RecyclerView's scrolling and reports the adapter position of the view the snap
 * helper picks each time scrolling stops. The last reported position is kept, so a stop on the
 * same page sends nothing.
 */
package com.lantetra.marche.details.model

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells [listener] the position of the page the snap helper settled on, once per change.
 */
class IdGenerator(
    private val snapHelper: SnapHelper,
    private val listener: DetailsPositionListener
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at NO_POSITION, so the first page that settles is reported.
     */
    private var position = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val snapPosition = layoutManager.getPosition(snapView)
        if (snapPosition != position) {
            position = snapPosition
            listener.onPositionChanged(snapPosition)
        }
    }
}

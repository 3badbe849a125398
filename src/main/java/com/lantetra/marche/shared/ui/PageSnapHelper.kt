/*
 * Adds page-change reporting to pager snapping. Attaching to a RecyclerView also adds a scroll
 * listener. On each scroll it finds the adapter position of the snapped view and notifies only
 * when that position differs from currentPage. Scrolls that happen before a listener is set are
 * ignored and leave currentPage unchanged.
 */
package com.lantetra.marche.shared.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper

class PageSnapHelper : PagerSnapHelper() {

	private var listener: OnPageChangedListener? = null
	/**
	 * Starts at -1, the same value as RecyclerView.NO_POSITION, so having no snap view at first is
	 * not reported as a change.
	 */
	private var currentPage = -1

	override fun attachToRecyclerView(recyclerView: RecyclerView?) {
		super.attachToRecyclerView(recyclerView)
		attachScrollListener(recyclerView)
	}

	fun setOnPageChangeListener(onPageChange: (Int)->Unit) {
		listener = PageChangeListenerAdapter(onPageChange)
	}

	private fun findSnapPosition(helper: SnapHelper, view: RecyclerView): Int {
		val layoutManager = view.layoutManager ?: return RecyclerView.NO_POSITION
		val snapView: View = helper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

		return layoutManager.getPosition(snapView)
	}

	private fun attachScrollListener(view: RecyclerView?){
		view?.apply {
			addOnScrollListener(
				object : RecyclerView.OnScrollListener() {
					override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
						super.onScrolled(recyclerView, dx, dy)

						if(listener == null) return

						val snapPosition =
							findSnapPosition(this@PageSnapHelper, recyclerView)
						if(snapPosition != currentPage){
							currentPage = snapPosition
							listener?.onPageChanged(currentPage)
						}
					}
				}
			)
		}
	}

	interface OnPageChangedListener {
		fun onPageChanged(position: Int)
	}

	class PageChangeListenerAdapter(private val onPageChange: (Int) -> Unit): OnPageChangedListener {
		override fun onPageChanged(position: Int) {
			onPageChange(position)
		}
	}
}

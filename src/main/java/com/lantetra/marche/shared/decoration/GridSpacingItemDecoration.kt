/*
 * Sets the spacing around each RecyclerView item. getItemOffsets reads the adapter position and
 * the item count, then applyOffsets fills outRect according to the layout type (horizontal list,
 * vertical list or grid) and, for grids, according to pageId. If no layout type is given, it is
 * resolved from the layout manager on the first call and kept from then on. Only the LP page
 * passes a view type and a span index.
 */
package com.lantetra.marche.shared.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.main.model.PageType

class GridSpacingItemDecoration(
    private var layoutType: Int = -1,
    private var topSpacing: Int = 0,
    private var rightSpacing: Int = 0,
    private var bottomSpacing: Int = 0,
    private var leftSpacing: Int = 0,
    private val includeEdge: Boolean = true,
    private val includeOuterEdge: Boolean = true,
    private var extraStartSpacing: Int = 0,
    private var extraEndSpacing: Int = 0,
    private val pageId: String = PageType.LP.pageId
) : RecyclerView.ItemDecoration() {

    /**
     * Top, right, bottom, left and extra end spacing are multiplied by Marche.getDensity() once,
     * so later offsets use the scaled values. extraStartSpacing is not scaled here.
     */
    init {
        topSpacing = (topSpacing * Marche.getDensity()).toInt()
        rightSpacing = (rightSpacing * Marche.getDensity()).toInt()
        bottomSpacing = (bottomSpacing * Marche.getDensity()).toInt()
        leftSpacing = (leftSpacing * Marche.getDensity()).toInt()
        extraEndSpacing = (extraEndSpacing * Marche.getDensity()).toInt()
    }

    // 0: horizontal list, 1: vertical list, 2: grid
    private fun resolveLayoutType(layoutManager: RecyclerView.LayoutManager?): Int {
        // A non-grid manager is classed by scroll direction only, so a vertical
        // LinearLayoutManager yields 1. The manager must be non-null.
        return when (layoutManager) {
            is GridLayoutManager -> 2
            else -> if (!layoutManager!!.canScrollHorizontally()) 1 else 0
        }
    }

    private fun applyOffsets(
        outRect: Rect,
        layoutManager: RecyclerView.LayoutManager?,
        position: Int,
        childCount: Int,
        itemViewType: Int?,
        spanIndex: Int?
    ) {
        // -1 means no type was given. The first call resolves it and stores it, so a later change
        // of layout manager is not picked up.
        if (layoutType == -1) {
            layoutType = resolveLayoutType(layoutManager)
        }

        when(layoutType) {
            // In a horizontal list only the first item gets extraStartSpacing on its left, and
            // only the last item gets extraEndSpacing on its right. Setting includeEdge or
            // includeOuterEdge to false makes that edge zero.
            0 -> {
                outRect.left = if (position == 0) {
                    if (includeEdge) {
                        leftSpacing + extraStartSpacing
                    } else {
                        0
                    }
                } else {
                    leftSpacing
                }
                outRect.right = if (position == childCount - 1) {
                    if (includeOuterEdge) {
                        rightSpacing + extraEndSpacing
                    } else {
                        0
                    }
                } else {
                    rightSpacing
                }
                outRect.top = topSpacing
                outRect.bottom = bottomSpacing
            }
            1 -> {
                outRect.left = leftSpacing
                outRect.right = rightSpacing
                // When includeEdge is false, only the first item loses its top gap. The last
                // item's bottom is bottomSpacing plus extraEndSpacing, or zero when
                // includeOuterEdge is false.
                outRect.top = if (position == 0 && !includeEdge) {
                    0
                } else {
                    topSpacing
                }
                outRect.bottom = if (position == childCount - 1) {
                    if (includeOuterEdge) {
                        bottomSpacing + extraEndSpacing
                    } else {
                        0
                    }
                } else {
                    bottomSpacing
                }
            }
            2 -> {
                // Grid offsets need the span count, so a grid layout type paired with any other
                // manager leaves outRect unchanged.
                if (layoutManager !is GridLayoutManager) return

                val spanCount = layoutManager.spanCount
                // rows uses integer division, so 7 items over 3 spans gives 2.
                val rows = childCount / spanCount

                if (pageId == PageType.LP.pageId) {
                    // Position 0, and items of any view type other than cl_list_item, get no
                    // offsets here. Example: spanCount 2 and 9 items give rows 4, and position 7
                    // sits in row 3 = rows - 1, so it gets bottomSpacing. Span 0 gets only right
                    // space and span 1 only left space, which leaves one gap between the two
                    // columns.
                    if (position > 0) {
                        if (itemViewType != null && R.id.cl_list_item == itemViewType) {
                            outRect.left = if (spanIndex != null && spanIndex == 1) leftSpacing else 0
                            outRect.right = if (spanIndex != null && spanIndex == 0) rightSpacing else 0
                            outRect.top = topSpacing
                            outRect.bottom = if (position / spanCount == rows - 1) bottomSpacing else 0
                        }
                    }
                } else if (pageId == PageType.COLLECTION.pageId) {
                    val column: Int = position % spanCount
                    // Every column keeps its left space, so the gaps between columns stay even; the
                    // last column also gets right space.
                    outRect.left = leftSpacing
                    outRect.right = if (column == spanCount - 1) rightSpacing else 0
                    outRect.top = topSpacing
                    // Example: spanCount 3 and 7 items give rows 2. Position 6 is in row 2 and
                    // gets bottomSpacing, while positions 3 to 5 in row 1 get none.
                    outRect.bottom = if (position / spanCount == rows) bottomSpacing else 0
                } else if (pageId == "withStartAndEndMargin") {
                    // Uses the same edge rules as the horizontal list, applied by adapter position
                    // rather than by column.
                    outRect.left = if (position == 0) {
                        if (includeEdge) {
                            leftSpacing + extraStartSpacing
                        } else {
                            0
                        }
                    } else {
                        leftSpacing
                    }

                    outRect.right = if (position == childCount - 1) {
                        if (includeOuterEdge) {
                            rightSpacing + extraEndSpacing
                        } else {
                            0
                        }
                    } else {
                        rightSpacing
                    }
                    outRect.top = topSpacing
                    outRect.bottom = bottomSpacing
                } else if (pageId == "WITHOUT_RV_SIDE_MARGIN") {
                    // lastRow means the position is among the final spanCount positions of the
                    // adapter. With spanCount 2, firstColumn and lastColumn are the left and right
                    // columns, so no side spacing is added at the RecyclerView's edges.
                    val lastRow = position >= layoutManager.itemCount - (layoutManager.spanCount)
                    val firstColumn = position % layoutManager.spanCount == 0
                    val lastColumn = position % layoutManager.spanCount == 1
                    outRect.left = if (firstColumn) 0 else leftSpacing
                    outRect.right = if (lastColumn) 0 else rightSpacing
                    // Outside LP, spanIndex is always null here, so this test reduces to
                    // includeEdge.
                    outRect.top = if (includeEdge && spanIndex != spanCount) topSpacing else 0
                    // A non-zero extraEndSpacing replaces bottomSpacing on every item. Otherwise
                    // the last row gets no bottom gap.
                    outRect.bottom = if (lastRow && extraEndSpacing == 0) 0 else if (extraEndSpacing != 0) extraEndSpacing else bottomSpacing
                } else {
                    // Any other pageId gets the same spacing on all four sides.
                    outRect.left = leftSpacing
                    outRect.right = rightSpacing
                    outRect.top = topSpacing
                    outRect.bottom = bottomSpacing
                }

            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The position and the count come from the adapter and the state, not from the visible
        // children, so the first and last checks refer to the whole list.
        val itemPosition = parent.getChildViewHolder(view).adapterPosition
        val itemCount = state.itemCount

        val manager = parent.layoutManager

        if (pageId == PageType.LP.pageId) {
            val itemViewType = parent.adapter?.getItemViewType(itemPosition)
            val spanIndex: Int? = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex
            applyOffsets(outRect, manager, itemPosition, itemCount, itemViewType, spanIndex)
        } else {
            applyOffsets(outRect, manager, itemPosition, itemCount, null, null)
        }
    }

    companion object
}

/*
 * Turns a nullable list of Style values into rows for one shared FastItemAdapter. The requested
 * shape and the V3 flag pick the row class, and every row gets the same Router. Callers keep
 * adapter attached and call setItems again whenever the data changes.
 */
package com.lantetra.marche.shared.views.circular

import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.router.Router
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class CircularAdapterManager(private val stateUpdater: Router) {

    /**
     * Created once with the manager and never replaced, so a RecyclerView can hold it before the
     * first setItems call.
     */
    val adapter = FastItemAdapter<AbstractItem<*>>()

    fun setItems(
        list: List<Style>?,
        circularLayoutType: CircularSize = CircularSize.TYPE_LARGE,
        singleLine: Boolean = true,
        shape: CircularShape? = CircularShape.CIRCLE,
        useV3Layout: Boolean = false
    ) {

        // A null list yields an empty list in every branch. A null shape, or any shape not listed,
        // falls to else and clears the adapter. For example, CIRCLE with useV3Layout true and
        // three styles gives three CircularItemV3 rows, and SQUARE ignores circularLayoutType.
        val items: List<AbstractItem<*>> = when (shape) {
            CircularShape.SQUARE -> {
                list?.map {
                    SquareItem(
                        style = it, stateUpdater = stateUpdater, singleLine = singleLine
                    ).apply {
                        // Identifiers come from Style.hashCode, so across calls the diff pairs
                        // rows whose styles hash alike.
                        identifier = it.hashCode().toLong()
                    }
                } ?: emptyList()
            }

            CircularShape.CIRCLE -> {
                list?.map {

                    if (!useV3Layout) {
                        CircularItem(
                            style = it,
                            stateUpdater = stateUpdater,
                            circularLayoutType = circularLayoutType,
                            singleLine = singleLine
                        ).apply {
                            identifier = it.hashCode().toLong()
                        }

                    } else {

                        CircularItemV3(
                            style = it,
                            stateUpdater = stateUpdater,
                            circularLayoutType = circularLayoutType,
                            singleLine = singleLine
                        ).apply {
                            identifier = it.hashCode().toLong()
                        }
                    }

                } ?: emptyList()
            }

            CircularShape.CIRCLE_V2 -> {
                list?.map {

                    CircularItemV2(
                        style = it,
                        stateUpdater = stateUpdater,
                        circularLayoutType = circularLayoutType,
                        singleLine = singleLine
                    ).apply {
                        identifier = it.hashCode().toLong()
                    }
                } ?: emptyList()
            }

            else -> {
                ArrayList()
            }
        }

        // Diffs the new list against the current items and dispatches only the changes, so
        // unchanged rows keep their views.
        FastAdapterDiffUtil.set(adapter.itemAdapter, items)
    }

}

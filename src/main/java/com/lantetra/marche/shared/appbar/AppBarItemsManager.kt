/*
 * Holds the FastAdapter for the app bar icons and replaces its contents. setItems wraps each
 * AppBarDataItem in an AppBarIconItem that shares one Router, then hands the new list to the
 * adapter that getFastAdapter returns.
 */
package com.lantetra.marche.shared.appbar

import com.lantetra.marche.core.network.models.details.AppBarDataItem
import com.lantetra.marche.core.router.Router
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import java.util.concurrent.atomic.AtomicLong

class AppBarItemsManager(
    private val stateUpdater: Router
) {
    private val itemAdapter = ItemAdapter<AppBarIconItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    fun setItems(items: List<AppBarDataItem>?) {
        val globalItemOrder: AtomicLong = AtomicLong(0)
        FastAdapterDiffUtil[itemAdapter] =
            (items?.map { dataItem ->
                AppBarIconItem(
                    dataItem,
                    stateUpdater
                ).apply {
                    // Identifiers are list positions 0, 1, 2 and so on, so the diff matches old
                    // and new items by index. A null list becomes an empty one.
                    identifier = globalItemOrder.getAndIncrement()
                }
            } ?: emptyList())

        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun getFastAdapter(): FastAdapter<AppBarIconItem> {
        return fastAdapter
    }

}

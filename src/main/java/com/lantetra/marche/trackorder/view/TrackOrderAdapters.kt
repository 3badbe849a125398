/*
 * Groups three item adapters into one FastAdapter, so content, error and footer items show in that
 * order within a single list, with the content and error sections replaced through diffing.
 */
package com.lantetra.marche.trackorder.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class TrackOrderAdapters {
    val contentAdapter = ItemAdapter.items<GenericItem>()
    private val errorAdapter = ItemAdapter.items<GenericItem>()
    private val footerAdapter = ItemAdapter.items<GenericItem>()

    /**
     * The order of this list fixes where each section's items sit in the combined list.
     */
    val fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(
        listOf(contentAdapter, errorAdapter, footerAdapter)
    )

    fun updateContentItems(items: List<GenericItem>) {
        // Diffs the new list against the current items and applies only the resulting changes to
        // this section.
        FastAdapterDiffUtil[contentAdapter] = items
    }

    fun updateErrorItems(items: List<GenericItem>) {
        FastAdapterDiffUtil[errorAdapter] = items
    }
}

/*
 * Builds the status list's single FastAdapter from four item sections; only the content section is
 * filled, through diffing.
 */
package com.lantetra.marche.checkoutstatus.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

internal class CheckOutAdapters {
    val primaryAdapter: ItemAdapter<GenericItem> = ItemAdapter.items()
    private val contentAdapter = ItemAdapter.items<GenericItem>()
    private val footerAdapter = ItemAdapter.items<GenericItem>()
    val errorAdapter: ItemAdapter<GenericItem> = ItemAdapter.items()
    /**
     * The list order sets the on-screen order: primary, content, error, footer.
     */
    val fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(
        listOf(
            primaryAdapter,
            contentAdapter,
            errorAdapter,
            footerAdapter
        )
    )

    fun setItems(items: List<GenericItem>) {
        // Matches old and new rows by identifier, so a row keeps its place only while its
        // identifier stays the same.
        FastAdapterDiffUtil.set(contentAdapter, items)
    }
}

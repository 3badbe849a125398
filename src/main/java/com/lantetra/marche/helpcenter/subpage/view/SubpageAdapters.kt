package com.lantetra.marche.helpcenter.subpage.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class SubpageAdapters {
    private var headerAdapter = ItemAdapter<IItem<*>>();
    private var topicsAdapter = ItemAdapter<IItem<*>>();
    private var detailsAdapter = ItemAdapter<IItem<*>>();
    /**
     * The order of this list sets the display order: header rows first, then topics, then details.
     */
    val fastAdapter = FastAdapter.with<IItem<*>>(listOf(headerAdapter,topicsAdapter, detailsAdapter))

    fun updateDetails(items: List<IItem<*>>)
    {
        // Replaces the whole section. Rows are matched by identifier so that only changed rows are
        // redrawn.
        FastAdapterDiffUtil.set(detailsAdapter, items)
    }

    fun updateHeader(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(headerAdapter, items)
    }

    fun updateTopics(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(topicsAdapter, items)
    }
}

package com.lantetra.marche.helpcenter.subpage.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class SubpageAdapters {
    private var headerAdapter = ItemAdapter<IItem<*>>();
    private var feedAdapter = ItemAdapter<IItem<*>>();
    private var footerAdapter = ItemAdapter<IItem<*>>();
    /**
     * The order of this list sets the display order: header rows first, then the feed, then the
     * footer.
     */
    val fastAdapter = FastAdapter.with<IItem<*>>(listOf(headerAdapter,feedAdapter, footerAdapter))

    fun updateFooter(items: List<IItem<*>>)
    {
        // Replaces the whole section. Rows are matched by identifier so that only changed rows are
        // redrawn.
        FastAdapterDiffUtil.set(footerAdapter, items)
    }

    fun updateHeader(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(headerAdapter, items)
    }

    fun updateFeed(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(feedAdapter, items)
    }
}

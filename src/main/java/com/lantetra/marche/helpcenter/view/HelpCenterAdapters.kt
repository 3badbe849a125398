package com.lantetra.marche.helpcenter.view

import com.lantetra.marche.shared.views.pagetitle.PageTitleItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class HelpCenterAdapters {
    private var pageTitleAdapter = ItemAdapter<IItem<*>>();
    private var topicsAdapter = ItemAdapter<IItem<*>>();
    private var moreInfoAdapter = ItemAdapter<IItem<*>>();
    private var footerAdapter = ItemAdapter<IItem<*>>();
    private var headerAdapter = ItemAdapter<IItem<*>>();
    private var bottomTopicsAdapter = ItemAdapter<IItem<*>>();
    private var errorAdapter = ItemAdapter<IItem<*>>();
    /**
     * Sections are shown in this list order. The header section therefore comes after the footer,
     * and the error section comes last.
     */
    val fastAdapter = FastAdapter.with<IItem<*>>(
        listOf(pageTitleAdapter, topicsAdapter, moreInfoAdapter, footerAdapter, headerAdapter, bottomTopicsAdapter, errorAdapter)
    );

    fun updateHeader(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(headerAdapter, items)
    }

    fun updateFooter(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(footerAdapter, items)
    }

    /**
     * Takes a single item and replaces everything in the error section with it.
     */
    fun updateError(items: IItem<*>)
    {
        FastAdapterDiffUtil.set(errorAdapter, listOf(items))

    }

    fun updateTopics(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(topicsAdapter, items)
    }

    fun updateMoreInfo(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(moreInfoAdapter, items)
    }

    /**
     * Takes a single item and replaces the whole page-title section with it.
     */
    fun updatePageTitle(items: PageTitleItem)
    {
        FastAdapterDiffUtil.set(pageTitleAdapter, listOf(items))

    }

    fun updateBottomTopics(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(bottomTopicsAdapter, items)
    }
}

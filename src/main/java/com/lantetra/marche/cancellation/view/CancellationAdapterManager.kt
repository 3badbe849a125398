/*
 * Keeps the cancellation list's four item adapters and joins them into one FastAdapter. Each
 * setter replaces one section's items by a diff, then asks the whole adapter to redraw.
 */
package com.lantetra.marche.cancellation.view

import com.lantetra.marche.cancellation.adapter.BodyFooterItem
import com.lantetra.marche.cancellation.adapter.FooterItem
import com.lantetra.marche.shared.view.pagetitle.SimplePageTitleItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class CancellationAdapterManager() {

    /**
     * Left public so the page view can clear the title section directly.
     */
    val titleAdapter = ItemAdapter.items<AbstractItem<*>>()
    private val contentAdapter = ItemAdapter.items<AbstractItem<*>>()
    private val footerAdapter = ItemAdapter.items<AbstractItem<*>>()
    private val summaryAdapter = ItemAdapter.items<AbstractItem<*>>()
    /**
     * The order of this list fixes the section order on screen: title, content, body footer, then
     * summary rows.
     */
    val fastAdapter = FastAdapter.with(listOf(titleAdapter, contentAdapter, footerAdapter,summaryAdapter))

    fun setSummaryItems(items:MutableList<FooterItem>){
        FastAdapterDiffUtil.set(summaryAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }
    fun setFooterItems(items:MutableList<BodyFooterItem>){
        FastAdapterDiffUtil.set(footerAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setTitleItems(items:MutableList<SimplePageTitleItem>){
        FastAdapterDiffUtil.set(titleAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setContentItems(items: List<AbstractItem<*>>) {
        FastAdapterDiffUtil.set(contentAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

}

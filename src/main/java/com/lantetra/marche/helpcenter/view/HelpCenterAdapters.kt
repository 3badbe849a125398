/*
 * Groups seven item adapters, one per help-center page section, behind one FastAdapter, with one
 * update method per section. Each update replaces that section's items through
 * FastAdapterDiffUtil.set. It diffs the old list against the new one, so only changed rows are
 * notified. Sections are independent, so updating one leaves the others untouched.
 */
package com.lantetra.marche.helpcenter.view

import com.lantetra.marche.shared.views.pagetitle.PageTitleItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class HelpCenterAdapters {
    private var pageTitleAdapter = ItemAdapter<IItem<*>>();
    private var topicsAdapter = ItemAdapter<IItem<*>>();
    private var topicDetailsAdapter = ItemAdapter<IItem<*>>();
    private var faqAdapter = ItemAdapter<IItem<*>>();
    private var bottomTopicsAdapter = ItemAdapter<IItem<*>>();
    private var errorAdapter = ItemAdapter<IItem<*>>();
    private var moreInfoAdapter = ItemAdapter<IItem<*>>();
    /**
     * Sections are shown in this list order. The bottom-topics section therefore comes after the
     * FAQ, and the more-info section comes last.
     */
    val fastAdapter = FastAdapter.with<IItem<*>>(
        listOf(pageTitleAdapter, topicsAdapter, topicDetailsAdapter, faqAdapter, bottomTopicsAdapter, errorAdapter, moreInfoAdapter)
    );

    fun updateBottomTopics(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(bottomTopicsAdapter, items)
    }

    fun updateFaq(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(faqAdapter, items)
    }

    /**
     * Takes a single item and replaces everything in the more-info section with it.
     */
    fun updateMoreInfo(item: IItem<*>)
    {
        // Wrapping the item in a one-element list means a repeated call swaps out the previous
        // item instead of adding another.
        FastAdapterDiffUtil.set(moreInfoAdapter, listOf(item))

    }

    fun updateTopics(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(topicsAdapter, items)
    }

    fun updateTopicDetails(items: List<IItem<*>>)
    {
        FastAdapterDiffUtil.set(topicDetailsAdapter, items)
    }

    fun updatePageTitle(item: PageTitleItem)
    {
        // The page-title section likewise holds at most one row after each call.
        FastAdapterDiffUtil.set(pageTitleAdapter, listOf(item))

    }

    fun updateError(items: List<IItem<*>>)
    {
        // Passing an empty list removes any error row shown before.
        FastAdapterDiffUtil.set(errorAdapter, items)
    }
}

/*
 * Joins three item lists into one FastAdapter and gives it expand and collapse support. The first
 * two lists are replaced by diffing against their current items, so items with the same identifier
 * keep their rows.
 */
package com.lantetra.marche.brandmodel.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.expandable.getExpandableExtension

class FeedAdapterManager
{

    private val itemsAdapter = ItemAdapter.items<GenericItem>()
    private val contentAdapter = ItemAdapter.items<GenericItem>()
    private val footerAdapter = ItemAdapter.items<GenericItem>()


    // The list order sets global positions: the single header row comes first, then the content,
    // then the footer.
    val fastAdapter = FastAdapter.with(
        listOf(itemsAdapter, contentAdapter, footerAdapter)
    )

    // Used by the view to collapse every group and then expand one by position.
    val expandableExtension = fastAdapter.getExpandableExtension()

    fun updateItems(items: List<GenericItem>)
    {
        FastAdapterDiffUtil[itemsAdapter] = (items)
    }

    fun updateContent(items: List<GenericItem>)
    {
        FastAdapterDiffUtil[contentAdapter] = (items)
    }
}

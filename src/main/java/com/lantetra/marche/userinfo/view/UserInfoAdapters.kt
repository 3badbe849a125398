/*
 * Joins header, field and footer item lists into one FastAdapter, in that order. Header and field
 * items are replaced by diffing against the current contents of their adapter.
 */
package com.lantetra.marche.userinfo.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class UserInfoAdapters {

    private val headerAdapter: ItemAdapter<AbstractItem<*>> = ItemAdapter.items()
    private val fieldAdapter: ItemAdapter<AbstractItem<*>> = ItemAdapter.items()
    private val footerAdapter: ItemAdapter<AbstractItem<*>> = ItemAdapter.items()

    val fastAdapter: FastAdapter<AbstractItem<*>>

    init {
        val adapters = listOf(
            headerAdapter, fieldAdapter, footerAdapter
        )

        // The order of this list sets the display order: headers first, then fields, then footer
        // items.
        fastAdapter = FastAdapter.with(adapters)
    }

    fun setHeaderItems(items: List<AbstractItem<*>>) {
        // The diff matches old and new items by identifier, so callers should give each item a
        // stable identifier.
        FastAdapterDiffUtil.set(headerAdapter, items)
    }

    fun setFieldItems(items: List<AbstractItem<*>>) {
        FastAdapterDiffUtil.set(fieldAdapter, items)
    }
}

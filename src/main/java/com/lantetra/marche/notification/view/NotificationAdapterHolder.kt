/*
 * Combines three item adapters (header, content and footer) into one FastAdapter, so their items
 * appear in that order in a single list. Header and content are replaced through diffing, and the
 * footer is exposed for the endless-scroll listener.
 */
package com.lantetra.marche.notification.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class NotificationAdapterHolder {


    private val headerAdapter = ItemAdapter.items<AbstractItem<*>>()

    private val contentAdapter = ItemAdapter.items<AbstractItem<*>>()

    val footerAdapter = ItemAdapter.items<AbstractItem<*>>()


    val fastAdapter = FastAdapter.with(
        listOf(
            headerAdapter,
            contentAdapter,
            footerAdapter
        )
    )



    fun setHeaderItems(items: List<AbstractItem<*>>) {

        // FastAdapterDiffUtil.set compares old and new items and dispatches targeted updates
        // instead of a full refresh.
        FastAdapterDiffUtil.set(headerAdapter, items)
    }


    fun setContentItems(items: List<AbstractItem<*>>) {

        FastAdapterDiffUtil.set(contentAdapter, items)
    }


}

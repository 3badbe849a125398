/*
 * Groups three item adapters into one FastAdapter, so their items show as consecutive sections of
 * one list. The first and second sections are replaced by diffing, so items whose identifiers
 * match keep their place.
 */
package com.lantetra.marche.support.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class SupportAdapterManager {
    val firstAdapter = ItemAdapter.items<GenericItem>()
    private val secondAdapter = ItemAdapter.items<GenericItem>()
    private val thirdAdapter = ItemAdapter.items<GenericItem>()
    val fastAdapter =
        FastAdapter.with(listOf(firstAdapter, secondAdapter, thirdAdapter))

    fun setFirstItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(firstAdapter, items)
    }

    fun setSecondItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(secondAdapter, items)
    }

}

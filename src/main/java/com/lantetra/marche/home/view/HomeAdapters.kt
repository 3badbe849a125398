package com.lantetra.marche.home.view

import com.lantetra.marche.core.utils.AdapterDiffer

class HomeAdapters{
    val primaryAdapter: com.mikepenz.fastadapter.adapters.b<Any> = com.mikepenz.fastadapter.adapters.b.j.a()
    val secondaryAdapter: com.mikepenz.fastadapter.adapters.b<Any> = com.mikepenz.fastadapter.adapters.b.j.a()
    /**
     * Primary items come before secondary ones in the combined list.
     */
    val combinedAdapters =
        AdapterDiffer.create(
            com.mikepenz.fastadapter.b.w.h(listOf(primaryAdapter, secondaryAdapter))
        )

    /**
     * Only primaryAdapter is diffed; secondaryAdapter stays unchanged.
     */
    fun updateItems(items: MutableList<Any>) {
        com.mikepenz.fastadapter.diff.c.d(primaryAdapter, items)
    }
}

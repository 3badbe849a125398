/*
 * Remembers each item id's data toString and notifies a FastAdapter only when a known id's data
 * changes. The first call for an id just records it. For example, updateById(7, "a") records the
 * value, a repeat does nothing, and then "b" notifies id 7's position; the adapter must be a
 * FastAdapter by then.
 */
package com.lantetra.marche.core.utils

import com.mikepenz.fastadapter.FastAdapter

class IdAdapterDiffer {
    @Volatile
    private var adapter: Any? = null
    private val lastValuesById: HashMap<Long, String> = HashMap()

    fun getAdapter(): Any? {
        return adapter
    }

    fun updateById(id: Long, data: Any) {
        if (!lastValuesById.containsKey(id) || lastValuesById[id] == data.toString()) {
            lastValuesById[id] = data.toString()
        } else {
            lastValuesById[id] = data.toString()
            val fastAdapter = getAdapter() as FastAdapter<*>
            fastAdapter.notifyItemChanged(fastAdapter.getPosition(id))
        }
    }

    companion object Factory {
        fun create(adapter: Any?): IdAdapterDiffer {
            val differ = IdAdapterDiffer()
            differ.adapter = adapter
            return differ
        }
    }
}

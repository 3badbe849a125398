/*
 * Remembers each list item's toString by position and tells a RecyclerView adapter which positions
 * changed since the previous call. The adapter given to create is cast on every update, so it must
 * be a RecyclerView.Adapter by then. A null list or a change in size triggers a full refresh and
 * records the items again; otherwise only positions whose string differs are notified. The two
 * update methods differ only in whether a payload is passed.
 */
package com.lantetra.marche.core.utils

import androidx.recyclerview.widget.RecyclerView

class AdapterDiffer {
    @Volatile
    private var adapter: Any? = null
    /**
     * Keys are positions written as strings, e.g. "0", "1", and values are the items' toString
     * results.
     */
    private val lastValues: HashMap<String, String> = HashMap()

    fun getAdapter(): Any? {
        return adapter
    }

    fun updateItemsWithPayload(items: List<Any>?) {
        val adapter = adapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>
        // For example, with 3 recorded entries and 4 incoming items, the whole set is refreshed
        // and 4 entries are recorded; a null list clears the record, so the next non-empty list
        // also causes a full refresh.
        if (items == null || lastValues.size != items.size) {
            adapter.notifyDataSetChanged()
            lastValues.clear()
            items?.forEachIndexed { index, item ->
                lastValues[index.toString()] = item.toString()
            }
        } else {
            items.forEachIndexed { index, item ->
                if (item.toString() != lastValues[index.toString()]) {
                    lastValues[index.toString()] = item.toString()
                    // Passing a payload makes onBindViewHolder receive a non-empty payload list
                    // for this position.
                    adapter.notifyItemChanged(index, "")
                }
            }
        }
    }

    fun updateItems(items: List<Any>?) {
        val adapter = adapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>
        if (items == null || lastValues.size != items.size) {
            adapter.notifyDataSetChanged()
            lastValues.clear()
            items?.forEachIndexed { index, item ->
                lastValues[index.toString()] = item.toString()
            }
        } else {
            items.forEachIndexed { index, item ->
                if (item.toString() != lastValues[index.toString()]) {
                    lastValues[index.toString()] = item.toString()
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    companion object Factory {
        fun create(adapter: Any?): AdapterDiffer {
            val differ = AdapterDiffer()
            differ.adapter = adapter
            return differ
        }
    }
}

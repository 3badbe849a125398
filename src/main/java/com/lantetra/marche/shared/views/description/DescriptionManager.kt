/*
 * Owns a FastItemAdapter and replaces its whole contents with one DescriptionItem per Text, giving
 * every row the same font size.
 */
package com.lantetra.marche.shared.views.description

import com.lantetra.marche.core.network.models.common.Text
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class DescriptionManager {
    val adapter = FastItemAdapter<IItem<*>>()

    fun setItems(items: List<Text>?, fontSize: FontSize) {
        // The identifier is the Text's hashCode, so equal entries get equal identifiers. A null
        // list becomes an empty list, which clears the adapter.
        val adapterItems = items?.map { item ->
            DescriptionItem(item, fontSize).apply { identifier = item.hashCode().toLong() }
        }

        FastAdapterDiffUtil[adapter.itemAdapter] = adapterItems ?: listOf()
        adapter.notifyAdapterDataSetChanged()
    }

    enum class FontSize {
        TYPE_MICRO,
        TYPE_SMALL,
        TYPE_SMALLER,
        TYPE_MEDIUM,
        TYPE_LARGE
    }
}

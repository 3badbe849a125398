/*
 * Shows a list of text lines through one FastAdapter; setLines wraps each Text in an item keyed by
 * its hash code and diffs the result against the current rows.
 */
package com.lantetra.marche.address.manageaddress.view

import com.lantetra.marche.address.manageaddress.adapter.TextItem
import com.lantetra.marche.core.network.models.common.Text
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class TextLinesAdapter {
    private val adapter = ItemAdapter<TextItem>()
    val fastAdapter = FastAdapter.with(adapter)

    fun setLines(lines: List<Text>) {
        FastAdapterDiffUtil.set(adapter, lines.map { TextItem(it).apply { identifier = it.hashCode().toLong() } })
    }
}

/*
 * Wraps one content entry as a FastAdapter row for the vertical product list. It binds the entry
 * and a router into the row layout when the row is shown, and clears the entry when the row is
 * recycled.
 */
package com.lantetra.marche.details.crossselling.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.crossselling.CSContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CsBsContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CSContentItemItem(
    val contentItem: CSContentItem,
    val stateUpdater: Router
) : AbstractItem<CSContentItemItem.CSContentItemViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.cs_bs_content_item
    override val type: Int
        get() = R.id.cl_cs_bs_item

    override fun getViewHolder(v: View): CSContentItemViewHolder {
        return CSContentItemViewHolder(v)
    }

    class CSContentItemViewHolder(view: View) : FastAdapter.ViewHolder<CSContentItemItem>(view) {
        private val binding = CsBsContentItemBinding.bind(view)
        override fun bindView(item: CSContentItemItem, payloads: List<Any>) {
            binding.setCSContentItem(item.contentItem)
            binding.setRouter(item.stateUpdater)
        }

        override fun unbindView(item: CSContentItemItem) {
            // Clearing the entry keeps a recycled holder from showing stale data before its next
            // bindView.
            binding.setCSContentItem(null)
        }
    }
}

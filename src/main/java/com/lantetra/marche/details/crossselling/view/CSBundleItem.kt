/*
 * Wraps one content entry as a FastAdapter list row for the bundle strip. The item carries the
 * entry, a router and a divider flag, and its view holder pushes these into a data binding each
 * time the row is bound. Rows are recycled, so binding sets the divider's visibility in both
 * branches, and unbinding clears the bound entry.
 */
package com.lantetra.marche.details.crossselling.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.crossselling.CSContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CsBundleItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CSBundleItem(
    val contentItem: CSContentItem,
    val stateUpdater: Router,
    val showDivider: Boolean
) :
    AbstractItem<CSBundleItem.CSBundleItemViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.cs_bundle_item
    /**
     * The view id doubles as the adapter's view type, so holders of this row are recycled only
     * among rows of the same type.
     */
    override val type: Int
        get() = R.id.cl_bundle_item

    override fun getViewHolder(v: View): CSBundleItemViewHolder {
        return CSBundleItemViewHolder(v)
    }

    class CSBundleItemViewHolder(view: View) : FastAdapter.ViewHolder<CSBundleItem>(view) {
        private val binding = CsBundleItemBinding.bind(view)
        override fun bindView(item: CSBundleItem, payloads: List<Any>) {
            binding.setItem(item.contentItem)
            binding.setRouter(item.stateUpdater)
            if (item.showDivider) {
                binding.imageTwo.visibility = View.VISIBLE
            } else {
                binding.imageTwo.visibility = View.GONE
            }

            binding.setRouter(item.stateUpdater)
        }

        override fun unbindView(item: CSBundleItem) {
            // Only the entry is cleared here; the router stays set until the next bind replaces
            // it.
            binding.setItem(null)
        }
    }
}

/*
 * Binds one Style and the Router into a data-bound sort row layout, which reads both through its
 * binding variables. Bind sets both variables. Unbind resets only the style.
 */
package com.lantetra.marche.listingfilters.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ListingFiltersSortItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SortItem constructor(
    val stateUpdater: Router,
    private val itemData: Style
) : AbstractItem<SortItem.SortViewHolder>() {

    /**
     * Read-only access to the private constructor value, used by the view holder when binding.
     */
    val style: Style
        get() = itemData

    override val type: Int
        get() = R.id.cl_sort_item

    override val layoutRes: Int
        get() = R.layout.listing_filters_sort_item

    override fun getViewHolder(v: View): SortViewHolder {
        return SortViewHolder(v)
    }

    class SortViewHolder(view: View) : FastAdapter.ViewHolder<SortItem>(view) {
        private val binding: ListingFiltersSortItemBinding =
            ListingFiltersSortItemBinding.bind(view)

        override fun bindView(item: SortItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: SortItem) {
            clearItem(item)
        }

        private fun bindItem(item: SortItem, payloads: List<Any>) {
            binding.style = item.style
            binding.router = item.stateUpdater
        }

        private fun clearItem(item: SortItem) {
            // The router stays bound until the next bind overwrites it.
            binding.style = null
        }
    }
}

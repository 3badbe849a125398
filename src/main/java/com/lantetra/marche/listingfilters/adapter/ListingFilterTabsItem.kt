/*
 * Shows one FiltersItems group as a titled section that holds a nested list of SortItem rows. Each
 * row carries the shared Router. The view holder sets up the nested grid and the title size once,
 * when it is created. Each bind rebuilds SortItems from the feed and diffs them into the holder's
 * own item adapter. Unbind detaches the data and the adapter.
 */
package com.lantetra.marche.listingfilters.adapter

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.listingfilters.FiltersItems
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ListingFiltersItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ListingFilterTabsItem constructor(
    val stateUpdater: Router,
    val itemData: FiltersItems
) : AbstractItem<ListingFilterTabsItem.TabsViewHolder>() {

    override val type: Int
        get() = R.id.rv_filters_item

    override val layoutRes: Int
        get() = R.layout.listingfilters_item_view

    override fun getViewHolder(v: View): TabsViewHolder {
        return TabsViewHolder(v)
    }

    class TabsViewHolder(view: View) : FastAdapter.ViewHolder<ListingFilterTabsItem>(view) {
        private val binding: ListingFiltersItemViewBinding =
            ListingFiltersItemViewBinding.bind(view)

        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            setSpanCount(2)

            // The size is set in init, so it is applied once per holder and not on every bind.
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        }

        // Two-column grid in which every item spans the given number of columns
        private fun setSpanCount(spanCount: Int) {
            // TabsSpanSizeLookup returns spanCount for every position. With the value 2 passed
            // from init, each item fills both columns, so the items stack one per row.
            val layoutManager = GridLayoutManager(itemView.context, 2)
            layoutManager.spanSizeLookup = TabsSpanSizeLookup(spanCount)
            binding.itemsList.layoutManager = layoutManager
        }

        override fun bindView(item: ListingFilterTabsItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: ListingFilterTabsItem) {
            unbindItem(item)
        }

        private fun bindItem(item: ListingFilterTabsItem, payloads: List<Any>) {
            binding.filtersItems = item.itemData

            // Reattached on every bind because unbindItem sets the adapter to null.
            binding.itemsList.adapter = fastAdapter

            val sortItems = mutableListOf<AbstractItem<*>>()

            item.itemData.feed.forEach {
                val sortItem = SortItem(item.stateUpdater, it)
                // The diff matches items by this identifier, so two feed entries with equal hash
                // codes get the same identifier.
                sortItem.identifier = it.hashCode().toLong()
                sortItems += sortItem
            }

            // itemAdapter belongs to the holder, so a recycled holder diffs the new feed against
            // the previous item's rows and dispatches only the changes.
            FastAdapterDiffUtil.set(itemAdapter, sortItems)
        }

        private fun unbindItem(item: ListingFilterTabsItem) {
            binding.filtersItems = null
            binding.itemsList.adapter = null
        }

        private class TabsSpanSizeLookup(private val spanCount: Int) :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return spanCount
            }
        }
    }
}

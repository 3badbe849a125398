/*
 * Shows one FiltersItems group as a titled grid whose cells come from a CircularAdapterManager.
 * Each item builds its own manager from the router. The holder chooses three or four columns and
 * adds spacing decoration once, when it is created. Each bind points the grid at the item's own
 * circular adapter and pushes the feed into it with a medium-large size. Unbind clears the bound
 * data and the adapter.
 */
package com.lantetra.marche.listingfilters.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.listingfilters.FiltersItems
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ListingFiltersItemViewBinding
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.circular.CircularAdapterManager
import com.lantetra.marche.shared.views.circular.CircularSize
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ListingFiltersItem constructor(private val stateUpdater: Router, val itemData: FiltersItems, val footerEnabled: Boolean = false) :
    AbstractItem<ListingFiltersItem.FiltersViewHolder>() {

    /**
     * Owned by the item, not the holder, so the adapter and its items move with the item when
     * holders are recycled.
     */
    private val circularView: CircularAdapterManager =
        CircularAdapterManager(stateUpdater)

    override val type: Int
        get() = R.id.cl_filters_item

    override val layoutRes: Int
        get() = R.layout.listingfilters_item_view

    override fun getViewHolder(v: View): FiltersViewHolder {
        return FiltersViewHolder(v)
    }

    class FiltersViewHolder(view: View) : FastAdapter.ViewHolder<ListingFiltersItem>(view) {
        private val binding: ListingFiltersItemViewBinding =
            ListingFiltersItemViewBinding.bind(view)

        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        // Three columns when the stored width is below the scaled 375 reference width, otherwise four
        val spanCount: Int
            get() {
                // With a screen scale of 2.0 the base is 750. A stored width of 720 gives 3
                // columns. A stored width of 800 gives 4 columns. A null stored width falls back
                // to the base, and since base < base is false, it gives 4 columns.
                val stored = MainActivity.storedWidth()
                val base = (375 * Marche.screenScale()).toInt()

                return if ((stored ?: base) < base) 3 else 4
            }

        init {
            // spanCount is read once here, so a width change later does not alter an existing
            // holder's column count.
            val layoutManager = GridLayoutManager(view.context, spanCount)
            binding.itemsList.layoutManager = layoutManager
            // Added in init, so rebinding a recycled holder does not stack extra spacing.
            binding.itemsList.addItemDecoration(
                GridSpacingItemDecoration(
                    layoutType = 2,
                    bottomSpacing = 8,
                    pageId = PageType.LFP.pageId
                )
            )
        }

        override fun bindView(item: ListingFiltersItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: ListingFiltersItem) {
            unbindItem(item)
        }

        private fun bindItem(item: ListingFiltersItem, payloads: List<Any>) {
            binding.filtersItems = item.itemData

            binding.itemsList.adapter = item.circularView.adapter

            // The v3 layout follows footerEnabled, which is false unless the constructor sets it.
            item.circularView.setItems(
                item.itemData.feed,
                CircularSize.TYPE_MEDIUM_LARGE,
                singleLine = false,
                useV3Layout = item.footerEnabled
            )
        }

        private fun unbindItem(item: ListingFiltersItem) {
            binding.filtersItems = null
            binding.itemsList.adapter = null
        }
    }
}

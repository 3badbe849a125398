/*
 * Fills the filter screen's RecyclerView from a ListingFiltersPageModel through a FastAdapter and
 * picks one row class per item layout. When the model reports an error, the list is swapped for a
 * single error item. onChanged casts the observed value and calls bind, which shows the data
 * before handling the error. So when a model carries both, the error item replaces the rows.
 */
package com.lantetra.marche.listingfilters.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.network.models.listingfilters.FiltersItems
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FiltersViewBinding
import com.lantetra.marche.listingfilters.adapter.ListingFilterTabsItem
import com.lantetra.marche.listingfilters.adapter.ListingFiltersItem
import com.lantetra.marche.listingfilters.model.ListingFiltersPageModel
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ListingFiltersBinder(
    private val binding: FiltersViewBinding,
    private val stateUpdater: Router
) : Observer<Any?> {

    /**
     * itemAdapter holds the rows and fastAdapter wraps it. init attaches fastAdapter to the
     * RecyclerView, and both showFilters and showError update itemAdapter.
     */
    private val itemAdapter = ItemAdapter<AbstractItem<*>>()

    private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)

    init {
        binding.recyclerView.adapter = fastAdapter
        // The divider is 1dp thick with no insets and uses the colorLightDarkGray50 resource
        // colour.
        binding.root.context?.let { context ->
            binding.recyclerView.addItemDecoration(
                ListDividerDecoration(
                    binding.root.context,
                    ContextCompat.getColor(binding.root.context, R.color.colorLightDarkGray50),
                    1f,
                    0f,
                    0f
                )
            )
        }
    }

    private fun showError(errorModel: ErrorModel?) {
        if (errorModel?.isStatus == true) {
            itemAdapter.clear()
            val errorItem = ErrorPageItem(errorModel, stateUpdater)
            errorItem.identifier = errorModel.hashCode().toLong()
            FastAdapterDiffUtil.set(itemAdapter, listOf(errorItem))
            // The group is hidden only here; every branch of showFilters makes it visible again.
            binding.group.visibility = View.GONE
        }
    }

    /**
     * Each item's layout picks its row type. "circle" and "list" are matched exactly, and anything
     * else gets the default row. Identifiers combine the text's hashCode with the item's position,
     * so items with equal text still get distinct identifiers.
     */
    fun showFilters(filtersData: List<FiltersItems>, layout: String?) {
        val data = filtersData.mapIndexed { index, it ->
            when {
                (it.layout == "circle") -> {
                    binding.group.visibility = View.VISIBLE
                    ListingFiltersItem(stateUpdater, it, true).apply {
                        // For example, a text hash of 5 at index 2 gives (5 shl 32) or 2 =
                        // 21474836482. The index fills the low 32 bits and the hash fills the high
                        // bits.
                        this.identifier = (it.text.hashCode().toLong() shl 32) or index.toLong()
                    }
                }
                (it.layout == "list") -> {
                    binding.group.visibility = View.VISIBLE
                    // No branch sets filterButton back to visible, so after a "list" item it stays
                    // gone for later binds.
                    binding.filterButton.visibility = View.GONE
                    ListingFilterTabsItem(stateUpdater, it).apply {
                        this.identifier = (it.text.hashCode().toLong() shl 32) or index.toLong()
                    }
                }
                else -> {
                    binding.group.visibility = View.VISIBLE
                    ListingFiltersItem(stateUpdater, it).apply {
                        this.identifier = (it.text.hashCode().toLong() shl 32) or index.toLong()
                    }
                }
            }
        }

        FastAdapterDiffUtil.set(itemAdapter, data)
        // After the diffed set, notifyAdapterDataSetChanged redraws every row as well.
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun bind(pageModel: ListingFiltersPageModel?) {
        // A null model or null data skips the list update, and showError still runs on the model's
        // error.
        pageModel?.data?.let {
            showFilters(it, pageModel.layout)
        }
        showError(pageModel?.error)
    }

    override fun onChanged(value: Any?) {
        bind(value as ListingFiltersPageModel?)
    }
}

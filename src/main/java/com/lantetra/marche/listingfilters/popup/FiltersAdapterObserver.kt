/*
 * Fills the sheet's RecyclerView with filter rows each time a ListingFiltersPageModel is observed.
 * init attaches a FastAdapter over one ItemAdapter, plus a divider decoration when a context
 * exists. onChanged passes the model to render, which skips null and calls submitFilters.
 * submitFilters picks a row class from each item's layout, toggles filterView and circleView
 * visibility, gives each row an identifier and diffs the new list in.
 */
package com.lantetra.marche.listingfilters.popup

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.network.models.listingfilters.FiltersItems
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ListingFilterBottomSheetBinding
import com.lantetra.marche.listingfilters.adapter.ListingFilterTabsItem
import com.lantetra.marche.listingfilters.adapter.ListingFiltersItem
import com.lantetra.marche.listingfilters.model.ListingFiltersPageModel
import com.lantetra.marche.listingfilters.view.ListDividerDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class FiltersAdapterObserver constructor(
    private val binding: ListingFilterBottomSheetBinding, private val stateUpdater: Router
) : Observer<ListingFiltersPageModel?> {
    /**
     * Typed as AbstractItem so ListingFiltersItem and ListingFilterTabsItem rows can share one
     * list.
     */
    private val itemAdapter = ItemAdapter<AbstractItem<*>>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    init {
        binding.recyclerView.setAdapter(fastAdapter)
        binding.root.context?.let {
            binding.recyclerView.addItemDecoration(ListDividerDecoration(it,ContextCompat.getColor(it, R.color.colorLightDarkGray50),1f,0f,0f))

        }
    }


    /**
     * type is only logged, and the row class comes from each item's own layout. An empty list
     * clears the rows and leaves visibility unchanged.
     */
    fun submitFilters(filtersData: List<FiltersItems>,type:String?) {
        Log.e("TEST","SDF"+type)

            // FastAdapterDiffUtil matches old and new rows by identifier, so a row keeps its
            // identity while its text and position stay the same; for text "A" at index 2 the id
            // is (65 shl 32) or 2 = 279172874242.
            FastAdapterDiffUtil.set(itemAdapter, filtersData.mapIndexed { index, it ->
                if (it.layout == "circle") {
                    binding.filterView.visibility=View.VISIBLE
                    // The id combines the text's hashCode (0 for null text) with the item's
                    // position, so items with equal or missing text still get distinct ids.
                    ListingFiltersItem(stateUpdater, it).also { item ->
                        item.identifier = ((it.text?.hashCode() ?: 0).toLong() shl 32) or index.toLong()
                    }
                } else {
                    if (it.layout == "list") {
                        binding.filterView.visibility=View.VISIBLE
                        // circleView is hidden here and never shown again by this class, so one
                        // "list" item keeps it hidden for later emissions.
                        binding.circleView.visibility=View.GONE
                        ListingFilterTabsItem(stateUpdater,it).also { item ->
                            item.identifier = ((it.text?.hashCode() ?: 0).toLong() shl 32) or index.toLong()
                        }
                    }
                    else{
                        // Any other layout, null included, gets a ListingFiltersItem just like
                        // "circle".
                        binding.filterView.visibility=View.VISIBLE
                        ListingFiltersItem(stateUpdater,it).also { item ->
                            item.identifier = ((it.text?.hashCode() ?: 0).toLong() shl 32) or index.toLong()
                        }
                    }

                }
            })
            fastAdapter.notifyAdapterDataSetChanged()

    }

    fun render(search: ListingFiltersPageModel?) {
        search?.let {
            submitFilters(it.data,it.layout)
        }
    }

    override fun onChanged(t: ListingFiltersPageModel?) {
        render(t)
    }


}

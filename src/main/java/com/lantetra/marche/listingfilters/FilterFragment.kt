/*
 * Hosts the listing filter page. On attach it gets a FilterViewModel and gives it the host
 * activity as its RouteListener. It then asks for filter data when the activity is created and
 * again on every page-query change. The view observes three LiveData streams from the view model,
 * feeding header and filter models to binders that share the model's routeStateUpdater, so taps in
 * the list travel back to the view model.
 */
package com.lantetra.marche.listingfilters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.FiltersViewBinding
import com.lantetra.marche.listingfilters.view.ListingFilterHeaderBinder
import com.lantetra.marche.listingfilters.view.ListingFiltersBinder
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.model.ActionType

class FilterFragment : BasePageFragment() {
    /**
     * Assigned only in onCreateView, which runs before onViewCreated, where the observers capture
     * it.
     */
    private lateinit var listingFilterPageViewBinding: FiltersViewBinding
    private lateinit var pageViewModel: FilterViewModel
    private val networkService = ApiClient.apiService

    companion object {
        /**
         * Shared by every instance. The view model reads it when fetching, so each fragment sets
         * its own id before it fetches.
         */
        var pageId: String? = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pageId = arguments?.getString("pageId")
        // Sends the query held by the base class as the request's parameters.
        pageViewModel.fetchFilters(networkService, pageQuery)
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageId = arguments?.getString("pageId")
        pageViewModel.fetchFilters(networkService, updatedPageQuery)
        // Stored after fetching so that later fetches from onActivityCreated reuse this query.
        pageQuery = updatedPageQuery
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pageId = arguments?.getString("pageId")
        // onAttach runs before onActivityCreated, so the fetch there finds the view model
        // initialised.
        pageViewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
        try {
            // If the host does not implement RouteListener, the failed cast is only logged and
            // routeHandler stays unset.
            pageViewModel.routeHandler = context as RouteListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.filters_view, container, false)
        listingFilterPageViewBinding = FiltersViewBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageViewModel.filterStateData.observe(viewLifecycleOwner,
            ListingFiltersBinder(listingFilterPageViewBinding, pageViewModel.routeStateUpdater))
        pageViewModel.filterPageData.observe(viewLifecycleOwner,
            ListingFilterHeaderBinder(listingFilterPageViewBinding, pageViewModel.routeStateUpdater))
        // A footer button follows the selection state only when its link starts with the
        // apply-filter action; other buttons are left alone. The footer is read from
        // filterPageData's current value, so it is null until header data has arrived.
        pageViewModel.hasSelectedFilters.observe(viewLifecycleOwner) {
            val footer = pageViewModel.filterPageData.value?.footer
            if (footer?.leftButton?.link?.startsWith(ActionType.APPLY_FILTER.value) == true)
                listingFilterPageViewBinding.filterButton.isEnabled = it
            if (footer?.rightButton?.link?.startsWith(ActionType.APPLY_FILTER.value) == true)
                listingFilterPageViewBinding.applyButton.isEnabled = it
        }
    }
}

/*
 * Shows listing filters in a bottom sheet with two feeds, the page's own filters and a sort list
 * built from SortFilterOption, chosen by the tab model's activeIndex. newInstance puts only the
 * query map in the arguments and sets the router and both models as plain fields, so a recreated
 * fragment lacks them; onCreate then removes it and onViewCreated binds nothing. onCreateView
 * inflates the layout, sizes it to the screen height, gets the FilterViewModel and creates the
 * binding. onViewCreated attaches a tab observer and a list observer, builds the feeds, posts both
 * models and expands the sheet.
 */
package com.lantetra.marche.listingfilters.popup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.listingfilters.FiltersItems
import com.lantetra.marche.core.network.models.listingfilters.ListingFilters
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ListingFilterBottomSheetBinding
import com.lantetra.marche.listingfilters.FilterViewModel
import com.lantetra.marche.listingfilters.model.ListingFilterTabModel
import com.lantetra.marche.listingfilters.model.ListingFiltersPageModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ListingFiltersBottomSheet : BottomSheetDialogFragment() {
    lateinit var viewModel: FilterViewModel
     var searchPageStateUpdater: Router? = null
    /**
     * Set only by newInstance; reading it on an instance built any other way throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listingFiltersPageModel: ListingFiltersPageModel
    lateinit var listingFilterTabModel: ListingFilterTabModel
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private val apiService: ApiService = ApiClient.getApiService()
    /**
     * Compared with each sort option's title to choose its text color.
     */
    var selectedFilter = ""
    private lateinit var binding: ListingFilterBottomSheetBinding
    private var queryHashMap = HashMap<String, Any>()

    companion object Factory {
        fun newInstance(
            queryHashMap: HashMap<String, Any>,
            searchPageStateUpdater: Router,
            listingFiltersPageModel: ListingFiltersPageModel,
            listingFilterTabModel: ListingFilterTabModel,
            selectedFilter: String?

        ): ListingFiltersBottomSheet {
            val fragment = ListingFiltersBottomSheet()
            val args = Bundle()
            fragment.searchPageStateUpdater=searchPageStateUpdater
            args.putSerializable("ARG_PAGE_QUERY", queryHashMap)
            fragment.arguments = args
            fragment.listingFiltersPageModel = listingFiltersPageModel
            fragment.listingFilterTabModel =listingFilterTabModel
            fragment.selectedFilter = selectedFilter ?: ""
            return fragment
        }

        // Kept in the companion, so every instance shares it and each onAttach overwrites it.
        private var pageId: String? = null
    }


    /**
     * Builds one Style per SortFilterOption, with link and title taken from its filter pair,
     * colored #20A87E when the title equals selectedFilter and #000000 otherwise; layout "list"
     * makes FiltersAdapterObserver render them as ListingFilterTabsItem rows.
     */
    private fun buildFilterItems(): FiltersItems {
        return FiltersItems(
            feed = SortFilterOption.values().map { it ->
                Style(
                    false,link=it.filter.second as String,analytics = null,
                    title = Text(text = it.filter.first as String, color = if (selectedFilter==it.filter.first) "#20A87E" else "#000000"), image = "",
                )
            } as MutableList<Style>, layout = "list", text = ""
        )

    }

    /**
     * Null when the fragment has no context; onCreateView then falls back to WRAP_CONTENT.
     */
    private fun getScreenHeight(): Int? {
        return context?.resources?.displayMetrics?.heightPixels
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pageId = arguments?.getString("pageId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a state updater (e.g. after recreation) the sheet removes itself
        if(searchPageStateUpdater==null){
            parentFragmentManager.beginTransaction().remove(this).commit()
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.listing_filter_bottom_sheet, container, false)
        val root = view.findViewById<LinearLayout>(R.id.root)

        val params = root.layoutParams as LinearLayout.LayoutParams?
        params?.height = getScreenHeight() ?: LinearLayout.LayoutParams.WRAP_CONTENT
        if (params != null) {
            root.layoutParams = params
        }
        if (view.parent != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        }
        try{
            // Scoped to this fragment, so the view model lives as long as the sheet does.
            viewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
            // The host context must implement RouteListener. Any exception in this block
            // is caught and skips the remaining lines of the block.
            viewModel.routeHandler = context as RouteListener
            viewModel.filterStateData.postValue(listingFiltersPageModel)

        }catch(e:Exception){}


        // Must be bound here, since the observers created in onViewCreated write into this
        // binding.
        binding = ListingFilterBottomSheetBinding.bind(view)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        bottomSheetBehavior = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated sheet has no state updater and is being removed, so nothing is bound.
        if (searchPageStateUpdater == null) return

            // Tab selections go to the view model's routeStateUpdater and the page router; both
            // observers use viewLifecycleOwner, so they detach when the view is destroyed.
            viewModel.filterPageData.observe(
                viewLifecycleOwner,
                FilterTabsObserver(binding, viewModel.routeStateUpdater,searchPageStateUpdater!!)
            )
        viewModel.filterStateData.observe(
            viewLifecycleOwner,
            FiltersAdapterObserver(binding,searchPageStateUpdater!!)
        )
        viewModel.apply {
            // Index 0 holds the page's filters with their layout, index 1 the sort list.
            // activeIndex 1, for example, yields one FiltersItems of sort options with layout
            // "list", and an index outside 0..1 throws.
            listingFilterFeeds = arrayListOf(
                ListingFilters(
                    "",
                    listingFiltersPageModel.layout,
                    listingFiltersPageModel.data
                ),
                ListingFilters(
                    "",
                    "list",
                    mutableListOf(buildFilterItems())
                )
            )
            val item = listingFilterFeeds[listingFilterTabModel.activeIndex]
            // The feeds above already hold the original data, so overwriting the shared model in
            // place loses nothing.
            listingFiltersPageModel.data = item.feed
            listingFiltersPageModel.layout = item.layout
            viewModel.filterPageData.postValue(listingFilterTabModel)
            viewModel.filterStateData.postValue(listingFiltersPageModel)
        }
        val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
        // Opens the sheet fully instead of at its peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


}

package com.lantetra.marche.search

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.lantetra.R
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.WizzyFilters
import com.lantetra.marche.core.network.models.WizzyPayload
import com.lantetra.marche.core.network.models.WizzyProduct
import com.lantetra.marche.core.network.models.WizzyRequestBody
import com.lantetra.marche.core.network.models.WizzyResponse
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.network.models.listingfilters.FilterIcon
import com.lantetra.marche.core.network.models.listingfilters.FiltersItems
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.TabChangeRoute
import com.lantetra.marche.databinding.SearchPageFragmentBinding
import com.lantetra.marche.listingfilters.model.FilterFooter
import com.lantetra.marche.listingfilters.model.ListingFilterTabModel
import com.lantetra.marche.listingfilters.model.ListingFiltersPageModel
import com.lantetra.marche.listingfilters.popup.ListingFiltersBottomSheet
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.search.model.AutoCompleteData
import com.lantetra.marche.search.model.SearchPageModel
import com.lantetra.marche.search.model.WizzyPayLoadData
import com.lantetra.marche.search.view.SearchViewController
import com.lantetra.marche.shared.ui.ErrorModel
import com.squareup.moshi.Moshi
import org.json.JSONObject
import retrofit2.Call

/**
 * The search page. Typing, suggestion picks, filters and paging come back as routes through
 * SearchActionListener, which calls the fetch functions here; each Wizzy answer becomes a
 * SearchPageModel that SearchViewController shows.
 */
class SearchFragment : BasePageFragment() {

    companion object {
        /**
         * Relative to the API base URL, so the search service is reached on the same host.
         */
        const val WIZZY_SEARCH_URL = "wizzy/products/search"
        const val PAGE_SIZE = 20
    }

    lateinit var parentListener: RouteListener
    lateinit var bottomSheetFragment: ListingFiltersBottomSheet
    var listingFilterTabModel = ListingFilterTabModel()
    var searchTerm = ""
    val filterSelections = HashMap<String, String?>()
    val sortParams = HashMap<String, String>()
    val loading = MutableLiveData<Boolean>()
    val searchPageLiveData = MutableLiveData<SearchPageModel>()
    private val filterIcon = MutableLiveData<FilterIcon>()
    private val clearResults = MutableLiveData<Boolean>()
    private var sortLabel: String? = null
    private var lastPayload: WizzyPayload? = null
    private var activeCall: Call<WizzyResponse<WizzyPayload>>? = null
    private lateinit var binding: SearchPageFragmentBinding

    val router: Router = object : Router() {
        override fun getNavigator(): RouteListener = SearchActionListener(this@SearchFragment)

        override fun navigate(baseUrl: String?, sharedId: String?, attributes: Map<String, Any>?) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host handles every route the search page does not.
        parentListener = context as RouteListener
        searchTerm = pageQuery["q"] ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.search_page_fragment, container, false)
        binding = SearchPageFragmentBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = SearchViewController(binding, router, this, searchTerm)
        searchPageLiveData.observe(viewLifecycleOwner, controller)
        clearResults.observe(viewLifecycleOwner, controller.clearResultsListener)
        filterIcon.observe(viewLifecycleOwner, controller.filterIconListener)
        // A term given in the page query is searched at once.
        if (searchTerm.isNotEmpty() && searchPageLiveData.value == null) {
            searchFromStart(ApiClient.apiService, searchTerm)
        }
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
        MainActivity.setCurrentPageId(PageType.SP.pageId)
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
    }

    /**
     * Keeps the keyboard from covering the results once the user scrolls or submits.
     */
    fun setupStatusBar() {
        binding.searchInput.clearFocus()
    }

    fun resetSearchState() {
        sortParams.clear()
        sortLabel = null
        clearResults.value = true
    }

    fun updateLoading(skeletonVisibility: Boolean, isLoading: Boolean) {
        loading.value = isLoading
        clearResults.value = skeletonVisibility
    }

    fun setSortLabel(label: String) {
        sortLabel = label
    }

    /**
     * A typed term: page 1, no filters.
     */
    fun searchFromStart(apiService: ApiService, term: String) {
        fetchResults(apiService, term, 1, WizzyFilters(1, null, null, term, null, null, null, null))
    }

    /**
     * A picked suggestion: page 1 with the given filters.
     */
    fun fetchFiltered(apiService: ApiService, term: String, filters: WizzyFilters) {
        fetchResults(apiService, term, 1, filters)
    }

    /**
     * A changed filter or sort: the page the filters name.
     */
    fun fetchSearch(apiService: ApiService, term: String, filters: WizzyFilters) {
        fetchResults(apiService, term, filters.page ?: 1, filters)
    }

    /**
     * The next page, added after the results already shown.
     */
    fun loadPage(apiService: ApiService, term: String, page: Int, filters: WizzyFilters) {
        fetchResults(apiService, term, page, filters)
    }

    fun fetchResults(apiService: ApiService, term: String, page: Int, filters: WizzyFilters) {
        filters.page = page
        val moshi = Moshi.Builder().build()
        val sort = if (sortParams.isEmpty()) null else JSONObject(sortParams).toString()
        val body = WizzyRequestBody(
            q = term,
            filters = moshi.adapter(WizzyFilters::class.java).toJson(filters),
            facets = null,
            includeSwatchInAttributeFacets = null,
            productsCount = PAGE_SIZE,
            includeOutOfStock = null,
            sort = sort
        )
        // Only the latest search may answer; an older one still running is dropped. A next page
        // of the same search is not: it answers while its search is the latest.
        if (page == 1) activeCall?.cancel()
        val call = apiService.postWizzyRequest(WIZZY_SEARCH_URL, body, HashMap())
        if (page == 1) activeCall = call
        val search = activeCall
        call.enqueue(object : ApiClient.ApiCallback<WizzyResponse<WizzyPayload>>() {
            override fun onSuccess(body: WizzyResponse<WizzyPayload>?) {
                if (search != activeCall) return
                loading.value = false
                val payload = body?.payload
                // No payload, or no match for the term: the service's message, in place of the loading rows.
                if (body == null || payload == null || page == 1 && payload.result.isNullOrEmpty()) {
                    searchPageLiveData.value = SearchPageModel(error = ErrorModel(Error(title = body?.message)))
                    return
                }
                lastPayload = payload
                if (page == 1) fetchFilterIcon(apiService, term)
                val products = payload.result.orEmpty().map { it.toContentItem() }
                // Later pages keep the results already shown.
                val shown = if (page > 1) searchPageLiveData.value?.data.orEmpty() else emptyList()
                val pages = (payload.pages as? Number)?.toInt()
                searchPageLiveData.value = SearchPageModel(
                    data = (shown + products).toMutableList(),
                    payload = WizzyPayLoadData(
                        ArrayList<Any>(products), payload.total, pages, payload.filters ?: filters,
                        body.responseId, page
                    ),
                    suggestions = payload.others.orEmpty().map { AutoCompleteData(it.getValue(), null) }.toMutableList()
                )
            }

            override fun onError(body: WizzyResponse<WizzyPayload>?, localError: Error) {
                // A dropped call fails as cancelled; its error must not replace the newer answer.
                if (search != activeCall) return
                loading.value = false
                searchPageLiveData.value = SearchPageModel(error = ErrorModel(localError))
            }
        })
    }

    /**
     * The filter button of the results, as the store gives it for the search page (its link opens the filter sheet).
     */
    private fun fetchFilterIcon(apiService: ApiService, term: String) {
        apiService.getListingFilters(PageType.SP.pageId, hashMapOf("q" to term))
            .enqueue(object : ApiClient.ApiCallback<DOResponse<FilterIcon>>() {
                override fun onSuccess(response: DOResponse<FilterIcon>?) {
                    filterIcon.value = if (response?.isSuccess == true) response.data else null
                }

                override fun onError(response: DOResponse<FilterIcon>?, localError: Error) {}
            })
    }

    /**
     * The filter sheet: the facets of the last answer, then the sort options the sheet adds itself.
     */
    fun openLfp(pageId: String, parameters: HashMap<String, String>) {
        val facets = lastPayload?.facets.orEmpty().map { facet ->
            val values = (facet.data as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("value")?.toString() }
            FiltersItems(
                facet.label,
                "list",
                values.map { value ->
                    Style(
                        filterSelections[facet.key] == value,
                        "/fn/internal?action=filter-selection&filter=${facet.key}&child-key=${Uri.encode(value)}",
                        "",
                        Text(value, null),
                        null
                    )
                }
            )
        }
        listingFilterTabModel.tabList = listOf(
            CategoryPageHeaderModel.Tab("Filters", TabChangeRoute(0).toRouteString()),
            CategoryPageHeaderModel.Tab(sortLabel ?: "Sort", TabChangeRoute(1).toRouteString())
        )
        // a pick applies at once; the sheet's footer only clears the picks (no apply button)
        listingFilterTabModel.footer = FilterFooter(Clickable("RESET", "/fn/internal?action=reset", null), null)
        bottomSheetFragment = ListingFiltersBottomSheet.newInstance(
            HashMap<String, Any>(parameters), router,
            ListingFiltersPageModel(facets, "list"), listingFilterTabModel, sortLabel
        )
        bottomSheetFragment.show(childFragmentManager, pageId)
    }

    private fun WizzyProduct.toContentItem() = ContentItem(
        id = id,
        layout = null,
        image = mainImage,
        link = url,
        text = name,
        title = Text(name, null),
        subtitle = null,
        price = Text("Rs $finalPrice", null),
        mrp = if (price != finalPrice) Text("Rs $price", null) else null,
        variantDetail = null,
        overlay = null,
        button = null,
        cta = null,
        banner = null,
        memberPrice = null,
        inStock = inStock,
        productBgColor = null
    )
}

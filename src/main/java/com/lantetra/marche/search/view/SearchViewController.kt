/*
 * Runs the search screen. It turns typing and the keyboard search key into Router routes and draws
 * each SearchPageModel it observes as a two-column product grid, with suggestions, an error row or
 * shimmer placeholders. Results arrive through onChanged and through the two public Observer
 * fields, clearResultsListener and filterIconListener. The methods share three pieces of state:
 * the ListingAdapters pair (contentAdapter holds the rows, errorAdapter holds the paging progress
 * row), the page count and enabled flag of the endless scroll listener, and lastSearchKey, which
 * tags analytics events and stored product views with the latest response id.
 */
package com.lantetra.marche.search.view

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.core.database.AppRoomDatabase
import com.lantetra.marche.core.database.schemas.ProductViewFromSearch
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.network.models.listingfilters.FilterIcon
import com.lantetra.marche.core.router.LoadAfterRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.SearchRoute
import com.lantetra.marche.databinding.SearchPageFragmentBinding
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.listing.adapter.ProductListItem
import com.lantetra.marche.listing.view.ListingAdapters
import com.lantetra.marche.search.SearchFragment
import com.lantetra.marche.search.adapter.ShimmerSuggestionItem
import com.lantetra.marche.search.model.AutoCompleteData
import com.lantetra.marche.search.model.SearchEventType
import com.lantetra.marche.search.model.SearchPageModel
import com.lantetra.marche.search.model.WizzyPayLoadData
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.absoluteValue

class SearchViewController(viewBinding: SearchPageFragmentBinding, stateUpdater: Router,
                           searchFragment: SearchFragment, searchedQuery: String
) : Observer<SearchPageModel?> {
    private val binding = viewBinding
    /**
     * Response id of the last applied payload. It is null before any payload arrives and again
     * whenever a payload is null.
     */
    private var lastSearchKey: String? = null
    val router = stateUpdater
    private val searchHost = searchFragment
    var searchedQuery = searchedQuery
        private set
    /**
     * Set to true whenever a new search starts. Set back to false when products arrive or the
     * field is emptied.
     */
    private var pendingFlag = true
    private val itemAdapter = ListingAdapters()
    /**
     * Asks the Router for the next page as the grid nears its end. Each new search restarts its
     * numbering with resetPageCount(0), and applyResults turns it back on only when the payload
     * reports more pages.
     */
    private var scrollListener: EndlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(page: Int) {
            itemAdapter.errorAdapter.clear()
            // The progress row goes into errorAdapter, after the product rows, so setupSpanSize
            // gives it the full width.
            itemAdapter.setErrorItems(listOf(com.mikepenz.fastadapter.ui.items.ProgressItem()))
            // Off while the page loads: the progress row would ask for the page after it at once.
            this.disable()
            router.route(LoadAfterRoute(page).toRouteString())

        }

    }
    private var suggestionsViewIds = intArrayOf(android.R.id.text1)
    private var suggestionsFromKeys = arrayOf("suggest_text_1")
    /**
     * Mirrors the filter button's visibility as applyFilterIcon last set it.
     */
    private var filterVisibility = View.GONE
    /**
     * On the search key with non-empty text, this clears the old rows, restarts paging at page 0,
     * shows placeholders and routes the text as an auto-complete selection. Each & becomes a space
     * so it cannot split the route's query string. It returns true for every action, so the event
     * is always consumed.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!v?.text.isNullOrEmpty()) {
                itemAdapter.contentAdapter.clear()
                scrollListener.resetPageCount(0)
                pendingFlag = true
                showPlaceholders()
                router.route("/fn/internal?action=auto-complete-selection&value=${v?.text.toString().replace("&"," ")}")
                binding.searchInput.dismissDropDown()
                searchHost.setupStatusBar()
            }
        }
        return true
    }
    /**
     * Focuses the field, sets the search IME action and opens the keyboard. It then pre-fills
     * searchedQuery, but only into an empty field, and wires up the grid.
     */
    init {
        binding.searchInput.requestFocus()
        binding.searchInput.imeOptions = EditorInfo.IME_ACTION_SEARCH
        ViewFocusHelper.showKeyboard(binding.searchInput)
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v,actionId,event)
        }
        // The pre-fill happens before the text watcher is added, so it sends no route.
        if (binding.inputLayout.editText?.text.isNullOrEmpty() && searchedQuery.isNotEmpty()) {
            binding.inputLayout.editText?.setText(searchedQuery)
}
        binding.inputLayout.editText?.addTextChangedListener(object: TextWatcher  {
            override fun afterTextChanged(s: Editable?) {
                             }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (searchedQuery != s) {
                    binding.fabButton.visibility = View.GONE
                    // An emptied field drops all rows and the progress row. The else branch below
                    // still routes a SearchRoute for the empty text.
                    if (s == null || s.isEmpty()) {
                        itemAdapter.contentAdapter.clear()
                        itemAdapter.errorAdapter.clear()
                        pendingFlag = false
                    }
                    // A jump of more than one character means a whole suggestion was picked
                    if (abs(before - count) > 1 && !s.isNullOrEmpty()) {
                        itemAdapter.contentAdapter.clear()
                        scrollListener.resetPageCount(0)
                        pendingFlag = true
                        showPlaceholders()
                        router.route("/fn/internal?action=auto-complete-selection&value=${s.toString().replace(
                            "&",
                            " "
                        )}")
                    } else {
                        // Worked case: typing one letter gives before 0 and count 1, a difference
                        // of 1, so the text goes out as a plain SearchRoute. Replacing 2
                        // characters with 9 gives a difference of 7, so the text is routed as a
                        // selection instead.
                        router.route(SearchRoute(s.toString().replace("&"," ")).toRouteString())
                    }
                }
            }

        })
        setupItemClicks()
        binding.resultsList.adapter = itemAdapter.fastAdapter
        // Two spans per row: a product takes one span, so two products share a row, and full-width
        // rows take both spans.
        val layoutManager = GridLayoutManager(binding.root.context, 2)
        setupSpanSize(layoutManager)
        binding.resultsList.layoutManager = layoutManager
        binding.resultsList.setHasFixedSize(true)
        binding.resultsList.addOnScrollListener(scrollListener)
        binding.resultsList.addItemDecoration(
            GridSpacingItemDecoration(
                layoutType = 1,
                leftSpacing = 1,
                bottomSpacing = 16
            )
        )
        // Scrolling by more than two pixels refreshes the status bar.
        binding.resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy.absoluteValue > 2) {
                    searchHost.setupStatusBar()
                    }
            }
        })
        binding.router = stateUpdater
        binding.fabButton.visibility = View.GONE
        binding.searchInput.setOnItemClickListener { parent, view, position, id ->
            val adapter = parent.adapter
            val selected = adapter.getItem(position)
        }

    }

     /**
      * Every emitted model, null included, goes straight to bindSearchResponse.
      */
     override fun onChanged(value: SearchPageModel?) {
        bindSearchResponse(value)
    }
    /**
     * Suggestions replace the dropdown adapter only when the list is non-empty, so an empty list
     * keeps the previous entries. Products replace the content only when the list is non-empty, so
     * a null or empty list leaves the current rows, such as the placeholders, on screen.
     */
    private fun applyResults(products: List<ContentItem>?, meta: WizzyPayLoadData?, suggestions: List<AutoCompleteData> ?) {
        if (suggestions?.isNotEmpty() == true) {
            val adapter = ArrayAdapter(binding.root.context, R.layout.search_suggestions_item,R.id.tv_title, suggestions.map { it.text })
            val inputField = binding.inputLayout.editText as? AutoCompleteTextView
            inputField?.setAdapter(adapter)
            adapter.notifyDataSetChanged()
        }
        lastSearchKey = meta?.responseId
        itemAdapter.errorAdapter.clear()
        // no further pages to load
        if (meta == null || meta.pages == 0 || meta.pages == meta.currentPage) {
            scrollListener.disable()
        } else {
            scrollListener.enable()
        }

        products?.takeIf { it.isNotEmpty() }?.let { productItems ->
            val mappedItems = productItems.map { ProductListItem(it, router).also{ item -> item.identifier = it.id.hashCode().toLong() } }
            itemAdapter.setContentItems(mappedItems)
            pendingFlag = false
        }
    }

     /**
      * Runs after applyResults, so an error with isStatus true replaces the rows just set with a
      * single error row. A null error, or one with isStatus false, changes nothing.
      */
     private fun showErrorItem(error: ErrorModel?) {
        if (error == null || !error.isStatus) return
        val errorItem = ErrorPageItem(error, router, false).also { it.identifier = 23857923 }
        itemAdapter.setContentItems(listOf(errorItem))

    }

    /**
     * A null icon hides the filter button. Any other icon shows it and marks it selected when the
     * icon is active. The text watcher hides the button on every edit, and it comes back with the
     * next icon emitted.
     */
    private fun applyFilterIcon(icon: FilterIcon?) {
        binding.filterIcon = icon
        binding.fabButton.isSelected = icon?.active ?: false
        binding.fabButton.visibility = if (icon == null) View.GONE else View.VISIBLE
        filterVisibility = if (icon == null) View.GONE else View.VISIBLE
    }

    /**
     * Only true acts: it wipes the rows and the progress row, restarts paging at 0 and shows
     * placeholders. False is ignored.
     */
    private fun onSearchCleared(clear: Boolean) {
        if (clear) {
            itemAdapter.contentAdapter.clear()
            itemAdapter.fastAdapter.notifyAdapterDataSetChanged()
            itemAdapter.errorAdapter.clear()
            scrollListener.resetPageCount(0)
            showPlaceholders()
        }

    }

     fun showPlaceholders() {
        // No next page while a search is pending: the results enable paging when they have more pages.
        scrollListener.disable()
        itemAdapter.errorAdapter.clear()
        // Eight shimmer rows with identifiers 0 to 7 replace the content until results arrive.
        itemAdapter.setContentItems((0..7).map {
            ShimmerSuggestionItem().also { item ->
                item.identifier = it.toLong()
            }
        }.toList())
    }

     /**
      * Forwards cleared-search signals to onSearchCleared.
      */
     val clearResultsListener = Observer<Boolean> { onSearchCleared(it)  }

     /**
      * Forwards filter icon updates, null included, to applyFilterIcon.
      */
     val filterIconListener = Observer<FilterIcon> {applyFilterIcon(it) }

     fun bindSearchResponse(searchPageModel: SearchPageModel?) {
        // Results are applied first, so a status error shown next takes over the grid.
        applyResults(searchPageModel?.data as List<ContentItem>?, searchPageModel?.payload, searchPageModel?.suggestions)
        showErrorItem(searchPageModel?.error)
    }

     /**
      * Only taps on a product's image count, because onBind attaches the hook to productImage for
      * product holders and to nothing for other rows. A tap stores its position in
      * ListingPageFragment.page, routes to the product link and sends two analytics events tagged
      * with lastSearchKey. It also saves a ProductViewFromSearch row, using an empty key when
      * lastSearchKey is null.
      */
     fun setupItemClicks() {
        itemAdapter.fastAdapter.addEventHook(object : ClickEventHook<AbstractItem<*>>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is ProductListItem.ProductListViewHolder) viewHolder.binding.productImage else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AbstractItem<*>>, item: AbstractItem<*>) {
                if (item is ProductListItem) {
                    ListingPageFragment.page = position
                    item.stateUpdater.route(item.contentItem.link)
                    AnalyticsTracker.sendProductViewEvent(SearchEventType.PRODUCT_VIEW.value,item.contentItem,lastSearchKey)
                    AnalyticsTracker.sendProductViewEvent(SearchEventType.SEARCH_RESULTS_CLICKED.value,item.contentItem,lastSearchKey)
                    // Without a context the dao is null, and the insert below is skipped.
                    val dao = searchHost.context?.let { AppRoomDatabase.getInstance(it).getMarcheDao() }

                    // The insert runs on the IO dispatcher, off the main thread that handles the
                    // tap.
                    CoroutineScope(Dispatchers.IO).launch {
                        dao?.insertViewFromSearch(
                            ProductViewFromSearch(item.contentItem.id,lastSearchKey.orEmpty())
                        )
                    }
                }
            }
        })
    }

     /**
      * Positions inside contentAdapter get 2 spans for suggestion or error layouts and 1
      * otherwise. Positions past the content get 2 while errorAdapter holds a row. Example: with
      * 10 products and the progress row, positions 0 to 9 take 1 span and position 10 takes 2.
      */
     fun setupSpanSize(
        layoutManager: GridLayoutManager
    ) {
        // Suggestion, error and placeholder rows span the full width
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when {
                    itemAdapter.contentAdapter.adapterItems.size > position -> {
                        val item = itemAdapter.contentAdapter.adapterItems[position]
                        val layoutRes = item?.layoutRes
                        if (layoutRes == R.layout.search_suggestions_item || layoutRes ==
                            R.layout.error_page_item) {
                            return 2
                        }
                    }
                    itemAdapter.errorAdapter.adapterItems.size > 0 ->{
                        return 2
                    }
                }
                return 1
            }
        })
    }

}

/*
 * Connects the wish list screen to WishListViewModel. In onAttach the fragment gets the view model
 * and gives it the host's RouteListener and a QueryProvider that reads this fragment's pageQuery.
 * Header and items are fetched with the current query once the activity is created, and again
 * whenever onPageQueryUpdated brings a new query. onViewCreated connects the view model's four
 * LiveData streams to WishListPageView observers tied to the view lifecycle.
 */
package com.lantetra.marche.wishlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.VerticalRecyclerViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.wishlist.view.WishListPageView

class WishListFragment: BasePageFragment() {
    private val apiService = ApiClient.apiService
    private lateinit var viewModel: WishListViewModel
    private lateinit var binding: VerticalRecyclerViewBinding

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // The query is stored before fetching so that next-page loads, which read pageQuery
        // through QueryProvider, use the same query.
        this.pageQuery = updatedPageQuery
        fetchWishList(this.pageQuery)
    }

    /**
     * Both requests start without waiting for each other. Each one cancels the view model's own
     * earlier call of its kind, so repeated fetches do not pile up.
     */
    private fun fetchWishList(queryHashMap: HashMap<String, String>) {
        viewModel.fetchHeader(apiService, queryHashMap)
        viewModel.fetchItems(apiService, queryHashMap)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fetchWishList(pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ViewModelProvider(this) scopes the view model to this fragment, so it keeps its state
        // and calls across view re-creation.
        viewModel = ViewModelProvider(this).get(WishListViewModel::class.java)
        try {
            viewModel.routeHandler = context as RouteListener
            // The getter reads pageQuery on every access rather than copying it, so later page
            // loads see the newest query.
            viewModel.queryProvider = object : QueryProvider {
                override val queryMap: HashMap<String, String>
                    get() = this@WishListFragment.pageQuery
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    interface QueryProvider {
        val queryMap: HashMap<String, String>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.vertical_recycler_view, container, false)
        binding = VerticalRecyclerViewBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page view gets the view model's routeObserver, so its route events reach the view
        // model's navigator first.
        val pageView = WishListPageView(binding, viewModel.routeObserver)

        viewModel.headerState.observe(viewLifecycleOwner, pageView.headerLiveData)
        viewModel.wishListState.observe(viewLifecycleOwner, pageView.pageLiveData)
        viewModel.listLoadingState.observe(viewLifecycleOwner, pageView.refreshLiveData)
        viewModel.headerLoadingState.observe(viewLifecycleOwner, pageView.shimmerLiveData)
    }
}

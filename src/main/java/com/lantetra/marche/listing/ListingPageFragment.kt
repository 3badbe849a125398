/*
 * Shows one product listing page. On attach it gets its view model, stores this page's id in the
 * shared companion, links the view model to the hosting activity's route handler and to this
 * fragment's current query, and starts the header, first-page and filter-icon requests. Once the
 * view exists, a content view observes the view model's LiveData and sends item actions back
 * through the view model's router. Swipe-to-refresh reloads page 0. Countdown timers reported
 * through onTick are kept until the view is destroyed, and then they are cancelled.
 */
package com.lantetra.marche.listing

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.Fade
import android.transition.TransitionInflater
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.databinding.ProductListingPageBinding
import com.lantetra.marche.listing.view.ListingActions
import com.lantetra.marche.listing.view.ProductListingPageContentView
import com.lantetra.marche.main.BasePageFragment
import kotlin.TypeCastException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * this is a pure product listing page
 */

class ListingPageFragment : BasePageFragment(), ListingActions, TimerListener {

    /**
     * Companion values are shared by every instance of this fragment. The view model reads pageId
     * for each request, so each fragment sets its own id on attach and again on resume.
     */
    companion object {
        /**
         * Adapter position in the content list that the exit shared-element callback looks up to
         * find the image it maps.
         */
        var page: Int = 0
        /**
         * First visible position of the nested header list, saved in onPause; it is shared by
         * every instance.
         */
        var scrollPosition: Int = 0
        /**
         * When this is null, every request in the view model falls back to the page id "lp".
         */
        var pageId: String? = null
    }

    /**
     * Lets the view model read the query at the moment it loads a later page, so it gets whatever
     * query is current then rather than the one from attach time.
     */
    interface QueryProvider {
        fun getQuery(): HashMap<String, String>
    }

    private lateinit var pageViewModel: ListingPageViewModel
    private lateinit var binding: ProductListingPageBinding
    private val marcheAPIService = ApiClient.apiService
    /**
     * Timers collected by onTick; onDestroyView cancels them and empties the list.
     */
    private val countDownTimers = ArrayList<CountDownTimer>()

    /**
     * Starts three separate requests with the same query. Because fetchPage is called with page 0,
     * it cancels any page call still pending and replaces the list when the reply arrives.
     */
    private fun loadPage(queryHashMap: HashMap<String, String>) {

        pageViewModel.fetchHeader(marcheAPIService, queryHashMap)
        pageViewModel.fetchPage(marcheAPIService, queryHashMap, 0, false)
        pageViewModel.fetchFilterIcon(marcheAPIService, queryHashMap)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoped to this fragment, so the view model and its LiveData survive the view being
        // destroyed and created again.
        pageViewModel = ViewModelProvider(this).get(ListingPageViewModel::class.java)
        // Must be set before loadPage below, because the view model reads this companion value
        // when it builds each request.
        pageId = arguments?.getString("pageId")
        try {
            // The hosting context must implement RouteListener. ListingRouteHandler forwards every
            // action it does not handle itself to this handler.
            pageViewModel.routeHandler = context as RouteListener
            // Returns pageQuery each time it is called, so loadAfter uses the query most recently
            // stored by onPageQueryUpdated.
            pageViewModel.queryProvider = object : QueryProvider {
                override fun getQuery(): HashMap<String, String> {
                    return pageQuery
                }
            }
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }

        // Requests start before any view exists. Their results wait in the LiveData until the
        // observers attach in onViewCreated.
        loadPage(pageQuery)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_product_listing_page, container, false)
        binding = ProductListingPageBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Each cancel has its own try block, so an exception from one timer does not stop the
        // others from being cancelled.
        countDownTimers.forEach {
            try {
                it.cancel()
            } catch (e: Exception) {

            }
        }
        // Emptied so a recreated view starts with no stale timers.
        countDownTimers.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Position 0 of the content list holds the header item, which contains the nested
        // rv_lp_header list. If that holder or list is not bound, scrollPosition keeps its
        // previous value.
        val headerViewHolder = binding.rvLpContent.findViewHolderForAdapterPosition(0)
        val headerRecycler = headerViewHolder?.itemView?.findViewById<RecyclerView>(R.id.rv_lp_header)
        val linearLayoutManager = headerRecycler?.layoutManager as LinearLayoutManager?
        if (linearLayoutManager != null) {
            scrollPosition = linearLayoutManager.findFirstVisibleItemPosition()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again because the companion is shared, and another listing instance may have
        // overwritten pageId while this one was in the background.
        pageId = arguments?.getString("pageId")
        requestStateUpdateWithData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content view gets the view model's router for item state changes and this fragment
        // as the handler for its ListingActions.
        val contentView =
            ProductListingPageContentView(
                binding,
                pageViewModel.stateUpdater,
                this
            )

        // These observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and are not duplicated when it is created again.
        pageViewModel.pageResult.observe(viewLifecycleOwner, contentView.headerStateLiveData)
        pageViewModel.pageModel.observe(viewLifecycleOwner, contentView.contentLiveData)
        pageViewModel.loading.observe(viewLifecycleOwner, contentView.shimmerLiveData)
        pageViewModel.refreshing.observe(viewLifecycleOwner, contentView.resetLiveData)
        pageViewModel.filterIcon.observe(viewLifecycleOwner, contentView.filterIconLiveData)


        binding.swipeRefresh.setOnRefreshListener {
            // A refresh asks only for page 0 with resetPageCount set to true. The header and
            // filter icon are not fetched again.
            pageViewModel.fetchPage(
                ApiClient.apiService, pageQuery, 0,
                true
            )
        }

        binding.swipeRefresh.setColorSchemeResources(
            R.color.colorSwipeRefreshProgress1,
            R.color.colorSwipeRefreshProgress2,
            R.color.colorSwipeRefreshProgress1
        )

        //to change the background color
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorSwipeRefreshBarBackground)

        /*Setup transitions*/
        setupTransitions()
        // The enter transition is held back and released 200 ms later on the main thread.
        postponeEnterTransition()
        GlobalScope.launch(context = Dispatchers.Main) {
            delay(200)
            startPostponedEnterTransition()
        }
    }

    /*Transitions*/

    private fun setupTransitions() {
        // 1. Exit transition
        exitTransition = Fade()

        // 2. Shared Elements Transition
        sharedElementReturnTransition = TransitionInflater.from(context)
                .inflateTransition(R.transition.change_bounds_and_transform)


        // 3. Enter transition
        enterTransition = Fade()

        // When leaving this page, the first shared element name is pointed at the image in the
        // item at adapter position page. If that holder is not bound, the mapping is left as it
        // was.
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                // Locate the ViewHolder for the stored position.
                val selectedViewHolder = binding.rvLpContent.findViewHolderForAdapterPosition(page)
                        ?: return
                try {
                    // Map the first shared element name to the child ImageView.
                    val current =
                            selectedViewHolder.itemView.findViewById<ImageView>(R.id.iv_list_item)
                    if (current != null) {
                        // Only the first name is remapped; any other names keep their default
                        // views.
                        names.firstOrNull()?.let { sharedElements[it] = current }
                    }
                } catch (e: ClassCastException) {
                    Log.e("TEst", "e " + e.message)

                }

            }
        })
    }




    override fun onItemSelected(position: Int) {
        super<ListingActions>.onItemSelected(position)
    }

    /**
     * Null timers are ignored. Every reported instance is stored, including repeats, until the
     * view is destroyed.
     */
    override fun onTick(timer: CountDownTimer?) {
        timer?.let { countDownTimers.add(it) }
    }


    /**
     * The three requests receive the new map directly. pageQuery, which is used by swipe refresh
     * and the query provider, is updated only after they start.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        loadPage(updatedPageQuery)
        pageQuery = (updatedPageQuery)
    }

    override fun onViewClicked(view: View) {
        // The interface default runs first, and then the clicked view is recorded.
        super<ListingActions>.onViewClicked(view)
        handleViewClick(view)
    }

    /**
     * The clicked view is where the shared-element transition to the next page starts.
     */
    private fun handleViewClick(view: View) {
        rootView = view
    }

    override fun onRefresh() {
        super<ListingActions>.onRefresh()
    }

    override fun onPageChanged(adapterPosition: Int) {

    }


}

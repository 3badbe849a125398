/*
 * Hosts the category page and fetches it through the view model on attach, on query updates and on
 * pull to refresh. Once the view exists, it binds header, content and loading state to observers.
 * The enter transition is postponed on fresh creation and restarted on first pre-draw, on refresh,
 * or when the stored transition position is reached. When a transition name argument is given, a
 * shared element callback maps the first row's heading. Count-down timers reported through onTick
 * are kept and cancelled when the view is destroyed.
 */
package com.lantetra.marche.categories

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.SharedElementCallback
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.categories.view.CategoryPageObservers
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.databinding.CategoryPageBinding
import com.lantetra.marche.listing.view.ListingActions
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.PageType

class CategoryPageFragment : BasePageFragment(), ListingActions, TimerListener {

    private lateinit var viewModel: CategoryViewModel
    private lateinit var binding: CategoryPageBinding

    /**
     * Stores the new query first so later refreshes reuse it, then requests the page without view
     * data.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        this.pageQuery = updatedPageQuery
        viewModel.requestCategoryPage(ApiClient.apiService, this.pageQuery)
    }

    override fun onItemSelected(adapterPosition: Int) {
        super.onItemSelected(adapterPosition)
    }

    override fun onViewClicked(view: View?) {
        super.onViewClicked(view)
        rootView = view
    }

    override fun onRefresh() {
        super.onRefresh()
        // Only pages opened with a transition name restart the postponed transition here.
        if (arguments?.getString(resources.getString(R.string.iv_transition_name)) != null)
            startPostponedEnterTransition()
    }

    override fun onPageChanged(adapterPosition: Int) {
        if (transitionPosition == adapterPosition)
            startPostponedEnterTransition()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)

        // The first request is sent as soon as the view model exists, before any view is created,
        // and is the only one that passes the view_data argument.
        viewModel.requestCategoryPage(ApiClient.apiService, pageQuery, arguments?.getString("view_data"))

        try {
            // If the host does not implement RouteListener, the stack trace is printed and
            // routeHandler stays unset.
            viewModel.routeHandler = context as RouteListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.category_page, container, false)
        binding = CategoryPageBinding.bind(view)
        return view
    }

    /**
     * A timer reported more than once is stored more than once, since duplicates are not filtered.
     */
    private val pendingTimers: ArrayList<CountDownTimer> = ArrayList()

    override fun onDestroyView() {
        // Cancel failures are ignored so one timer cannot stop the rest from being cancelled; the
        // list is emptied before the base teardown.
        pendingTimers.forEach {
            try {
                it.cancel()
            } catch (e: Exception) {
            }
        }
        pendingTimers.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
        MainActivity.updateCurrentPage(PageType.CP.pageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stateUpdater = viewModel.stateUpdater

        // Registering with viewLifecycleOwner ends these subscriptions when the view is destroyed,
        // not when the fragment is.
        val categoryPageObservers = CategoryPageObservers(binding, stateUpdater, this)

        //Update view when new state new arrives
        viewModel.headerState.observe(viewLifecycleOwner, categoryPageObservers.categoryLiveData)
        viewModel.contentState.observe(viewLifecycleOwner, categoryPageObservers.pageLiveData)
        viewModel.loadingState.observe(viewLifecycleOwner, categoryPageObservers.shimmerLiveData)

        //Listen to refresh event
        binding.refreshLayout.setOnRefreshListener {
            viewModel.requestCategoryPage(ApiClient.apiService, pageQuery)
        }

        binding.refreshLayout.setColorSchemeResources(
            R.color.colorSwipeRefreshProgress1,
            R.color.colorSwipeRefreshProgress2,
            R.color.colorSwipeRefreshProgress1
        )
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorSwipeRefreshBarBackground)

        if (arguments?.getString(resources.getString(R.string.iv_transition_name)) != null)
            setupSharedElementTransition()

        //postpone the transition so that we can change them later
        if (savedInstanceState == null)
            // Postponed only on a fresh creation; the pre-draw hook below restarts it, so the
            // screen does not wait past its first frame.
            postponeEnterTransition()

        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

    }

    override fun onTick(timer: CountDownTimer?) {
        timer?.let { pendingTimers.add(it) }
    }

    private fun setupSharedElementTransition() {
        sharedElementEnterTransition = (TransitionInflater.from(context).inflateTransition(R.transition.image_shared_element_transition))
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                // Map the first shared element name to the heading of the first list item
                try {
                    // Returns without mapping while the first row is not laid out yet; any other
                    // failure is swallowed, leaving sharedElements unchanged.
                    val firstViewHolder = binding.recyclerView.findViewHolderForAdapterPosition(0) ?: return
                    val view = firstViewHolder.itemView.findViewById<TextView>(R.id.tv_cp_heading)
                    val sharedElementName = names.firstOrNull()
                    if (sharedElementName != null)
                        sharedElements[sharedElementName] = view
                } catch (e: Exception) {
                }
            }
        })
    }

    companion object {

        /**
         * Shared by every instance of this fragment, so the last position set through
         * updateTransitionPosition applies to all of them.
         */
        private var transitionPosition = 0

        fun updateTransitionPosition(position: Int) {
            transitionPosition = position
        }

    }

}

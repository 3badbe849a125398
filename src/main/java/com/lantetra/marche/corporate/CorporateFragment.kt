/*
 * Fragment for the corporate gifting page. It creates a CorporateFormViewModel on attach and
 * starts the page load there. On view creation it connects the view model's LiveData to a
 * CorporatePageView and a success popup. Pausing resets the view model; resuming marks this page
 * as current and clears the previous submit result. Pull-to-refresh reloads the page.
 */
package com.lantetra.marche.corporate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.corporate.view.CorporatePageView
import com.lantetra.marche.databinding.VerticalRvWithSrlBinding
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.PageType
import java.util.HashMap

class CorporateFragment : BasePageFragment() {
    /**
     * Query updates are ignored; the page loads from pageQuery only on attach and on refresh.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {}
    private lateinit var viewModel: CorporateFormViewModel
    private lateinit var binding: VerticalRvWithSrlBinding
    private val dataSource = ApiClient.apiService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so loadPage can start before any view exists. Every observer set up
        // in onViewCreated depends on this instance.
        viewModel = ViewModelProvider(this)[CorporateFormViewModel::class.java]
        try {
            // If the host is not a RouteListener, the cast throws and the error is only printed.
            // Neither listener is set, but loading still goes ahead below.
            val routeHandler = context as RouteListener
            viewModel.routeHandler = routeHandler
            viewModel.contentListener = (object : Listener {})
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        viewModel.loadPage(dataSource, pageQuery)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            R.layout.vertical_rv_with_srl_view,
            container,
            false
        )
        binding = VerticalRvWithSrlBinding.bind(view)
        return view
    }

    override fun onPause() {
        super.onPause()
        viewModel.reset()
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
        // Resetting submitSuccess to null means the form observer starts from null rather than
        // from a result set before the pause.
        viewModel.submitSuccess.setValue(null)
        MainActivity.updateCurrentPageId(PageType.CORPORATE_GIFTING.pageId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if(binding.recyclerView.childCount != 0) {
            binding.recyclerView.scrollToPosition(0)
        }

        CorporatePageView(binding, viewModel.stateUpdater).also {
            viewModel.pageData.observe(viewLifecycleOwner, it)
            viewModel.pageState.observe(viewLifecycleOwner, it.snackbarObserver)
            viewModel.submitSuccess.observe(viewLifecycleOwner, it.scrollToFormObserver)
            viewModel.submitting.observe(viewLifecycleOwner, it.formLoadingObserver)
        }
        viewModel.loading.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                // Showing the popup needs a fragment manager; when there is none, a true loading
                // value shows nothing.
                fragmentManager?.let { viewModel.showSuccessPopup(it) }
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reloads with an extra 0 argument, then resets the view model. It also sets
            // HomeFragment.pendingPage, a static value shared with that fragment, to -1.
            viewModel.loadPage(dataSource, pageQuery, 0)
            viewModel.reset()
            HomeFragment.pendingPage = -1
        }
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.colorSwipeRefreshProgress1,
            R.color.colorSwipeRefreshProgress2,
            R.color.colorSwipeRefreshProgress1
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorSwipeRefreshBarBackground)
    }

    interface Listener {

    }
}

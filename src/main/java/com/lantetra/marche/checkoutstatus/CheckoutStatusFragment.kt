/*
 * Shows the checkout status page and starts an in-app review request. onAttach wires the view
 * model, hands it the host as route listener and starts the fetch. onViewCreated then observes the
 * view model's state through CheckOutStatusView, so the page draws whatever state the fetch has
 * reached by then. A page query update fetches again with the new query.
 */
package com.lantetra.marche.checkoutstatus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lantetra.R
import com.lantetra.marche.checkoutstatus.view.CheckOutStatusView
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.update.InAppReviewRequester
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckoutStatusFragment : BasePageFragment() {

    private lateinit var viewModel: CheckoutStatusViewModel
    private val marcheAPIService = ApiClient.apiService
    lateinit var reviewManager: ReviewManager
    lateinit var reviewRequester:InAppReviewRequester
    /**
     * Must not run before onAttach, because viewModel is lateinit and first set there.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        viewModel.fetchCheckoutStatus(marcheAPIService, pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(CheckoutStatusViewModel::class.java)
        reviewRequester = ViewModelProvider(this).get(InAppReviewRequester::class.java)
        try {
            // Set before the fetch, because stateUpdater reads routeHandler when the response
            // callbacks route, and an unset lateinit read throws.
            viewModel.routeHandler = context as RouteListener
        } catch (e: TypeCastException){
            e.printStackTrace()
        }
        // Runs before any view exists; the LiveData keeps the latest model and hands it to the
        // observer added in onViewCreated.
        viewModel.fetchCheckoutStatus(marcheAPIService,pageQuery)
        reviewManager = ReviewManagerFactory.create(context)
        // The manager is created first because launchReviewRequest receives it; the same manager
        // later launches the flow.
        reviewRequester.launchReviewRequest(reviewManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.check_out_status_page, container, false)
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and gets the
        // latest state at once when added.
        viewModel.state.observe(
            viewLifecycleOwner,
            CheckOutStatusView(
                view,
                viewModel.stateUpdater
            )
        )
        // Show the in-app review flow once the review info is available
        viewLifecycleOwner.lifecycleScope.launch (Dispatchers.Main) {
            // The coroutine runs in the view's lifecycle scope, so it is cancelled with the view
            // before requireActivity can run on a detached fragment.
            val reviewInfo = reviewRequester.awaitReviewInfo()
            if (reviewInfo != null) {
                reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
            }
        }
    }
    companion object
}

/*
 * Shows the cancellation status page and may prompt the user for an in-app review. onAttach gets
 * the view model, gives it the attaching context as its route handler and starts the status fetch.
 * onCreateView inflates the vertical list layout, and onViewCreated attaches an observer that
 * draws each page model into that binding. onAttach also starts a review request with a
 * ReviewManager, and once review info arrives the review flow is launched at most once for each
 * fragment instance.
 */
package com.lantetra.marche.cancellation.cancellationstatus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.cancellation.cancellationstatus.view.CancellationStatusObserver
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.update.InAppReviewRequester
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CancellationStatusFragment : BasePageFragment() {

    /**
     * Assigned in onAttach, so onPageQueryUpdated must not run before attach or this lateinit read
     * throws.
     */
    private lateinit var viewModel: CancellationStatusViewModel
    private val apiService: ApiService = ApiClient.apiService
    /**
     * Set in onCreateView and read in onViewCreated, which always runs after it.
     */
    private lateinit var dataBinding: VerticalRvViewBinding
    lateinit var reviewManager: ReviewManager
    lateinit var model: InAppReviewRequester
    /**
     * This is an instance field, so it survives view recreation and keeps the review flow from
     * launching twice.
     */
    private var reviewFlowLaunched = false

    /**
     * The new query replaces the old one and a fresh fetch starts; its result reaches the screen
     * through pageLiveData.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        viewModel.fetchCancellationStatus(apiService, pageQuery)
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(CancellationStatusViewModel::class.java)
        model = ViewModelProvider(this).get(InAppReviewRequester::class.java)

        try {
            // The view model's stateUpdater returns this handler as its navigator, so routes from
            // the page go to the host context.
            viewModel.routeHandler = context as RouteListener
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
        // The fetch can finish before any view exists; LiveData keeps the latest value and hands
        // it to the observer added later in onViewCreated.
        viewModel.fetchCancellationStatus(apiService, pageQuery)

        reviewManager = ReviewManagerFactory.create(context)
        // Only starts the request; the resulting review info is awaited in onViewCreated.
        model.launchReviewRequest(reviewManager)

    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.vertical_rv_view, container, false)
        dataBinding = VerticalRvViewBinding.bind(view)
        return view
    }

    @Override
    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to viewLifecycleOwner, so the observer is removed with the view, and each new
        // view gets an observer bound to its own dataBinding.
        viewModel.pageLiveData.observe(viewLifecycleOwner, CancellationStatusObserver(viewModel.stateUpdater,
            dataBinding))
        // Launch the in-app review flow once review info is available
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val reviewInfo = model.awaitReviewInfo()
            // If no review info comes back, nothing is launched and the flag stays false.
            if (reviewInfo != null && !reviewFlowLaunched) {
                reviewFlowLaunched = true
                reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
            }
        }
    }

    companion object {
    }

}

/*
 * Hosts the track order page. The view model is obtained when the fragment attaches, a fetch
 * starts each time the view is created, and an observer bound to the current view draws the page
 * models that result. The view binding lives only between view creation and view destruction.
 */
package com.lantetra.marche.trackorder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.VerticalRecyclerViewV2Binding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.trackorder.view.TrackOrderPageObserver

class TrackOrderFragment : BasePageFragment() {

    private var binding: VerticalRecyclerViewV2Binding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val screenBinding get() = binding!!

    private lateinit var viewModel: TrackOrderViewModel

    private val apiService = ApiClient.getApiService()

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = androidx.lifecycle.ViewModelProvider(this)
            .get(TrackOrderViewModel::class.java)
        try {
            // The view model needs this listener before fetchTrackOrder runs, and onCreateView
            // triggers that call after attach.
            viewModel.routeHandler = context as RouteListener
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerticalRecyclerViewV2Binding.inflate(inflater, container, false)
        viewModel.fetchTrackOrder(apiService, pageQuery)
        return screenBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle drops this observer when the view is destroyed. On
        // recreation, a new observer wraps the fresh binding.
        viewModel.orderState.observe(
            viewLifecycleOwner,
            TrackOrderPageObserver(screenBinding, viewModel.stateUpdater)
        )
    }

}

/*
 * Hosts the required-filters page. The view model is fetched on attach, and a load starts once the
 * activity exists and again on each page query change. Every state the view model publishes is
 * rendered by a RequiredFiltersView built on this fragment's layout binding.
 */
package com.lantetra.marche.brandmodel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.brandmodel.view.RequiredFiltersView
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.RequiredFiltersPageBinding
import com.lantetra.marche.main.BasePageFragment

class RequiredFiltersFragment : BasePageFragment() {
    private lateinit var viewModel: RequiredFiltersViewModel
    private lateinit var binding: RequiredFiltersPageBinding
    private val apiService: ApiService = ApiClient.apiService

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // Stored first so that any later load that reads pageQuery, such as the one in
        // onActivityCreated, uses this newest query.
        pageQuery = updatedPageQuery
        viewModel.loadRequiredFilters(apiService, updatedPageQuery)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadRequiredFilters(apiService, pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here, before any lifecycle step calls loadRequiredFilters, because viewModel is
        // lateinit. It is scoped to this fragment, so its merged items outlive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(RequiredFiltersViewModel::class.java)
        try {
            // stateUpdater hands this listener to bound views as their navigator.
            viewModel.routeHandler = context as RouteListener
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.required_filters_page, container, false)
        binding = RequiredFiltersPageBinding.bind(root)
        return root
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a new view
        // gets the latest state.
        viewModel.uiState.observe(viewLifecycleOwner, RequiredFiltersView(binding, viewModel.stateUpdater)
        )
    }
}

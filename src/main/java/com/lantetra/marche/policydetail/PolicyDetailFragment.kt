/*
 * Shows the policy detail page by inflating the layout, creating a view model and asking it to
 * fetch data for the current page query. The order in onViewCreated matters: the route handler and
 * binder are set up and the binder is registered as the LiveData observer before the fetch starts,
 * so the response reaches the binder. A query update replaces pageQuery and fetches again, and
 * that response goes through the same observer.
 */
package com.lantetra.marche.policydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.HelpCenterPageBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.policydetail.view.PolicyDetailBinder

class PolicyDetailFragment : BasePageFragment() {

    private var _binding: HelpCenterPageBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    val binding get() = _binding!!

    lateinit var viewModel: PolicyDetailViewModel

    private lateinit var policyDetailView: PolicyDetailBinder

    /**
     * Uses viewModel, which is only assigned in onViewCreated.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        updatePageQuery(updatedPageQuery)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        _binding = DataBindingUtil.inflate(inflater, R.layout.help_center_page_view, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so a recreated view gets
        // the same instance and its last response.
        viewModel = ViewModelProvider(this).get(PolicyDetailViewModel::class.java)
        // Throws ClassCastException unless the host context implements RouteListener. It
        // must be set before any route runs, because the forwarder reads it on every call.
        viewModel.routeHandler = context as RouteListener
        policyDetailView = PolicyDetailBinder(binding, viewModel.router)
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed, and a value
        // already held is delivered again to a new view.
        viewModel.pageLiveData.observe(viewLifecycleOwner, policyDetailView)
        viewModel.fetchPolicyDetail(ApiClient.apiService, pageQuery)
    }

    /**
     * The new query is kept for later views and fetched at once.
     */
    private fun updatePageQuery(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        viewModel.fetchPolicyDetail(ApiClient.apiService, pageQuery)
    }

}

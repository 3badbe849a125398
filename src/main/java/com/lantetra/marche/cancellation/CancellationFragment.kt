/*
 * Hosts the cancellation page. On attach it gets the CancellationViewModel and gives it the host
 * context as its route handler. It then inflates and binds the layout, and once the view exists it
 * fetches with the current page query and attaches a CancellationPageView to the state LiveData
 * for as long as the view lives. A new query replaces pageQuery and fetches again, and each resume
 * asks for a state update.
 */
package com.lantetra.marche.cancellation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.cancellation.view.CancellationPageView
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.CancellationPageViewBinding
import com.lantetra.marche.main.BasePageFragment

class CancellationFragment : BasePageFragment()
{
    private lateinit var viewModel: CancellationViewModel
    private lateinit var binding: CancellationPageViewBinding

    private val apiClient: ApiService = ApiClient.getApiService()

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>)
    {
        pageQuery = updatedPageQuery
        // viewModel is set in onAttach; calling this before attach makes the lateinit access
        // throw.
        viewModel.fetchCancellationPage(apiClient, pageQuery)
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(CancellationViewModel::class.java)
        try
        {
            // If the host is not a RouteListener, routeHandler is left unset, and the cast failure
            // is printed instead of thrown.
            viewModel.routeHandler = context as RouteListener
        } catch (e: ClassCastException)
        {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        val v = inflater.inflate(R.layout.cancellation_page_view, container, false)
        binding = CancellationPageViewBinding.bind(v)
        return v
    }

    override fun onResume()
    {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        viewModel.fetchCancellationPage(apiClient, pageQuery)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment lives on.
        viewModel.stateLiveData
            .observe(viewLifecycleOwner, CancellationPageView(binding, viewModel.routeUpdater))
    }
}

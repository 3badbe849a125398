/*
 * Hosts a generic page. On attach it gets the view model and gives it the host context as its
 * route listener, then inflates a vertical recycler binding and observes the model's page LiveData
 * with a GenericPageRenderer. Loading starts in onActivityCreated and runs again whenever the page
 * query changes, each time passing the current pageQuery to loadPage. Because viewModel and
 * binding are lateinit, onAttach must run before any loadPage call and onCreateView before
 * onViewCreated.
 */
package com.lantetra.marche.genericpage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.genericpage.view.GenericPageRenderer
import com.lantetra.marche.main.BasePageFragment
import kotlin.TypeCastException

class GenericPageFragment : BasePageFragment() {
    private val apiService = ApiClient.apiService
    private lateinit var binding: VerticalRvViewBinding
    private lateinit var viewModel: GenericPageViewModel

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // Storing the query first means later reloads, such as the one in onActivityCreated, use
        // the updated values.
        pageQuery = updatedPageQuery
        viewModel.loadPage(apiService, pageQuery)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadPage(apiService, pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(GenericPageViewModel::class.java)
        try {
            // The view model's router returns this listener as its navigator, so it has to be set
            // before any row asks the router to navigate.
            viewModel.routeHandler = context as RouteListener
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(com.lantetra.R.layout.vertical_rv_view, container, false)
        binding = VerticalRvViewBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the renderer to this view. A recreated view gets
        // a new renderer on the new binding, while the view model and the page it already loaded
        // stay in place.
        viewModel.pageLiveData.observe(viewLifecycleOwner, GenericPageRenderer(binding, viewModel.stateUpdater))
    }
}

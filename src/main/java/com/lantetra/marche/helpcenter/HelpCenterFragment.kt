/*
 * Hosts the help-center page. The fragment-scoped HelpCenterViewModel is created and starts its
 * first fetch in onAttach, before any view exists, and a HelpCenterView is attached as observer of
 * the result in onViewCreated. Because LiveData hands a new observer its latest value, a response
 * that arrives before the view is ready is still shown. A later page query triggers a fresh fetch.
 */
package com.lantetra.marche.helpcenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.HelpCenterPageBinding
import com.lantetra.marche.helpcenter.view.HelpCenterView
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.R

class HelpCenterFragment : BasePageFragment() {
    private val apiService = ApiClient.apiService

    private var binding: HelpCenterPageBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; it throws
     * outside that window.
     */
    private val b get() = binding!!

    private lateinit var viewModel: HelpCenterViewModel
    private lateinit var helpCenterView: HelpCenterView

    /**
     * Relies on onAttach having already set viewModel.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        this.pageQuery = updatedPageQuery
        viewModel.fetchHelpCenter(apiService,pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(HelpCenterViewModel::class.java)
        try{
            // The host context handles the routes that the help-center handler does not consume
            // itself; a host that is not a RouteListener only gets a printed stack trace here.
            viewModel.routeHandler = context as RouteListener
        }catch (e:ClassCastException){
            e.printStackTrace()
        }
        viewModel.fetchHelpCenter(apiService,pageQuery)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.help_center_page_view, container, false)
        binding = HelpCenterPageBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // lives on.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helpCenterView = HelpCenterView(b,viewModel.routeUpdater)
        viewModel.result.observe(viewLifecycleOwner,helpCenterView)

    }

    companion object
}

/*
 * Membership page. On attach it gets a view model, gives it the host as route listener and starts
 * loading data with the page query. The view is inflated from member_ship_page. Once the view
 * exists, the view model's membership state is bound into it through MembershipBinder. The binder
 * also receives the view model's Router, so view actions flow back into the view model. Every
 * resume asks for a bottom-bar update.
 */
package com.lantetra.marche.membership

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.MemberShipBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.membership.view.MembershipBinder

internal class MembershipFragment: BasePageFragment() {

    private lateinit var viewModel: MembershipViewModel
    private lateinit var binding: MemberShipBinding
    private val marcheApiService: ApiService = ApiClient.apiService

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(MembershipViewModel::class.java)
        try {
            // A host that is not a RouteListener is ignored here, and routeHandler stays unset.
            viewModel.routeHandler = context as RouteListener
        } catch (e: Exception){}
        // This runs after super.onAttach, so pageQuery already holds the argument query that is
        // sent as the request filters.
        viewModel.fetchMembershipData(marcheApiService,pageQuery)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.member_ship_page,container,false)
        binding = MemberShipBinding.bind(view)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner limits updates to the view's lifetime, and the latest
        // state, if any, is delivered when the observer becomes active.
        viewModel.membershipData.observe(viewLifecycleOwner, MembershipBinder(viewModel.stateUpdater, binding))
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    companion object MembershipFragmentCompanion {

    }
}

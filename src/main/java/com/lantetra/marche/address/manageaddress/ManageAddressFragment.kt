/*
 * Hosts the manage-address page and connects it to ManageAddressViewModel. onAttach creates the
 * ViewModel and gives it three things: the activity as router, an empty listener, and a
 * ContextProvider that exposes this fragment's child fragment manager for the alert sheets.
 * onViewCreated binds AddressPageView to pageState and passes routeProvider, so taps on the page
 * are routed through ManageAddressRouteHandler. onActivityCreated starts the first load, and each
 * page-query update stores the new query and reloads.
 */
package com.lantetra.marche.address.manageaddress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.address.manageaddress.view.AddressPageView
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.shared.util.ContextProvider
import kotlin.TypeCastException

class ManageAddressFragment : BasePageFragment() {

    private lateinit var viewModel: ManageAddressViewModel

    interface ManageAddressListener {

    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // The stored query is reused by the load in onActivityCreated if the fragment is
        // recreated.
        this.pageQuery = updatedPageQuery
        viewModel.loadManageAddress(pageQuery)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so the pageState observer is already in place when the
        // first result arrives.
        viewModel.loadManageAddress(pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(ManageAddressViewModel::class.java)
        try {
            viewModel.routeHandler = context as RouteListener
            viewModel.listener = object : ManageAddressListener {}
            // Using the child fragment manager makes the alert sheets belong to this fragment
            // rather than to the activity.
            viewModel.callback = object : ContextProvider() {
                override fun getFragmentManager(): FragmentManager = childFragmentManager
            }
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        return inflater.inflate(R.layout.manage_address_page, container, false)
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // routeProvider is passed into the view so its actions reach ManageAddressRouteHandler
        // before the activity sees them.
        viewModel.pageState.observe(viewLifecycleOwner, AddressPageView(view, viewModel.routeProvider))
    }
}

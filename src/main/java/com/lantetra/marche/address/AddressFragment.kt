/*
 * Shows the address form page and drives its loading. onAttach creates a ViewModel scoped to this
 * fragment, gives it the hosting activity as its router and an empty listener, and starts the
 * first fetch. onViewCreated then binds an AddressFormController to the ViewModel's state.
 * onAttach runs before onViewCreated, so viewModel is always set by the time the observer is
 * registered.
 */
package com.lantetra.marche.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.address.view.AddressFormController
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.main.BasePageFragment
import kotlin.TypeCastException

class AddressFragment : BasePageFragment() {
    private val apiService: ApiService
    private lateinit var viewModel: AddressViewModel

    interface AddressListener {

    }

    init {
        // The service is taken at construction, so it is ready before onAttach issues the first
        // fetch.
        apiService = ApiClient.getApiService()
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery
        viewModel.fetchAddresses(apiService, pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The owner passed here is the fragment, so the ViewModel lives as long as this fragment
        // and survives its configuration changes.
        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        try {
            // The host activity is expected to implement RouteListener.
            viewModel.routeHandler = context as RouteListener
            viewModel.stateHolder = object : AddressListener {}
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }

        // The fetch starts before any view exists; results reach the screen through the observer
        // added in onViewCreated.
        viewModel.fetchAddresses(apiService, pageQuery)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.address_view, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the page leaves the foreground.
        com.mikepenz.materialize.util.KeyboardUtil.hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view's lifecycle rather than the fragment's, so it is
        // removed when the view is destroyed. AddressFormController receives updateListener so
        // form edits flow back into the ViewModel.
        viewModel.state.observe(
            viewLifecycleOwner,
            AddressFormController(
                view = view,
                stateUpdater = viewModel.updateListener
            )
        )
    }
}

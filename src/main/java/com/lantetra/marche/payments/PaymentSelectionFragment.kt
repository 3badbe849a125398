/*
 * Hosts the payment-selection page. It shares a fragment-scoped PaymentSelectionViewModel with a
 * PaymentsSelectionController that observes the view model's LiveData. onAttach creates the view
 * model and gives it the host as RouteListener. onCreateView binds the layout, then onViewCreated
 * wires the controller to the binding. onActivityCreated starts the first load, and a new page
 * query triggers a reload. This order makes viewModel and binding exist before they are used.
 */
package com.lantetra.marche.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.PaymentSelectionPageFragmentBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.payments.view.PaymentsSelectionController
import java.util.HashMap

class PaymentSelectionFragment : BasePageFragment() {

    private lateinit var viewModel: PaymentSelectionViewModel
    private lateinit var binding: PaymentSelectionPageFragmentBinding
    private val apiService = ApiClient.getApiService()

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // activity!! throws if the fragment is not attached when the query changes.
        viewModel.loadPaymentOptions(apiService, updatedPageQuery, activity!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadPaymentOptions(apiService, pageQuery, activity!!)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(PaymentSelectionViewModel::class.java)

        try {
            // The host activity must implement RouteListener. If it does not, the exception is
            // only printed, and routeHandler stays unset until something else assigns it.
            viewModel.routeHandler = context as RouteListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.payment_selection_page_fragment, container, false)
        binding = PaymentSelectionPageFragmentBinding.bind(view)
        return view
    }

    companion object {}

    override fun onResume() {
        super.onResume()

        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Route actions from the controller go through the view model's navigator, so the
        // selection handler sees them before the host does.
        val controller = PaymentsSelectionController(
            binding,
            viewModel.navigator
        )
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even though
        // the view model lives on.
        viewModel.selectionLiveData.observe(viewLifecycleOwner, controller)
    }
}

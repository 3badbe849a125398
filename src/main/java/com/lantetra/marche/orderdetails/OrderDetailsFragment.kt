/*
 * Hosts the order details page. On attach it gets the view model scoped to this fragment, gives it
 * the activity as route listener and a context provider, and starts the first page load. Later
 * page query updates reload the page. Once the view exists, it observes the page state through
 * OrderDetailsView and the checked-boxes flag that drives the cancel button. onAttach must run
 * before onViewCreated or onPageQueryUpdated, because viewModel is lateinit and is only set there.
 */
package com.lantetra.marche.orderdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.OrderDetailsViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.orderdetails.view.OrderDetailsView
import com.lantetra.marche.shared.util.ContextProvider
import java.util.HashMap

class OrderDetailsFragment : BasePageFragment() {

    private val apiService = ApiClient.getApiService()
    private lateinit var viewModel: OrderDetailsViewModel
    private var viewBinding: OrderDetailsViewBinding? = null
    private var dataBinding: OrderDetailsViewBinding? = null


    /**
     * Reloads with the new query. loadOrderDetails keeps the current model shown and shows the
     * progress bar only when nothing is loaded yet.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        viewModel.loadOrderDetails(apiService, pageQuery)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, so the same instance and its loaded state are
        // returned on a later attach while the fragment's store is kept.
        viewModel = ViewModelProvider(this).get(OrderDetailsViewModel::class.java)
        try {
            // The host activity must implement RouteListener. The view model calls routeHandler
            // during loads and forwards routes it does not handle to it.
            viewModel.routeHandler = context as RouteListener
            viewModel.callback = object : ContextProvider() {
                override fun getContext(): Context {
                    // The context captured at attach time, so a response that arrives after the
                    // page is left still has one to save with.
                    return context
                }
            }
        } catch (castException: ClassCastException) {
            /** The activity does not implement the listener. */
            castException.printStackTrace()
        }

        // Starts the load before any view exists. The result is stored in orderDetailsState and is
        // rendered once onViewCreated observes it.
        viewModel.loadOrderDetails(apiService, pageQuery)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.order_details_view, container, false)
        dataBinding = OrderDetailsViewBinding.bind(view)
        viewBinding = dataBinding

        return view
    }

    override fun onDestroyView() {
        // Both references point to the same binding. Clearing them keeps the destroyed view from
        // being held, and the observers stop with viewLifecycleOwner at the same time.
        viewBinding = null
        dataBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData gives a new observer the latest value, so a page that finished loading before
        // the view was created is rendered at once.
        viewModel.orderDetailsState.observe(
            viewLifecycleOwner,
            OrderDetailsView(viewBinding!!, viewModel.stateUpdater)
        )

        // Enabled only while at least one item checkbox is checked
        viewModel.hasCheckedBoxes.observe(viewLifecycleOwner) {
            viewBinding?.cancelButton?.isEnabled = it
        }
    }

}

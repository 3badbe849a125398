/*
 * Hosts the order summary page. onAttach creates the OrderSummaryViewModel and wires it with the
 * host as route listener, a supplier for the query's "local" value, the child fragment manager and
 * a source tag parsed from the "f" entry. onActivityCreated then starts the fetch with the current
 * page query, and onViewCreated subscribes an OrderSummaryRenderer to the view model's state.
 */
package com.lantetra.marche.ordersummary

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
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.ordersummary.view.OrderSummaryRenderer
import kotlin.TypeCastException

class OrderSummaryFragment : BasePageFragment() {

    private lateinit var viewModel: OrderSummaryViewModel
    private val apiService: ApiService = ApiClient.apiService
    /**
     * Taken from pageQuery in onAttach and read on demand through the StringSupplier handed to the
     * view model.
     */
    private var localValue: String? = null

    interface StringSupplier {
        fun value(): String?
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // Only the stored query changes here; localValue and sourceTag keep the values taken in
        // onAttach.
        pageQuery = updatedPageQuery
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Relies on viewModel having been set in onAttach, which runs first; the !! assumes the
        // fragment is attached to an activity.
        viewModel.fetchOrderSummary(
            apiService,
            pageQuery,
            activity!!
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localValue = pageQuery["local"]

        viewModel = ViewModelProvider(this).get(OrderSummaryViewModel::class.java)

        try {
            viewModel.routeHandler = context as RouteListener
            viewModel.queryProvider = object : StringSupplier {
                override fun value(): String? {
                    return localValue
                }
            }
            viewModel.fragmentManager = childFragmentManager
            val f = pageQuery["f"]
            // First "~"-separated part of the "f" entry that contains payment_param_1
            val sourceTag = f
                ?.split(",")
                ?.find { it.contains("payment_param_1") }
                ?.split("~")
                ?.firstOrNull()

            // With f = "x~y,card~payment_param_1" the tag is "card"; a missing f, or no part that
            // matches, sets null.
            viewModel.sourceTag = sourceTag

        } catch (e: TypeCastException) {
            e.printStackTrace()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.order_summary_view, container, false)


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after the fetch started in
        // onActivityCreated.
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to viewLifecycleOwner, so the renderer stops receiving state once
        // the fragment's view is destroyed.
        viewModel.state.observe(
            viewLifecycleOwner,
            OrderSummaryRenderer(view, viewModel.addressUpdater)
        )
    }
}

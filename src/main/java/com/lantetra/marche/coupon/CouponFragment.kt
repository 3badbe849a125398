/*
 * Shows the coupon page by connecting a CouponViewModel to a CouponPageView drawn into the
 * vertical list layout. The model is fetched in onAttach, where the host context also becomes its
 * route handler. Coupons load when the activity is created and again whenever the page query
 * changes. The order of calls matters: viewModel must exist before onActivityCreated and
 * onViewCreated, and binding must be set in onCreateView before onViewCreated builds the page
 * view.
 */
package com.lantetra.marche.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.coupon.view.CouponPageView
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.main.BasePageFragment

class CouponFragment : BasePageFragment() {

    private val apiService = ApiClient.apiService

    private lateinit var binding: VerticalRvViewBinding

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // Stores the query first so that later fetches reuse the updated values.
        pageQuery = updatedPageQuery
        viewModel.fetchCoupons(apiService, pageQuery)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.fetchCoupons(apiService, pageQuery)
    }

    private lateinit var viewModel: CouponViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel =
            ViewModelProvider(this).get(CouponViewModel::class.java)
        try {
            // If the host is not a RouteListener, the cast failure is only printed and
            // routeHandler stays unset.
            viewModel.routeHandler = context as RouteListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.vertical_rv_view, container, false)
        binding = VerticalRvViewBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageView = CouponPageView(binding, viewModel.routeListener)
        // The page view itself observes tab content, while its observer property receives the
        // header and tab strip; both stop when the view is destroyed.
        viewModel.tabState.observe(viewLifecycleOwner, pageView)
        viewModel.pageState.observe(viewLifecycleOwner, pageView.observer)
    }

}

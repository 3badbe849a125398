/*
 * Hosts the My Orders page. In onAttach it creates the fragment-scoped view model, gives it the
 * host's route listener and a live view of the page query, and starts loading the header and
 * orders. Once the view exists, a controller observes both LiveData streams, and values posted
 * before that are delivered when observation starts. A page query update from the base class
 * stores the new query and reloads both parts.
 */
package com.lantetra.marche.myorders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.MyOrdersViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.myorders.view.MyOrdersViewController

class MyOrdersFragment : BasePageFragment() {
    interface QueryProvider {
        fun provideQuery(): HashMap<String, String>
    }

    private lateinit var binding: MyOrdersViewBinding
    private lateinit var viewModel: MyOrdersViewModel
    private val apiService = ApiClient.getApiService()

    /**
     * Both requests read the stored pageQuery field, and onPageQueryUpdated assigns that field
     * before calling here.
     */
    private fun refreshOrders(queryHashMap: HashMap<String, String>) {
        viewModel.loadHeader(apiService, pageQuery)
        viewModel.loadOrders(pageQuery)
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        refreshOrders(pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(MyOrdersViewModel::class.java)
        try {
            viewModel.routeHandler = context as RouteListener
            viewModel.queryProvider = object : QueryProvider {
                // Returns the field at call time, so later load-more requests use whatever query
                // the fragment holds at that moment.
                override fun provideQuery(): HashMap<String, String> = pageQuery

            }

        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
        refreshOrders(pageQuery)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view =
            inflater.inflate(R.layout.my_orders_view, container, false)
        // binding has to be set here because onViewCreated hands it to the controller.
        binding = MyOrdersViewBinding.bind(view)

        return view

    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = MyOrdersViewController(binding, viewModel.router)
        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again for the next view.
        viewModel.headerLiveData.observe(viewLifecycleOwner, controller.headerObserver)
        viewModel.ordersLiveData.observe(viewLifecycleOwner, controller.ordersObserver)

    }

}

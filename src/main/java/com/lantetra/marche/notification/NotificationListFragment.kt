/*
 * Shows a notification page list. The fragment wires a NotificationViewModel to the host activity
 * for routing and to its own pageQuery, fetches the page once the activity exists, and renders
 * pageData through NotificationPageView into a vertical RecyclerView. The order of calls matters:
 * onAttach creates the view model before onActivityCreated fetches and onViewCreated observes.
 * onCreateView sets the binding that onViewCreated passes on. Each onResume requests a state
 * update with data.
 */
package com.lantetra.marche.notification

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
import com.lantetra.marche.databinding.VerticalRecyclerViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.notification.view.NotificationPageView
import java.util.HashMap

class NotificationListFragment: BasePageFragment() {

    /**
     * Lets the view model read the fragment's current pageQuery on every call, not a copy taken at
     * attach time.
     */
    interface PageQueryProvider {
        fun getPageQuery(): HashMap<String, String>
    }

    private val networkService: ApiService

    init {
        networkService = ApiClient.apiService
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // The new map replaces the stored query, and the view model sees it through queryProvider.
        updatedPageQuery.let { this.pageQuery = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.fetchPage(networkService, pageQuery)
    }

    private lateinit var viewModel: NotificationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // A host that is not a RouteListener only logs the cast error. Because the cast runs
        // first, queryProvider is then left unset too.
        try {
            viewModel.routeHandler = context as RouteListener
            viewModel.queryProvider = object : PageQueryProvider {
                override fun getPageQuery(): HashMap<String, String> = this@NotificationListFragment.pageQuery
            }
        } catch (ex: ClassCastException) {
            ex.printStackTrace()
        }
    }

    private lateinit var notificationViewBinding: VerticalRecyclerViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.vertical_recycler_view, container, false)
        notificationViewBinding = VerticalRecyclerViewBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        viewModel.pageData.observe(viewLifecycleOwner,
            NotificationPageView(
                notificationViewBinding,
                viewModel.stateUpdater))
    }

    companion object
}

/*
 * Shows the gifting page. On attach it gets a GiftingViewModel scoped to this fragment, sets the
 * host context as the view model's route listener and starts a page fetch with the current
 * pageQuery. Once the view exists, a GiftingHomeViewHolder observes the view model's state and
 * gets its state updater, so clicks flow back into the view model. A new page query replaces
 * pageQuery and fetches again.
 */
package com.lantetra.marche.gifting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.collection.CollectionFragment
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.gifting.view.GiftingHomeViewHolder
import com.lantetra.marche.main.BasePageFragment
import java.util.HashMap
import kotlin.TypeCastException

class GiftingFragment : BasePageFragment() {

    companion object

    private lateinit var viewModel: GiftingViewModel
    private val apiService: ApiService = ApiClient.apiService

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        // pageQuery is assigned first so the request uses the new query. viewModel is lateinit, so
        // a call before onAttach throws UninitializedPropertyAccessException.
        viewModel.fetchPage(apiService, pageQuery)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(GiftingViewModel::class.java)
        try {
            // The host must implement RouteListener, because GiftingRouteHandler passes every
            // action it does not handle to this listener.
            viewModel.routeHandler = context as RouteListener
            viewModel.pageCallback = object : CollectionFragment.UpdateListener {

            }
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }

        viewModel.fetchPage(apiService, pageQuery)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gifting_page_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again on each new view. LiveData hands the latest model to each new observer.
        viewModel.getState().observe(viewLifecycleOwner, GiftingHomeViewHolder(view, viewModel.getStateUpdater())) //Initial state observer
    }

}

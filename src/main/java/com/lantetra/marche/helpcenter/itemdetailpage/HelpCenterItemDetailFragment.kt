/*
 * Hosts the help-center item detail page: it fetches detail data through the view model and
 * renders it into a vertical recycler view. The lifecycle order matters. onAttach creates the view
 * model and wires the host as its route handler, and onCreateView binds the layout. onViewCreated
 * then builds the page view from that binding. onActivityCreated, which runs after these,
 * subscribes the page view to pageLiveData and starts the first fetch.
 */
package com.lantetra.marche.helpcenter.itemdetailpage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.VerticalRecyclerViewBinding
import com.lantetra.marche.helpcenter.itemdetailpage.view.HelpCenterItemDetailPageView
import com.lantetra.marche.main.BasePageFragment

class HelpCenterItemDetailFragment : BasePageFragment() {

  private lateinit var hcItemDetailPageView: HelpCenterItemDetailPageView
  private lateinit var binding: VerticalRecyclerViewBinding
  private val marcheApiService = ApiClient.apiService
  private lateinit var viewModel: HelpCenterItemDetailViewModel

  companion object {

  }

  /**
   * Stores the new query and refetches with it; the result reaches the screen only through the
   * pageLiveData observer.
   */
  override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
    pageQuery = updatedPageQuery
    viewModel.fetchItemDetail(marcheApiService, pageQuery)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel.pageLiveData.observe(viewLifecycleOwner, hcItemDetailPageView)
    viewModel.fetchItemDetail(marcheApiService, pageQuery)
  }


  override fun onAttach(context: Context) {
    super.onAttach(context)
    viewModel = ViewModelProvider(this).get(HelpCenterItemDetailViewModel::class.java)
    try {
      // If the host context is not a RouteListener, the cast fails, the stack trace is printed and
      // routeHandler stays unassigned.
      viewModel.routeHandler = context as RouteListener
    } catch (e: ClassCastException) {
      e.printStackTrace()
    }
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.vertical_recycler_view, container, false)
    binding = VerticalRecyclerViewBinding.bind(view)
    return view
  }

  override fun onResume() {
    super.onResume()
    requestStateUpdateWithData()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    hcItemDetailPageView = HelpCenterItemDetailPageView(binding, viewModel.stateUpdater)
  }


}

/*
 * Shows the user account page. The fragment gets a UserAccountViewModel in onAttach and wires it
 * to the host context as RouteListener and to its child fragment manager. In onViewCreated it
 * observes accountData through a UserAccountView and observes dismissEvent to show or hide the
 * base URL popup. Loads start when the activity is created, when the page query changes and on
 * swipe refresh, and each one calls loadAccount with the same ApiService. onAttach must run before
 * onViewCreated, because onViewCreated reads viewModel.
 */
package com.lantetra.marche.useraccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.VerticalRvWithSrlBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.useraccount.view.UserAccountView

class UserAccountFragment : BasePageFragment() {

    private lateinit var binding: VerticalRvWithSrlBinding
    private lateinit var viewModel: UserAccountViewModel
    private lateinit var popUpFragment: BaseUrlPopupFragment
    /**
     * Read once when the fragment instance is created and reused for every load made here.
     */
    private val apiService: ApiService = ApiClient.apiService

    private fun refreshData() {
        viewModel.loadAccount(apiService, pageQuery)
    }

    /**
     * Forwards each dismissEvent value to showBaseUrlPopup. It is registered with
     * viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private val popUpfragmentDialogObserver: Observer<Boolean> = Observer { state ->
        showBaseUrlPopup(state)
    }

    private fun showBaseUrlPopup(show: Boolean) {
        // Takes dismissEvent values: true shows the popup on the parent manager under this tag,
        // false dismisses it.
        if (show) popUpFragment.show(
            parentFragmentManager,
            "progress dialog"
        ) else popUpFragment.dismiss()
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // The query is stored on both the fragment and the view model, so requestAccount in the
        // view model reloads with the same query.
        pageQuery = updatedPageQuery
        viewModel.pageQuery = updatedPageQuery
        viewModel.loadAccount(apiService, pageQuery)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadAccount(apiService, pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so the same view model outlives configuration changes while the
        // fragment stays.
        viewModel = ViewModelProvider(this).get(UserAccountViewModel::class.java)

        try {
            // If the context does not implement RouteListener, the cast throws before either
            // property is set and the exception is only printed.
            viewModel.routeHandler = context as RouteListener

            // Gives the view model a way to reach childFragmentManager, which showActionSheet uses
            // to show the QR code bottom sheet.
            viewModel.childFragmentManagerProvider = object : FragmentManagerProvider {
                override fun provideFragmentManager(): FragmentManager {
                    return childFragmentManager
                }
            }

        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    interface FragmentManagerProvider {
        fun provideFragmentManager(): FragmentManager
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.vertical_rv_with_srl_view, container, false)

        binding = VerticalRvWithSrlBinding.bind(view)

        return view
    }

    override fun onResume() {
        super.onResume()

        requestStateUpdateWithData()
        // Marks this page as the current one each time it resumes.
        MainActivity.setCurrentPageId(PageType.UAP.pageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.pageQuery = pageQuery
        viewModel.accountData.observe(
            viewLifecycleOwner,
            UserAccountView(viewModel.routeStateUpdater, binding)
        )
        // A new popup is built for each view with the view model's router, so its save and cancel
        // routes go through the routeStateUpdater that handles them.
        popUpFragment = BaseUrlPopupFragment(viewModel.routeStateUpdater)


        // A true posted for end-point shows the popup, and a false posted for cancel dismisses it.
        viewModel.dismissEvent.observe(viewLifecycleOwner, popUpfragmentDialogObserver)

        // Pull to refresh reloads; the view model skips the progress bar when account data already
        // exists.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.colorSwipeRefreshProgress1,
            R.color.colorSwipeRefreshProgress2,
            R.color.colorSwipeRefreshProgress1
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorSwipeRefreshBarBackground)

    }

}

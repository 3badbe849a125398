/*
 * Hosts the user-info page, creating its view model in onAttach, inflating the view binding and
 * fetching the page both on first setup and whenever the page query changes. The view model's
 * liveData is observed by a UserInfoScreen, which gets the binding and the view model's
 * stateUpdater so that user actions flow back into the view model, and from there to the host
 * activity.
 */
package com.lantetra.marche.userinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.UserInfoViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.userinfo.view.UserInfoScreen

class UserInfoFragment : BasePageFragment() {

    companion object

    private lateinit var viewModel: UserInfoViewModel
    private lateinit var binding: UserInfoViewBinding
    private val apiService = ApiClient.apiService

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    /**
     * A new query replaces the stored one and triggers a fresh fetch.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        this.pageQuery = updatedPageQuery
        viewModel.fetchUserInfo(apiService, this.pageQuery)
    }

    /**
     * This is the first fetch; viewModel is already set because onAttach runs before this
     * callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.fetchUserInfo(apiService, this.pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(UserInfoViewModel::class.java)
        try {
            // The host activity is expected to implement RouteListener; the view model forwards to
            // it any route it does not handle itself.
            viewModel.routeHandler = context as RouteListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.user_info_view, container, false)
        // The binding is kept so onViewCreated can pass it to the screen observer.
        binding = UserInfoViewBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val observer = UserInfoScreen(binding, viewModel.stateUpdater)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than to the
        // fragment's.
        viewModel.liveData.observe(viewLifecycleOwner, observer)
    }

}

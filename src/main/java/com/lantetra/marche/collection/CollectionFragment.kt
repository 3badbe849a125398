/*
 * Hosts the collection page: on attach it creates a CollectionViewModel scoped to this fragment,
 * gives it the host's RouteListener and a provider of the child fragment manager, and starts the
 * first page fetch. Once the view exists, a CollectionPageView observes the model's pageState and
 * receives the model's stateUpdater for user actions. Players reported through onPlayerEvent are
 * collected and released when the view goes away. onAttach must run before onViewCreated, which
 * reads viewModel, and onCreateView must set binding before onViewCreated passes it on.
 */
package com.lantetra.marche.collection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import com.lantetra.R
import com.lantetra.marche.collection.view.CollectionPageView
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.CollectionPageBinding
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.shared.util.ContextProvider
import kotlin.TypeCastException

class CollectionFragment : BasePageFragment(),
    PlayerEventListener {

    private val apiService: ApiService = ApiClient.getApiService()

    /**
     * Every player passed to onPlayerEvent is kept here until onDestroyView calls release() on each of
     * them and empties the list.
     */
    private val players: ArrayList<Player> = ArrayList()

    /**
     * Keeps the new query for any later fetch and reloads at once; the result reaches the view
     * through pageState.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        viewModel.fetchPage(apiService, pageQuery)
    }

    override fun onPlayerEvent(player: Player) {
        players.add(player)
    }

    private lateinit var viewModel: CollectionViewModel
    private lateinit var binding: CollectionPageBinding

    /**
     * Has no members; the empty object in onAttach only gives pageUpdateListener a value.
     */
    interface UpdateListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(CollectionViewModel::class.java)
        try {

            // Requests that CollectionRouteHandler does not handle itself are forwarded to this
            // listener.
            viewModel.routeHandler = context as RouteListener
            viewModel.pageUpdateListener = object : UpdateListener {}
            // Popups opened by CollectionRouteHandler are shown on this fragment's child fragment
            // manager.
            viewModel.fragmentCallback = object : ContextProvider() {
                override fun getFragmentManager(): FragmentManager {
                    return childFragmentManager
                }
            }

        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
        // The fetch can finish before the view exists; LiveData keeps the latest value, so the
        // observer added in onViewCreated still receives it.
        viewModel.fetchPage(apiService, pageQuery)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.collection_page, container, false)
        binding = CollectionPageBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Release every player registered while the view was alive
        players.forEach { it.release() }
        // The list is cleared so a recreated view never calls release() again on players that were
        // already handled.
        players.clear()
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, the observer stops with the view, and a new one is added
        // when the view is recreated; this fragment is passed as the PlayerEventListener.
        viewModel
            .pageState
            .observe(viewLifecycleOwner,
                CollectionPageView(
                    binding,
                    viewModel.stateUpdater,
                    lifecycle,
                    this
                )
            )
    }

}

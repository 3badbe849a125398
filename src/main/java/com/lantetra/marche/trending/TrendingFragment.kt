/*
 * Hosts the trending offers page. On attach it gets its view model, hands navigation to the host
 * and starts loading with the page query. Once the view exists, a binder observes the page data
 * and renders it into this fragment's layout. Media players created while binding are reported
 * through onPlayerEvent and collected, so that destroying the view releases them.
 */
package com.lantetra.marche.trending

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.TrendingOfferPageFragmentBinding
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.trending.view.TrendingOfferBinder

class TrendingFragment : BasePageFragment(), PlayerEventListener {

    companion object

    private lateinit var viewModel: TrendingViewModel

    private lateinit var binding: TrendingOfferPageFragmentBinding

    private val apiService = ApiClient.apiService

    /**
     * Query updates are ignored, so the page loads only with the query present at attach.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, so it outlives view recreation, while a load
        // is started on every attach.
        viewModel = ViewModelProvider(this).get(TrendingViewModel::class.java)
        try {
            // When the host is not a RouteListener, routeHandler stays unset, and stateUpdater's
            // getNavigator would throw if called.
            viewModel.routeHandler = context as RouteListener
        } catch (e: Exception) {
            // The host may not implement RouteListener.
        }
        viewModel.loadPage(apiService, pageQuery)
    }

    private val players = ArrayList<Player>()

    override fun onPlayerEvent(player: Player) {
        // Players accumulate until onDestroyView, and one reported twice is stored twice.
        players.add(player)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.trending_offer_page_fragment, container, false).also {
            // binding is assigned here and first read in onViewCreated, which runs after this
            // returns.
            binding = TrendingOfferPageFragmentBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        // Each collected player goes through release(), then the list is emptied so a recreated view
        // starts with none.
        players.forEach {
            it.release()
        }
        players.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        requestStateUpdateWithData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Observing with viewLifecycleOwner ties each new binder to this view's lifetime, and
            // LiveData hands it the latest page once started.
            pageData.observe(
                viewLifecycleOwner, TrendingOfferBinder(binding, stateUpdater, this@TrendingFragment)
            )
        }
    }
}

/*
 * Hosts the home page: on attach it makes the host activity the view model's route listener and
 * starts the first page fetch, and once the view exists it hands state updates to a
 * HomePageController. It shows a shimmer placeholder while a first page loads. The companion's
 * flags are static, so every instance shares them, and the fragment, HomeViewModel and
 * PageResponseCallback all set or clear them around each fetch. Media players and countdown timers
 * reported through the two listener callbacks are kept so that onDestroyView can release and
 * cancel them.
 */
package com.lantetra.marche.home

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.databinding.HpViewBinding
import com.lantetra.marche.home.view.HomePageController
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.PageType
import kotlin.TypeCastException

class HomeFragment : BasePageFragment(), PlayerEventListener, TimerListener {

    /**
     * Static state shared by every HomeFragment instance; fetches set needsRefresh, and
     * PageResponseCallback sets shouldReload by whether a response brought items and clears
     * needsRefresh when it finishes.
     */
    companion object {
        var pendingPage = -1
        var needsRefresh = false
        var shouldReload = true
    }

    private val apiService: ApiService = ApiClient.apiService
    private lateinit var binding: HpViewBinding
    private lateinit var viewModel: HomeViewModel

    /**
     * Filled by onPlayerEvent and onTick and emptied in onDestroyView; onTick adds on every call,
     * so one timer can appear several times and is then cancelled once per entry.
     */
    private val activePlayers = mutableListOf<Player>()
    private val activeTimers = mutableListOf<CountDownTimer>()

    /**
     * Lets the view model read pageQuery each time it needs it, so a later page load uses the map
     * set by onPageQueryUpdated rather than a copy taken at attach.
     */
    interface QueryProvider {
        fun getQueryParams(): HashMap<String, String>
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so the view model and its homeState outlive view recreation.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        try {
            viewModel.routeHandler = context as RouteListener
            viewModel.queryProvider = object : QueryProvider {
                override fun getQueryParams() = pageQuery
            }
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
        needsRefresh = true
        shouldReload = true
        // The fetch starts before any view exists; LiveData hands the latest homeState to the
        // controller when onViewCreated registers it.
        viewModel.fetchPage(apiService, pageQuery)
        pendingPage = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hp_view, container, false)
        binding = HpViewBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed while the view model keeps its data.
        val controller = HomePageController(binding, viewModel.router, this, this)
        viewModel.homeState.observe(viewLifecycleOwner, controller)
        viewModel.timerRemoval.observe(viewLifecycleOwner, controller.observer)

        binding.refreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
        binding.refreshLayout.setColorSchemeResources(
            R.color.colorSwipeRefreshProgress1,
            R.color.colorSwipeRefreshProgress2,
            R.color.colorSwipeRefreshProgress1
        )
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorSwipeRefreshBarBackground)

        // loading starts as true in the view model, so a fresh view shows the shimmer until the
        // first page-0 answer posts false; with rows already in the list, a refresh keeps them
        // visible instead.
        viewModel.loading.observe(viewLifecycleOwner) { showShimmer ->
            if (showShimmer) {
                // Skip the placeholder when content is already shown
                if (binding.recyclerView.childCount > 0) {
                    return@observe
                }
                binding.scrollContainer.visibility = View.VISIBLE
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.shimmerLayout.startShimmer()
            } else {
                binding.scrollContainer.visibility = View.GONE
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
            }
        }
    }

    /**
     * Runs before super so players and timers stop while the view is still attached; a timer whose
     * cancel throws is skipped so the rest are still cancelled.
     */
    override fun onDestroyView() {
        activePlayers.forEach { it.release() }
        activePlayers.clear()
        activeTimers.forEach {
            try {
                it.cancel()
            } catch (ignored: Exception) {
            }
        }
        activeTimers.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
        MainActivity.setCurrentPageId(PageType.HP.pageId)
    }

    override fun onTick(timer: CountDownTimer?) {
        timer?.let { activeTimers.add(it) }
    }

    override fun onPlayerEvent(player: Player) {
        activePlayers.add(player)
    }

    /**
     * Fetching page 0 cancels any call still in flight, so results for the old query cannot
     * overwrite the new ones.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        viewModel.fetchPage(apiService, pageQuery)
        pendingPage = -1
    }

    /**
     * Same reload as the view model's resetAndLoad, minus the progress-bar route, since the swipe
     * layout shows its own indicator.
     */
    private fun onSwipeRefresh() {
        needsRefresh = true
        shouldReload = true
        viewModel.fetchPage(apiService, pageQuery)
        pendingPage = -1
    }
}

/*
 * Shows the about-the-store page as a vertical list built from the rows the use case returns.
 * loadPage runs when the view is created and whenever the page query changes. It fetches on the IO
 * dispatcher inside the view lifecycle scope, so a fetch ends when the view goes away. Rows become
 * FastAdapter items keyed by position and are diffed into itemAdapter. Video rows report their
 * players through onPlayerEvent, and onDestroyView releases them all.
 */
package com.lantetra.marche.aboutstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.marche.aboutstore.adapter.TwoColBannerImageItem
import com.lantetra.marche.aboutstore.adapter.TwoColBannerVideoItem
import com.lantetra.marche.aboutstore.model.AboutStoreLayoutType
import com.lantetra.marche.aboutstore.usecase.AboutStoreUseCase
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.RouterProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The about-the-store page: the rows AboutStoreUseCase loads, one under the other. The use case
 * blocks, so it runs off the main thread. Players handed in by the rows are released with the
 * view.
 */
class AboutStoreFragment : BasePageFragment(), PlayerEventListener {

    /**
     * Lives as long as the fragment rather than the view, so a recreated view shows the last
     * loaded items until the next load replaces them.
     */
    private val itemAdapter = ItemAdapter.items<GenericItem>()
    /**
     * Players handed in by rows since the view was created; the list is cleared on destroy so no
     * player is released twice.
     */
    private val players = ArrayList<Player>()

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        loadPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = FastAdapter.with(itemAdapter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPage()
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdateWithData()
    }

    override fun onPlayerEvent(player: Player) {
        players.add(player)
    }

    override fun onDestroyView() {
        players.forEach { it.release() }
        players.clear()
        super.onDestroyView()
    }

    private fun loadPage() {
        // Read before the coroutine starts, so the cast to RouterProvider fails at once if the
        // host does not provide a router.
        val stateUpdater = (requireContext() as RouterProvider).router
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed request leaves the list as it is.
            val items = withContext(Dispatchers.IO) {
                try {
                    AboutStoreUseCase.fetchHomePageItems(ApiClient.apiService)
                } catch (e: Exception) {
                    null
                }
            } ?: return@launch
            // Identifiers are each row's position in the response, taken before rows without an
            // item are dropped. For example, three rows of which the second is unsupported get ids
            // 0 and 2.
            FastAdapterDiffUtil.set(itemAdapter, items.mapIndexedNotNull { index, item ->
                createItem(item, stateUpdater)?.apply { identifier = index.toLong() }
            })
        }
    }

    /**
     * Rows of other layout types have no item on this page and are left out.
     */
    private fun createItem(item: HomePageItem, stateUpdater: Router): GenericItem? {
        return when (item.layoutType) {
            AboutStoreLayoutType.TWO_COL_BANNER_WITH_VIDEO_IMAGE.type -> TwoColBannerVideoItem(item, stateUpdater, this)
            AboutStoreLayoutType.TWO_COL_BANNER_WITH_VIDEO_IMAGE_V2.type -> TwoColBannerImageItem(item, stateUpdater, this)
            else -> null
        }
    }
}

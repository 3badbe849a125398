/*
 * Renders a policy detail response into a RecyclerView as four stacked sections: a page title,
 * feed images, bottom topics and a more-info block. One FastAdapter joins four ItemAdapters in
 * that fixed order, so the order of the sections never depends on the data. Each LiveData emission
 * reaches onChanged, which calls bind to diff a fresh list into every adapter. A missing part of
 * the response empties its section, but the title item is always present, even when the response
 * is null.
 */
package com.lantetra.marche.policydetail.view

import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.network.models.policydetail.PolicyDetailResponse
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HelpCenterPageBinding
import com.lantetra.marche.helpcenter.adapter.MoreInfoItem
import com.lantetra.marche.helpcenter.adapter.TopicsItem
import com.lantetra.marche.policydetail.adapter.PolicyDetailImageItem
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.pagetitle.PageTitleItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class PolicyDetailBinder(
    private val binding: HelpCenterPageBinding,
    private val stateUpdater: Router
) : Observer<PolicyDetailResponse?> {

    private val pageTitleAdapter = ItemAdapter<PageTitleItem>()
    private val itemAdapter = ItemAdapter<PolicyDetailImageItem>()
    private val topicsAdapter = ItemAdapter<TopicsItem>()
    private val moreInfoAdapter = ItemAdapter<MoreInfoItem>()
    private val fastAdapter = FastAdapter.with(
        mutableListOf<IAdapter<out GenericItem>>(
            pageTitleAdapter,
            itemAdapter,
            topicsAdapter,
            moreInfoAdapter
        )
    )

    init {
        binding.recyclerView.adapter = fastAdapter
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(bottomSpacing = 24))
        binding.searchHeader.setTitle(BackPressedRoute.create())
        binding.searchHeader.setRouter(stateUpdater)
    }

    fun bind(response: PolicyDetailResponse?) {

        val pageTitleItem = PageTitleItem(
            text = Text(response?.subTitle, null),
            textSize = 26f,
            padding = Padding(15, 0, 16, 16).toPixels(binding.root.context),
            textAppearance = R.style.roboto_condensed_bold
        )

        // A fixed identifier lets the diff treat the title as the same item on every bind, so it
        // is updated in place rather than removed and added again.
        pageTitleItem.identifier = -1221270899L

        FastAdapterDiffUtil[pageTitleAdapter] = listOf(pageTitleItem)

        // Feed items are keyed by position, so the item at index 2 is matched with whatever sat at
        // index 2 before. A null response or a null feed clears the section.
        FastAdapterDiffUtil[itemAdapter] = response?.feed?.mapIndexed { index, item ->
            PolicyDetailImageItem(
                data = item,
                stateUpdater = stateUpdater
            ).apply { identifier = index.toLong() }
        } ?: listOf()

        response?.bottomTopics?.let {
            val item = TopicsItem(it, stateUpdater)
            // Keyed by the topics object's hash, so topics with a different hash count as a new
            // item.
            item.identifier = it.hashCode().toLong()
            FastAdapterDiffUtil[topicsAdapter] = listOf(item)
        } ?: run { FastAdapterDiffUtil[topicsAdapter] = listOf() }

        response?.moreInfo?.let {
            val item = MoreInfoItem(it, stateUpdater)
            // Keyed by this adapter's hash rather than by the data, so the identifier is the same
            // on every bind of this binder, and new content is diffed as a change to the same
            // item.
            item.identifier = moreInfoAdapter.hashCode().toLong()
            FastAdapterDiffUtil[moreInfoAdapter] = listOf(item)
        } ?: run { FastAdapterDiffUtil[moreInfoAdapter] = listOf() }
    }

    override fun onChanged(value: PolicyDetailResponse?) {
        bind(value)
    }

}

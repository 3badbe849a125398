/*
 * Observes the page model and turns it into RecyclerView rows: a header row in the first list and
 * expandable filter groups in the content list. Shimmer placeholders replace the groups while
 * loading, and an error row replaces them when the error is flagged. A click on a sub-item of the
 * first group stores its text, and any sub-item that has a link is routed through the Router. On
 * the next render, the stored text overwrites the first group's text before the groups are
 * rebuilt.
 */
package com.lantetra.marche.brandmodel.view

import androidx.lifecycle.Observer
import com.lantetra.marche.brandmodel.adapter.BrandModelSubItem
import com.lantetra.marche.brandmodel.adapter.RfpHeaderItem
import com.lantetra.marche.brandmodel.adapter.RfpModelExpItem
import com.lantetra.marche.brandmodel.model.RequiredFiltersPageModel
import com.lantetra.marche.brandmodel.model.RfpHeader
import com.lantetra.marche.core.network.models.brandmodel.RequiredFiltersContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.RequiredFiltersPageBinding
import com.lantetra.marche.payments.view.ShimmerItems
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicLong

class RequiredFiltersView(binding: RequiredFiltersPageBinding,
                          val stateUpdater: Router) : Observer<RequiredFiltersPageModel?>
{

    /**
     * Set only by clicks on sub-items tagged as brand entries; it is kept across renders.
     */
    private var selectedBrand: String? = null
    private val feedAdapters = FeedAdapterManager()

    init
    {

        binding.recyclerView.adapter = feedAdapters.fastAdapter

        // Any click on a sub-item is consumed, and the route is followed when a link exists;
        // clicks on other rows are not handled here.
        feedAdapters.fastAdapter.onClickListener = click@{ _, _, item, _ ->
            if (item is BrandModelSubItem)
            {
                if (item.tag == "brand_type")
                    selectedBrand = item.rfItem?.text

                item.rfItem?.link?.run { stateUpdater.route(this); return@click true }
                true
            } else false
        }
    }

    private fun buildFeedItems(feed: List<RequiredFiltersContent>?): ArrayList<RfpModelExpItem>
    {

        val list = arrayListOf<RfpModelExpItem>()

        // Group ids start at 1 and go up by one per group, so three groups get 1, 2 and 3.
        // Sub-items instead take their entry's hashCode as their id.
        val identifier = AtomicLong(1L)

        // A null feed gives an empty list, which clears the content rows.
        feed?.forEachIndexed { index, requiredFiltersContent ->

            // Sub items of the first group are tagged as brand entries
            if (index == 0)
            {
                RfpModelExpItem(requiredFiltersContent.text, requiredFiltersContent.title).also { item ->

                    item.identifier = identifier.getAndIncrement()

                    val subItems = LinkedList<BrandModelSubItem>()

                    requiredFiltersContent.feed.forEach { rfItem ->
                        BrandModelSubItem(rfItem, stateUpdater).apply {
                            this.identifier = rfItem.hashCode().toLong()
                            // This tag is what the click listener checks before storing the picked
                            // text.
                            tag = "brand_type"
                        }.let { subItems.add(it) }
                    }

                    item.subItems.addAll(subItems)

                }.let { list.add(it) }
            } else
            {
                RfpModelExpItem(requiredFiltersContent.text, requiredFiltersContent.title).also { item ->

                    item.identifier = identifier.getAndIncrement()

                    val subItems = LinkedList<BrandModelSubItem>()

                    requiredFiltersContent.feed.forEach { rfItem ->
                        BrandModelSubItem(rfItem, stateUpdater).apply {
                            this.identifier = rfItem.hashCode().toLong()
                        }.let { subItems.add(it) }
                    }

                    item.subItems.addAll(subItems)

                }.let { list.add(it) }
            }
        }

        return list
    }

    fun render(pageHeader: RfpHeader?,
               feed: List<RequiredFiltersContent>?,
               showShimmer: Boolean)
    {
        if (showShimmer)
        {
            // Only the content list is replaced, so the header from the last full render stays
            // visible.
            feedAdapters.updateContent(ShimmerItems.createShimmerItems())
        } else
        {

            // This writes into the model's own feed, so a picked brand applies only when at least
            // one group is present.
            if (!selectedBrand.isNullOrEmpty()) feed?.firstOrNull()?.text = selectedBrand

            // Items
            RfpHeaderItem(pageHeader, stateUpdater).apply {
                // A fixed id lets the diff treat the header as the same row on every render.
                identifier = 3333L
            }.run { feedAdapters.updateItems(listOf(this)) }

            // Content
            feedAdapters.updateContent(buildFeedItems(feed))

            feedAdapters.fastAdapter.notifyAdapterDataSetChanged()

            // Collapsing everything first means the positions below count only the header and the
            // group rows.
            feedAdapters.expandableExtension.collapse(true)

            // Both branches expand the last position. With a header and one group, itemCount is 2,
            // so position 1, that group, opens.
            if (feedAdapters.fastAdapter.itemCount > 2)
                feedAdapters.expandableExtension.expand(feedAdapters.fastAdapter.itemCount - 1)
            else
                feedAdapters.expandableExtension.expand(feedAdapters.fastAdapter.itemCount - 1)
        }
    }

    fun showError(error: ErrorModel?)
    {
        error?.run {
            // Only an error flagged as a status replaces the content rows; otherwise what render
            // built stays.
            if (this.isStatus)
            {
                feedAdapters.updateContent(listOf(
                    ErrorPageItem(this, stateUpdater).apply {
                        identifier = this@run.hashCode().toLong()
                    }
                ))
            }
        }
    }

    override fun onChanged(model: RequiredFiltersPageModel?)
    {
        if (model == null) return

        model.run {
            // render runs before showError, so an error row overrides the content that render
            // built.
            render(rfpHeader, feed, showShimmer)
        }

        model.error.run {
            showError(this)
        }
    }
}

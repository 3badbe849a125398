/*
 * Observes page models and turns them into recycler rows through a SubpageAdapters instance, which
 * init attaches to the recycler. Detail data fills the header, feed and optional footer sections.
 * An error flagged by isStatus then replaces the feed with a single error row. A null model, or
 * one with no data and no flagged error, changes nothing.
 */
package com.lantetra.marche.helpcenter.itemdetailpage.view

import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterDp
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRecyclerViewBinding
import com.lantetra.marche.helpcenter.itemdetailpage.model.HCItemDetailPageModel
import com.lantetra.marche.helpcenter.subpage.view.HelpCenterHeaderItem
import com.lantetra.marche.helpcenter.subpage.view.SubpageAdapters
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.items.AbstractItem

class HelpCenterItemDetailPageView(
  binding: VerticalRecyclerViewBinding,
  private val stateUpdater: Router
) : Observer<Any?> {

  private val adapter = SubpageAdapters()

  init {
    binding.recyclerView.adapter = adapter.fastAdapter
  }

  private fun renderError(error: ErrorModel?) {
    // An error whose isStatus is false, or a null error, is ignored and leaves the current rows in
    // place.
    if (error?.isStatus == true) {
      val errorItem = ErrorPageItem(error, stateUpdater)
      // Fixed identifier for the single error item
      errorItem.identifier = 213343L
      adapter.updateFeed(listOf(errorItem))
    }
  }

  private fun renderDetail(dp: HelpCenterDp) {
    val headerItem = HelpCenterHeaderItem(dp.header, stateUpdater)
    headerItem.identifier = dp.header.hashCode().toLong()
    adapter.updateHeader(listOf(headerItem))

    val feedItems = mutableListOf<AbstractItem<*>>()
    dp.feed.forEach {
      val detailItem = HelpCenterDetailItem(it, stateUpdater)
      // Identifiers come from hash codes, so two equal feed entries get the same identifier.
      detailItem.identifier = it.hashCode().toLong()
      feedItems.add(detailItem)
    }
    adapter.updateFeed(feedItems)

    // With no feedback, updateFooter is not called, so the footer section is left as it was.
    dp.feedback?.let {
      val footerItem = HelpCenterFooterItem(it, stateUpdater)
      footerItem.identifier = it.hashCode().toLong()
      adapter.updateFooter(listOf(footerItem))
    }

  }

  /**
   * Data is rendered before the error. An error with isStatus true then replaces the feed
   * section.
   */
  fun render(model: HCItemDetailPageModel?) {
    model?.data?.let {
      renderDetail(it)
    }
    renderError(model?.error)
  }

  override fun onChanged(value: Any?) {
    // Any non-null value that is not an HCItemDetailPageModel makes this cast throw
    // ClassCastException.
    render(value as HCItemDetailPageModel?)
  }
}

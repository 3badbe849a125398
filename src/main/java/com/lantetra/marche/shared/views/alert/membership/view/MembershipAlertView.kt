/*
 * Shows a membership alert as a list in a recycler view by observing MembershipAlertDialogModel
 * values. Each change passes the model's page data to renderPage, which turns every feed entry
 * into one or more list items according to its layout type and gives the whole list to
 * MultiSectionAdapters. The recycler view's adapter, the close icon and the router are set once at
 * construction, before any model arrives. Every item receives the same Router, so taps inside the
 * alert go through it.
 */
package com.lantetra.marche.shared.views.alert.membership.view

import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MembershipAlertDialogBinding
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.ui.Iconable
import com.lantetra.marche.shared.views.MultiSectionAdapters
import com.lantetra.marche.shared.views.alert.membership.adapter.CircularListAlertItem
import com.lantetra.marche.shared.views.alert.membership.adapter.AlertImageItem
import com.lantetra.marche.shared.views.alert.membership.adapter.FullImageAlertItem
import com.lantetra.marche.shared.views.alert.membership.adapter.MsAlertCtaItem
import com.lantetra.marche.shared.views.alert.membership.model.MembershipAlertDialogModel
import com.lantetra.marche.shared.views.alert.membership.model.MembershipAlertLayout
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertPageData
import com.lantetra.marche.shared.views.alert.view.AlertTextItem

/**
 * stateUpdater is kept for the whole life of the view, because renderPage hands it to every item
 * it builds.
 */
class MembershipAlertView(
    view: View,
    private val stateUpdater: Router,
    dialog: Dialog?
) : Observer<MembershipAlertDialogModel?> {
    /**
     * Binds to the view that already exists rather than inflating a new one; the binding is ready
     * before init runs because field initializers run first.
     */
    private val binding = MembershipAlertDialogBinding.bind(view)
    private val feedController = MultiSectionAdapters()

    init {
        // The adapter is attached only once here; later renders change only the items that
        // feedController holds.
        binding.recyclerView.adapter = feedController.fastAdapter
        // Gives the layout binding its close icon image and action string; the router set next is
        // also handed to the binding.
        binding.iconable = Iconable(
            "https://images.store.example/icons/cross.png?tru003dcm-pad_resize",
            "/fn/internal?action=hide-bottom-sheet"
        )
        binding.router = stateUpdater
    }

    fun handleAction(
        errorModel: ErrorModel?
    ) {
    }

    /**
     * A null data or null feed still yields an empty list, which is passed to setSecondItems. A
     * feed entry whose layoutType matches none of the five types adds nothing. Items keep the
     * order of the feed.
     */
    fun renderPage(data: MSAlertPageData?) {
        val list = ArrayList<com.mikepenz.fastadapter.items.AbstractItem<*>>()
        data?.feed?.forEach { feedModel ->
            Log.e("TEST", feedModel.toString())
            when (feedModel.layoutType) {
                MembershipAlertLayout.TOP_IMAGE_CENTERED.type -> {
                    val feedAlertImageItem = AlertImageItem(
                        feedModel.layoutContent, stateUpdater
                    )
                    // The identifier comes from the item's own hashCode rather than from any field
                    // of the feed data.
                    feedAlertImageItem.identifier = feedAlertImageItem.hashCode().toLong()
                    list.add(feedAlertImageItem)
                }
                MembershipAlertLayout.ICONS_SPACED_BETWEEN.type -> {
                    val circularListItem = CircularListAlertItem(feedModel.layoutContent, stateUpdater)
                    circularListItem.identifier = circularListItem.hashCode().toLong()
                    list.add(circularListItem)
                }
                // Example: text [a, b] with hyperlinks indexed 0, 0 and 1 gives two rows: the
                // first has two links and the second has one. A null text list adds no rows, and a
                // null hypertext list passes null to every row.
                MembershipAlertLayout.TEXT_SPACED_BETWEEN_VERTICAL.type -> {
                    // One text row per line, each with the hyperlinks whose index points at it
                    feedModel.layoutContent?.text?.forEachIndexed { index, text ->
                        val textItem = AlertTextItem(
                            stateUpdater, text,
                            feedModel.layoutContent?.hypertext?.filter { it.index == index }
                        )
                        textItem.identifier = textItem.hashCode().toLong()
                        list.add(textItem)
                    }
                }
                MembershipAlertLayout.VERTICAL_STACKED_CTA.type -> {
                    val ctaItem = MsAlertCtaItem(feedModel.layoutContent, stateUpdater)
                    ctaItem.identifier = ctaItem.hashCode().toLong()
                    list.add(ctaItem)
                }
                MembershipAlertLayout.FULL_IMAGE_CONTENT.type -> {
                    val fullImageItem = FullImageAlertItem(feedModel.layoutContent, stateUpdater)
                    fullImageItem.identifier = fullImageItem.hashCode().toLong()
                    list.add(fullImageItem)
                }
            }
        }
        // This call happens on every render, including an empty one.
        feedController.setSecondItems(list)
    }

    /**
     * The page is rendered before the error is handled. A null model renders an empty list.
     */
    override fun onChanged(model: MembershipAlertDialogModel?) {
        renderPage(model?.data)
        handleAction(model?.error)
    }
}

/*
 * Renders NotificationPageModel values into a RecyclerView and asks for more pages as the user
 * scrolls. As an Observer of pageData, each change rebuilds the header row and the content rows
 * from the model and diffs them into the adapters. Reaching the end of the list sends a load-after
 * route through stateUpdater.
 */
package com.lantetra.marche.notification.view

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.network.models.NotificationItem
import com.lantetra.marche.core.router.LoadAfterRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRecyclerViewBinding
import com.lantetra.marche.notification.adapter.NotificationContentItem
import com.lantetra.marche.notification.adapter.NotificationHeaderItem
import com.lantetra.marche.notification.model.NotificationPageModel
import com.lantetra.marche.shared.decoration.LineDividerDecoration
import com.lantetra.marche.shared.ui.ErrorModel
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener

class NotificationPageView(
    binding: VerticalRecyclerViewBinding,
    val stateUpdater : Router
) : Observer<NotificationPageModel> {


    private val adapterHolder =
        NotificationAdapterHolder()



    init {

        // Dividers are added only when the root view has a context from which to resolve the
        // color.
        if (binding.root?.context != null) {
            binding.recyclerView.addItemDecoration(
                LineDividerDecoration(
                    context = binding.root.context,
                    color = ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorLightDarkGray
                    ),
                    strokeWidth = 0.5f,
                    0f,
                    0f
                )
            )
        }

        binding.recyclerView.adapter = adapterHolder.fastAdapter


        // The listener watches the footer adapter and reports its page counter. When a LOAD_AFTER
        // route arrives at NotificationRouteHandler, that page is loaded and appended.
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener(adapterHolder.footerAdapter){
            override fun onLoadMore(currentPage: Int) {
                stateUpdater.route(LoadAfterRoute(currentPage).toRouteString())
            }
        })



    }



    private fun updateItems(headerText: String?
                            , items: ArrayList<NotificationItem>?) {

        adapterHolder.setHeaderItems(
            listOf(
                NotificationHeaderItem(headerText, stateUpdater ).apply {
                    // A null header text gets identifier 0; otherwise the identifier is the text's
                    // hash code, so an unchanged title diffs as the same item.
                    identifier = headerText?.hashCode()?.toLong() ?: 0L
                }
            )
        )


        adapterHolder.setContentItems(
            items?.map {

                NotificationContentItem( it, stateUpdater).apply {
                    // Content identifiers come from each NotificationItem's hash code, so two
                    // items that hash equally share an identifier during diffing.
                    identifier = it.hashCode().toLong()
                }

            } ?: listOf()
        )


    }

    private fun showError(error: ErrorModel) {

    }


    fun render(model: NotificationPageModel?) {

        // A null model clears the content rows and leaves a header with null text.
        updateItems(model?.text, model?.notifications)

        model?.error?.let {
            showError(it)
        }

    }


    override fun onChanged(t: NotificationPageModel) {
        render(t)
    }
}

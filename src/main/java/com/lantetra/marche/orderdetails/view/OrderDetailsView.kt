/*
 * Renders an order-details page model into a RecyclerView. Each observed model goes through
 * bindState, which first fills the header, feed rows and footer from the data. If the error
 * carries a status, it then replaces the header and body with a single error page. The Router is
 * passed to every item and to the data binding so they can route actions.
 */
package com.lantetra.marche.orderdetails.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OrderDetailsViewBinding
import com.lantetra.marche.orderdetails.adapter.OrderDetailsFooterItem
import com.lantetra.marche.orderdetails.adapter.OrderDetailsHeaderItem
import com.lantetra.marche.orderdetails.adapter.OrderDetailsItemRow
import com.lantetra.marche.orderdetails.model.OrderDetailsData
import com.lantetra.marche.orderdetails.model.OrderDetailsPageModel
import com.lantetra.marche.shared.decoration.LineDividerDecoration
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem

class OrderDetailsView(private val binding: OrderDetailsViewBinding, private val stateUpdater: Router) :
    Observer<OrderDetailsPageModel?> {

    private val adapters = OrderDetailsAdapters()

    init {
        binding.recyclerView.adapter = adapters.fastAdapter
        // The divider is added only when the root has a context, because the context is needed to
        // resolve the light gray color.
        if (binding.root.context != null) {
            binding.recyclerView.addItemDecoration(
                LineDividerDecoration(
                    binding.root.context,
                    ContextCompat.getColor(binding.root.context, R.color.colorLightGray),
                    1f,
                    16f,
                    16f
                )
            )
        }
    }

    fun bindDetails(data: OrderDetailsData?) {
        binding.includedClickable = data?.cta
        binding.includedRouter = stateUpdater
        binding.ctaContainer.visibility = data?.ctaVisibility ?: View.GONE

        val header = OrderDetailsHeaderItem(data?.header, stateUpdater)
        // Fixed identifiers 1100 and 1200 let the diff match the header and footer across updates,
        // so they are updated rather than removed and re-added.
        header.identifier = 1100
        adapters.setHeaderItems(
            listOf(
                header
            )
        )

        // Each feed row takes its position as its identifier, so the third card gets 2; null data
        // or a null feed leaves the body empty.
        val items = data?.feed?.mapIndexed { index, card ->
            OrderDetailsItemRow(card, stateUpdater).also { it.identifier = index.toLong() }
        }

        adapters.setItems(items ?: emptyList())

        val footerItem = OrderDetailsFooterItem(data?.footer, stateUpdater)
        footerItem.identifier = 1200
        adapters.setFooterItems(listOf(footerItem))
        adapters.fastAdapter.notifyAdapterDataSetChanged()
    }

    fun showError(errorModel: ErrorModel?) {
        if (errorModel != null && errorModel.isStatus) {
            adapters.setHeaderItems(emptyList())
            val errorItem = ErrorPageItem(errorModel, stateUpdater)
            errorItem.identifier = 12222
            adapters.setItems(listOf(errorItem))
        }
    }

    override fun onChanged(t: OrderDetailsPageModel?) {
        bindState(t)
    }

    /**
     * showError runs after bindDetails so that an error page overrides the body just bound, while
     * the footer keeps what bindDetails set.
     */
    fun bindState(pageModel: OrderDetailsPageModel?) {
        bindDetails(pageModel?.data)
        showError(pageModel?.error)
    }
}

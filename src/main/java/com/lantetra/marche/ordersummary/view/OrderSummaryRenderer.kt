/*
 * Observes an order summary page model and draws it into a RecyclerView built from three item
 * adapters: a header section, an address and payment section, and a price footer. Each render
 * first fills the sections from the content, or fills them with shimmer placeholders while
 * loading. It then applies the error, which can replace the header section and clear the address
 * section. Every section is assigned through FastAdapterDiffUtil, so only changed rows are
 * redrawn. On the content path the differ wrapper also receives a flat list of the shown values as
 * a payload.
 */
package com.lantetra.marche.ordersummary.view

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.ordersummary.OrderSummaryContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.OrderSummaryBinding
import com.lantetra.marche.ordersummary.adapter.AddressSectionItem
import com.lantetra.marche.ordersummary.adapter.OrderSummaryHeaderItem
import com.lantetra.marche.ordersummary.adapter.PaymentSectionItem
import com.lantetra.marche.ordersummary.adapter.PriceDetailSectionItem
import com.lantetra.marche.ordersummary.model.OrderSummaryPageModel
import com.lantetra.marche.payments.view.ShimmerItems
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class OrderSummaryRenderer(view: View, private val stateUpdater: Router) :
    Observer<OrderSummaryPageModel?> {

    /**
     * Binds to an already inflated view rather than inflating one, so the caller owns the layout.
     */
    private val binding: OrderSummaryBinding = OrderSummaryBinding.bind(view)

    private val contentAdapter = ItemAdapter.items<IItem<*>>()
    private val addressAdapter = ItemAdapter.items<IItem<*>>()
    private val footerAdapter = ItemAdapter.items<IItem<*>>()

    /**
     * FastAdapter.with shows these adapters in list order, which fixes the on-screen order:
     * header, then address and payment, then footer.
     */
    private val adapters = listOf(contentAdapter, addressAdapter, footerAdapter)

    private val fastAdapter: FastAdapter<IItem<*>> = FastAdapter.with(adapters)

    /**
     * The RecyclerView gets this wrapper's adapter instead of fastAdapter, and renderContent sends
     * it the payload list after each content render.
     */
    private val adapterHolder = AdapterDiffer.create(fastAdapter)

    init {
        binding.listener = stateUpdater
        binding.recyclerView.adapter = adapterHolder.getAdapter() as RecyclerView.Adapter<*>
    }

    private fun renderContent(content: OrderSummaryContent?, showShimmer: Boolean) {

        // While loading, only the header section holds placeholders and the other two are emptied.
        // binding.item and the card visibility are left as they were.
        if (showShimmer) {
            FastAdapterDiffUtil[contentAdapter] = ShimmerItems.createShimmerItems()
            FastAdapterDiffUtil[addressAdapter] = listOf()
            FastAdapterDiffUtil[footerAdapter] = listOf()
        } else {
            binding.item = content

            // Collects the values behind the rows in display order (text, address, payment,
            // costing). A null value becomes the string "null" through toString, so the list is
            // never empty here.
            val orderControlItems = mutableListOf<Any>()

            orderControlItems += content?.text.toString()
            val orderSummaryHeaderItem = OrderSummaryHeaderItem(
                content?.text, stateUpdater
            ).apply { identifier = 12334444 }
            FastAdapterDiffUtil[contentAdapter] = listOf(orderSummaryHeaderItem)

            val itemsAddress = mutableListOf<IItem<*>>()

            // Address and payment are each optional. If both are null, the address section is set
            // to an empty list.
            content?.address?.let { nonNullAddress ->
                orderControlItems += nonNullAddress
                itemsAddress += AddressSectionItem(stateUpdater, nonNullAddress).apply { identifier = 12334455 }
            }

            content?.payment?.let { payment ->
                orderControlItems += payment
                itemsAddress += PaymentSectionItem(stateUpdater, payment).apply { identifier = 12334466 }
            }

            FastAdapterDiffUtil[addressAdapter] = itemsAddress

            orderControlItems += content?.costing.toString()
            // The footer row is always added, even when costing is null.
            val footerRow = PriceDetailSectionItem(
                stateUpdater, content?.costing, false
            ).setPadding(16, 16)
                .apply { identifier = 12323343 }

            FastAdapterDiffUtil[footerAdapter] = listOf(footerRow)

            // The card is made visible only on the content path, so a shimmer render never reveals
            // it.
            binding.card.visibility = View.VISIBLE

            adapterHolder.updateItemsWithPayload(orderControlItems.toList())
        }
    }

    private fun renderError(error: ErrorModel?) {
        // Nothing changes unless isStatus is true. Because this runs after renderContent, the
        // error item replaces the header and the footer section stays as it was drawn.
        if(error?.isStatus == true){
            val errorItem = ErrorPageItem(error, stateUpdater).apply { identifier = 873463278 }
            FastAdapterDiffUtil[contentAdapter] = listOf(errorItem)
            FastAdapterDiffUtil[addressAdapter] = listOf()

        }
    }

    fun render(model: OrderSummaryPageModel?) {
        // A null emission is ignored, so the previous screen stays.
        if (model == null) {
            return
        } else {
            renderContent(model.data, model.showShimmer)
            renderError(model.error)
        }
    }

    /**
     * LiveData entry point; every emitted model goes straight to render.
     */
    override fun onChanged(value: OrderSummaryPageModel?) {
        render(value)
    }
}

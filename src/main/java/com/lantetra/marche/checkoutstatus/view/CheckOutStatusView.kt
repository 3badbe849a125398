/*
 * Renders checkout status page state into a RecyclerView and a checkout button. Each model passed
 * to onChanged goes first through renderContent, which shows shimmer rows or builds one row per
 * non-null content part, and then through renderError, which can replace those rows with an error
 * page. All rows go into the content section of CheckOutAdapters, whose diff keys on item
 * identifiers. The Router is passed to the data binding and to the clickable rows.
 */
package com.lantetra.marche.checkoutstatus.view

import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.checkoutstatus.adapter.AddressItem
import com.lantetra.marche.checkoutstatus.adapter.ClickableTextItem
import com.lantetra.marche.checkoutstatus.adapter.HeaderItem
import com.lantetra.marche.checkoutstatus.adapter.NoteItem
import com.lantetra.marche.checkoutstatus.adapter.PaymentMethodItem
import com.lantetra.marche.checkoutstatus.model.CSPData
import com.lantetra.marche.checkoutstatus.model.CheckOutStatusPageModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CheckOutStatusPageBinding
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.LabeledValueItem
import com.lantetra.marche.shared.views.OrderDetailItem
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.shared.views.shimmer.ShimmerItem
import com.mikepenz.fastadapter.GenericItem
import java.util.concurrent.atomic.AtomicLong

class CheckOutStatusView(view: View, checkOutPageStateUpdater: Router) :
    Observer<CheckOutStatusPageModel?> {

    private val stateUpdater: Router = checkOutPageStateUpdater
    private val binding = CheckOutStatusPageBinding.bind(view)
    private val adapters: CheckOutAdapters

    init {
        adapters = CheckOutAdapters()
        // Binds the one FastAdapter that spans all sections.
        binding.statusList.setAdapter(adapters.fastAdapter)
        binding.setRouter(checkOutPageStateUpdater)
    }

    /**
     * A null shimmerShow, as when the whole model is null, counts as false.
     */
    private fun renderContent(cspData: CSPData?, shimmerShow: Boolean?) {
        if (shimmerShow == true) {
            // With these sections cleared, only the content section is left, showing shimmer rows
            // with identifiers 1 to 8.
            adapters.primaryAdapter.clear()
            adapters.errorAdapter.clear()
            adapters.setItems(createShimmerItems(1L))
        } else {
            val cspContentItem = cspData?.contentItem
            // With no content item, the content section keeps its previous rows, and only the
            // button below is updated.
            if (cspContentItem != null) {
                adapters.setItems(arrayListOf<GenericItem>().apply {
                    add(
                        HeaderItem(
                            cspContentItem
                        ).apply { identifier = -1221270899L }
                    )
                    cspContentItem.shipping?.let {
                        add(
                            AddressItem(
                                it, stateUpdater
                            ).apply { identifier = it.hashCode().toLong() }
                        )
                    }
                    cspContentItem.note?.let {
                        add(
                            NoteItem(
                                it, stateUpdater
                            ).apply { identifier = 3387378L }
                        )
                    }
                    cspContentItem.billingInfo?.let {
                        add(
                            LabeledValueItem(
                                it
                            ).apply { identifier = it.hashCode().toLong() }
                        )
                    }
                    cspContentItem.billing?.let {
                        add(
                                AddressItem(it, stateUpdater).apply { identifier = it.hashCode().toLong() + (1L shl 32) }
                        )
                    }
                    cspContentItem.order?.let {
                        add(
                            OrderDetailItem(
                                it, stateUpdater
                            ).apply { identifier = it.hashCode().toLong() }
                        )
                    }
                    cspContentItem.paymentMethod?.let {
                        add(
                            PaymentMethodItem(
                                it
                            ).apply { identifier = it.hashCode().toLong() }
                        )
                    }

                    cspContentItem.needHelp?.let {
                        add(
                                ClickableTextItem(it, stateUpdater).apply { identifier = it.hashCode().toLong() }
                        )
                    }
                })
            }
            // The button follows cspData even when the rows are left unchanged.
            binding.clickable = cspData?.button
            binding.checkoutButton.setVisibility(
                if (cspData?.button == null) View.GONE else View.VISIBLE
            )
        }
    }

    private fun renderError(errorModel: ErrorModel?) {
        // Only isStatus true acts; otherwise the rows set by renderContent stay.
        if (errorModel?.isStatus == true) {
            adapters.primaryAdapter.clear()
            adapters.errorAdapter.clear()
            adapters.setItems(listOf(ErrorPageItem(errorModel, stateUpdater)))
        }
    }

    override fun onChanged(value: CheckOutStatusPageModel?) {
        renderContent(value?.cspData, value?.shimmerShow)
        // Runs last so the error page replaces content or shimmer rows; in the other order, new
        // content would overwrite it.
        renderError(value?.error)
    }

    // Eight placeholder rows with consecutive identifiers starting at startId
    private fun createShimmerItems(startId: Long): List<GenericItem> {
        // getAndIncrement gives each row the next identifier in turn.
        val nextId = AtomicLong(startId)
        return (0..7).map { ShimmerItem().apply { identifier = nextId.getAndIncrement() } }
    }
}

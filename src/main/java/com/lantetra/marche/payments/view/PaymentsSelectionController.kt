/*
 * Renders observed payment selection page models into a RecyclerView through one FastAdapter that
 * stacks header, payments and footer adapters. Each model first passes the error path, which may
 * make an error page the only payments row, then the content path unless an error is active
 * without shimmer. The content path shows shimmer rows while loading, or else a header, a capped
 * payment list and an optional view more footer, each set by diffing.
 */
package com.lantetra.marche.payments.view

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.network.models.payments.PaymentsSelectionContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PaymentSelectionPageFragmentBinding
import com.lantetra.marche.payments.model.PaymentSelectionPageModel
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.decoration.LineDividerDecoration
import com.lantetra.marche.shared.decoration.ThemeColor
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.shared.views.pagetitle.PageTitleItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class PaymentsSelectionController(
    private val binding: PaymentSelectionPageFragmentBinding,
    private val paymentSelectionStateUpdater: Router
) : Observer<Any?> {
    private var headerAdapter = ItemAdapter<GenericItem>()
    private var paymentsAdapter: ItemAdapter<GenericItem>
    private var footerAdapter: ItemAdapter<GenericItem>
    private var fastAdapter: FastAdapter<GenericItem>
    init {
        paymentsAdapter = ItemAdapter.items()
        footerAdapter = ItemAdapter.items()
        fastAdapter = FastAdapter.with(listOf(headerAdapter, paymentsAdapter, footerAdapter))
        binding.recyclerView.adapter = fastAdapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                pageId = "38",
            )
        )
        // The divider needs a Context for its color, so it is added only when the root view's
        // context is available.
        if (binding.root?.context != null) {
            binding.recyclerView.addItemDecoration(
                LineDividerDecoration(
                    binding.root.context,
                    ContextCompat.getColor(binding.root.context, R.color.colorLightDarkGray50),
                    1f,
                    0f,
                    0f,
                    includeLastItem = false
                )
            )
        }
    }

    /**
     * Acts only when the model flags an error: header and footer are emptied and the error page
     * becomes the sole payments row; otherwise the list is left untouched.
     */
    private fun renderError(model: ErrorModel?) {
        if(model?.isStatus == true){
            headerAdapter.clear()
            footerAdapter.clear()
            FastAdapterDiffUtil.set(
                paymentsAdapter,
                listOf(
                    ErrorPageItem(model, paymentSelectionStateUpdater).apply {
                        // A fixed identifier lets the diff match the error row across repeated
                        // error emissions.
                        identifier = 122233L
                    }
                )
            )
        }
    }

    fun renderContent(content: PaymentsSelectionContent?, isDataLoading: Boolean?){
        if(isDataLoading == true){
            headerAdapter.clear()
            FastAdapterDiffUtil.set(
                paymentsAdapter,
                ShimmerItems.createShimmerItems()
            )
        }
        else{
            binding.paymentsSelectionContent = content
            // The header row is set only when the content has title text; otherwise the header
            // adapter keeps what it held.
            if(content?.title?.text!=null){
                FastAdapterDiffUtil.set(
                    headerAdapter,
                    listOf<PaymentsHeaderItem>(
                        PaymentsHeaderItem(content, paymentSelectionStateUpdater).apply {
                            identifier = -1221270899L
                        }
                    )
                )
            }
            var contentCount: Int? = null

            // With a "view more" link, at most six payment options are listed
            if(content?.viewMore!=null){
                // Example: with viewMore set, a feed of 4 lists all 4 and a feed of 9 lists the
                // first 6; without viewMore every entry is listed.
                if((content.feed?.size ?: 0)<6){
                    contentCount = content.feed?.size
                }else{
                    contentCount = 6
                }
            }else{
                contentCount = content?.feed?.size
            }
            // When feed is null the safe call skips subList and its argument, so the !! is not
            // reached and an empty list is set.
            FastAdapterDiffUtil.set(
                paymentsAdapter,
                content?.feed?.subList(0, contentCount!!)?.map { paymentModel ->
                    PaymentItem(paymentSelectionStateUpdater, paymentModel).apply {
                        // Identifiers come from each payment's hashCode, so the diff matches rows
                        // whose payments hash alike.
                        identifier = paymentModel.hashCode().toLong()
                    }
                } ?: listOf())

            FastAdapterDiffUtil.set(
                footerAdapter,
                when {
                    // A footer link appears only with viewMore and more than 6 entries, that is,
                    // only when the list was cut; with exactly 6 no footer is shown.
                    content?.viewMore==null -> listOf()
                    (content.feed?.size ?: 0)>6 -> listOf(
                        PageTitleItem(
                            text = Text(
                                text = content.viewMore?.text,
                                color = ThemeColor.ACCENT.hexCode,
                            ),
                            textSize = 16f,
                            padding = Padding(16).toPixels(binding.root.context),
                            stateUpdater = paymentSelectionStateUpdater,
                            label = content.viewMore?.link
                        ).apply {
                            identifier = content.viewMore.hashCode().toLong()
                        }
                    )
                    else -> listOf()
                }
            )
        }

    }

    fun onStateChanged(model: PaymentSelectionPageModel?) {
        renderError(model?.error)
        // Content renders when no error is active, or when shimmer is requested even with an
        // error, so loading replaces the error row.
        if (model?.error?.isStatus != true || model?.showShimmer == true) {
            renderContent(model?.data, model?.showShimmer)
        }
    }

    override fun onChanged(value: Any?) {
        // The cast throws ClassCastException for any non-null value that is not a
        // PaymentSelectionPageModel.
        onStateChanged(value as PaymentSelectionPageModel?)
    }
}

/*
 * Observes cancellation page state and turns it into rows of the shared cancellation adapter.
 * onChanged first renders the response with loading off. It then lets showError swap the content
 * for an error row when the error is flagged, so the error row replaces page content. showPage
 * always rebuilds the summary row and the binding fields. With loading on it clears the title and
 * shows shimmer rows; otherwise it builds title, product, terms and footer rows from the response.
 * The Router is handed to every item and to the binding.
 */
package com.lantetra.marche.cancellation.view

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.bag.view.ShimmerItemsFactory
import com.lantetra.marche.cancellation.adapter.BodyFooterItem
import com.lantetra.marche.cancellation.adapter.CancellationProductItem
import com.lantetra.marche.cancellation.adapter.FooterItem
import com.lantetra.marche.cancellation.adapter.TermsItem
import com.lantetra.marche.cancellation.model.CancellationPageModel
import com.lantetra.marche.core.network.models.cancellation.CancellationPageResponse
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CancellationPageViewBinding
import com.lantetra.marche.shared.decoration.LineDividerDecoration
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.view.pagetitle.SimplePageTitleItem
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.items.AbstractItem

class CancellationPageView(
    private val dataBinding: CancellationPageViewBinding,
    private val stateUpdater: Router
) : Observer<CancellationPageModel?> {

    private val adapterManager = CancellationAdapterManager()

    init {
        // The divider is only added when the root view has a context; the adapter is attached
        // either way.
        dataBinding.root.context?.let {
            dataBinding.recyclerView.addItemDecoration(
                LineDividerDecoration(
                    it,
                    ContextCompat.getColor(dataBinding.root.context, R.color.colorLightDarkGray50),
                    1f,
                    0f,
                    0f
                )
            )
        }
        dataBinding.recyclerView.adapter = adapterManager.fastAdapter

    }

    fun showPage(pageResponse: CancellationPageResponse?, isLoading: Boolean?) {
        val clickable = pageResponse?.cta

        val summaryItems = mutableListOf<FooterItem>()
        // The summary row is added even with a null response. Its id is the CTA's hash, or 0
        // without a CTA, so the diff keeps the same row while the CTA stays equal.
        summaryItems.add(FooterItem(pageResponse?.footer, clickable,pageResponse?.isEnable,stateUpdater).apply {
            identifier = (clickable?.hashCode() ?: 0).toLong()
        })


        adapterManager.setSummaryItems(summaryItems)

        dataBinding.clickable = pageResponse?.cta
        dataBinding.router = stateUpdater

        // Only an explicit true counts as loading; null is handled like false.
        if (isLoading == true) {
            adapterManager.titleAdapter.clear()
            adapterManager.setContentItems(ShimmerItemsFactory.createShimmerItems())
        } else {
            dataBinding.cancellationFooter = pageResponse?.footer
            // With no header text the title section is not touched, so it keeps whatever it held
            // before.
            pageResponse?.header?.text?.let { pageTitle ->
                val titleAdapterItems: MutableList<SimplePageTitleItem> = mutableListOf()
                titleAdapterItems.add(
                    SimplePageTitleItem(pageTitle, stateUpdater).apply {
                        identifier = pageTitle.hashCode().toLong()
                    }
                )
                adapterManager.setTitleItems(titleAdapterItems)
            }

            val contentAdapterItems: MutableList<AbstractItem<*>> = mutableListOf()

            pageResponse?.feed?.forEachIndexed { index, content ->
                contentAdapterItems.add(CancellationProductItem(content,stateUpdater, index).apply {
                    // Ids are feed positions, so the diff matches product rows by index rather
                    // than by content.
                    identifier = index.toLong()
                })
            }

            if (pageResponse?.termsAndConditions != null) {
                contentAdapterItems.add(
                    TermsItem(pageResponse.termsAndConditions,stateUpdater).apply {
                        identifier = pageResponse.termsAndConditions.hashCode().toLong()
                    }
                )
            }

            adapterManager.setContentItems(contentAdapterItems)

            val footerItems = mutableListOf<BodyFooterItem>()

            pageResponse?.reasons?.let { it ->

                footerItems.add(
                    BodyFooterItem(it,stateUpdater, "${it.hashCode()}").apply {
                        // Fixed ids keep the reasons row and the action request row stable across
                        // updates and distinct from each other.
                        identifier = 12233344L
                    }
                )
            }

            pageResponse?.actionRequest?.let {
                footerItems.add(
                    BodyFooterItem(it,stateUpdater, "${it.hashCode()}").apply {
                        identifier = 12233345L
                    }
                )
            }

            adapterManager.setFooterItems(footerItems)
        }
        adapterManager.fastAdapter.notifyAdapterDataSetChanged()
    }

    fun showError(error: ErrorModel) {
        // Nothing changes unless the error is flagged. Then the title is cleared and the content
        // becomes one error row, while the footer and summary rows stay.
        if (error.isStatus) {
            adapterManager.titleAdapter.clear()
            adapterManager.setContentItems(
                listOf(ErrorPageItem(error,stateUpdater))
            )
        }
    }

    override fun onChanged(model: CancellationPageModel?) {
        showPage(model?.data, false)
        model?.let {
            showError(it.error)
        }
    }
}

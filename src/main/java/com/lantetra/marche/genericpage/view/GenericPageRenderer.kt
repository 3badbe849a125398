/*
 * Observes GenericPageModel updates and rebuilds one vertical list from them, using the header,
 * content and footer sections of GenericPageAdapters. Each update first renders content, either
 * shimmer placeholders or the page title plus feed rows. An error whose isStatus is set then
 * replaces the content. Feed entries are sorted by the hashCode of their layout string: known
 * section types become GenericPageItem rows, FAQ entries expand into one FaqItem per text, and any
 * other layout adds nothing.
 */
package com.lantetra.marche.genericpage.view

import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.genericpage.GenericPageContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.genericpage.adapter.FaqItem
import com.lantetra.marche.genericpage.adapter.GenericPageItem
import com.lantetra.marche.genericpage.model.GenericPageModel
import com.lantetra.marche.genericpage.model.GenericPageSectionType
import com.lantetra.marche.payments.view.ShimmerItems
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.view.pagetitle.PageTitleItem
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.items.AbstractItem

class GenericPageRenderer(
    binding: VerticalRvViewBinding,
    private val genericPageStateUpdater: Router
) : Observer<GenericPageModel?> {

    private val adapters = GenericPageAdapters()

    init {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapters.fastAdapter
    }

    fun renderContent(content: GenericPageContent?, showShimmer: Boolean?) {
        // Only true shows shimmer; null and false both take the content path. In the shimmer case
        // the header is emptied and the placeholders replace the content section.
        if (showShimmer == true) {
            adapters.headerAdapter.clear()
            adapters.setContentItems(ShimmerItems.createShimmerItems())

        } else {
            adapters.headerAdapter.clear()
            adapters.contentAdapter.clear()

            // The title, when present, becomes the only header row, with an identifier taken from
            // its hashCode.
            content?.title?.let {
                val pageTitleItem = PageTitleItem(it, genericPageStateUpdater)
                pageTitleItem.identifier = it.hashCode().toLong()
                adapters.setHeaderItems(listOf(pageTitleItem))
            }

            val items = mutableListOf<AbstractItem<*>>()
            // A null feed leaves the content section empty.
            content?.feed?.forEach { item ->
                when (item.layout?.hashCode() ?: 0) {
                    // A missing layout maps to 0 and is shown as a generic section, the same as
                    // the known section types below.
                    0 -> {
                        val genericPageItem =
                            GenericPageItem(genericPageStateUpdater, item)
                        genericPageItem.identifier = item.hashCode().toLong()
                        items.add(genericPageItem)
                    }

                    GenericPageSectionType.HEADING_TEXTS.type.hashCode(),
                    GenericPageSectionType.KEY_VALUE_PAIR.type.hashCode(),
                    GenericPageSectionType.HEADING_BULLETS.type.hashCode(),
                    GenericPageSectionType.HEADING_IMAGES.type.hashCode(),
                    GenericPageSectionType.HEADING_IMAGES_WITH_TEXTS.type.hashCode() -> {
                        val genericPageItem =
                            GenericPageItem(genericPageStateUpdater, item)
                        genericPageItem.identifier = item.hashCode().toLong()
                        items.add(genericPageItem)
                    }

                    GenericPageSectionType.FAQ.type.hashCode() -> {
                        item.texts?.forEachIndexed { index, text ->
                            val faqItem = FaqItem(text)
                            // An Int's hashCode is the value itself, so FAQ identifiers are 0, 1,
                            // 2 and so on in text order.
                            faqItem.identifier = index.hashCode().toLong()
                            items.add(faqItem)
                        }
                    }
                }
            }

            adapters.setContentItems(items)
            // After the diffed set, the whole combined adapter is told that its data changed,
            // which redraws every section.
            adapters.fastAdapter.notifyAdapterDataSetChanged()
        }
    }

    fun renderError(errorModel: ErrorModel?) {
        // A null error leaves what renderContent drew, and so does an error whose isStatus is
        // false.
        if (errorModel == null)
            return
        if (errorModel.isStatus) {
            adapters.headerAdapter.clear()
            val error = ErrorPageItem(errorModel, genericPageStateUpdater)
            error.identifier = errorModel.hashCode().toLong()
            adapters.setContentItems(items = listOf(error))
        }

    }

    fun renderModel(model: GenericPageModel?) {
        // The content goes first; an error then takes the content section.
        renderContent(model?.data, model?.showShimmer)
        renderError(model?.error)
    }

    /**
     * Each delivered model goes straight to renderModel, including null; a null model clears the
     * header and content and adds nothing else.
     */
    override fun onChanged(t: GenericPageModel?) {
        renderModel(t)
    }
}

/*
 * Observes a help-center page model and turns it into rows in a recycler view. Construction
 * attaches the sectioned adapter and a 10 dp bottom spacing decoration. Each onChanged casts the
 * value to the page model and calls renderModel. renderModel rebuilds the content sections from
 * the help-center data when it is present, then shows an error row when the error's status flag is
 * set. Items get their identifiers from a counter created on each bind, except the error row,
 * which uses a fixed one.
 */
package com.lantetra.marche.helpcenter.view

import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.network.models.helpcenter.HelpCenter
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.HelpCenterPageBinding
import com.lantetra.marche.helpcenter.adapter.FaqListItem
import com.lantetra.marche.helpcenter.adapter.MoreInfoItem
import com.lantetra.marche.helpcenter.adapter.TopicDetailsItem
import com.lantetra.marche.helpcenter.adapter.TopicsItem
import com.lantetra.marche.helpcenter.model.HelpCenterPageModel
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.shared.views.pagetitle.PageTitleItem
import java.util.concurrent.atomic.AtomicLong

class HelpCenterView(
    private val binding: HelpCenterPageBinding,
    private val stateUpdater: Router): Observer<Any?>{

    private val adapters = HelpCenterAdapters()

    init {
        binding.recyclerView.adapter = adapters.fastAdapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(bottomSpacing = DimensionUtils.dpToPx(10.0f, binding.root.context).toInt()))
    }

    private fun bindHelpCenter(helpCenter: HelpCenter?) {


        binding.searchHeader.router = stateUpdater
        // Falls back to a new back-pressed route when the help center or its back link is missing.
        binding.searchHeader.title = helpCenter?.back?.link ?: BackPressedRoute.create()

        // A fresh counter on every bind gives each item a unique identifier, in section order.
        // Identifiers shift when sections are absent. For example, if there are no topTopics, the
        // topic-details item gets 1 instead of 2.
        val idGenerator = AtomicLong(0L)

        val pageTitleItemList = listOf<PageTitleItem>(PageTitleItem(
            text = helpCenter?.title,
            textSize = 26.0f,
            padding = Padding(
                left = DimensionUtils.dpToPx(16.0f, binding.root.context).toInt(),
                right = DimensionUtils.dpToPx(16.0f, binding.root.context).toInt(),
                top = DimensionUtils.dpToPx(15.0f, binding.root.context).toInt(),
            ),
            textAppearance = R.style.roboto_condensed_bold)).mapIndexed { index, item -> item.apply {
            this.identifier = idGenerator.getAndIncrement()
        } }
        // Only the first element is passed, because the title section holds exactly one row.
        adapters.updatePageTitle(pageTitleItemList.get(0))

        val topicsItems =
            (helpCenter?.topTopics?.let {
                listOf(TopicsItem(topics = it, stateUpdater = stateUpdater))
            }?: listOf()).mapIndexed { index, item ->
                item.apply {
                    this.identifier = idGenerator.getAndIncrement()
                }
            }

        adapters.updateTopics(topicsItems)

        val topicDetailsItems =
            (helpCenter?.topicDetails?.let {
                // A "dropdown" layout shows topic details with the FAQ list item. Any other layout
                // value, including null, uses the plain details item.
                listOf(if(it.layout == "dropdown")  FaqListItem(topicDetails = it, stateUpdater = stateUpdater) else TopicDetailsItem(topicDetails = it, stateUpdater = stateUpdater)).mapIndexed { index, item ->
                    item.apply {
                        this.identifier = idGenerator.getAndIncrement()
                    }
                }
            } ) ?: listOf()

        adapters.updateTopicDetails(topicDetailsItems)

        val faqItems = helpCenter?.faq?.let {
            listOf(FaqListItem(topicDetails = it, stateUpdater = stateUpdater)).mapIndexed { index, item ->
                item.apply {
                    this.identifier = idGenerator.getAndIncrement()
                }
            }
        } ?: listOf()

        val bottomTopicsItems = helpCenter?.bottomTopics?.let {
            listOf(TopicsItem(topics = it, stateUpdater = stateUpdater)).mapIndexed { index, item ->
                item.apply {
                    this.identifier = idGenerator.getAndIncrement()
                }
            }
        } ?: listOf()

        // A missing faq or bottomTopics gives an empty list, which clears that section instead of
        // keeping stale rows.
        adapters.updateFaq(faqItems)
        adapters.updateBottomTopics(bottomTopicsItems)

        val moreInfoItem = helpCenter?.moreInfo?.let {
            MoreInfoItem(it, stateUpdater = stateUpdater).apply {
                this.identifier = idGenerator.getAndIncrement()
            }
        }

        // The more-info section is only touched when moreInfo exists. Otherwise it keeps whatever
        // it held before.
        moreInfoItem?.let {
            adapters.updateMoreInfo(moreInfoItem)
        }
        // A full data-set notification follows the per-section diffs, so every row is rebound even
        // when a diff found no change.
        adapters.fastAdapter.notifyAdapterDataSetChanged()

    }

    private fun bindError(errorModel: ErrorModel?){
        errorModel?.let { error ->
            if(error.isStatus){
                val errorItems =
                    listOf(ErrorPageItem(errorModel = error, stateUpdater = stateUpdater)).mapIndexed {  index, item ->
                        item.apply {
                            // A fixed identifier keeps the error row the same across renders, so a
                            // repeated error diffs as an unchanged row.
                            this.identifier = 213343
                        }
                    }

                // The error section is never cleared here. When the flag is false or the model is
                // null, a previously shown error row stays.
                adapters.updateError(errorItems)
            }
        }
    }

    fun renderModel(data: HelpCenterPageModel?) {
        // let runs even for a null model. The null check inside skips binding, so the existing
        // sections keep their rows.
        data?.data.let { helpCenter ->
            if(helpCenter != null) {
                bindHelpCenter(helpCenter = helpCenter)
            }
        }
        bindError(errorModel = data?.error)
    }

    override fun onChanged(data: Any?) {
        // A value that is neither null nor a HelpCenterPageModel throws ClassCastException.
        renderModel(data as HelpCenterPageModel?)
    }
}

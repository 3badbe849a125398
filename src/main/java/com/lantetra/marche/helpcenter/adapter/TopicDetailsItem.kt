/*
 * Renders a topic's detail section with the same header layout as FaqListItem, made of title text
 * and an optional icon, above a nested list. Here the rows are NavigateItems built from the
 * topic's feed. The holder sets up its inner adapter, margins and spacing decoration once in init.
 * Each bind replaces the inner rows wholesale rather than diffing them, and the Router is handed
 * to every row.
 */
package com.lantetra.marche.helpcenter.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.TopicDetails
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.applyMargins
import com.lantetra.marche.core.utils.dpToPx
import com.lantetra.marche.databinding.FaqViewBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TopicDetailsItem(
    val topicDetails: TopicDetails?,
    val stateUpdater: Router
) : AbstractItem<TopicDetailsItem.TopicDetailsViewHolder>() {
    /**
     * The value comes from this class's name plus a fixed offset, so it differs from FaqListItem's
     * value, which uses the same layout, unless the two name hashes collide.
     */
    override val type: Int
        get() = this.javaClass.name.hashCode() + 2131362077
    override val layoutRes: Int
        get() = R.layout.faq_view

    override fun getViewHolder(v: View): TopicDetailsViewHolder {
        return TopicDetailsViewHolder(v)
    }

    class TopicDetailsViewHolder(view: View) : FastAdapter.ViewHolder<TopicDetailsItem>(view) {
        private val binding = FaqViewBinding.bind(view)
        private val itemAdapter: ItemAdapter<NavigateItem> = ItemAdapter()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
            // The list gets a 10dp top margin, converted to pixels, between the header and the
            // list.
            binding.recyclerView.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).applyMargins(
                    Padding(
                        top = dpToPx(
                            10f,
                            binding.root.context
                        ).toInt()
                    )
                )
            }

            // The decoration is added once here, so rebinding never stacks extra decorations.
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    leftSpacing = 16,
                    rightSpacing = 16
                )
            )
            binding.topLayout.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).applyMargins(
                    Padding(left = 16, right = 16).toPixels(itemView.context)
                )
            }.let {
                // Reassigning the params makes the header apply its new side margins.
                binding.topLayout.layoutParams = it
            }
        }


        override fun bindView(item: TopicDetailsItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: TopicDetailsItem) {
            unbindItem(item)
        }

        private fun bindItem(item: TopicDetailsItem, payloads: List<Any>) {
            binding.topic = item.topicDetails
            binding.text = Text(item.topicDetails?.title?.text, null)
            binding.icon.isVisible = item.topicDetails?.title?.icon != null
            // Rows get no identifiers here. A null topic or feed gives an empty list, which clears
            // the inner list.
            val newSubTags = item.topicDetails?.feed?.map {
                NavigateItem(qAndA = it, stateUpdater = item.stateUpdater)
            } ?: emptyList()
            // set replaces the whole list and refreshes every row, unlike the diff used in
            // FaqListItem; each row is a new NavigateItem that is bound again.
            itemAdapter.set(newSubTags)
        }

        private fun unbindItem(item: TopicDetailsItem) {
        }

    }
}

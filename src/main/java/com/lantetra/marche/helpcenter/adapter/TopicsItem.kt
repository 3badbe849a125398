/*
 * Shows a topics section bound from Topics, with its feed laid out as a two-column grid of
 * TopicItem tiles. The holder configures the grid, its adapter and its spacing once. Each bind
 * rebuilds the tiles from the feed, keyed by position, and diffs them into the inner adapter. The
 * Router is passed to each tile.
 */
package com.lantetra.marche.helpcenter.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.helpcenter.Topics
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TopicViewBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TopicsItem(
    val topics: Topics,
    val stateUpdater: Router
) : AbstractItem<TopicsItem.TopicsViewHolder>() {
    override val type: Int
        get() = TopicsItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.topic_view

    override fun getViewHolder(v: View): TopicsViewHolder {
        return TopicsViewHolder(v)
    }

    class TopicsViewHolder(view: View) : FastAdapter.ViewHolder<TopicsItem>(view) {
        private val binding = TopicViewBinding.bind(view)
        private val itemAdapter: ItemAdapter<TopicItem> = ItemAdapter()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.topicList.adapter = fastAdapter
            // The grid has two columns, so a feed of five topics lays out as three rows, with one
            // tile in the last.
            binding.topicList.layoutManager =
                GridLayoutManager(itemView.context, 2)
            // The decoration is attached once per holder, with the spacing values and page id
            // passed as given.
            binding.topicList.addItemDecoration(
                GridSpacingItemDecoration(
                    topSpacing = 10,
                    leftSpacing = 10,
                    rightSpacing = 10,
                    pageId = "WITHOUT_RV_SIDE_MARGIN"
                )
            )
        }


        override fun bindView(item: TopicsItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: TopicsItem) {
            unbindItem(item)
        }

        private fun bindItem(item: TopicsItem, payloads: List<Any>) {
            binding.topics = item.topics

            // Identifiers are positions, so the diff treats tile i before and after a bind as the
            // same item. A null feed clears the grid.
            val newSubTags = item.topics.feed?.mapIndexed { index, topic ->
                TopicItem(
                    topic, item.stateUpdater
                ).also { it.identifier = index.toLong() }
            } ?: emptyList()
            FastAdapterDiffUtil[itemAdapter] = newSubTags

        }

        private fun unbindItem(item: TopicsItem) {

        }
    }
}

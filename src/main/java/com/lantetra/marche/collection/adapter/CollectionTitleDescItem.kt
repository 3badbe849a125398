/*
 * Renders a title above a vertical nested list of description paragraphs, each turned into a
 * large-font DescriptionItem inside a FastAdapter owned by the holder. The nested list is
 * configured once per holder, filled by a diff on every bind and emptied on unbind, so a recycled
 * holder shows no old paragraphs.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CollectionTitleDesWithPaddingItemBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.description.DescriptionItem
import com.lantetra.marche.shared.views.description.DescriptionManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class CollectionTitleDescItem(private val stateUpdater: Router, val itemData: HomePageItem) :
    AbstractItem<CollectionTitleDescItem.CollectionTitleDescViewHolder>() {
    override val layoutRes: Int
        get() = R.layout.collection_title_des_with_padding_item

    /**
     * A fixed id, so every instance shares one holder pool.
     */
    override val type: Int
        get() = R.id.cl_collection_title_des_with_padding

    override fun getViewHolder(v: View): CollectionTitleDescViewHolder {
        return CollectionTitleDescViewHolder(v, itemData, stateUpdater)
    }

    class CollectionTitleDescViewHolder(view: View, itemData: HomePageItem, private val stateUpdater: Router) :
        FastAdapter.ViewHolder<CollectionTitleDescItem>(view) {
        private val binding = CollectionTitleDesWithPaddingItemBinding.bind(view)
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            // Set up once per holder: 16 spacing to the right, left and below each paragraph, with
            // no extra space at the outer edges.
            binding.list.apply {
                setHasFixedSize(true)
                adapter = fastAdapter
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        layoutType = LinearLayoutManager.VERTICAL,
                        rightSpacing = 16,
                        bottomSpacing = 16,
                        leftSpacing = 16,
                        includeOuterEdge = false
                    )
                )
            }
        }

        override fun bindView(item: CollectionTitleDescItem, payloads: List<Any>) {
            binding.text = item.itemData.layoutContent.title
            binding.titleView.visibility = item.itemData.layoutContent.titleVisibility
            val descriptions = item.itemData.layoutContent.description?.map {
                // Each string gets black text and the large font; its identifier comes from the
                // new item's own hashCode.
                DescriptionItem(Text(it, "#000000"), DescriptionManager.FontSize.TYPE_LARGE).apply {
                    identifier = hashCode().toLong()
                }
            }
            // A null description clears the nested list; the full data-set notification that
            // follows redraws every row after the diff.
            FastAdapterDiffUtil[itemAdapter] = descriptions ?: emptyList()
            fastAdapter.notifyAdapterDataSetChanged()
        }

        override fun unbindView(item: CollectionTitleDescItem) {
            binding.text = null
            // Emptying the list here keeps the previous item's paragraphs from showing while the
            // holder waits to be rebound.
            FastAdapterDiffUtil[itemAdapter] = emptyList()
        }
    }
}

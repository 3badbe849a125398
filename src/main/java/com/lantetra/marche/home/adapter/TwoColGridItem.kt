/*
 * Shows a titled grid of category tiles as a FastAdapter item. The holder wraps an inner
 * ItemAdapter in an AdapterDiffer, gives the differ's adapter to the nested recycler view and adds
 * the spacing once, in init. Each bind sets the router, title and button on the binding and wraps
 * the feed as CategoryTabContentItem tiles. It diffs those tiles into the inner adapter and then
 * passes the raw feed to the differ.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.TwoColGridWithTitleBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColGridItem(val data: HomePageItem,
                     val stateUpdater: Router,
                     private val columns: Int) : AbstractItem<TwoColGridItem.TwoColGridViewHolder>() {

    override val type: Int
        get() = TwoColGridItem::class.simpleName?.hashCode() ?: 0

    override val layoutRes: Int
        get() = R.layout.two_col_grid_with_title

    override fun getViewHolder(v: View): TwoColGridViewHolder {
        return TwoColGridViewHolder(v)
    }

    class TwoColGridViewHolder(view: View) : FastAdapter.ViewHolder<TwoColGridItem>(view) {

        private val bd: TwoColGridWithTitleBinding = TwoColGridWithTitleBinding.bind(view)
        private val adapter = ItemAdapter<AbstractItem<*>>()
        /**
         * The differ is built over the FastAdapter for the inner ItemAdapter, and the recycler
         * view gets its adapter from the differ rather than from that FastAdapter directly.
         */
        private val differ = AdapterDiffer.create(FastAdapter.with(adapter))

        init {
            bd.recyclerView.adapter = differ.getAdapter() as RecyclerView.Adapter<*>
            bd.recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                            leftSpacing = 10,
                            bottomSpacing = 24,
                            rightSpacing = 10,
                            pageId = "WITHOUT_RV_SIDE_MARGIN"
                    )
            )
        }

        override fun bindView(item: TwoColGridItem, payloads: List<Any>) {
            bd.router = item.stateUpdater
            bd.text = item.data.layoutContent.title
            bd.primaryButton = item.data.layoutContent.button

            // Ids are list positions, so the diff pairs entries by index. A changed entry at the
            // same index is updated in place by the differ, not moved.
            val items = item.data.layoutContent.feed?.mapIndexed { index, layoutContentItem ->
                CategoryTabContentItem(layoutContentItem, item.stateUpdater)
                        .apply { identifier = index.toLong() }
            }

            // Diffing runs before updateItemsWithPayload, so the differ receives the feed only
            // after the inner adapter already holds the new tiles. A null feed clears the tiles
            // and is passed on as null.
            FastAdapterDiffUtil[adapter] = items ?: emptyList()
            differ.updateItemsWithPayload(item.data.layoutContent.feed)
        }

        override fun unbindView(item: TwoColGridItem) {
        }
    }
}

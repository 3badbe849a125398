/*
 * Shows a layout content block above a two-column grid of product cells held in a FastAdapter
 * owned by the holder. Each bind sets the content and router, wraps every ContentItem in a
 * ContentProductItem and diffs that list into the grid.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ThreeColProductsWithBannerBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ThreeColProductsItem(val content: LayoutContent, val items: List<ContentItem>?, val stateUpdater: Router) :
    AbstractItem<ThreeColProductsItem.ThreeColProductsViewHolder>() {
    override val layoutRes: Int
        get() = R.layout.three_col_products_with_banner

    override val type: Int
        get() = R.id.cl_three_col_products_with_banner

    override fun getViewHolder(v: View): ThreeColProductsViewHolder {
        return ThreeColProductsViewHolder(v)
    }

    class ThreeColProductsViewHolder(view: View) : FastAdapter.ViewHolder<ThreeColProductsItem>(view) {
        private val binding = ThreeColProductsWithBannerBinding.bind(view)
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.run {
                // Two columns, with one unit of spacing above, below and to the left of each cell;
                // the pageId string is passed to the decoration as it stands.
                layoutManager = GridLayoutManager(view.context, 2)
                adapter = fastAdapter
                setHasFixedSize(true)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        topSpacing = 1,
                        bottomSpacing = 1,
                        leftSpacing = 1,
                        pageId = "WITHOUT_RV_SIDE_MARGIN"
                    )
                )
            }
        }

        override fun bindView(item: ThreeColProductsItem, payloads: List<Any>) {
            binding.layoutContent = item.content
            binding.router = item.stateUpdater
            // Identifiers come from each ContentItem's hashCode, so equal content items get equal
            // identifiers and the diff treats them as the same row.
            val list = item.items?.map {
                ContentProductItem(it, item.stateUpdater).apply {
                    identifier = it.hashCode().toLong()
                }
            }
            // A null list empties the grid.
            FastAdapterDiffUtil[itemAdapter] = list ?: emptyList()
        }

        override fun unbindView(item: ThreeColProductsItem) {
            // Only the binding variables are cleared; the grid keeps its rows until the next bind
            // diffs in new ones.
            binding.layoutContent = null
            binding.router = null
        }
    }
}

/*
 * Renders a titled section holding a two-column grid of product cards, each opening its link when
 * its container is tapped. The holder builds its own nested adapter, grid layout, spacing and
 * click hook once in init. bindView turns the section's content items into ProductListItem cells
 * keyed by content id. Clicks go through the event hook, which routes with the tapped child's
 * Router.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CollectionPageProductItemBinding
import com.lantetra.marche.listing.adapter.ProductListItem
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class ProductGridItem(
    val stateUpdater: Router,
    val itemData: HomePageItem,
    private val position: Int
) : AbstractItem<ProductGridItem.ProductGridViewHolder>() {

    override val layoutRes: Int = R.layout.collection_page_product_item

    override val type: Int = R.id.iv_cord_type

    override fun getViewHolder(v: View): ProductGridViewHolder = ProductGridViewHolder(v, itemData, stateUpdater)

    class ProductGridViewHolder(val containerView: View, itemData: HomePageItem, private val stateUpdater: Router) : FastAdapter.ViewHolder<ProductGridItem>(containerView) {

        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        private val binding = CollectionPageProductItemBinding.bind(containerView)

        init {
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = fastAdapter
            // Two spans per row, so with one span per child five items make three rows, the last
            // one half full.
            binding.recyclerView.layoutManager = GridLayoutManager(containerView.context, 2)
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    layoutType = 2,
                    rightSpacing = 2,
                    leftSpacing = 2,
                    pageId = PageType.COLLECTION.pageId
                )
            )

            // Registered once per holder. FastAdapter calls onBind for each inner holder to find
            // the view that receives the click listener.
            fastAdapter.addEventHook(object : ClickEventHook<ProductListItem>() {

                override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ProductListItem>, item: ProductListItem) {
                    // Routes the link with the Router stored on the tapped child, which bindView
                    // set from the outer item.
                    item.stateUpdater.route(item.contentItem.link)
                }

                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    // Only ProductListViewHolder exposes itemContainer. Returning null attaches
                    // no click listener to any other holder.
                    return if (viewHolder is ProductListItem.ProductListViewHolder) {
                        viewHolder.binding.itemContainer

                    } else {
                        null
                    }
                }

            })
        }

        override fun bindView(item: ProductGridItem, payloads: List<Any>) {

            binding.setText(item.itemData.layoutContent.title)

            binding.subtitleText.visibility = item.itemData.layoutContent.subtitleVisibility

            // Every child gets the outer item's position unchanged. Identifiers come from the
            // content id's hashCode, so the diff treats a product with the same id as the same
            // cell across binds. A null list gives an empty grid.
            val data = item.itemData.layoutContent.contentItems?.map { contentItem ->
                ProductListItem(contentItem, item.stateUpdater, item.position).also {
                    it.identifier = contentItem.id.hashCode().toLong()
                }
            }

            FastAdapterDiffUtil[itemAdapter] = data.orEmpty()
            // Sends a full change notice after the diff, so every cell is rebound.
            fastAdapter.notifyAdapterDataSetChanged()

        }

        override fun unbindView(item: ProductGridItem) {
            binding.setText(null)
        }

    }
}

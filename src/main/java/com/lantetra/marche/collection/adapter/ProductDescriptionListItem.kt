/*
 * Renders a titled section whose body is a nested vertical list of description texts. Each holder
 * owns an ItemAdapter and FastAdapter, wired to the inner RecyclerView once in init. bindView sets
 * the title and subtitle visibility, then replaces the inner list with one DescriptionItem per
 * string. The layout is shared with the grid and row items, and the distinct type keeps their
 * differently configured holders apart.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CollectionPageProductItemBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.description.DescriptionItem
import com.lantetra.marche.shared.views.description.DescriptionManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ProductDescriptionListItem(
    private val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<ProductDescriptionListItem.ProductDescriptionListViewHolder>() {

    override val layoutRes: Int = R.layout.collection_page_product_item

    override val type: Int = R.id.tv_title

    override fun getViewHolder(v: View): ProductDescriptionListViewHolder = ProductDescriptionListViewHolder(v, itemData, stateUpdater)

    class ProductDescriptionListViewHolder(val containerView: View, itemData: HomePageItem, private val stateUpdater: Router) : FastAdapter.ViewHolder<ProductDescriptionListItem>(containerView) {

        // Owned by this holder and refilled on every bind, so the inner rows always reflect the
        // item bound last.
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        private val binding = CollectionPageProductItemBinding.bind(containerView)

        init {
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = fastAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(containerView.context, RecyclerView.VERTICAL, false)
            // Adds 16 of spacing to the right and bottom of each row, with none on the list's
            // outer edge.
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    layoutType = LinearLayoutManager.VERTICAL,
                    rightSpacing = 16,
                    bottomSpacing = 16,
                    includeOuterEdge = false
                )
            )
        }

        override fun bindView(item: ProductDescriptionListItem, payloads: List<Any>) {

            binding.setText(item.itemData.layoutContent.title)

            binding.subtitleText.visibility = item.itemData.layoutContent.subtitleVisibility

            // A null description list becomes an empty list, which clears the inner rows. Every
            // string gets the same colour string and the smaller font size.
            FastAdapterDiffUtil[itemAdapter] =
                item.itemData.layoutContent.descriptions?.map { description ->
                    DescriptionItem(Text(description, "#000000"), DescriptionManager.FontSize.TYPE_SMALLER).also {
                        // The identifier is the new item's own hashCode, so whether the diff
                        // matches rows across binds depends on how DescriptionItem defines
                        // hashCode.
                        it.identifier = it.hashCode().toLong()
                    }
                }.orEmpty()

            // Follows the diff with a full change notice, so every inner row is rebound.
            fastAdapter.notifyAdapterDataSetChanged()

        }

        override fun unbindView(item: ProductDescriptionListItem) {
            binding.setText(null)
        }

    }
}

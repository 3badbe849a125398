/*
 * Shows a banner block above a two-column product grid: each holder owns a nested FastAdapter in a
 * GridLayoutManager, and binding sets the block's content and router, hides the image or title
 * when missing, and diffs in one TwoColProductItem per content item. Unbinding clears the bound
 * content and router.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ProductsWithBannerItemBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColProductsWithBannerItem(
        val content: LayoutContent,
        val items: List<ContentItem>?,
        val stateUpdater: Router
) :
        AbstractItem<TwoColProductsWithBannerItem.ProductsWithBannerViewHolder>() {
    /**
     * The view type comes from the class name's hash plus a resource id, so every instance of this
     * item shares it.
     */
    override val type: Int
        get() = TwoColProductsWithBannerItem::class.java.name.hashCode() + R.id.cl_list_item_layout
    override val layoutRes: Int
        get() = R.layout.products_with_banner_item

    override fun getViewHolder(v: View): ProductsWithBannerViewHolder {
        return ProductsWithBannerViewHolder(v)
    }

    class ProductsWithBannerViewHolder(view: View) : FastAdapter.ViewHolder<TwoColProductsWithBannerItem>(view) {
        private val binding = ProductsWithBannerItemBinding.bind(view)
        private val itemAdapter: ItemAdapter<IItem<*>> = ItemAdapter()
        private val fastAdapter: FastAdapter<IItem<*>> = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(itemView.context, 2)
                adapter = fastAdapter
                // Tells RecyclerView that content changes do not alter the grid's own size.
                setHasFixedSize(true)
                addItemDecoration(GridSpacingItemDecoration(rightSpacing = 1, bottomSpacing = 1, pageId = "withStartAndEndMargin"))
            }
        }

        override fun bindView(item: TwoColProductsWithBannerItem, payloads: List<Any>) {
            binding.layoutContent = item.content
            binding.router = item.stateUpdater
            // Only a null banner image or a null title hides its view; an empty value still shows
            // it.
            binding.image.visibility = if (item.content.banner?.image == null) View.GONE else View.VISIBLE
            binding.title.visibility = if (item.content.title == null) View.GONE else View.VISIBLE
            val gridItems: MutableList<AbstractItem<*>> = mutableListOf()
            // A null list yields an empty grid, clearing the previous block's products.
            item.items?.let {
                for (contentItem in it.orEmpty()) {
                    // Identifiers come from each content item's hashCode, so the diff treats items
                    // with equal hashes as the same row across binds.
                    gridItems.add(TwoColProductItem(contentItem, item.stateUpdater).apply { identifier = contentItem.hashCode().toLong() })
                }    
            }
            FastAdapterDiffUtil[itemAdapter] = gridItems
        }

        override fun unbindView(item: TwoColProductsWithBannerItem) {
            binding.layoutContent = null
            binding.router = null
        }
    }
}

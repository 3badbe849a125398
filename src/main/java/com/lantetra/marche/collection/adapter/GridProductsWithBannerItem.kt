/*
 * Row that shows an optional banner image, an optional title and a two-column product grid, all
 * built from one LayoutContent. Each view holder owns a nested FastAdapter and RecyclerView, which
 * init configures once. bindView turns the products feed into GridProductItem cells and hands them
 * to FastAdapterDiffUtil, which updates only what changed in the nested list.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ProductsWithBannerItemBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class GridProductsWithBannerItem(
    val content: LayoutContent,
    val stateUpdater: Router
) : AbstractItem<GridProductsWithBannerItem.ProductsWithBannerViewHolder>() {

    // View type derived from the class name so it stays unique among item types
    override val type
        get() = GridProductsWithBannerItem::class.java.name.hashCode() + 2131362177

    override val layoutRes: Int
        get() = R.layout.products_with_banner_item

    override fun getViewHolder(v: View): ProductsWithBannerViewHolder {
        return ProductsWithBannerViewHolder(v)
    }

    class ProductsWithBannerViewHolder(view: View) :
        FastAdapter.ViewHolder<GridProductsWithBannerItem>(view) {
        private val binding: ProductsWithBannerItemBinding =
            ProductsWithBannerItemBinding.bind(view)
        private val itemAdapter: ItemAdapter<AbstractItem<*>> = ItemAdapter()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)

        init {
            // Two spans place two products in each row.
            binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            binding.recyclerView.adapter = fastAdapter
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    bottomSpacing = 1,
                    rightSpacing = 1,
                    pageId = "withStartAndEndMargin"
                )
            )
        }

        override fun bindView(item: GridProductsWithBannerItem, payloads: List<Any>) {
            binding.layoutContent = item.content
            binding.router = item.stateUpdater
            // The image is shown only when both the banner and its image are non-null. Otherwise
            // GONE removes its space from the layout.
            binding.image.visibility =
                if (item.content.banner != null && item.content.banner.image != null)
                    View.VISIBLE
                else
                    View.GONE
            // The title is hidden the same way when the content has no title.
            binding.title.visibility =
                if (item.content.title != null) View.VISIBLE else View.GONE
            // A null productsFeed leaves this list empty, so the diff below clears any cells left
            // from a previous binding.
            val gridProducts: ArrayList<AbstractItem<*>> = ArrayList()
            item.content.productsFeed
                ?.forEach { contentItem ->
                    val gridProduct = GridProductItem(contentItem,item.stateUpdater)
                    // FastAdapterDiffUtil matches old and new cells by identifier. An unchanged
                    // content item therefore keeps its cell across rebinds as long as its hashCode
                    // stays the same.
                    gridProduct.identifier = contentItem.hashCode().toLong()
                    gridProducts.add(gridProduct)
                }
            FastAdapterDiffUtil.set(itemAdapter, gridProducts)
        }

        /**
         * The nested list stays filled here, and the next bindView replaces it through the diff.
         */
        override fun unbindView(item: GridProductsWithBannerItem) {
            binding.layoutContent = null
            binding.router = null
        }
    }
}

/*
 * Shows a horizontal strip of product cards inside a home page row. Each holder owns a nested
 * RecyclerView with its own item adapter, and binding turns the row's content items into child
 * items and diffs them into that adapter. The row's layout content is also bound for the layout
 * around the strip.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.collection.model.CollectionLayoutType
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ProductsBannerHorizontalBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ProductsBannerHorizontalV2Item(
    val data: HomePageItem,
    val stateUpdater: Router
) : AbstractItem<ProductsBannerHorizontalV2Item.ProductsBannerHorizontalV2ViewHolder>() {
    /**
     * Every row of this class hashes the same layout type value, so all of them share holders.
     */
    override val type: Int
        get() = CollectionLayoutType.PRODUCTS_BANNER_HORIZONTAL_V2.type.hashCode()

    override val layoutRes: Int
        get() = R.layout.products_banner_horizontal_v2

    override fun getViewHolder(v: View): ProductsBannerHorizontalV2ViewHolder {
        return ProductsBannerHorizontalV2ViewHolder(v)
    }

    class ProductsBannerHorizontalV2ViewHolder(view: View) : FastAdapter.ViewHolder<ProductsBannerHorizontalV2Item>(view) {
        private val binding = ProductsBannerHorizontalBinding.bind(view)
        /**
         * The adapter and the decoration belong to the holder and are set up once in init, so
         * rebinding does not add extra decorations.
         */
        private val itemAdapter = ItemAdapter<ProductsBannerHorizontalV2ChildItem>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    rightSpacing = 1,
                    pageId = "WITHOUT_RV_SIDE_MARGIN"
                )
            )
        }

        override fun bindView(item: ProductsBannerHorizontalV2Item, payloads: List<Any>) {
            // A null list becomes empty, which clears the strip. Each child's identifier is the
            // content item's hashCode, which the diff uses to match items across binds, so equal
            // content items get the same identifier.
            val itemList = item.data.layoutContent.contentItems?.map {
                ProductsBannerHorizontalV2ChildItem(
                    contentItem = it,
                    stateUpdater = item.stateUpdater
                ).also { child -> child.identifier = it.hashCode().toLong() }
            }.orEmpty()
            // Computes a diff against the adapter's current children and applies only the changes,
            // instead of replacing the whole list.
            FastAdapterDiffUtil.set(itemAdapter, itemList)

            binding.content = item.data.layoutContent
        }

        override fun unbindView(item: ProductsBannerHorizontalV2Item) {
            // The children stay in the nested adapter after unbind, and the next bind diffs
            // against them.
            binding.content = null
        }
    }
}

/*
 * Renders a titled section with a primary button binding and a horizontally scrolling row of
 * nested items. The holder builds its adapter, layout and spacing in init, with the spacing chosen
 * by the page type of the item that created it. bindView sets the header bindings, then fills the
 * row according to the section's layout type. Two layout types are handled, one giving product
 * cards and the other mixing square banners with product variants, and any other type leaves the
 * row empty.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.collection.model.CollectionLayoutType
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CollectionPageProductItemBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.banner.BannerType
import com.lantetra.marche.shared.views.banner.SquareBannerItem
import com.lantetra.marche.shared.views.products.ProductItem
import com.lantetra.marche.shared.views.products.ProductVariantItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ProductRowItem(
    val stateUpdater: Router,
    val itemData: HomePageItem,
    private val position: Int,
    val pageType: BannerType = BannerType.COLLECTION
) : AbstractItem<ProductRowItem.ProductRowViewHolder>() {

    override val layoutRes: Int = R.layout.collection_page_product_item

    override val type: Int = R.id.cl_collection_product

    /**
     * The item's pageType, COLLECTION by default, is handed to the holder here and fixes its
     * spacing.
     */
    override fun getViewHolder(v: View): ProductRowViewHolder = ProductRowViewHolder(v, itemData, stateUpdater, pageType)

    class ProductRowViewHolder(val containerView: View, itemData: HomePageItem, private val stateUpdater: Router, pageType: BannerType) : FastAdapter.ViewHolder<ProductRowItem>(containerView) {

        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        private val binding = CollectionPageProductItemBinding.bind(containerView)

        init {
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = fastAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false)

            // Chosen once when the holder is created, so later binds of items with another
            // pageType keep this decoration. GIFTING uses 16 on the left and 16 extra at the end
            // with no right spacing. Every other page type uses 5 right, 6 left and 10 extra at
            // the end.
            binding.recyclerView.addItemDecoration( when(pageType) {
                    BannerType.GIFTING -> {
                        GridSpacingItemDecoration(
                            layoutType = LinearLayoutManager.HORIZONTAL,
                            rightSpacing = 0,
                            includeEdge = false,
                            leftSpacing = 16,
                            extraEndSpacing = 16
                        )
                    }
                    else -> GridSpacingItemDecoration(
                            layoutType = LinearLayoutManager.HORIZONTAL,
                            rightSpacing = 5,
                            leftSpacing = 6,
                            includeEdge = false,
                            extraEndSpacing = 10
                        )
                }
            )
        }

        override fun bindView(item: ProductRowItem, payloads: List<Any>) {


            binding.setText(item.itemData.layoutContent.title)
            binding.setPrimaryButton(item.itemData.layoutContent.primaryButton)
            binding.router = item.stateUpdater

            binding.subtitleText.visibility = item.itemData.layoutContent.subtitleVisibility

            // The layout type string is compared by hashCode against each CollectionLayoutType's
            // type string. A type matching neither branch gives null, which becomes an empty row
            // below.
            val data = when (item.itemData.layoutType.hashCode()) {
                CollectionLayoutType.PRODUCT_BANNER_HORIZONTAL.type.hashCode() -> {
                    item.itemData.layoutContent.contentItems?.map { contentItem ->

                        if (contentItem.layout == "square") {
                            // Only "square" content items receive the page type. Other layouts use
                            // the ProductItem constructor without it.
                            ProductItem(contentItem, item.stateUpdater, item.position, item.pageType).also {
                                it.identifier = contentItem.id.hashCode().toLong()
                            }
                        } else {
                            ProductItem(contentItem, item.stateUpdater, item.position).also {
                                it.identifier = contentItem.id.hashCode().toLong()
                            }
                        }

                    }
                }
                CollectionLayoutType.PRODUCT_WITH_SQUARE_BANNER.type.hashCode() -> {
                    item.itemData.layoutContent.contentItems?.mapIndexed { index, contentItem ->

                        if (contentItem.layout == "square-banner") {
                            SquareBannerItem(contentItem, item.stateUpdater, item.position, item.pageType).also {
                                // Square banners are keyed by their index in the list, while the
                                // variants below are keyed by the hashCode of their content id.
                                it.identifier = index.toLong()
                            }
                        } else {
                            ProductVariantItem(contentItem, item.stateUpdater, item.position).also {
                                it.identifier = contentItem.id.hashCode().toLong()
                            }
                        }

                    }
                }
                else -> null
            }


            // A full change notice follows the diff, so every cell in the row is rebound.
            FastAdapterDiffUtil[itemAdapter] = data.orEmpty()
            fastAdapter.notifyAdapterDataSetChanged()

        }

        override fun unbindView(item: ProductRowItem) {
            // Only the title is cleared. The button and router bindings stay until the next bind
            // sets them.
            binding.setText(null)
        }

    }
}

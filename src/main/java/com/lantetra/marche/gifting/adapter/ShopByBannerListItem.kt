/*
 * Renders a home-page section as a title above a two-column grid of clickable image cards. On each
 * bind the holder sets the title text and its visibility, turns every clickable image of the
 * section into a ShopByBannerItem and feeds the result to an inner ItemAdapter through
 * FastAdapterDiffUtil. The grid's adapter, layout manager and click hook are built once in init,
 * so a recycled holder keeps them and only the card list is swapped.
 */
package com.lantetra.marche.gifting.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ShopByBannerListItemBinding
import com.lantetra.marche.listing.adapter.ProductListItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class ShopByBannerListItem(
    val stateUpdater: Router,
    val itemData: HomePageItem,
    private val position: Int
) : AbstractItem<ShopByBannerListItem.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.shop_by_banner_list_item

    override val type: Int
        get() = R.id.cl_gifting_shop_by_banner_list

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v , itemData, stateUpdater)
    }

    class ViewHolder(view: View, itemData: HomePageItem, private val stateUpdater: Router) : FastAdapter.ViewHolder<ShopByBannerListItem>(view) {
        private val containerView: View = view
        private val binding = ShopByBannerListItemBinding.bind(view)
        private val innerAdapter = ItemAdapter<GenericItem>()
        private val fastAdapter = FastAdapter.with(innerAdapter)

        override fun bindView(item: ShopByBannerListItem, payloads: List<Any>) {
            bindItemData(item, payloads)
        }

        override fun unbindView(item: ShopByBannerListItem) {
            unbindItemData(item)
        }

        private fun bindItemData(item: ShopByBannerListItem, payloads: List<Any>) {
            binding.text = item.itemData.layoutContent.title
            binding.titleView.visibility = item.itemData.layoutContent.titleVisibility
            // Identifiers come from each image's hashCode so the diff can match cards across
            // binds; images with equal hash codes share an identifier. A null image list clears
            // the grid.
            item.itemData.layoutContent.clickableImage?.map { bannerInfo ->

                ShopByBannerItem(
                    item.stateUpdater,
                    bannerInfo
                ).apply { identifier = bannerInfo.hashCode().toLong() }
            }.let {
                FastAdapterDiffUtil.set(
                    innerAdapter,
                    it ?: emptyList()
                )
            }
            // The full data-set notification after the diff rebinds every card in the grid.
            fastAdapter.notifyAdapterDataSetChanged()
        }
        private fun unbindItemData(item: ShopByBannerListItem) {
            // Only the title is cleared; the cards remain until the next bind replaces them.
            binding.text = null
        }

        init {
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.adapter = fastAdapter
            // Two spans per row give the two-column grid; the context comes from the row's own
            // view.
            binding.recyclerView.layoutManager = GridLayoutManager(containerView.context , 2)

            // Routes clicks on product cards to the item's route
            fastAdapter.addEventHook(object : ClickEventHook<ProductListItem>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is ProductListItem.ProductListViewHolder) viewHolder.binding.itemContainer else null
                }

                override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ProductListItem>, item: ProductListItem) {
                    item.stateUpdater.route(item.contentItem.link)
                }
            })
        }

    }
}

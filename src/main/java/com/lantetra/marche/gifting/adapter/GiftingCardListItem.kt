/*
 * Renders a home-page section as a title above a nested horizontal list of swiper cards. Each bind
 * copies the section's title and title visibility into the binding, turns every banner of the
 * section into a GiftingSwiperCardItem, and passes that list to an inner ItemAdapter through
 * FastAdapterDiffUtil. The inner FastAdapter, its spacing decoration and its click hook are built
 * once per holder in init, so every section bound to the same holder reuses them and only the card
 * list changes.
 */
package com.lantetra.marche.gifting.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GiftingSwiperCardListItemBinding
import com.lantetra.marche.listing.adapter.ProductListItem
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class GiftingCardListItem(val stateUpdater: Router,
                          val itemData: HomePageItem,
                          private val position: Int) : AbstractItem<GiftingCardListItem.ViewHolder>() {


    override val layoutRes: Int
        get() = R.layout.gifting_swiper_card_list_item

    override val type: Int
        get() = R.id.cl_gifting_card_list

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v , itemData, stateUpdater)
    }

    class ViewHolder(val containerView: View, itemData: HomePageItem, private val stateUpdater: Router) : FastAdapter.ViewHolder<GiftingCardListItem>(containerView) {

        private val binding = GiftingSwiperCardListItemBinding.bind(containerView)
        /**
         * Each holder owns one inner adapter; when the holder is recycled for another section,
         * this adapter's contents are replaced and no new adapter is created.
         */
        private val innerAdapter = ItemAdapter<GenericItem>()
        private val fastAdapter = FastAdapter.with(innerAdapter)

        override fun bindView(item: GiftingCardListItem, payloads: List<Any>) {
            bindItemData(item, payloads)
        }

        override fun unbindView(item: GiftingCardListItem) {
            unbindItemData(item)
        }

        private fun bindItemData(item: GiftingCardListItem, payloads: List<Any>) {
            binding.text = item.itemData.layoutContent.title
            binding.title.setVisibility(item.itemData.layoutContent.titleVisibility)
            // Each card's identifier comes from the banner's hashCode, which the diff uses to
            // match old and new rows; banners with equal hash codes end up with the same
            // identifier. A null banner list becomes an empty list, which clears the cards left
            // from the previous section.
            item.itemData.layoutContent.bannerList?.map { bannerInfo ->

                GiftingSwiperCardItem(
                    item.stateUpdater,
                    bannerInfo
                ).apply { identifier = bannerInfo.hashCode().toLong() }
            }.let { FastAdapterDiffUtil.set(innerAdapter, it ?: emptyList()) }
            // After the diff update, this full data-set notification rebinds every inner row as
            // well.
            fastAdapter.notifyAdapterDataSetChanged()


        }

        private fun unbindItemData(item: GiftingCardListItem) {
            // Only the title is cleared on unbind; the inner cards stay in the adapter until the
            // next bind replaces them.
            binding.text = null
        }

        init {
            binding.recycler.setHasFixedSize(true);
            binding.recycler.adapter = fastAdapter

            binding.recycler.addItemDecoration(
                GridSpacingItemDecoration(
                    leftSpacing = 0,
                    extraEndSpacing = 0,
                    rightSpacing = 16,
                    extraStartSpacing = 8
                )
            )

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

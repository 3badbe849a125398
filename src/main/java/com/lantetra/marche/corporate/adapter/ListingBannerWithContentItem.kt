/*
 * Shows a list of banners inside one page row, with one BannerWithTitleItem per entry of the
 * content's bannerList. The holder receives the content and router when it is created and attaches
 * its own FastAdapter once. It fills the nested list from that captured content on each bind, and
 * unbind only empties the rows.
 */
package com.lantetra.marche.corporate.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CgpListingBannerWithContentBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ListingBannerWithContentItem(
    private val content: LayoutContent, private val corporatePageStateUpdater: Router
) : AbstractItem<ListingBannerWithContentItem.ListingBannerWithContentViewHolder>() {

    class ListingBannerWithContentViewHolder(
        view: View,
        private val content: LayoutContent,
        private val corporatePageStateUpdater: Router
    ) : FastAdapter.ViewHolder<ListingBannerWithContentItem>(view) {

        private val binding = CgpListingBannerWithContentBinding.bind(view)

        private val itemAdapter = ItemAdapter<AbstractItem<*>>()

        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
        }

        override fun bindView(item: ListingBannerWithContentItem, payloads: List<Any>) {

            val itemList = mutableListOf<AbstractItem<*>>()

            // Emptied first so that no banner from an earlier bind remains while the list is
            // rebuilt.
            itemAdapter.clear()

            // A null bannerList leaves the list empty; every banner row is given the same router.
            content.bannerList?.forEach {
                itemList.add(
                    BannerWithTitleItem(
                        it,
                        corporatePageStateUpdater
                    )
                )
            }

            itemAdapter.set(itemList)

        }

        override fun unbindView(item: ListingBannerWithContentItem) {
            itemAdapter.clear()
        }

    }

    /**
     * The view type is the identifier, so a holder and the content it captured serve only items
     * with that identifier.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_listing_banner_with_content

    override fun getViewHolder(v: View): ListingBannerWithContentViewHolder =
        ListingBannerWithContentViewHolder(v, content, corporatePageStateUpdater)

}

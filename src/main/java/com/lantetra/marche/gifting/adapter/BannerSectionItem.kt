/*
 * Shows a banner section. Its view holder binds the HomePageItem and the router to the layout,
 * then fills a nested RecyclerView with one GiftingSectionItem per clickable image. Each bind
 * diffs the new child list against the old one, so images that did not change keep their rows.
 */
package com.lantetra.marche.gifting.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GiftingSectionBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class BannerSectionItem(private val item: HomePageItem?, private val stateUpdater: Router):AbstractItem<BannerSectionItem.ViewHolder>() {

    override val type: Int
        get() = R.id.cl_gifting_section_banner_item

    override val layoutRes: Int
        get() = R.layout.gifting_section_banner_item

    override fun getViewHolder(v: View): BannerSectionItem.ViewHolder = ViewHolder(stateUpdater, v)

    class ViewHolder(stateUpdater: Router, view: View):FastAdapter.ViewHolder<BannerSectionItem>(view){

        private val binding = GiftingSectionBannerItemBinding.bind(view)

        private val adapter = ItemAdapter<GiftingSectionItem>()
        // Each holder creates its nested adapter once and attaches it in init, so a reused holder
        // keeps the same adapter and only its contents change on bind.
        private val fastAdapter = FastAdapter.with(adapter)

        init {
            binding.recyclerView.adapter = fastAdapter
        }

        override fun bindView(item: BannerSectionItem, payloads: List<Any>) {
            binding.homePageItem = item.item
            binding.router=item.stateUpdater
            // If the item, its layoutContent or its clickableImage list is null, an empty list is
            // set, which clears every child row.
            FastAdapterDiffUtil.set(adapter, item.item?.layoutContent?.clickableImage?.map {
                GiftingSectionItem(it, item.stateUpdater).apply {
                    // The identifier comes from the ClickableImage hashCode, and
                    // FastAdapterDiffUtil uses it to match old and new rows. Two images with equal
                    // hash codes count as the same row.
                    identifier = it.hashCode().toLong()
                }
            } ?: listOf())
        }
        override fun unbindView(item: BannerSectionItem) {
            // Only homePageItem is cleared. The router and the child rows stay until the next
            // bind.
            binding.homePageItem=null
        }
    }
}

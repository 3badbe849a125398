/*
 * Shows a title and a nested list of TwoColBannerSubItem entries from
 * HomePageItem.layoutContent.feed. The holder sets its FastAdapter on the nested RecyclerView in
 * init. bindView sets the title text and visibility, then replaces the nested entries by diff.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HpTwoColBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColBannerListItem(
    private val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<TwoColBannerListItem.TwoColBannerListViewHolder>() {

    /**
     * A fixed id gives all instances one view type, so holders are shared between items.
     */
    override val type: Int = com.lantetra.R.id.rv_two_col_banner

    override val layoutRes: Int
        get() = R.layout.hp_two_col_banner_item

    /**
     * The holder keeps the creating item's Router and HomePageItem; bindView reads the title and
     * feed from the bound item but builds sub-items with the holder's Router.
     */
    override fun getViewHolder(view: View) = TwoColBannerListViewHolder(view, stateUpdater, itemData)

    class TwoColBannerListViewHolder(
        view: View,
        private val stateUpdater: Router,
        private val itemData: HomePageItem
    ) : FastAdapter.ViewHolder<TwoColBannerListItem>(view) {

        private var binding = HpTwoColBannerItemBinding.bind(view)
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        override fun bindView(item: TwoColBannerListItem, payloads: List<Any>) {
            binding.run {
                text = item.itemData.layoutContent.title
                // titleVisibility is used directly as a View visibility value.
                titleView.visibility = item.itemData.layoutContent.titleVisibility


                val items = item.itemData.layoutContent.feed?.map {
                    TwoColBannerSubItem(stateUpdater, it).apply {
                        // Identifiers come from hashCode, so equal feed entries share an
                        // identifier in the diff.
                        identifier = it.hashCode().toLong()
                    }
                }


                // A null feed gives an empty list, clearing entries from the previous bind.
                FastAdapterDiffUtil.set(itemAdapter, items ?: emptyList())
            }
        }

        override fun unbindView(item: TwoColBannerListItem) {
        }

        // Property initializers run in declaration order, and this block comes after them, so
        // binding and fastAdapter are already set here.
        init {
            binding.recyclerView.adapter = fastAdapter
        }
    }
}

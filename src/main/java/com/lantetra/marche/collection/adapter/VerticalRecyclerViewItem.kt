/*
 * Home page row that shows a HomePageItem's icon-with-description entries as a nested list. The
 * view holder attaches its own FastAdapter to the nested RecyclerView once in init. Each bindView
 * turns the entries into IconDescriptionItem children and sets them through FastAdapterDiffUtil.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRecyclerViewV2Binding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class VerticalRecyclerViewItem(
    private val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<VerticalRecyclerViewItem.VerticalRecyclerViewHolder>() {

    override val type: Int
        get() = R.id.rv_vertical_v2

    override val layoutRes: Int
        get() = R.layout.vertical_recycler_view_v2

    override fun getViewHolder(v: View): VerticalRecyclerViewHolder {
        // The holder receives this item's data and router when it is created. bindView, however,
        // reads the entries from the item it is given, so a recycled holder still shows the newly
        // bound item.
        return VerticalRecyclerViewHolder(v, itemData, stateUpdater)
    }

    class VerticalRecyclerViewHolder(
        val containerView: View,
        itemData: HomePageItem,
        private val stateUpdater: Router
    ) : FastAdapter.ViewHolder<VerticalRecyclerViewItem>(containerView) {

        private val itemAdapter: ItemAdapter<AbstractItem<*>> = ItemAdapter()
        private val fastAdapter: FastAdapter<AbstractItem<*>> =
            FastAdapter.with(itemAdapter)
        private val binding: VerticalRecyclerViewV2Binding =
            VerticalRecyclerViewV2Binding.bind(containerView)

        init {
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = fastAdapter
        }

        override fun bindView(item: VerticalRecyclerViewItem, payloads: List<Any>) {
            itemAdapter.apply {
                // A null iconWithDescription list becomes an empty list, which clears the nested
                // list.
                FastAdapterDiffUtil.set(itemAdapter, item.itemData.layoutContent.iconWithDescription
                    ?.map {
                        val iconDescriptionItem = IconDescriptionItem(it)
                        // Each child gets an identifier from its own hashCode before the diff
                        // compares the old and new lists.
                        iconDescriptionItem.identifier = iconDescriptionItem.hashCode().toLong()
                        iconDescriptionItem
                    } ?: emptyList())
            }
            // After the diff, a full data-set notification rebinds every child as well.
            fastAdapter.notifyAdapterDataSetChanged()
        }

        override fun unbindView(item: VerticalRecyclerViewItem) {

        }
    }
}

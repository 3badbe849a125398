/*
 * Shows one add-on group as a row that contains a nested list of its variants. Each holder builds
 * its own ItemAdapter and FastAdapter once, wraps them with AdapterDiffer and attaches the result
 * to the inner RecyclerView. On every bind, the group's feed becomes AddOnStyleItem rows that
 * share the outer Router, and the inner list is diffed to those rows.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.AddOnItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.AddsOnSubitemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class AddOnSubItem(
    val addOnItem: AddOnItem,
    val stateUpdater: Router
) : AbstractItem<AddOnSubItem.AddOnSubItemViewHolder>() {
    override val type: Int
        get() = R.id.cl_adds_on_sub_item
    override val layoutRes: Int
        get() = R.layout.adds_on_subitem

    override fun getViewHolder(view: View): AddOnSubItemViewHolder {
        return AddOnSubItemViewHolder(
            view,
        )
    }

    class AddOnSubItemViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<AddOnSubItem>(containerView) {
        private val binding: AddsOnSubitemBinding = AddsOnSubitemBinding.bind(containerView)
        /**
         * The adapter belongs to this holder and is reused across binds, so a recycled holder
         * diffs against the rows of the group it showed last.
         */
        private val itemAdapter = ItemAdapter<AddOnStyleItem>()
        private val adapterWrapper = AdapterDiffer.create(
            FastAdapter.with(itemAdapter)
        )

        init {
            binding.recyclerView.adapter = adapterWrapper.getAdapter() as RecyclerView.Adapter<*>
        }

        override fun bindView(item: AddOnSubItem, payloads: List<Any>) {
            binding.addOnItem = item.addOnItem
            binding.router = item.stateUpdater

            val itemList = item.addOnItem.feed?.map {
                AddOnStyleItem(it, item.stateUpdater).apply {
                    // Identifiers come from the SKU's hash, so the diff keeps rows whose SKU is
                    // unchanged and only rebinds or moves them. Two variants with the same SKU get
                    // the same identifier.
                    identifier = it.sku.hashCode().toLong()
                }
            }
            // A null feed becomes an empty list, which clears the inner rows.
            FastAdapterDiffUtil.set(itemAdapter, itemList ?: listOf())
            adapterWrapper.updateItemsWithPayload(item.addOnItem.feed)
        }

        override fun unbindView(item: AddOnSubItem) {
        }

    }
}

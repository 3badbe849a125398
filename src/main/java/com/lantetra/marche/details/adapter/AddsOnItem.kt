/*
 * Renders one add-on group as a list row: its data-binding variables receive the AddsOn model and
 * the Router, and its variants appear in a nested RecyclerView. Each AddsOnViewHolder owns a
 * separate ItemAdapter wrapped by AdapterDiffer and attaches it to the nested list once, in init.
 * Every bindView then diffs a fresh AddOnSubItem list into that adapter and passes the raw
 * variants to the wrapper.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.AddsOn
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.AddsOnItemBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.core.utils.AdapterDiffer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class AddsOnItem(itemData: AddsOn, stateUpdater: Router): AbstractItem<AddsOnItem.AddsOnViewHolder>() {

    private val addsOnData: AddsOn = itemData
    private val stateUpdater = stateUpdater


    override val layoutRes: Int
        get() = R.layout.adds_on_item

    override val type: Int
        get() = R.id.cl_adds_on_item


    fun getAddsOn() = addsOnData

    fun getStateUpdaterValue() = stateUpdater

    override fun getViewHolder(v: View): AddsOnViewHolder {
        return AddsOnViewHolder(v)
    }

    class AddsOnViewHolder(val containerView: View) :  FastAdapter.ViewHolder<AddsOnItem>(containerView) {

        private val binding = AddsOnItemBinding.bind(containerView)

        /**
         * Created per holder, so recycled rows never share a nested list.
         */
        private val adapter = ItemAdapter<AbstractItem<*>>()

        private val adapterWrapper =
            AdapterDiffer.create(FastAdapter.with(adapter))

        override fun bindView(item: AddsOnItem, payloads: List<Any>) {
            binding.addsOn = item.getAddsOn()
            binding.clickHandler = item.getStateUpdaterValue()
            // Identifiers are list positions, so the diff matches sub-items by index: a variant
            // inserted at index 0 shifts every later identifier by one. A null variants list gives
            // an empty list, which clears the nested rows.
            FastAdapterDiffUtil[adapter] = item.getAddsOn().variants?.mapIndexed { index, addOnItem ->
                AddOnSubItem(addOnItem, item.getStateUpdaterValue()).apply { identifier = index.toLong() }
            } ?: emptyList()
            adapterWrapper.updateItemsWithPayload(item.getAddsOn().variants)
        }

        override fun unbindView(item: AddsOnItem) {

        }

        init {
            binding.recyclerView.adapter = adapterWrapper.getAdapter() as RecyclerView.Adapter<*>
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(rightSpacing = 11, includeOuterEdge = false)
            )
        }
    }
}

package com.lantetra.marche.bag.adapter

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.expandable.getExpandableExtension

/**
 * Keeps one ItemAdapter per bag section and combines them in fastAdapter.
 */
class BagItemAdapters {
    val rootAdapter = ItemAdapter<IItem<*>>()
    val headerAdapter = ItemAdapter<IItem<*>>()
    val footerAdapter = ItemAdapter.items<IItem<*>>()
    val offerAdapter = ItemAdapter.items<IItem<*>>()
    val couponAdapter = ItemAdapter.items<IItem<*>>()
    val bagItemAdapter = ItemAdapter.items<IItem<*>>()
    val summaryAdapter = ItemAdapter.items<IItem<*>>()
    val promoAdapter = ItemAdapter.items<IItem<*>>()
    val footerNoteAdapter = ItemAdapter.items<IItem<*>>()
    val rootFastAdapter: FastAdapter<IItem<*>> = FastAdapter.with(rootAdapter)

    fun setHeaderItems(list: List<IItem<*>>) {
        FastAdapterDiffUtil.set(headerAdapter, list)
    }

    fun setCouponItems(list: List<IItem<*>>) {
        FastAdapterDiffUtil.set(couponAdapter, list)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setBagItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(bagItemAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setFooterNoteItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(footerNoteAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setFooterItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(footerAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setOfferItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(offerAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setPromoItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(promoAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setSummaryItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(summaryAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Declared after every section adapter, since property initialisers run top to bottom. List
     * order sets section order on screen; footerAdapter comes first, ahead of headerAdapter.
     */
    val fastAdapter: FastAdapter<IItem<*>> =
        FastAdapter.with(
            listOf(
                footerAdapter,
                headerAdapter,
                offerAdapter,
                couponAdapter,
                bagItemAdapter,
                summaryAdapter,
                promoAdapter,
                footerNoteAdapter
            )
        )
    /**
     * Taken from rootFastAdapter, which wraps only rootAdapter, not the combined fastAdapter.
     */
    val expandableExtension = rootFastAdapter.getExpandableExtension()

    /**
     * Runs after fastAdapter and expandableExtension exist, because init blocks and initialisers
     * execute in declaration order.
     */
    init {
        // Registers the expandable extension on the combined adapter
        fastAdapter.getExpandableExtension()
    }
}

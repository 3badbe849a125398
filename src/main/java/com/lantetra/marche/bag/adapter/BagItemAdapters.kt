/*
 * Keeps one ItemAdapter for each bag page section and joins them, in a fixed order, into
 * fastAdapter. Each setter diffs its new list into its own section with FastAdapterDiffUtil; every
 * setter except setFreebieItems then also notifies the whole combined adapter. rootAdapter and
 * rootFastAdapter form a separate adapter pair, and the expandable extension exposed as a property
 * belongs to that pair. The init block registers a second expandable extension on the combined
 * adapter.
 */
package com.lantetra.marche.bag.adapter

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.expandable.getExpandableExtension

class BagItemAdapters {
    /**
     * This one is built with the constructor, unlike the section adapters below, which use the
     * items() factory.
     */
    val rootAdapter = ItemAdapter<IItem<*>>()
    val freebieAdapter = ItemAdapter<IItem<*>>()
    val pageHeaderAdapter = ItemAdapter.items<IItem<*>>()
    val cartProductsAdapter = ItemAdapter.items<IItem<*>>()
    val giftWrapAdapter = ItemAdapter.items<IItem<*>>()
    val couponAdapter = ItemAdapter.items<IItem<*>>()
    val voucherOfferAdapter = ItemAdapter.items<IItem<*>>()
    val priceAdapter = ItemAdapter.items<IItem<*>>()
    val similarProductsAdapter = ItemAdapter.items<IItem<*>>()
    /**
     * This wraps only rootAdapter and is separate from the combined section adapter declared
     * below.
     */
    val rootFastAdapter: FastAdapter<IItem<*>> = FastAdapter.with(rootAdapter)

    fun setFreebieItems(list: List<IItem<*>>) {
        // No full refresh follows, so this section relies only on the change notifications from
        // the diff.
        FastAdapterDiffUtil.set(freebieAdapter, list)
    }

    fun setGiftWrapItems(list: List<IItem<*>>) {
        // fastAdapter is declared further down, but setters run only after construction, by which
        // point it is set.
        FastAdapterDiffUtil.set(giftWrapAdapter, list)
        // A full data-set change after the diff rebinds every row in all sections, not just this
        // one.
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setCouponItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(couponAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setSimilarProductsItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(similarProductsAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setPageHeaderItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(pageHeaderAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setCartProductsItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(cartProductsAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setPriceItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(priceAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setVoucherOfferItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(voucherOfferAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Declared after every section adapter, since property initialisers run top to bottom. List
     * order sets section order on screen; pageHeaderAdapter comes first, ahead of freebieAdapter.
     */
    val fastAdapter: FastAdapter<IItem<*>> =
        FastAdapter.with(
            listOf(
                pageHeaderAdapter,
                freebieAdapter,
                cartProductsAdapter,
                giftWrapAdapter,
                couponAdapter,
                voucherOfferAdapter,
                priceAdapter,
                similarProductsAdapter
            )
        )
    /**
     * The extension is taken from rootFastAdapter, not from the combined fastAdapter.
     */
    val expandableExtension = rootFastAdapter.getExpandableExtension()

    init {
        // Registers the expandable extension on the combined adapter
        fastAdapter.getExpandableExtension()
    }
}

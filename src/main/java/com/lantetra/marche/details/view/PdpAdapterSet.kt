package com.lantetra.marche.details.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

/**
 * Holds one item adapter per page section and joins them into one FastAdapter. Sections follow the
 * order of the list below, not the field order.
 */
class PdpAdapterSet {

    // Only the combined adapter and the reviews, similar products and style sections are public. Every other
    // section changes only through its setter.
    private val headerAdapter = ItemAdapter.items<GenericItem>()
    private val sidebarAdapter = ItemAdapter.items<GenericItem>()
    private val tabAdapter = ItemAdapter.items<GenericItem>()
    private val styleListAdapter = ItemAdapter.items<GenericItem>()
    private val variantActionAdapter = ItemAdapter.items<GenericItem>()
    private val contentAdapter = ItemAdapter.items<GenericItem>()
    val styleAdapter = ItemAdapter.items<GenericItem>()
    private val variantAdapter = ItemAdapter.items<GenericItem>()
    private val checkPincodeAdapter = ItemAdapter.items<GenericItem>()
    private val productInfoAdapter = ItemAdapter.items<GenericItem>()
    val similarProductsAdapter = ItemAdapter.items<GenericItem>()
    val reviewsAdapter = ItemAdapter.items<GenericItem>()


    /**
     * One fixed identifier per item type, and each value must stay distinct.
     */
    enum class PdpItemType(val identifire: Long) {
        CONTENT_ITEM(11223341),
        TAB_ITEM(11223342),
        STYLE_LIST_ITEM(11223343),
        VARIANT_ACTION_ITEM(11223344),
        CHECK_PINCODE_ITEM(11223345),
        FOOTER_ITEM(11223346),
        SIMILAR_PRODUCTS_ITEM(11223347),
        REVIEWS_ITEMS(12223348),
    }

    /**
     * This order sets the on-screen order. Variants come before variant actions, and the similar
     * products section comes after the reviews.
     */
    val fastAdapter= FastAdapter.with(
        listOf(
            headerAdapter,
            sidebarAdapter,
            tabAdapter,
            styleListAdapter,
            variantAdapter,
            variantActionAdapter,
            styleAdapter,
            contentAdapter,
            checkPincodeAdapter,
            productInfoAdapter,
            reviewsAdapter,
            similarProductsAdapter,
        )

    )



    fun setContentItems(items: List<GenericItem>) {
        // An empty list goes to clear() instead of the diff. setVariantItems splits the same way.
        if (items.isEmpty()) {
            contentAdapter.clear()
        } else {
            FastAdapterDiffUtil.set(contentAdapter, items)
        }
    }

    fun setVariantItems(items: List<GenericItem>) {
        if (items.isEmpty()) {
            variantAdapter.clear()
        } else {
            FastAdapterDiffUtil.set(variantAdapter, items)
        }
    }

    fun setTabItems(list: List<GenericItem>) {
        // Here clear() runs before every diff, not only for an empty list.
        tabAdapter.clear()
        FastAdapterDiffUtil.set(tabAdapter, list)
    }

    fun setCheckPincodeItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(checkPincodeAdapter, items)
    }

    fun setProductInfoItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(productInfoAdapter, items)
    }

    fun setReviewsItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(reviewsAdapter, items)
    }
    fun setSimilarProductsItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(similarProductsAdapter, items)
    }

    fun setStyleItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(styleAdapter, items)
    }

    fun setVariantActionItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(variantActionAdapter, items)
    }

    fun setStyleListItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(styleListAdapter, items)
    }

    fun setSidebarItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(sidebarAdapter, items)
    }
}

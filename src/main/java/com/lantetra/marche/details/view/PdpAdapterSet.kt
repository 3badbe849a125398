package com.lantetra.marche.details.view

import com.mikepenz.fastadapter.k

/**
 * Holds one item adapter per page section and joins them into one FastAdapter. Sections follow the
 * order of the list below, not the field order.
 */
class PdpAdapterSet {

    private val headerAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val sidebarAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val tabAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val styleListAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val variantActionAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val contentAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val styleAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val variantAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val similarProductsAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val reviewsAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val checkPincodeAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()
    private val footerAdapter = com.mikepenz.fastadapter.adapters.b.j.a<k<*,*>>()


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
     * This order sets the on-screen order. Variants come before variant actions, and the pincode
     * section comes after the footer.
     */
    private val fastAdapter= com.mikepenz.fastadapter.b.w.h(
        listOf(
            headerAdapter,
            sidebarAdapter,
            tabAdapter,
            styleListAdapter,
            variantAdapter,
            variantActionAdapter,
            styleAdapter,
            contentAdapter,
            similarProductsAdapter,
            reviewsAdapter,
            footerAdapter,
            checkPincodeAdapter,
        )

    )

    /**
     * Only the combined adapter and the footer, pincode and style sections are exposed. Every
     * other section changes only through its setter.
     */
    fun getFastAdapter(): com.mikepenz.fastadapter.b<k<*, *>> = fastAdapter
    fun getFooterAdapter(): com.mikepenz.fastadapter.adapters.b<k<*, *>> = footerAdapter
    fun getCheckPincodeAdapter(): com.mikepenz.fastadapter.adapters.b<k<*, *>> = checkPincodeAdapter
    fun getStyleAdapter(): com.mikepenz.fastadapter.adapters.b<k<*, *>> = styleAdapter


    fun setContentItems(items: List<k<*, *>>) {
        // An empty list goes to o() instead of the diff. setVariantItems splits the same way.
        if (items.isEmpty()) {
            contentAdapter.o()
        } else {
            com.mikepenz.fastadapter.diff.c.d(contentAdapter, items)
        }
    }

    fun setVariantItems(items: List<k<*, *>>) {
        if (items.isEmpty()) {
            variantAdapter.o()
        } else {
            com.mikepenz.fastadapter.diff.c.d(variantAdapter, items)
        }
    }

    fun setTabItems(list: List<k<*, *>>) {
        // Here o() runs before every diff, not only for an empty list.
        tabAdapter.o()
        com.mikepenz.fastadapter.diff.c.d(tabAdapter, list)
    }

    fun setSimilarProductsItems(items: List<k<*, *>>) {
        com.mikepenz.fastadapter.diff.c.d(similarProductsAdapter, items)
    }

    fun setReviewsItems(items: List<k<*, *>>) {
        com.mikepenz.fastadapter.diff.c.d(reviewsAdapter, items)
    }

    fun setFooterItems(items: List<k<*, *>>) {
        com.mikepenz.fastadapter.diff.c.d(footerAdapter, items)
    }
    fun setCheckPincodeItems(items: List<k<*, *>>) {
        com.mikepenz.fastadapter.diff.c.d(checkPincodeAdapter, items)
    }

    fun setStyleItems(items: List<k<*, *>>) {
        com.mikepenz.fastadapter.diff.c.d(styleAdapter, items)
    }

    fun setVariantActionItems(items: List<k<*, *>>) {
        com.mikepenz.fastadapter.diff.c.d(variantActionAdapter, items)
    }

    fun setStyleListItems(items: List<k<*, *>>) {
        com.mikepenz.fastadapter.diff.c.d(styleListAdapter, items)
    }

    fun setSidebarItems(items: List<k<*, *>>) {
        com.mikepenz.fastadapter.diff.c.d(sidebarAdapter, items)
    }
}

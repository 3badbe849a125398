/*
 * Each home-page layout constant holds a string key and, for some, a ratio string. The ratio is a
 * colon-separated pair such as 375:58, and entries that give none keep null. The strings don't
 * follow one naming scheme: some start with "1-col" or "2-col", others with "two-col".
 */
package com.lantetra.marche.home.model

/**
 * Look-ups by key must use the exact strings below, since several differ from their constant
 * names.
 */
enum class HomeLayoutType(val type: String, val ratio: String? = null) {
    ONE_COL_BANNER("1-col-banner"),
    ONE_COL_STRIP_BANNER("1-col-strip-banner"),
    ONE_COL_MEDIUM_STRIPE_BANNER("1-col-medium-strip-banner" , "375:58"),
    ONE_COL_EXTRA_OFFER_STRIPE_BANNER("1-col-extra-offer-strip-banner", "375:34"),
    ONE_COL_H131_OFFER_STRIPE_BANNER("1-col-offer-h131-strip-banner", "375:131"),
    TWO_COL_BANNER("two-col-banner"),
    SLIDER_WITH_BUTTON("slider-with-button"),
    SLIDER_WITH_SUBTEXT("slider-with-subtext"),
    SLIDER_WITH_SUBTEXT_V2("slider-with-subtext-v2"),
    SLIDER_WITH_SUBTEXT_V3("slider-with-subtext-v3"),
    /**
     * The key ends in "banner", not "button"; the string is what is held.
     */
    TWO_COL_SLIDER_WITH_BUTTON("2-col-slider-with-banner"),
    BANNER_TEXT_DESCRIPTION("banner-text-description"),
    PRODUCT_OFFER_COL_BANNER("product-offer-col-banner"),
    TIMER_STRIP("timer-strip"),
    TIMER_STRIP_V2("timer-strip-v2"),
    TWO_COL_BANNER_2("two-col-banner-2"),
    TWO_COL_BANNER_3("two-col-banner-3"),
    COLLECTIONS_BANNER("collections-banner"),
    COLLECTIONS_BANNER_V2("collections-banner-v2"),
    COLLECTIONS_BANNER_WITH_SUBTEXT("collections-banner-with-text"),
    ONE_COL_CAROUSEL_BANNER("1-col-carousel-banner"),
    ONE_COL_CAROUSEL_BANNER_V2("1-col-carousel-banner-v2"),
    ONE_COL_BANNER_WITH_SIDE_PADDING("1-col-banner-with-side-padding", "343:452"),
    CATEGORY_TAB_SECTION("category-tab-section"),
    TWO_COL_GRID_WITH_TITLE("2-col-grid-with-title"),
    TWO_COL_BANNER_WITH_TITLE("2-col-banner-with-title"),
    TOP_CATEGORIES("top-categories"),
    SLIDER_COLLECTION_BANNERS("slider-collection-banners")


}

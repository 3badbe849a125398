/*
 * Lists each collection-page layout variant with the string key stored in type and returned by
 * getType. Most keys are the kebab-case form of the constant name, but several differ, so a key
 * can't be derived from the name alone. Versioned variants carry -v2 or -v3 suffixes and are
 * separate keys beside their base entries.
 */
package com.lantetra.marche.collection.model;

public enum CollectionLayoutType {

    ONE_COL_BANNER("1-col-banner"),

    /**
     * The key says products, plural, while the constant name says PRODUCT; the vertical variant
     * below follows the same pattern.
     */
    PRODUCT_BANNER_HORIZONTAL("products-banner-horizontal"),

    PRODUCT_BANNER_VERTICAL("products-banner-vertical"),

    PRODUCT_WITH_SQUARE_BANNER("products-with-square-banner"),

    TITLE_DESCRIPTION("title-description"),

    /**
     * The key inserts with, giving icon-with-description.
     */
    ICON_DESCRIPTION("icon-with-description"),

    ONE_COL_BANNER_TEXT("1-col-banner-text"),

    BANNER_LIST("banner-list"),

    TITLE_DESCRIPTION_WITH_PADDING("title-description-with-padding"),

    TWO_COL_BANNER_WITH_VIDEO("2-col-banner-with-video"),

    DESK_COL_BANNER("desk-col-banner"),

    ONE_COL_BANNER_WITHOUT_PADDING("1-col-banner-without-padding"),

    TWO_COL_BANNER_WITH_VIDEO_REVERSE("2-col-banner-with-video-reverse"),

    MULTI_ALIGNMENT_BANNER("multi-alignment-banner"),

    CENTER_ALIGN_BANNER("center-align-banner"),

    TWO_COL_PRODUCTS_WITH_BANNER("2-col-products-with-banner"),

    TWO_COL_BANNER_WITH_VIDEO_V2("2-col-banner-with-video-v2"),

    BOTTLE_PRODUCT_SLIDER("bottle-product-slider"),

    TITLE_DESCRIPTION_V2("title-description-v2"),

    TWO_COL_BANNER_SLIDER("2-col-banner-slider"),

    TITLE_DESCRIPTION_V3("title-description-v3"),

    GRID_PRODUCTS("grid-products"),

    DESCRIPTION_BANNER("description-banner"),

    ONE_COL_VIDEO_WITH_PADDING("1-col-video-with-padding"),

    TWO_COL_BANNER_WITH_IMAGES("2-col-banner-with-images"),

    PRODUCTS_BANNER_HORIZONTAL_V2("products-banner-horizontal-v2"),

    THREE_COL_PRODUCTS_WITH_BANNER("3-col-products-with-banner"),

    ONE_COL_PRODUCTS_WITH_BANNER("1-col-products-with-banner"),

    ONE_COL_PRODUCTS_WITH_BANNER_V2("1-col-products-with-banner-v2"),

    COLLECTION_FOOTER("collection-footer"),

    COLLECTION_CAROUSAL("collection-carousal"),

    TITLE_WITH_ICON("title-with-icon"),

    ONE_COL_BANNER_V2("1-col-banner-v2"),

    TRENDING_CATEGORY("trending-category");

    private final String type;
    /**
     * Each constant's key is set once here and never changes.
     */
    CollectionLayoutType(final String s) {
        type = s;
    }

    public final String getType() {
        return type;
    }
}

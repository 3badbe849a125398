/*
 * Gifting banner layouts, each tied to a hyphenated string key that getType returns. The seven
 * keys are all distinct, so one key identifies exactly one constant.
 */
package com.lantetra.marche.gifting.model;

public enum GiftingBannerType {
    ONE_COL_BANNER_WITH_BOLD_TEXT("1-col-banner-with-bold-text"),
    GIFTING_SECTION_BANNER("gifting-section-banner"),
    TWO_COL_GIFTING_BANNER("2-col-gifting-banner"),
    PRODUCT_BANNER_HORIZONTAL("products-banner-horizontal"),
    SHOP_BY_BANNER("shop-by-banner"),
    SWIPER_CARD_BANNER("swiper-card-banner"),
    SHOP_BY_CIRCLE_BANNER("shop-by-circle-banner");

    private final String type;

    GiftingBannerType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

}

/*
 * Maps each page section kind to the layoutType string that CorporatePageView compares against
 * incoming page items to choose an item view.
 */
package com.lantetra.marche.corporate.model

enum class CorporateSectionType (val type: String, val ratio: String? = null) {
  ONE_COL_BANNER("1-col-banner"),
  BENEFIT_BANNER("benefits-banner"),
  LISTING_BANNER_WITH_CONTENT("Listing-banner-with-content"),
  TITLE_DESCRIPTION_WITH_BUTTON("title-description-with-button"),
  ONE_COL_SPONSOR_BANNER_WITH_TITLE_MOBILE("1-col-sponsor-banner-with-title-mobile"),
  REVIEW_BANNER("review-banner"),
  ICONS_TEXT_SLIDER("icons-text-slider"),
  FORM("form")
}

/*
 * Maps Android layout resource ids to data-binding objects for views inflated from those layouts.
 * The static initializer fills a SparseIntArray once, turning each R.layout id into an internal id
 * from 1 to 339; after that the table is only read. getDataBinder looks up that internal id,
 * rejects a view with a null root tag, and picks one of seven createBindingsGroup methods by
 * (internalId - 1) / 50. The chosen method compares the tag with the layout's expected string,
 * returns a new binding on an exact match and throws IllegalArgumentException otherwise. Layout
 * ids missing from the table yield null, and collectDependencies supplies one further mapper from
 * the androidx base adapters library.
 */
package com.lantetra.marche;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.databinding.ActionListBindingImpl;
import com.lantetra.marche.databinding.AddressViewBindingImpl;
import com.lantetra.marche.databinding.AddsOnItemBindingImpl;
import com.lantetra.marche.databinding.AddsOnStyleItemBindingImpl;
import com.lantetra.marche.databinding.AddsOnSubitemBindingImpl;
import com.lantetra.marche.databinding.AlertDialogBindingImpl;
import com.lantetra.marche.databinding.AlertTextItemBindingImpl;
import com.lantetra.marche.databinding.AppBarBinding;
import com.lantetra.marche.databinding.AppBarBindingImpl;
import com.lantetra.marche.databinding.BagDescItemBindingImpl;
import com.lantetra.marche.databinding.BagPageBindingImpl;
import com.lantetra.marche.databinding.BagPageHeaderBindingImpl;
import com.lantetra.marche.databinding.BagpageContentItemViewBindingImpl;
import com.lantetra.marche.databinding.BannerBindingImpl;
import com.lantetra.marche.databinding.BannerTextDescriptionItemBindingImpl;
import com.lantetra.marche.databinding.BannerWithTitleBindingImpl;
import com.lantetra.marche.databinding.BaseUrlPopupBindingImpl;
import com.lantetra.marche.databinding.BottleItemBindingImpl;
import com.lantetra.marche.databinding.BottomSheetPageBindingImpl;
import com.lantetra.marche.databinding.BpAlertDialogBindingImpl;
import com.lantetra.marche.databinding.BrandModelSubItemBindingImpl;
import com.lantetra.marche.databinding.CancellationFooterBindingImpl;
import com.lantetra.marche.databinding.CancellationItemBindingImpl;
import com.lantetra.marche.databinding.CancellationPageViewBindingImpl;
import com.lantetra.marche.databinding.CancellationSelectionItemBindingImpl;
import com.lantetra.marche.databinding.CancellationTermAndConditionBindingImpl;
import com.lantetra.marche.databinding.CancellationTermItemBindingImpl;
import com.lantetra.marche.databinding.CarouselBannerItemBindingImpl;
import com.lantetra.marche.databinding.CategoryListItemBindingImpl;
import com.lantetra.marche.databinding.CategoryPageBindingImpl;
import com.lantetra.marche.databinding.CategoryTabItemBindingImpl;
import com.lantetra.marche.databinding.CategoryTabSectionBindingImpl;
import com.lantetra.marche.databinding.CategoryTabSectionContentItemBindingImpl;
import com.lantetra.marche.databinding.CategoryTabSectionTabBindingImpl;
import com.lantetra.marche.databinding.CgpBenefitBannerBindingImpl;
import com.lantetra.marche.databinding.CgpBenefitBannerItemBindingImpl;
import com.lantetra.marche.databinding.CgpFormBindingImpl;
import com.lantetra.marche.databinding.CgpIconTextSliderBindingImpl;
import com.lantetra.marche.databinding.CgpListingBannerWithContentBindingImpl;
import com.lantetra.marche.databinding.CgpListingBannerWithContentItemBindingImpl;
import com.lantetra.marche.databinding.CgpOneColBannerBindingImpl;
import com.lantetra.marche.databinding.CgpOneColSponsorBannerWithTitleMobileBindingImpl;
import com.lantetra.marche.databinding.CgpReviewBannerBindingImpl;
import com.lantetra.marche.databinding.CgpReviewBannerItemBindingImpl;
import com.lantetra.marche.databinding.CgpTitleDescriptionWithButtonBindingImpl;
import com.lantetra.marche.databinding.CheckOutStatusPageBindingImpl;
import com.lantetra.marche.databinding.CircularItemViewBindingImpl;
import com.lantetra.marche.databinding.CircularItemViewV2BindingImpl;
import com.lantetra.marche.databinding.CircularItemViewV3BindingImpl;
import com.lantetra.marche.databinding.ClickableBindingImpl;
import com.lantetra.marche.databinding.ClickableListBindingImpl;
import com.lantetra.marche.databinding.ClickableWithIconTextBindingImpl;
import com.lantetra.marche.databinding.CollectionBannerItemBindingImpl;
import com.lantetra.marche.databinding.CollectionCarouselBindingImpl;
import com.lantetra.marche.databinding.CollectionCarouselItemBindingImpl;
import com.lantetra.marche.databinding.CollectionFooterBindingImpl;
import com.lantetra.marche.databinding.CollectionPageBindingImpl;
import com.lantetra.marche.databinding.CollectionPageProductItemBindingImpl;
import com.lantetra.marche.databinding.CollectionPageTitleBannerItemBindingImpl;
import com.lantetra.marche.databinding.CollectionTitleDesWithPaddingItemBindingImpl;
import com.lantetra.marche.databinding.CombinationItemBindingImpl;
import com.lantetra.marche.databinding.ComparisonSliderItemBindingImpl;
import com.lantetra.marche.databinding.ConstraintTextBindingImpl;
import com.lantetra.marche.databinding.CouponItemBindingImpl;
import com.lantetra.marche.databinding.CouponsContentItemBindingImpl;
import com.lantetra.marche.databinding.CouponsContentListItemBindingImpl;
import com.lantetra.marche.databinding.CouponsHeaderItemBindingImpl;
import com.lantetra.marche.databinding.CouponsTabItemBindingImpl;
import com.lantetra.marche.databinding.CrossSellVerticalRvItemBindingImpl;
import com.lantetra.marche.databinding.CrossSellhorizontalRecyclerViewBindingImpl;
import com.lantetra.marche.databinding.CsBottomSheetPageBindingImpl;
import com.lantetra.marche.databinding.CsBsContentItemBindingImpl;
import com.lantetra.marche.databinding.CsBundleItemBindingImpl;
import com.lantetra.marche.databinding.CspAddressItemBindingImpl;
import com.lantetra.marche.databinding.CspHeaderItemBindingImpl;
import com.lantetra.marche.databinding.CspNoteBindingImpl;
import com.lantetra.marche.databinding.CspOrderItemBindingImpl;
import com.lantetra.marche.databinding.CspTextBindingImpl;
import com.lantetra.marche.databinding.DeleteAlertPopupBindingImpl;
import com.lantetra.marche.databinding.DescriptionBannerBindingImpl;
import com.lantetra.marche.databinding.DescriptionItemBindingImpl;
import com.lantetra.marche.databinding.DeskColBannerItemBindingImpl;
import com.lantetra.marche.databinding.DobInputFieldBindingImpl;
import com.lantetra.marche.databinding.DotItemBindingImpl;
import com.lantetra.marche.databinding.DpBannerItemBindingImpl;
import com.lantetra.marche.databinding.DpLazypayItemBindingImpl;
import com.lantetra.marche.databinding.DpSliderItemBindingImpl;
import com.lantetra.marche.databinding.ErrorPageBindingImpl;
import com.lantetra.marche.databinding.ErrorPageV1BindingImpl;
import com.lantetra.marche.databinding.FaqItemViewBindingImpl;
import com.lantetra.marche.databinding.FaqViewBindingImpl;
import com.lantetra.marche.databinding.FeatureCarouselItemBindingImpl;
import com.lantetra.marche.databinding.FeatureCarouselSubitemBindingImpl;
import com.lantetra.marche.databinding.FeedbackViewBindingImpl;
import com.lantetra.marche.databinding.FieldItemBindingImpl;
import com.lantetra.marche.databinding.FiltersViewBindingImpl;
import com.lantetra.marche.databinding.FlamesViewBindingImpl;
import com.lantetra.marche.databinding.FreebieReminderBindingImpl;
import com.lantetra.marche.databinding.FreebieReminderStripBindingImpl;
import com.lantetra.marche.databinding.FullImageAlertItemBindingImpl;
import com.lantetra.marche.databinding.GenericPageFaqItemBindingImpl;
import com.lantetra.marche.databinding.GenericPageImageItemBindingImpl;
import com.lantetra.marche.databinding.GenericPageItemBindingImpl;
import com.lantetra.marche.databinding.GenericPageTextItemBindingImpl;
import com.lantetra.marche.databinding.GiftBoxInfoPageBindingImpl;
import com.lantetra.marche.databinding.GiftWrapStripBindingImpl;
import com.lantetra.marche.databinding.GiftWrapStripDpBindingImpl;
import com.lantetra.marche.databinding.GiftingSectionBannerItemBindingImpl;
import com.lantetra.marche.databinding.GiftingSectionItemBindingImpl;
import com.lantetra.marche.databinding.GiftingShopByBannerBindingImpl;
import com.lantetra.marche.databinding.GiftingSwiperCardItemBindingImpl;
import com.lantetra.marche.databinding.GiftingSwiperCardListItemBindingImpl;
import com.lantetra.marche.databinding.GiftingTwoColBannerItemBindingImpl;
import com.lantetra.marche.databinding.GiftwrapCostomizePopupBindingImpl;
import com.lantetra.marche.databinding.GlpContentItemBindingImpl;
import com.lantetra.marche.databinding.GpKeyValuePairItemBindingImpl;
import com.lantetra.marche.databinding.GpPageTitleBindingImpl;
import com.lantetra.marche.databinding.GridProductsItemBindingImpl;
import com.lantetra.marche.databinding.HcDetailPageFooterItemBindingImpl;
import com.lantetra.marche.databinding.HcItemDetailPageItemBindingImpl;
import com.lantetra.marche.databinding.HcItemPageItemBindingImpl;
import com.lantetra.marche.databinding.HelpCenterHeaderBindingImpl;
import com.lantetra.marche.databinding.HelpCenterHeaderItemBindingImpl;
import com.lantetra.marche.databinding.HelpCenterItemBindingImpl;
import com.lantetra.marche.databinding.HelpCenterPageBindingImpl;
import com.lantetra.marche.databinding.HomeBannerBindingImpl;
import com.lantetra.marche.databinding.HomeOfferStripeItemBindingImpl;
import com.lantetra.marche.databinding.HomePageBannerBindingImpl;
import com.lantetra.marche.databinding.HorizontalRvWithTitleBindingImpl;
import com.lantetra.marche.databinding.Hp1ColExtraOfferStripeItemBindingImpl;
import com.lantetra.marche.databinding.HpCollectionsBannerBindingImpl;
import com.lantetra.marche.databinding.HpCollectionsBannerItemBindingImpl;
import com.lantetra.marche.databinding.HpCollectionsBannerWithSubtextBannerItemBindingImpl;
import com.lantetra.marche.databinding.HpOneColBannerItemBindingImpl;
import com.lantetra.marche.databinding.HpOneColBannerWithPaddingBindingImpl;
import com.lantetra.marche.databinding.HpOneColWithBoldTextItemBindingImpl;
import com.lantetra.marche.databinding.HpSliderImageItemBindingImpl;
import com.lantetra.marche.databinding.HpSliderSubtextImageItemBindingImpl;
import com.lantetra.marche.databinding.HpTimerItemBindingImpl;
import com.lantetra.marche.databinding.HpTwoColBannerBindingImpl;
import com.lantetra.marche.databinding.HpTwoColBannerItemBindingImpl;
import com.lantetra.marche.databinding.HpTwoColBannerSubItemBindingImpl;
import com.lantetra.marche.databinding.HpTwoColSliderItemBindingImpl;
import com.lantetra.marche.databinding.HpViewBindingImpl;
import com.lantetra.marche.databinding.IconDescriptionBindingImpl;
import com.lantetra.marche.databinding.IconTextSliderItemBindingImpl;
import com.lantetra.marche.databinding.IconWithTextBindingImpl;
import com.lantetra.marche.databinding.ImageSliderItemBindingImpl;
import com.lantetra.marche.databinding.ItemBindingBaseImpl;
import com.lantetra.marche.databinding.ItemListDialogBindingImpl;
import com.lantetra.marche.databinding.LabeledValueBindingImpl;
import com.lantetra.marche.databinding.LanyardPopupBindingImpl;
import com.lantetra.marche.databinding.ListItemBindingImpl;
import com.lantetra.marche.databinding.ListingFilterBottomSheetBindingImpl;
import com.lantetra.marche.databinding.ListingFiltersItemViewBindingImpl;
import com.lantetra.marche.databinding.ListingFiltersSortItemBindingImpl;
import com.lantetra.marche.databinding.LpBannerItemBindingImpl;
import com.lantetra.marche.databinding.MainNavigationBindingImpl;
import com.lantetra.marche.databinding.ManageAddressPageBindingImpl;
import com.lantetra.marche.databinding.MapAddressItemBindingImpl;
import com.lantetra.marche.databinding.MapAddressTextItemBindingImpl;
import com.lantetra.marche.databinding.MapHeaderItemBindingImpl;
import com.lantetra.marche.databinding.MaterialTextBindingImpl;
import com.lantetra.marche.databinding.MemberPerksItemBindingImpl;
import com.lantetra.marche.databinding.MemberShipBindingImpl;
import com.lantetra.marche.databinding.MembershipAlertDialogBindingImpl;
import com.lantetra.marche.databinding.MembershipFaqsItemBindingImpl;
import com.lantetra.marche.databinding.MembershipFooterSubItemBindingImpl;
import com.lantetra.marche.databinding.MembershipPageItemBindingImpl;
import com.lantetra.marche.databinding.MembershipPlansItemBindingImpl;
import com.lantetra.marche.databinding.MembershipSubBottomSheetBindingImpl;
import com.lantetra.marche.databinding.MembershipSubPerksItemBindingImpl;
import com.lantetra.marche.databinding.MoreInfoViewBindingImpl;
import com.lantetra.marche.databinding.MsAlertCtaItemBindingImpl;
import com.lantetra.marche.databinding.MsAlertIconeItemBindingImpl;
import com.lantetra.marche.databinding.MsCircularAlertItemBindingImpl;
import com.lantetra.marche.databinding.MsCircularListAlertItemBindingImpl;
import com.lantetra.marche.databinding.MultiAlignmentBannerItemBindingImpl;
import com.lantetra.marche.databinding.MultiLineTextFieldBindingImpl;
import com.lantetra.marche.databinding.MyOrdersItemViewBindingImpl;
import com.lantetra.marche.databinding.MyOrdersTabItemBindingImpl;
import com.lantetra.marche.databinding.MyOrdersViewBindingImpl;
import com.lantetra.marche.databinding.NotificationContentItemBindingImpl;
import com.lantetra.marche.databinding.NotificationHeaderItemBindingImpl;
import com.lantetra.marche.databinding.OfferContentItemBindingImpl;
import com.lantetra.marche.databinding.OfferPdpListViewBindingImpl;
import com.lantetra.marche.databinding.OffersContentListItemBindingImpl;
import com.lantetra.marche.databinding.OlpBottomSheetItemBindingImpl;
import com.lantetra.marche.databinding.OneColBannerTextItemBindingImpl;
import com.lantetra.marche.databinding.OneColMediumStripeBannerItemBindingImpl;
import com.lantetra.marche.databinding.OneColProductsBannerBindingImpl;
import com.lantetra.marche.databinding.OneColProductsWithBannerBindingImpl;
import com.lantetra.marche.databinding.OneColStripBannerItemBindingImpl;
import com.lantetra.marche.databinding.OospContentItemBindingImpl;
import com.lantetra.marche.databinding.OrderDetailBindingImpl;
import com.lantetra.marche.databinding.OrderDetailsFooterItemBindingImpl;
import com.lantetra.marche.databinding.OrderDetailsHeaderItemBindingImpl;
import com.lantetra.marche.databinding.OrderDetailsItemBindingImpl;
import com.lantetra.marche.databinding.OrderDetailsViewBindingImpl;
import com.lantetra.marche.databinding.OrderSummaryAddressItemBindingImpl;
import com.lantetra.marche.databinding.OrderSummaryBindingImpl;
import com.lantetra.marche.databinding.OrderSummaryPaymentItemBindingImpl;
import com.lantetra.marche.databinding.OrderSummaryPriceDetailItem3BindingImpl;
import com.lantetra.marche.databinding.OrderSummaryPriceDetailItemBindingImpl;
import com.lantetra.marche.databinding.OrderSummaryPricedetailItemBindingImpl;
import com.lantetra.marche.databinding.OspHeaderItemBindingImpl;
import com.lantetra.marche.databinding.PageTitleBindingImpl;
import com.lantetra.marche.databinding.PayLaterPopupBindingImpl;
import com.lantetra.marche.databinding.PayProcessingViewBindingImpl;
import com.lantetra.marche.databinding.PaylaterPopupItemBindingImpl;
import com.lantetra.marche.databinding.PaymentCardInputItemBindingImpl;
import com.lantetra.marche.databinding.PaymentCodItemBindingImpl;
import com.lantetra.marche.databinding.PaymentDetailsInputFragmentBindingImpl;
import com.lantetra.marche.databinding.PaymentMethodBindingImpl;
import com.lantetra.marche.databinding.PaymentProcessingBindingImpl;
import com.lantetra.marche.databinding.PaymentSelectionPageFragmentBindingImpl;
import com.lantetra.marche.databinding.PaymentSelectionPageItemBindingImpl;
import com.lantetra.marche.databinding.PaymentUpiInputItemBindingImpl;
import com.lantetra.marche.databinding.PdpActionsItemBindingImpl;
import com.lantetra.marche.databinding.PdpButtonItemBindingImpl;
import com.lantetra.marche.databinding.PdpCarouselImageItemBindingImpl;
import com.lantetra.marche.databinding.PdpCarouselVideoItemBindingImpl;
import com.lantetra.marche.databinding.PdpCarouselZoomImageItemBindingImpl;
import com.lantetra.marche.databinding.PdpCheckPincodeItemBindingImpl;
import com.lantetra.marche.databinding.PdpReviewItemBindingImpl;
import com.lantetra.marche.databinding.PdpViewBindingImpl;
import com.lantetra.marche.databinding.PdpViewItemBindingImpl;
import com.lantetra.marche.databinding.PlainBindingImpl;
import com.lantetra.marche.databinding.PolicyDetailItemBindingImpl;
import com.lantetra.marche.databinding.PolicyDetailSubitemBindingImpl;
import com.lantetra.marche.databinding.PriceDetailSectionItemBindingImpl;
import com.lantetra.marche.databinding.ProductFeatureSliderBindingImpl;
import com.lantetra.marche.databinding.ProductFocusSliderItemBindingImpl;
import com.lantetra.marche.databinding.ProductItemBindingImpl;
import com.lantetra.marche.databinding.ProductItemVariantBindingImpl;
import com.lantetra.marche.databinding.ProductListingHeaderItemBindingImpl;
import com.lantetra.marche.databinding.ProductListingPageBindingImpl;
import com.lantetra.marche.databinding.ProductsBannerHorizontalBindingImpl;
import com.lantetra.marche.databinding.ProductsBannerHorizontalItemBindingImpl;
import com.lantetra.marche.databinding.ProductsItemBindingImpl;
import com.lantetra.marche.databinding.ProductsWithBannerItemBindingImpl;
import com.lantetra.marche.databinding.PspHeaderBindingImpl;
import com.lantetra.marche.databinding.QrCodeBottomSheetBindingImpl;
import com.lantetra.marche.databinding.RatingPageItemBindingImpl;
import com.lantetra.marche.databinding.RatingPageItemBindingV26Impl;
import com.lantetra.marche.databinding.RatingPageViewBindingImpl;
import com.lantetra.marche.databinding.RecyclerBindingImpl;
import com.lantetra.marche.databinding.RecyclerTitleBindingImpl;
import com.lantetra.marche.databinding.RequiredFiltersPageBindingImpl;
import com.lantetra.marche.databinding.ResizableImageBindingImpl;
import com.lantetra.marche.databinding.ResizableShimmerBindingImpl;
import com.lantetra.marche.databinding.ResizableTitleBindingImpl;
import com.lantetra.marche.databinding.ReviewPageBottomSheetBindingImpl;
import com.lantetra.marche.databinding.ReviewPageBottomSheetBindingV26Impl;
import com.lantetra.marche.databinding.ReviewSubItemBindingImpl;
import com.lantetra.marche.databinding.ReviewSuccessPopupBindingImpl;
import com.lantetra.marche.databinding.RfpHeaderItemBindingImpl;
import com.lantetra.marche.databinding.RfpModelExpItemBindingImpl;
import com.lantetra.marche.databinding.SearchPageFragmentBindingImpl;
import com.lantetra.marche.databinding.SelectedImageItemBindingImpl;
import com.lantetra.marche.databinding.SfpContentItemBindingImpl;
import com.lantetra.marche.databinding.SfpHeaderItemBindingImpl;
import com.lantetra.marche.databinding.SfpInputFieldBindingImpl;
import com.lantetra.marche.databinding.SfpMultilineInputFieldBindingImpl;
import com.lantetra.marche.databinding.SfpOptionFieldBindingImpl;
import com.lantetra.marche.databinding.ShimmerBindingImpl;
import com.lantetra.marche.databinding.ShimmerCircularItemBindingImpl;
import com.lantetra.marche.databinding.ShimmerCpListitemBindingImpl;
import com.lantetra.marche.databinding.ShimmerItemBindingImpl;
import com.lantetra.marche.databinding.ShimmerLoadingBindingImpl;
import com.lantetra.marche.databinding.ShimmerLpContentBindingImpl;
import com.lantetra.marche.databinding.ShimmerLpHeaderBindingImpl;
import com.lantetra.marche.databinding.ShimmerOpContentItemBindingImpl;
import com.lantetra.marche.databinding.ShimmerOpHeaderItemBindingImpl;
import com.lantetra.marche.databinding.ShimmerPlaceholderBindingImpl;
import com.lantetra.marche.databinding.ShimmerVariantsBindingImpl;
import com.lantetra.marche.databinding.ShopByBannerListItemBindingImpl;
import com.lantetra.marche.databinding.ShopByCircleBannerItemBindingImpl;
import com.lantetra.marche.databinding.ShopByCircleItemBindingImpl;
import com.lantetra.marche.databinding.SignInViewBindingImpl;
import com.lantetra.marche.databinding.SimplePageTitleBindingImpl;
import com.lantetra.marche.databinding.SliderBannerItemBindingImpl;
import com.lantetra.marche.databinding.SliderSubtextItemBindingImpl;
import com.lantetra.marche.databinding.SliderWithButtonBindingImpl;
import com.lantetra.marche.databinding.SpecificationTabSectionBindingImpl;
import com.lantetra.marche.databinding.SpecificationTableBindingImpl;
import com.lantetra.marche.databinding.SquareItemViewBindingImpl;
import com.lantetra.marche.databinding.SquareProductBannerBindingImpl;
import com.lantetra.marche.databinding.StepsItemBindingImpl;
import com.lantetra.marche.databinding.StripeBannerItemBindingImpl;
import com.lantetra.marche.databinding.StyledFrameBindingImpl;
import com.lantetra.marche.databinding.SuccessPopupBindingImpl;
import com.lantetra.marche.databinding.SupportPageViewBindingImpl;
import com.lantetra.marche.databinding.TabViewBindingImpl;
import com.lantetra.marche.databinding.TestimonialBindingImpl;
import com.lantetra.marche.databinding.TextButtonBindingImpl;
import com.lantetra.marche.databinding.TextImageBindingImpl;
import com.lantetra.marche.databinding.TextItemBindingImpl;
import com.lantetra.marche.databinding.ThreeColProductsWithBannerBindingImpl;
import com.lantetra.marche.databinding.ThreeColProductsWithBannerItemBindingImpl;
import com.lantetra.marche.databinding.TimerStripBindingImpl;
import com.lantetra.marche.databinding.TitleDescriptionV2BindingImpl;
import com.lantetra.marche.databinding.TitleDescriptionV3BindingImpl;
import com.lantetra.marche.databinding.TitleWithIconBindingImpl;
import com.lantetra.marche.databinding.TitledListBindingImpl;
import com.lantetra.marche.databinding.TopCategoriesBindingImpl;
import com.lantetra.marche.databinding.TopCategoryItemBindingImpl;
import com.lantetra.marche.databinding.TopContentFeedItemBindingImpl;
import com.lantetra.marche.databinding.TopContentItemBindingImpl;
import com.lantetra.marche.databinding.TopHeaderItemBindingImpl;
import com.lantetra.marche.databinding.TopicDetailNevigateItemViewBindingImpl;
import com.lantetra.marche.databinding.TopicItemViewBindingImpl;
import com.lantetra.marche.databinding.TopicViewBindingImpl;
import com.lantetra.marche.databinding.TrackOrderSubitemBindingImpl;
import com.lantetra.marche.databinding.TrendingCategoryBindingImpl;
import com.lantetra.marche.databinding.TrendingCategoryItemBindingImpl;
import com.lantetra.marche.databinding.TrendingCtaItemBindingImpl;
import com.lantetra.marche.databinding.TrendingOfferPageFragmentBindingImpl;
import com.lantetra.marche.databinding.TrendingProductBannerItemBindingImpl;
import com.lantetra.marche.databinding.TwoColBannerItemBindingImpl;
import com.lantetra.marche.databinding.TwoColBannerSliderBindingImpl;
import com.lantetra.marche.databinding.TwoColBannerWithVideoImageBindingImpl;
import com.lantetra.marche.databinding.TwoColBannerWithVideoItemBindingImpl;
import com.lantetra.marche.databinding.TwoColBannerWithVideoReverseItemBindingImpl;
import com.lantetra.marche.databinding.TwoColBannerWithVideoV2ItemBindingImpl;
import com.lantetra.marche.databinding.TwoColGridWithTitleBindingImpl;
import com.lantetra.marche.databinding.TwoColProductsWithBannerItemBindingImpl;
import com.lantetra.marche.databinding.UserAccountHeaderViewBindingImpl;
import com.lantetra.marche.databinding.UserAccountItemBindingImpl;
import com.lantetra.marche.databinding.UserAccountViewBindingImpl;
import com.lantetra.marche.databinding.UserInfoInputFieldBindingImpl;
import com.lantetra.marche.databinding.UserInfoViewBindingImpl;
import com.lantetra.marche.databinding.VariantActionItemBindingImpl;
import com.lantetra.marche.databinding.VariantStyleListItemBindingImpl;
import com.lantetra.marche.databinding.VerifyOtpBindingImpl;
import com.lantetra.marche.databinding.VerticalRecyclerViewBindingImpl;
import com.lantetra.marche.databinding.VerticalRvViewBindingImpl;
import com.lantetra.marche.databinding.VerticalRvWithSrlBindingImpl;
import com.lantetra.marche.databinding.VideoItemBindingImpl;
import com.lantetra.marche.databinding.VoucherContentItemBindingImpl;
import com.lantetra.marche.databinding.WishListItemViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for a binding by layout id. The
 * only state is the static lookup table, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are internal ids 1 to 339. The capacity 339 equals
   * the number of put calls below, so the array is sized for the whole table up front.
   * SparseIntArray.get returns 0 for a missing key, and since no internal id is 0, a 0 result
   * means the layout is not handled by this mapper.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(339);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Internal ids rise by one per put, from 1 here to 339 at the last entry, with no gaps. Each
    // id therefore has a case in exactly one group method, and a new layout needs the next free id
    // plus a matching case in the group that (id - 1) / 50 selects.
    LAYOUT_ID_LOOKUP.put(R.layout.address_view, 1);
    LAYOUT_ID_LOOKUP.put(R.layout.adds_on_item, 2);
    LAYOUT_ID_LOOKUP.put(R.layout.adds_on_style_item, 3);
    LAYOUT_ID_LOOKUP.put(R.layout.adds_on_subitem, 4);
    LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog, 5);
    LAYOUT_ID_LOOKUP.put(R.layout.alert_text_item, 6);
    LAYOUT_ID_LOOKUP.put(R.layout.app_bar, 7);
    // Ids 7 and 8 are neighbours whose bindings are tied together: case 8 builds
    // AppBarBinding.AppBarIconItemBindingImpl, a type nested in AppBarBinding, not a top-level
    // import.
    LAYOUT_ID_LOOKUP.put(R.layout.app_bar_icon_item, 8);
    LAYOUT_ID_LOOKUP.put(R.layout.bag_page_header_item, 9);
    LAYOUT_ID_LOOKUP.put(R.layout.bag_page_view, 10);
    LAYOUT_ID_LOOKUP.put(R.layout.bagpage_content_item_view, 11);
    LAYOUT_ID_LOOKUP.put(R.layout.bagpage_desc_item_view, 12);
    LAYOUT_ID_LOOKUP.put(R.layout.banner, 13);
    LAYOUT_ID_LOOKUP.put(R.layout.banner_text_description_item, 14);
    LAYOUT_ID_LOOKUP.put(R.layout.base_url_popup, 15);
    LAYOUT_ID_LOOKUP.put(R.layout.bottle_item, 16);
    // bottles_view gets id 17, yet its case builds RecyclerBindingImpl, so the binding cannot be
    // found by searching for the layout name.
    LAYOUT_ID_LOOKUP.put(R.layout.bottles_view, 17);
    LAYOUT_ID_LOOKUP.put(R.layout.bp_alert_dialog, 18);
    LAYOUT_ID_LOOKUP.put(R.layout.bp_coupon_item, 19);
    LAYOUT_ID_LOOKUP.put(R.layout.brand_model_sub_item, 20);
    LAYOUT_ID_LOOKUP.put(R.layout.cancellation_footer, 21);
    LAYOUT_ID_LOOKUP.put(R.layout.cancellation_item, 22);
    LAYOUT_ID_LOOKUP.put(R.layout.cancellation_page_view, 23);
    LAYOUT_ID_LOOKUP.put(R.layout.cancellation_selection_item, 24);
    LAYOUT_ID_LOOKUP.put(R.layout.cancellation_term_and_condition, 25);
    LAYOUT_ID_LOOKUP.put(R.layout.cancellation_term_and_condition_item, 26);
    LAYOUT_ID_LOOKUP.put(R.layout.category_list_item, 27);
    LAYOUT_ID_LOOKUP.put(R.layout.category_page, 28);
    LAYOUT_ID_LOOKUP.put(R.layout.category_tab_item, 29);
    LAYOUT_ID_LOOKUP.put(R.layout.category_tab_section, 30);
    LAYOUT_ID_LOOKUP.put(R.layout.category_tab_section_content_item, 31);
    LAYOUT_ID_LOOKUP.put(R.layout.category_tab_section_tab, 32);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_benefit_banner, 33);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_benefit_banner_item, 34);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_form, 35);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_icon_text_slider, 36);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_icon_text_slider_item, 37);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_listing_banner_with_content, 38);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_listing_banner_with_content_item, 39);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_one_col_banner, 40);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_one_col_sponsor_banner_with_title_mobile, 41);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_review_banner, 42);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_review_banner_item, 43);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_submit_dialogue, 44);
    LAYOUT_ID_LOOKUP.put(R.layout.cgp_title_description_with_button, 45);
    LAYOUT_ID_LOOKUP.put(R.layout.check_out_status_page, 46);
    LAYOUT_ID_LOOKUP.put(R.layout.circular_item_view, 47);
    LAYOUT_ID_LOOKUP.put(R.layout.circular_item_view_v2, 48);
    LAYOUT_ID_LOOKUP.put(R.layout.circular_item_view_v3, 49);
    // Id 50 is the last id in group 0, because (50 - 1) / 50 = 0. The next entry, id 51, gives (51
    // - 1) / 50 = 1 and is handled by createBindingsGroup1.
    LAYOUT_ID_LOOKUP.put(R.layout.circular_small_item, 50);
    LAYOUT_ID_LOOKUP.put(R.layout.clickable_with_icon_text, 51);
    LAYOUT_ID_LOOKUP.put(R.layout.collection_banner_item, 52);
    LAYOUT_ID_LOOKUP.put(R.layout.collection_carousel, 53);
    LAYOUT_ID_LOOKUP.put(R.layout.collection_carousel_item, 54);
    LAYOUT_ID_LOOKUP.put(R.layout.collection_footer, 55);
    LAYOUT_ID_LOOKUP.put(R.layout.collection_page, 56);
    LAYOUT_ID_LOOKUP.put(R.layout.collection_page_product_item, 57);
    LAYOUT_ID_LOOKUP.put(R.layout.collection_page_title_banner_item, 58);
    LAYOUT_ID_LOOKUP.put(R.layout.collection_title_des_with_padding_item, 59);
    LAYOUT_ID_LOOKUP.put(R.layout.combination_item, 60);
    LAYOUT_ID_LOOKUP.put(R.layout.comparison_slider_item, 61);
    LAYOUT_ID_LOOKUP.put(R.layout.coupons_content_item, 62);
    LAYOUT_ID_LOOKUP.put(R.layout.coupons_content_list_item, 63);
    LAYOUT_ID_LOOKUP.put(R.layout.coupons_header_item, 64);
    LAYOUT_ID_LOOKUP.put(R.layout.coupons_tab_item, 65);
    LAYOUT_ID_LOOKUP.put(R.layout.cp_one_col_banner_without_padding, 66);
    LAYOUT_ID_LOOKUP.put(R.layout.cred_pay_processing_view, 67);
    LAYOUT_ID_LOOKUP.put(R.layout.cross_sell_vertical_rv_item, 68);
    LAYOUT_ID_LOOKUP.put(R.layout.cross_sellhorizontal_recycler_view, 69);
    LAYOUT_ID_LOOKUP.put(R.layout.cs_bottom_sheet_page, 70);
    LAYOUT_ID_LOOKUP.put(R.layout.cs_bs_content_item, 71);
    LAYOUT_ID_LOOKUP.put(R.layout.cs_bundle_item, 72);
    LAYOUT_ID_LOOKUP.put(R.layout.csp_address_item, 73);
    LAYOUT_ID_LOOKUP.put(R.layout.csp_header_item, 74);
    LAYOUT_ID_LOOKUP.put(R.layout.csp_note, 75);
    LAYOUT_ID_LOOKUP.put(R.layout.csp_order_item, 76);
    LAYOUT_ID_LOOKUP.put(R.layout.csp_text, 77);
    LAYOUT_ID_LOOKUP.put(R.layout.delete_alert_popup, 78);
    LAYOUT_ID_LOOKUP.put(R.layout.description_banner, 79);
    LAYOUT_ID_LOOKUP.put(R.layout.description_item, 80);
    LAYOUT_ID_LOOKUP.put(R.layout.desk_col_banner_item, 81);
    LAYOUT_ID_LOOKUP.put(R.layout.dob_input_field, 82);
    LAYOUT_ID_LOOKUP.put(R.layout.dot_item, 83);
    LAYOUT_ID_LOOKUP.put(R.layout.dp_banner_item, 84);
    LAYOUT_ID_LOOKUP.put(R.layout.dp_lazypay_item, 85);
    LAYOUT_ID_LOOKUP.put(R.layout.dp_pincode_input_field_error_item, 86);
    LAYOUT_ID_LOOKUP.put(R.layout.dp_slider_item, 87);
    LAYOUT_ID_LOOKUP.put(R.layout.error_page_v1, 88);
    LAYOUT_ID_LOOKUP.put(R.layout.error_page_v2, 89);
    LAYOUT_ID_LOOKUP.put(R.layout.faq_item_view, 90);
    LAYOUT_ID_LOOKUP.put(R.layout.faq_view, 91);
    LAYOUT_ID_LOOKUP.put(R.layout.feature_carousel_item, 92);
    LAYOUT_ID_LOOKUP.put(R.layout.feature_carousel_subitem, 93);
    LAYOUT_ID_LOOKUP.put(R.layout.feedback_view, 94);
    LAYOUT_ID_LOOKUP.put(R.layout.field_item, 95);
    LAYOUT_ID_LOOKUP.put(R.layout.filters_view, 96);
    LAYOUT_ID_LOOKUP.put(R.layout.flames_view, 97);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_list_dialog_list_dialog, 98);
    LAYOUT_ID_LOOKUP.put(R.layout.freebie_reminder, 99);
    // Id 100 closes group 1 because 99 / 50 = 1; id 101 on the next line gives 100 / 50 = 2 and
    // goes to createBindingsGroup2.
    LAYOUT_ID_LOOKUP.put(R.layout.freebie_reminder_strip, 100);
    LAYOUT_ID_LOOKUP.put(R.layout.full_image_alert_item, 101);
    LAYOUT_ID_LOOKUP.put(R.layout.generic_page_faq_item, 102);
    LAYOUT_ID_LOOKUP.put(R.layout.generic_page_image_item, 103);
    LAYOUT_ID_LOOKUP.put(R.layout.generic_page_item, 104);
    LAYOUT_ID_LOOKUP.put(R.layout.generic_page_text_item, 105);
    LAYOUT_ID_LOOKUP.put(R.layout.generic_page_view, 106);
    LAYOUT_ID_LOOKUP.put(R.layout.gift_wrap_strip_bp, 107);
    LAYOUT_ID_LOOKUP.put(R.layout.gift_wrap_strip_dp, 108);
    LAYOUT_ID_LOOKUP.put(R.layout.giftbox_info_page, 109);
    LAYOUT_ID_LOOKUP.put(R.layout.gifting_section_banner_item, 110);
    LAYOUT_ID_LOOKUP.put(R.layout.gifting_section_item, 111);
    LAYOUT_ID_LOOKUP.put(R.layout.gifting_shop_by_banner, 112);
    LAYOUT_ID_LOOKUP.put(R.layout.gifting_swiper_card_item, 113);
    LAYOUT_ID_LOOKUP.put(R.layout.gifting_swiper_card_list_item, 114);
    LAYOUT_ID_LOOKUP.put(R.layout.gifting_two_col_banner_item, 115);
    LAYOUT_ID_LOOKUP.put(R.layout.giftwrap_costomize_popup, 116);
    LAYOUT_ID_LOOKUP.put(R.layout.glp_bottom_sheet_page, 117);
    LAYOUT_ID_LOOKUP.put(R.layout.glp_content_item, 118);
    LAYOUT_ID_LOOKUP.put(R.layout.gp_key_value_pair_item, 119);
    LAYOUT_ID_LOOKUP.put(R.layout.gp_page_title, 120);
    LAYOUT_ID_LOOKUP.put(R.layout.grid_products_item, 121);
    LAYOUT_ID_LOOKUP.put(R.layout.hc_detail_page_footer_item, 122);
    LAYOUT_ID_LOOKUP.put(R.layout.hc_item_detail_page_item, 123);
    LAYOUT_ID_LOOKUP.put(R.layout.hc_item_page_header, 124);
    LAYOUT_ID_LOOKUP.put(R.layout.hc_item_page_item, 125);
    LAYOUT_ID_LOOKUP.put(R.layout.help_center_header_item, 126);
    LAYOUT_ID_LOOKUP.put(R.layout.help_center_item, 127);
    LAYOUT_ID_LOOKUP.put(R.layout.help_center_page_view, 128);
    LAYOUT_ID_LOOKUP.put(R.layout.horizontal_rv_with_title, 129);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_1_col_extra_offer_stripe_item, 130);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_1_col_offer_h131_stripe_item, 131);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_collections_banner, 132);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_collections_banner_item, 133);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_collections_banner_with_subtext, 134);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_collections_banner_with_subtext_banner_item, 135);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_one_col_banner_item, 136);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_one_col_banner_with_padding, 137);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_one_col_carousel_banner_item, 138);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_one_col_medium_stripe_banner_item, 139);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_one_col_strip_banner_item, 140);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_one_col_with_bold_text_item, 141);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_slider_image_item, 142);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_slider_subtext_image_item, 143);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_slider_with_button_item, 144);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_slider_with_subtext_item, 145);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_timer_item, 146);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_two_col_banner_2, 147);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_two_col_banner_2_item, 148);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_two_col_banner_item, 149);
    // Id 150 is the last id in group 2 because 149 / 50 = 2; hp_two_col_slider_item at 151 starts
    // group 3.
    LAYOUT_ID_LOOKUP.put(R.layout.hp_two_col_banner_sub_item, 150);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_two_col_slider_item, 151);
    LAYOUT_ID_LOOKUP.put(R.layout.hp_view, 152);
    LAYOUT_ID_LOOKUP.put(R.layout.icon_description_item, 153);
    LAYOUT_ID_LOOKUP.put(R.layout.icon_with_text, 154);
    LAYOUT_ID_LOOKUP.put(R.layout.image_slider_item, 155);
    LAYOUT_ID_LOOKUP.put(R.layout.labeled_value, 156);
    LAYOUT_ID_LOOKUP.put(R.layout.lanyard_popup, 157);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_product_listing_header_item, 158);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_product_listing_page, 159);
    LAYOUT_ID_LOOKUP.put(R.layout.list_item_view, 160);
    LAYOUT_ID_LOOKUP.put(R.layout.listing_filter_bottom_sheet, 161);
    LAYOUT_ID_LOOKUP.put(R.layout.listing_filters_sort_item, 162);
    LAYOUT_ID_LOOKUP.put(R.layout.listingfilters_item_view, 163);
    LAYOUT_ID_LOOKUP.put(R.layout.lp_banner_item, 164);
    LAYOUT_ID_LOOKUP.put(R.layout.main_activity, 165);
    LAYOUT_ID_LOOKUP.put(R.layout.manage_address_page, 166);
    LAYOUT_ID_LOOKUP.put(R.layout.map_address_item, 167);
    LAYOUT_ID_LOOKUP.put(R.layout.map_address_text_item, 168);
    LAYOUT_ID_LOOKUP.put(R.layout.map_header_item, 169);
    LAYOUT_ID_LOOKUP.put(R.layout.member_ship_page, 170);
    LAYOUT_ID_LOOKUP.put(R.layout.membership_alert_dialog, 171);
    LAYOUT_ID_LOOKUP.put(R.layout.membership_faqs_item, 172);
    LAYOUT_ID_LOOKUP.put(R.layout.membership_footer_sub_item, 173);
    LAYOUT_ID_LOOKUP.put(R.layout.membership_page_item, 174);
    LAYOUT_ID_LOOKUP.put(R.layout.membership_perks_item, 175);
    LAYOUT_ID_LOOKUP.put(R.layout.membership_plans_item_view, 176);
    LAYOUT_ID_LOOKUP.put(R.layout.membership_sub_bottom_sheet, 177);
    LAYOUT_ID_LOOKUP.put(R.layout.membership_sub_perks_item, 178);
    LAYOUT_ID_LOOKUP.put(R.layout.membership_testemonials_item, 179);
    LAYOUT_ID_LOOKUP.put(R.layout.more_info_view, 180);
    LAYOUT_ID_LOOKUP.put(R.layout.ms_alert_cta_item, 181);
    LAYOUT_ID_LOOKUP.put(R.layout.ms_alert_icone_item, 182);
    LAYOUT_ID_LOOKUP.put(R.layout.ms_circular_alert_item, 183);
    LAYOUT_ID_LOOKUP.put(R.layout.ms_circular_list_alert_item, 184);
    LAYOUT_ID_LOOKUP.put(R.layout.multi_alignment_banner_item, 185);
    LAYOUT_ID_LOOKUP.put(R.layout.multi_line_text_field_item, 186);
    LAYOUT_ID_LOOKUP.put(R.layout.my_orders_item_view, 187);
    LAYOUT_ID_LOOKUP.put(R.layout.my_orders_tab_item, 188);
    LAYOUT_ID_LOOKUP.put(R.layout.my_orders_view, 189);
    LAYOUT_ID_LOOKUP.put(R.layout.notification_content_item, 190);
    LAYOUT_ID_LOOKUP.put(R.layout.notification_header_item, 191);
    LAYOUT_ID_LOOKUP.put(R.layout.offer_content_item, 192);
    LAYOUT_ID_LOOKUP.put(R.layout.offer_pdp_list_view, 193);
    LAYOUT_ID_LOOKUP.put(R.layout.offers_content_list_item, 194);
    LAYOUT_ID_LOOKUP.put(R.layout.olp_bs_item_view, 195);
    LAYOUT_ID_LOOKUP.put(R.layout.olp_bs_page, 196);
    LAYOUT_ID_LOOKUP.put(R.layout.one_col_banner_text_item, 197);
    LAYOUT_ID_LOOKUP.put(R.layout.one_col_medium_stripe_banner_item, 198);
    LAYOUT_ID_LOOKUP.put(R.layout.one_col_products_with_banner, 199);
    // Id 200 ends group 3 because 199 / 50 = 3; oosp_content_item at 201 is the first id that
    // createBindingsGroup4 handles.
    LAYOUT_ID_LOOKUP.put(R.layout.one_col_products_with_banner_v2, 200);
    LAYOUT_ID_LOOKUP.put(R.layout.oosp_content_item, 201);
    LAYOUT_ID_LOOKUP.put(R.layout.order_detail, 202);
    LAYOUT_ID_LOOKUP.put(R.layout.order_details_footer_item, 203);
    LAYOUT_ID_LOOKUP.put(R.layout.order_details_header_item, 204);
    LAYOUT_ID_LOOKUP.put(R.layout.order_details_item, 205);
    LAYOUT_ID_LOOKUP.put(R.layout.order_details_view, 206);
    LAYOUT_ID_LOOKUP.put(R.layout.order_summary_address_item, 207);
    LAYOUT_ID_LOOKUP.put(R.layout.order_summary_payment_item, 208);
    LAYOUT_ID_LOOKUP.put(R.layout.order_summary_pricedetail_item, 209);
    LAYOUT_ID_LOOKUP.put(R.layout.order_summary_pricedetail_item2, 210);
    LAYOUT_ID_LOOKUP.put(R.layout.order_summary_pricedetail_item3, 211);
    LAYOUT_ID_LOOKUP.put(R.layout.order_summary_view, 212);
    LAYOUT_ID_LOOKUP.put(R.layout.osp_header_item, 213);
    LAYOUT_ID_LOOKUP.put(R.layout.osp_price_detail_section_item, 214);
    LAYOUT_ID_LOOKUP.put(R.layout.page_title, 215);
    LAYOUT_ID_LOOKUP.put(R.layout.paylater_popup, 216);
    LAYOUT_ID_LOOKUP.put(R.layout.paylater_popup_feed_item, 217);
    LAYOUT_ID_LOOKUP.put(R.layout.payment_card_input_item, 218);
    LAYOUT_ID_LOOKUP.put(R.layout.payment_cod_item, 219);
    LAYOUT_ID_LOOKUP.put(R.layout.payment_details_input_fragment, 220);
    LAYOUT_ID_LOOKUP.put(R.layout.payment_method, 221);
    LAYOUT_ID_LOOKUP.put(R.layout.payment_processing, 222);
    LAYOUT_ID_LOOKUP.put(R.layout.payment_selection_page_fragment, 223);
    LAYOUT_ID_LOOKUP.put(R.layout.payment_selection_page_item, 224);
    LAYOUT_ID_LOOKUP.put(R.layout.payment_upi_input_item, 225);
    LAYOUT_ID_LOOKUP.put(R.layout.pdp_actions_item, 226);
    LAYOUT_ID_LOOKUP.put(R.layout.pdp_button_item, 227);
    LAYOUT_ID_LOOKUP.put(R.layout.pdp_carousel_image_item, 228);
    LAYOUT_ID_LOOKUP.put(R.layout.pdp_carousel_video_item, 229);
    LAYOUT_ID_LOOKUP.put(R.layout.pdp_carousel_zoom_image_item, 230);
    LAYOUT_ID_LOOKUP.put(R.layout.pdp_check_pincode_item, 231);
    LAYOUT_ID_LOOKUP.put(R.layout.pdp_review_item, 232);
    LAYOUT_ID_LOOKUP.put(R.layout.pdp_view, 233);
    LAYOUT_ID_LOOKUP.put(R.layout.pdp_view_item, 234);
    LAYOUT_ID_LOOKUP.put(R.layout.policy_detail_item, 235);
    LAYOUT_ID_LOOKUP.put(R.layout.policy_detail_subitem, 236);
    LAYOUT_ID_LOOKUP.put(R.layout.price_detail_cardview, 237);
    LAYOUT_ID_LOOKUP.put(R.layout.product_bs_page, 238);
    LAYOUT_ID_LOOKUP.put(R.layout.product_feature_slider, 239);
    LAYOUT_ID_LOOKUP.put(R.layout.product_focus_slider_item, 240);
    LAYOUT_ID_LOOKUP.put(R.layout.product_item, 241);
    LAYOUT_ID_LOOKUP.put(R.layout.product_item_variant, 242);
    LAYOUT_ID_LOOKUP.put(R.layout.products_banner_horizontal_v2, 243);
    LAYOUT_ID_LOOKUP.put(R.layout.products_banner_horizontal_v2_item, 244);
    LAYOUT_ID_LOOKUP.put(R.layout.products_item, 245);
    LAYOUT_ID_LOOKUP.put(R.layout.products_with_banner_item, 246);
    LAYOUT_ID_LOOKUP.put(R.layout.psp_header, 247);
    LAYOUT_ID_LOOKUP.put(R.layout.psp_image_item, 248);
    LAYOUT_ID_LOOKUP.put(R.layout.qr_code_bottom_sheet, 249);
    // rating_page_item has id 250, the last id in group 4 because 249 / 50 = 4. Its case is one of
    // only two that accept a second tag, from the layout-v26 resource folder.
    LAYOUT_ID_LOOKUP.put(R.layout.rating_page_item, 250);
    LAYOUT_ID_LOOKUP.put(R.layout.rating_page_view, 251);
    LAYOUT_ID_LOOKUP.put(R.layout.required_filters_page, 252);
    LAYOUT_ID_LOOKUP.put(R.layout.resizable_image, 253);
    LAYOUT_ID_LOOKUP.put(R.layout.resizable_shimmer, 254);
    LAYOUT_ID_LOOKUP.put(R.layout.resizable_title, 255);
    LAYOUT_ID_LOOKUP.put(R.layout.review_image_item, 256);
    // review_page_bs at id 257 is the other layout whose case accepts both a layout/ tag and a
    // layout-v26/ tag, each building a different binding class.
    LAYOUT_ID_LOOKUP.put(R.layout.review_page_bs, 257);
    LAYOUT_ID_LOOKUP.put(R.layout.review_sub_item, 258);
    LAYOUT_ID_LOOKUP.put(R.layout.review_sucess_page_bs, 259);
    LAYOUT_ID_LOOKUP.put(R.layout.rfp_brand_exp_item, 260);
    LAYOUT_ID_LOOKUP.put(R.layout.rfp_header_item, 261);
    LAYOUT_ID_LOOKUP.put(R.layout.rfp_model_exp_item, 262);
    LAYOUT_ID_LOOKUP.put(R.layout.search_history_item, 263);
    LAYOUT_ID_LOOKUP.put(R.layout.search_page_fragment, 264);
    LAYOUT_ID_LOOKUP.put(R.layout.search_suggestions_item, 265);
    LAYOUT_ID_LOOKUP.put(R.layout.selected_image_item, 266);
    LAYOUT_ID_LOOKUP.put(R.layout.sfp_content_item, 267);
    LAYOUT_ID_LOOKUP.put(R.layout.sfp_header_item, 268);
    LAYOUT_ID_LOOKUP.put(R.layout.sfp_input_field, 269);
    LAYOUT_ID_LOOKUP.put(R.layout.sfp_multiline_input_field, 270);
    LAYOUT_ID_LOOKUP.put(R.layout.sfp_option_field, 271);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_bp_content_item, 272);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_circular_item, 273);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_cp_listitme, 274);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item, 275);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_lp_content, 276);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_lp_header, 277);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_olp_header_item, 278);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_op_content_item, 279);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_op_header_item, 280);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_pdp_variants_item, 281);
    LAYOUT_ID_LOOKUP.put(R.layout.shimmer_pdp_view_item, 282);
    LAYOUT_ID_LOOKUP.put(R.layout.shop_by_banner_list_item, 283);
    LAYOUT_ID_LOOKUP.put(R.layout.shop_by_circle_banner_item, 284);
    LAYOUT_ID_LOOKUP.put(R.layout.shop_by_circle_item, 285);
    LAYOUT_ID_LOOKUP.put(R.layout.signin_view, 286);
    LAYOUT_ID_LOOKUP.put(R.layout.simple_page_title, 287);
    LAYOUT_ID_LOOKUP.put(R.layout.slider_banner_item, 288);
    LAYOUT_ID_LOOKUP.put(R.layout.specification_tab_section, 289);
    LAYOUT_ID_LOOKUP.put(R.layout.specification_table, 290);
    LAYOUT_ID_LOOKUP.put(R.layout.spinner_cancellation_item, 291);
    LAYOUT_ID_LOOKUP.put(R.layout.square_item_view, 292);
    LAYOUT_ID_LOOKUP.put(R.layout.square_product_banner, 293);
    LAYOUT_ID_LOOKUP.put(R.layout.steps_item, 294);
    LAYOUT_ID_LOOKUP.put(R.layout.support_page_view, 295);
    LAYOUT_ID_LOOKUP.put(R.layout.tab_view, 296);
    LAYOUT_ID_LOOKUP.put(R.layout.text_item, 297);
    LAYOUT_ID_LOOKUP.put(R.layout.text_with_icon_view, 298);
    LAYOUT_ID_LOOKUP.put(R.layout.three_col_products_with_banner, 299);
    // Id 300 is the last id in group 5 because 299 / 50 = 5; timer_strip at 301 gives 300 / 50 = 6
    // and starts group 6.
    LAYOUT_ID_LOOKUP.put(R.layout.three_col_products_with_banner_item, 300);
    LAYOUT_ID_LOOKUP.put(R.layout.timer_strip, 301);
    LAYOUT_ID_LOOKUP.put(R.layout.title_description_v2, 302);
    LAYOUT_ID_LOOKUP.put(R.layout.title_description_v3, 303);
    LAYOUT_ID_LOOKUP.put(R.layout.top_categories, 304);
    LAYOUT_ID_LOOKUP.put(R.layout.top_category_item, 305);
    LAYOUT_ID_LOOKUP.put(R.layout.top_content_feed_item, 306);
    LAYOUT_ID_LOOKUP.put(R.layout.top_content_item, 307);
    LAYOUT_ID_LOOKUP.put(R.layout.top_header_item, 308);
    LAYOUT_ID_LOOKUP.put(R.layout.topic_detail_nevigate_item_view, 309);
    LAYOUT_ID_LOOKUP.put(R.layout.topic_item_view, 310);
    LAYOUT_ID_LOOKUP.put(R.layout.topic_view, 311);
    LAYOUT_ID_LOOKUP.put(R.layout.track_order_subitem, 312);
    LAYOUT_ID_LOOKUP.put(R.layout.track_order_view, 313);
    LAYOUT_ID_LOOKUP.put(R.layout.trending_category, 314);
    LAYOUT_ID_LOOKUP.put(R.layout.trending_category_item, 315);
    LAYOUT_ID_LOOKUP.put(R.layout.trending_cta_item, 316);
    LAYOUT_ID_LOOKUP.put(R.layout.trending_offer_page_fragment, 317);
    LAYOUT_ID_LOOKUP.put(R.layout.trending_product_banner_item, 318);
    LAYOUT_ID_LOOKUP.put(R.layout.two_col_banner_slider, 319);
    LAYOUT_ID_LOOKUP.put(R.layout.two_col_banner_with_video_image, 320);
    LAYOUT_ID_LOOKUP.put(R.layout.two_col_banner_with_video_item, 321);
    LAYOUT_ID_LOOKUP.put(R.layout.two_col_banner_with_video_reverse_item, 322);
    LAYOUT_ID_LOOKUP.put(R.layout.two_col_banner_with_video_v2_item, 323);
    LAYOUT_ID_LOOKUP.put(R.layout.two_col_grid_with_title, 324);
    LAYOUT_ID_LOOKUP.put(R.layout.two_col_products_with_banner_item, 325);
    LAYOUT_ID_LOOKUP.put(R.layout.user_account_header_view, 326);
    LAYOUT_ID_LOOKUP.put(R.layout.user_account_item_view, 327);
    LAYOUT_ID_LOOKUP.put(R.layout.user_account_view, 328);
    LAYOUT_ID_LOOKUP.put(R.layout.user_info_input_field, 329);
    LAYOUT_ID_LOOKUP.put(R.layout.user_info_view, 330);
    LAYOUT_ID_LOOKUP.put(R.layout.variant_action_item, 331);
    LAYOUT_ID_LOOKUP.put(R.layout.variant_style_list_item, 332);
    LAYOUT_ID_LOOKUP.put(R.layout.verify_otp_view, 333);
    LAYOUT_ID_LOOKUP.put(R.layout.vertical_recycler_view, 334);
    LAYOUT_ID_LOOKUP.put(R.layout.vertical_rv_view, 335);
    LAYOUT_ID_LOOKUP.put(R.layout.vertical_rv_with_srl_view, 336);
    LAYOUT_ID_LOOKUP.put(R.layout.video_item, 337);
    LAYOUT_ID_LOOKUP.put(R.layout.voucher_content_item, 338);
    // Final entry: (339 - 1) / 50 = 6, so it lands in group 6. Ids up to 350 still fit group 6,
    // but id 351 gives 350 / 50 = 7 and would need a createBindingsGroup7 method and a case 7 in
    // getDataBinder.
    LAYOUT_ID_LOOKUP.put(R.layout.wish_list_page_item_view, 339);
  }

  /**
   * Builds the binding for internal ids 1 to 50; getDataBinder calls it when (internalId - 1) / 50
   * is 0. component and view are passed unchanged to the chosen constructor, and each call creates
   * a new binding object. tag is never null here, because getDataBinder rejects a null tag first.
   */
  private final ViewDataBinding createBindingsGroup0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The id picks the layout, and the tag check inside each case confirms that the view carries
    // that layout's tag string. Both must agree before a binding is built.
    switch(internalId) {
      // Id 1, the first in the table: (1 - 1) / 50 = 0 routes R.layout.address_view here, and only
      // the exact tag layout/address_view_0 yields AddressViewBindingImpl.
      case  1:{
        // equals is called on the string literal, not on tag, so the test works for a tag of any
        // type: a tag that is not an equal String simply fails the match and falls through to the
        // throw.
        if ("layout/address_view_0".equals(tag)) {
          return new AddressViewBindingImpl(component, view);
        }
        // The message builds with + on tag, which uses String.valueOf, so a non-String tag object
        // still shows up in the text through its toString.
        throw new IllegalArgumentException("The tag for address_view is invalid. Received: " + tag);
      }
      // Id 2: adds_on_item gives AddsOnItemBindingImpl, a class name that mirrors the layout name.
      case  2:{
        if ("layout/adds_on_item_0".equals(tag)) {
          return new AddsOnItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adds_on_item is invalid. Received: " + tag);
      }
      // Id 3: a view tagged for another layout throws here even though id 3 itself was valid,
      // because the id and the tag must both point to adds_on_style_item.
      case  3:{
        if ("layout/adds_on_style_item_0".equals(tag)) {
          return new AddsOnStyleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adds_on_style_item is invalid. Received: " + tag);
      }
      // Id 4: adds_on_subitem gives AddsOnSubitemBindingImpl; the error message names
      // adds_on_subitem, so a failed bind can be traced to this layout.
      case  4:{
        if ("layout/adds_on_subitem_0".equals(tag)) {
          return new AddsOnSubitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adds_on_subitem is invalid. Received: " + tag);
      }
      // Id 5: alert_dialog. A view tagged layout/bp_alert_dialog_0 would not match here, because
      // that tag belongs to id 18.
      case  5:{
        if ("layout/alert_dialog_0".equals(tag)) {
          return new AlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog is invalid. Received: " + tag);
      }
      // Id 6: alert_text_item gives AlertTextItemBindingImpl on an exact tag match.
      case  6:{
        if ("layout/alert_text_item_0".equals(tag)) {
          return new AlertTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_text_item is invalid. Received: " + tag);
      }
      // Id 7: app_bar gives AppBarBindingImpl. The next case uses a type nested in AppBarBinding,
      // not in this Impl class.
      case  7:{
        if ("layout/app_bar_0".equals(tag)) {
          return new AppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
      }
      // Id 8: the binding for app_bar_icon_item is the nested
      // AppBarBinding.AppBarIconItemBindingImpl, so look inside AppBarBinding to find its code.
      case  8:{
        if ("layout/app_bar_icon_item_0".equals(tag)) {
          return new AppBarBinding.AppBarIconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_icon_item is invalid. Received: " + tag);
      }
      // Id 9: bag_page_header_item maps to BagPageHeaderBindingImpl, whose name drops the Item
      // part of the layout name.
      case  9:{
        if ("layout/bag_page_header_item_0".equals(tag)) {
          return new BagPageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bag_page_header_item is invalid. Received: " + tag);
      }
      // Id 10: bag_page_view maps to BagPageBindingImpl, with no View in the class name.
      case  10:{
        if ("layout/bag_page_view_0".equals(tag)) {
          return new BagPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bag_page_view is invalid. Received: " + tag);
      }
      // Id 11: bagpage_content_item_view, written with no underscore in bagpage, keeps that
      // spelling in BagpageContentItemViewBindingImpl.
      case  11:{
        if ("layout/bagpage_content_item_view_0".equals(tag)) {
          return new BagpageContentItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bagpage_content_item_view is invalid. Received: " + tag);
      }
      // Id 12: bagpage_desc_item_view is bound by BagDescItemBindingImpl. The names differ, so
      // find this binding through this case rather than by name.
      case  12:{
        if ("layout/bagpage_desc_item_view_0".equals(tag)) {
          return new BagDescItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bagpage_desc_item_view is invalid. Received: " + tag);
      }
      // Id 13: the layout named only banner gives BannerBindingImpl.
      case  13:{
        if ("layout/banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
      }
      // Id 14: banner_text_description_item gives BannerTextDescriptionItemBindingImpl.
      case  14:{
        if ("layout/banner_text_description_item_0".equals(tag)) {
          return new BannerTextDescriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_text_description_item is invalid. Received: " + tag);
      }
      // Id 15: base_url_popup gives BaseUrlPopupBindingImpl when the root tag matches exactly.
      case  15:{
        if ("layout/base_url_popup_0".equals(tag)) {
          return new BaseUrlPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_url_popup is invalid. Received: " + tag);
      }
      // Id 16: bottle_item gives BottleItemBindingImpl. The neighbouring bottles_view at id 17
      // does not follow this naming.
      case  16:{
        if ("layout/bottle_item_0".equals(tag)) {
          return new BottleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottle_item is invalid. Received: " + tag);
      }
      // Id 17: bottles_view is bound by RecyclerBindingImpl, not by a class named after the
      // layout.
      case  17:{
        if ("layout/bottles_view_0".equals(tag)) {
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottles_view is invalid. Received: " + tag);
      }
      // Id 18: bp_alert_dialog gives BpAlertDialogBindingImpl, a separate class from the
      // alert_dialog binding at id 5.
      case  18:{
        if ("layout/bp_alert_dialog_0".equals(tag)) {
          return new BpAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bp_alert_dialog is invalid. Received: " + tag);
      }
      // Id 19: bp_coupon_item gives CouponItemBindingImpl, which drops the bp prefix.
      case  19:{
        if ("layout/bp_coupon_item_0".equals(tag)) {
          return new CouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bp_coupon_item is invalid. Received: " + tag);
      }
      // Id 20: brand_model_sub_item gives BrandModelSubItemBindingImpl.
      case  20:{
        if ("layout/brand_model_sub_item_0".equals(tag)) {
          return new BrandModelSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_model_sub_item is invalid. Received: " + tag);
      }
      // Id 21: cancellation_footer gives CancellationFooterBindingImpl.
      case  21:{
        if ("layout/cancellation_footer_0".equals(tag)) {
          return new CancellationFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_footer is invalid. Received: " + tag);
      }
      // Id 22: cancellation_item gives CancellationItemBindingImpl.
      case  22:{
        if ("layout/cancellation_item_0".equals(tag)) {
          return new CancellationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_item is invalid. Received: " + tag);
      }
      // Id 23: cancellation_page_view keeps View in its class name,
      // CancellationPageViewBindingImpl, unlike bag_page_view at id 10.
      case  23:{
        if ("layout/cancellation_page_view_0".equals(tag)) {
          return new CancellationPageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_page_view is invalid. Received: " + tag);
      }
      // Id 24: cancellation_selection_item gives CancellationSelectionItemBindingImpl.
      case  24:{
        if ("layout/cancellation_selection_item_0".equals(tag)) {
          return new CancellationSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_selection_item is invalid. Received: " + tag);
      }
      // Id 25: cancellation_term_and_condition gives CancellationTermAndConditionBindingImpl.
      case  25:{
        if ("layout/cancellation_term_and_condition_0".equals(tag)) {
          return new CancellationTermAndConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_term_and_condition is invalid. Received: " + tag);
      }
      // Id 26: cancellation_term_and_condition_item is bound by the shorter
      // CancellationTermItemBindingImpl, so the similar layouts at 25 and 26 have clearly
      // different class names.
      case  26:{
        if ("layout/cancellation_term_and_condition_item_0".equals(tag)) {
          return new CancellationTermItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_term_and_condition_item is invalid. Received: " + tag);
      }
      // Id 27: R.layout.category_list_item arrives here and gives CategoryListItemBindingImpl.
      case  27:{
        if ("layout/category_list_item_0".equals(tag)) {
          return new CategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
      }
      // Id 28: category_page gives CategoryPageBindingImpl.
      case  28:{
        if ("layout/category_page_0".equals(tag)) {
          return new CategoryPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_page is invalid. Received: " + tag);
      }
      // Id 29: category_tab_item gives CategoryTabItemBindingImpl.
      case  29:{
        if ("layout/category_tab_item_0".equals(tag)) {
          return new CategoryTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_tab_item is invalid. Received: " + tag);
      }
      // Id 30: category_tab_section gives CategoryTabSectionBindingImpl; ids 31 and 32 extend this
      // layout name.
      case  30:{
        if ("layout/category_tab_section_0".equals(tag)) {
          return new CategoryTabSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_tab_section is invalid. Received: " + tag);
      }
      // Id 31: category_tab_section_content_item gives CategoryTabSectionContentItemBindingImpl.
      case  31:{
        if ("layout/category_tab_section_content_item_0".equals(tag)) {
          return new CategoryTabSectionContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_tab_section_content_item is invalid. Received: " + tag);
      }
      // Id 32: category_tab_section_tab gives CategoryTabSectionTabBindingImpl.
      case  32:{
        if ("layout/category_tab_section_tab_0".equals(tag)) {
          return new CategoryTabSectionTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_tab_section_tab is invalid. Received: " + tag);
      }
      // Id 33: cgp_benefit_banner gives CgpBenefitBannerBindingImpl.
      case  33:{
        if ("layout/cgp_benefit_banner_0".equals(tag)) {
          return new CgpBenefitBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_benefit_banner is invalid. Received: " + tag);
      }
      // Id 34: cgp_benefit_banner_item gives CgpBenefitBannerItemBindingImpl.
      case  34:{
        if ("layout/cgp_benefit_banner_item_0".equals(tag)) {
          return new CgpBenefitBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_benefit_banner_item is invalid. Received: " + tag);
      }
      // Id 35: cgp_form gives CgpFormBindingImpl.
      case  35:{
        if ("layout/cgp_form_0".equals(tag)) {
          return new CgpFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_form is invalid. Received: " + tag);
      }
      // Id 36: cgp_icon_text_slider gives CgpIconTextSliderBindingImpl.
      case  36:{
        if ("layout/cgp_icon_text_slider_0".equals(tag)) {
          return new CgpIconTextSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_icon_text_slider is invalid. Received: " + tag);
      }
      // Id 37: cgp_icon_text_slider_item is bound by IconTextSliderItemBindingImpl, without the
      // Cgp prefix that id 36's class keeps.
      case  37:{
        if ("layout/cgp_icon_text_slider_item_0".equals(tag)) {
          return new IconTextSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_icon_text_slider_item is invalid. Received: " + tag);
      }
      // Id 38: cgp_listing_banner_with_content gives CgpListingBannerWithContentBindingImpl.
      case  38:{
        if ("layout/cgp_listing_banner_with_content_0".equals(tag)) {
          return new CgpListingBannerWithContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_listing_banner_with_content is invalid. Received: " + tag);
      }
      // Id 39: the _item form of the id 38 layout gives
      // CgpListingBannerWithContentItemBindingImpl.
      case  39:{
        if ("layout/cgp_listing_banner_with_content_item_0".equals(tag)) {
          return new CgpListingBannerWithContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_listing_banner_with_content_item is invalid. Received: " + tag);
      }
      // Id 40: cgp_one_col_banner gives CgpOneColBannerBindingImpl.
      case  40:{
        if ("layout/cgp_one_col_banner_0".equals(tag)) {
          return new CgpOneColBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_one_col_banner is invalid. Received: " + tag);
      }
      // Id 41: cgp_one_col_sponsor_banner_with_title_mobile keeps its full name in
      // CgpOneColSponsorBannerWithTitleMobileBindingImpl.
      case  41:{
        if ("layout/cgp_one_col_sponsor_banner_with_title_mobile_0".equals(tag)) {
          return new CgpOneColSponsorBannerWithTitleMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_one_col_sponsor_banner_with_title_mobile is invalid. Received: " + tag);
      }
      // Id 42: cgp_review_banner gives CgpReviewBannerBindingImpl.
      case  42:{
        if ("layout/cgp_review_banner_0".equals(tag)) {
          return new CgpReviewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_review_banner is invalid. Received: " + tag);
      }
      // Id 43: cgp_review_banner_item gives CgpReviewBannerItemBindingImpl.
      case  43:{
        if ("layout/cgp_review_banner_item_0".equals(tag)) {
          return new CgpReviewBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_review_banner_item is invalid. Received: " + tag);
      }
      // Id 44: cgp_submit_dialogue is bound by SuccessPopupBindingImpl, a class name unrelated to
      // the layout name.
      case  44:{
        if ("layout/cgp_submit_dialogue_0".equals(tag)) {
          return new SuccessPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_submit_dialogue is invalid. Received: " + tag);
      }
      // Id 45: cgp_title_description_with_button gives CgpTitleDescriptionWithButtonBindingImpl.
      case  45:{
        if ("layout/cgp_title_description_with_button_0".equals(tag)) {
          return new CgpTitleDescriptionWithButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cgp_title_description_with_button is invalid. Received: " + tag);
      }
      // Id 46: check_out_status_page gives CheckOutStatusPageBindingImpl.
      case  46:{
        if ("layout/check_out_status_page_0".equals(tag)) {
          return new CheckOutStatusPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_out_status_page is invalid. Received: " + tag);
      }
      // Ids 47 to 49 are three circular_item_view layouts. Here the unsuffixed one gives
      // CircularItemViewBindingImpl.
      case  47:{
        if ("layout/circular_item_view_0".equals(tag)) {
          return new CircularItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circular_item_view is invalid. Received: " + tag);
      }
      // Id 48: the v2 suffix carries into the class name, CircularItemViewV2BindingImpl.
      case  48:{
        if ("layout/circular_item_view_v2_0".equals(tag)) {
          return new CircularItemViewV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circular_item_view_v2 is invalid. Received: " + tag);
      }
      // Id 49: the v3 layout gives CircularItemViewV3BindingImpl.
      case  49:{
        if ("layout/circular_item_view_v3_0".equals(tag)) {
          return new CircularItemViewV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circular_item_view_v3 is invalid. Received: " + tag);
      }
      // Id 50, the last id in group 0 since 49 / 50 = 0: circular_small_item is bound by
      // StyledFrameBindingImpl.
      case  50:{
        if ("layout/circular_small_item_0".equals(tag)) {
          return new StyledFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circular_small_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50, which getDataBinder never sends here. Java still needs
    // a return after a switch that has no default.
    return null;
  }

  /**
   * Builds bindings for ids 51 to 100 and is chosen when (internalId - 1) / 50 is 1. It keeps
   * group 0's contract: a new binding on an exact tag match, IllegalArgumentException on any other
   * tag.
   */
  private final ViewDataBinding createBindingsGroup1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first in this group since 50 / 50 = 1: clickable_with_icon_text gives
      // ClickableWithIconTextBindingImpl.
      case  51:{
        if ("layout/clickable_with_icon_text_0".equals(tag)) {
          return new ClickableWithIconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clickable_with_icon_text is invalid. Received: " + tag);
      }
      // Id 52: collection_banner_item gives CollectionBannerItemBindingImpl.
      case  52:{
        if ("layout/collection_banner_item_0".equals(tag)) {
          return new CollectionBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_banner_item is invalid. Received: " + tag);
      }
      // Id 53: collection_carousel gives CollectionCarouselBindingImpl.
      case  53:{
        if ("layout/collection_carousel_0".equals(tag)) {
          return new CollectionCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_carousel is invalid. Received: " + tag);
      }
      // Id 54: collection_carousel_item gives CollectionCarouselItemBindingImpl.
      case  54:{
        if ("layout/collection_carousel_item_0".equals(tag)) {
          return new CollectionCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_carousel_item is invalid. Received: " + tag);
      }
      // Id 55: collection_footer gives CollectionFooterBindingImpl.
      case  55:{
        if ("layout/collection_footer_0".equals(tag)) {
          return new CollectionFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_footer is invalid. Received: " + tag);
      }
      // Id 56: collection_page gives CollectionPageBindingImpl.
      case  56:{
        if ("layout/collection_page_0".equals(tag)) {
          return new CollectionPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_page is invalid. Received: " + tag);
      }
      // Id 57: collection_page_product_item gives CollectionPageProductItemBindingImpl.
      case  57:{
        if ("layout/collection_page_product_item_0".equals(tag)) {
          return new CollectionPageProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_page_product_item is invalid. Received: " + tag);
      }
      // Id 58: collection_page_title_banner_item gives CollectionPageTitleBannerItemBindingImpl.
      case  58:{
        if ("layout/collection_page_title_banner_item_0".equals(tag)) {
          return new CollectionPageTitleBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_page_title_banner_item is invalid. Received: " + tag);
      }
      // Id 59: collection_title_des_with_padding_item keeps Des as written in
      // CollectionTitleDesWithPaddingItemBindingImpl.
      case  59:{
        if ("layout/collection_title_des_with_padding_item_0".equals(tag)) {
          return new CollectionTitleDesWithPaddingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_title_des_with_padding_item is invalid. Received: " + tag);
      }
      // Id 60: combination_item gives CombinationItemBindingImpl.
      case  60:{
        if ("layout/combination_item_0".equals(tag)) {
          return new CombinationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for combination_item is invalid. Received: " + tag);
      }
      // Id 61: comparison_slider_item gives ComparisonSliderItemBindingImpl.
      case  61:{
        if ("layout/comparison_slider_item_0".equals(tag)) {
          return new ComparisonSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comparison_slider_item is invalid. Received: " + tag);
      }
      // Id 62: coupons_content_item gives CouponsContentItemBindingImpl, a separate class from
      // CouponItemBindingImpl at id 19.
      case  62:{
        if ("layout/coupons_content_item_0".equals(tag)) {
          return new CouponsContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupons_content_item is invalid. Received: " + tag);
      }
      // Id 63: coupons_content_list_item gives CouponsContentListItemBindingImpl.
      case  63:{
        if ("layout/coupons_content_list_item_0".equals(tag)) {
          return new CouponsContentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupons_content_list_item is invalid. Received: " + tag);
      }
      // Id 64: coupons_header_item gives CouponsHeaderItemBindingImpl.
      case  64:{
        if ("layout/coupons_header_item_0".equals(tag)) {
          return new CouponsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupons_header_item is invalid. Received: " + tag);
      }
      // Id 65: coupons_tab_item gives CouponsTabItemBindingImpl.
      case  65:{
        if ("layout/coupons_tab_item_0".equals(tag)) {
          return new CouponsTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupons_tab_item is invalid. Received: " + tag);
      }
      // Id 66: cp_one_col_banner_without_padding is bound by HomePageBannerBindingImpl, a class
      // whose name does not follow the layout name.
      case  66:{
        if ("layout/cp_one_col_banner_without_padding_0".equals(tag)) {
          return new HomePageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cp_one_col_banner_without_padding is invalid. Received: " + tag);
      }
      // Id 67: cred_pay_processing_view is bound by PayProcessingViewBindingImpl, without the cred
      // prefix.
      case  67:{
        if ("layout/cred_pay_processing_view_0".equals(tag)) {
          return new PayProcessingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cred_pay_processing_view is invalid. Received: " + tag);
      }
      // Id 68: cross_sell_vertical_rv_item gives CrossSellVerticalRvItemBindingImpl.
      case  68:{
        if ("layout/cross_sell_vertical_rv_item_0".equals(tag)) {
          return new CrossSellVerticalRvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cross_sell_vertical_rv_item is invalid. Received: " + tag);
      }
      // Id 69: cross_sellhorizontal_recycler_view, with no underscore before horizontal, keeps
      // that form in CrossSellhorizontalRecyclerViewBindingImpl.
      case  69:{
        if ("layout/cross_sellhorizontal_recycler_view_0".equals(tag)) {
          return new CrossSellhorizontalRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cross_sellhorizontal_recycler_view is invalid. Received: " + tag);
      }
      // Id 70: cs_bottom_sheet_page gives CsBottomSheetPageBindingImpl, a separate class from
      // BottomSheetPageBindingImpl used at id 117.
      case  70:{
        if ("layout/cs_bottom_sheet_page_0".equals(tag)) {
          return new CsBottomSheetPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cs_bottom_sheet_page is invalid. Received: " + tag);
      }
      // Id 71: cs_bs_content_item gives CsBsContentItemBindingImpl.
      case  71:{
        if ("layout/cs_bs_content_item_0".equals(tag)) {
          return new CsBsContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cs_bs_content_item is invalid. Received: " + tag);
      }
      // Id 72: cs_bundle_item gives CsBundleItemBindingImpl.
      case  72:{
        if ("layout/cs_bundle_item_0".equals(tag)) {
          return new CsBundleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cs_bundle_item is invalid. Received: " + tag);
      }
      // Id 73: csp_address_item gives CspAddressItemBindingImpl.
      case  73:{
        if ("layout/csp_address_item_0".equals(tag)) {
          return new CspAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_address_item is invalid. Received: " + tag);
      }
      // Id 74: csp_header_item gives CspHeaderItemBindingImpl.
      case  74:{
        if ("layout/csp_header_item_0".equals(tag)) {
          return new CspHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_header_item is invalid. Received: " + tag);
      }
      // Id 75: csp_note gives CspNoteBindingImpl.
      case  75:{
        if ("layout/csp_note_0".equals(tag)) {
          return new CspNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_note is invalid. Received: " + tag);
      }
      // Id 76: csp_order_item gives CspOrderItemBindingImpl.
      case  76:{
        if ("layout/csp_order_item_0".equals(tag)) {
          return new CspOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_order_item is invalid. Received: " + tag);
      }
      // Id 77: csp_text gives CspTextBindingImpl.
      case  77:{
        if ("layout/csp_text_0".equals(tag)) {
          return new CspTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_text is invalid. Received: " + tag);
      }
      // Id 78: delete_alert_popup gives DeleteAlertPopupBindingImpl.
      case  78:{
        if ("layout/delete_alert_popup_0".equals(tag)) {
          return new DeleteAlertPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_alert_popup is invalid. Received: " + tag);
      }
      // Id 79: description_banner gives DescriptionBannerBindingImpl.
      case  79:{
        if ("layout/description_banner_0".equals(tag)) {
          return new DescriptionBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for description_banner is invalid. Received: " + tag);
      }
      // Id 80: description_item gives DescriptionItemBindingImpl.
      case  80:{
        if ("layout/description_item_0".equals(tag)) {
          return new DescriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for description_item is invalid. Received: " + tag);
      }
      // Id 81: desk_col_banner_item gives DeskColBannerItemBindingImpl.
      case  81:{
        if ("layout/desk_col_banner_item_0".equals(tag)) {
          return new DeskColBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for desk_col_banner_item is invalid. Received: " + tag);
      }
      // Id 82: dob_input_field gives DobInputFieldBindingImpl.
      case  82:{
        if ("layout/dob_input_field_0".equals(tag)) {
          return new DobInputFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dob_input_field is invalid. Received: " + tag);
      }
      // Id 83: dot_item gives DotItemBindingImpl.
      case  83:{
        if ("layout/dot_item_0".equals(tag)) {
          return new DotItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dot_item is invalid. Received: " + tag);
      }
      // Id 84: dp_banner_item gives DpBannerItemBindingImpl.
      case  84:{
        if ("layout/dp_banner_item_0".equals(tag)) {
          return new DpBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dp_banner_item is invalid. Received: " + tag);
      }
      case  85:{
        if ("layout/dp_lazypay_item_0".equals(tag)) {
          return new DpLazypayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dp_lazypay_item is invalid. Received: " + tag);
      }
      // Id 86: dp_pincode_input_field_error_item is bound by PlainBindingImpl, so its binding
      // class cannot be found from the layout name.
      case  86:{
        if ("layout/dp_pincode_input_field_error_item_0".equals(tag)) {
          return new PlainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dp_pincode_input_field_error_item is invalid. Received: " + tag);
      }
      // Id 87: dp_slider_item gives DpSliderItemBindingImpl.
      case  87:{
        if ("layout/dp_slider_item_0".equals(tag)) {
          return new DpSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dp_slider_item is invalid. Received: " + tag);
      }
      // Id 88: error_page_v1 gives ErrorPageV1BindingImpl.
      case  88:{
        if ("layout/error_page_v1_0".equals(tag)) {
          return new ErrorPageV1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_page_v1 is invalid. Received: " + tag);
      }
      // Id 89: error_page_v2 gives ErrorPageBindingImpl with no version suffix, so the unsuffixed
      // class belongs to v2, not v1.
      case  89:{
        if ("layout/error_page_v2_0".equals(tag)) {
          return new ErrorPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_page_v2 is invalid. Received: " + tag);
      }
      // Id 90: faq_item_view gives FaqItemViewBindingImpl.
      case  90:{
        if ("layout/faq_item_view_0".equals(tag)) {
          return new FaqItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_item_view is invalid. Received: " + tag);
      }
      // Id 91: faq_view gives FaqViewBindingImpl.
      case  91:{
        if ("layout/faq_view_0".equals(tag)) {
          return new FaqViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_view is invalid. Received: " + tag);
      }
      // Id 92: feature_carousel_item gives FeatureCarouselItemBindingImpl.
      case  92:{
        if ("layout/feature_carousel_item_0".equals(tag)) {
          return new FeatureCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_carousel_item is invalid. Received: " + tag);
      }
      // Id 93: feature_carousel_subitem gives FeatureCarouselSubitemBindingImpl.
      case  93:{
        if ("layout/feature_carousel_subitem_0".equals(tag)) {
          return new FeatureCarouselSubitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_carousel_subitem is invalid. Received: " + tag);
      }
      // Id 94: feedback_view gives FeedbackViewBindingImpl.
      case  94:{
        if ("layout/feedback_view_0".equals(tag)) {
          return new FeedbackViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_view is invalid. Received: " + tag);
      }
      // Id 95: field_item gives FieldItemBindingImpl.
      case  95:{
        if ("layout/field_item_0".equals(tag)) {
          return new FieldItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for field_item is invalid. Received: " + tag);
      }
      // Id 96: filters_view gives FiltersViewBindingImpl.
      case  96:{
        if ("layout/filters_view_0".equals(tag)) {
          return new FiltersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filters_view is invalid. Received: " + tag);
      }
      // Id 97: flames_view gives FlamesViewBindingImpl.
      case  97:{
        if ("layout/flames_view_0".equals(tag)) {
          return new FlamesViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flames_view is invalid. Received: " + tag);
      }
      // Id 98: fragment_item_list_dialog_list_dialog is bound by the much shorter
      // ItemListDialogBindingImpl.
      case  98:{
        if ("layout/fragment_item_list_dialog_list_dialog_0".equals(tag)) {
          return new ItemListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_list_dialog_list_dialog is invalid. Received: " + tag);
      }
      // Id 99: freebie_reminder gives FreebieReminderBindingImpl.
      case  99:{
        if ("layout/freebie_reminder_0".equals(tag)) {
          return new FreebieReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for freebie_reminder is invalid. Received: " + tag);
      }
      // Id 100 ends group 1 because 99 / 50 = 1: freebie_reminder_strip gives
      // FreebieReminderStripBindingImpl.
      case  100:{
        if ("layout/freebie_reminder_strip_0".equals(tag)) {
          return new FreebieReminderStripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for freebie_reminder_strip is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100; getDataBinder sends none of those here.
    return null;
  }

  /**
   * Builds bindings for ids 101 to 150 and is chosen when (internalId - 1) / 50 is 2, so id 101
   * gives 100 / 50 = 2 and id 150 gives 149 / 50 = 2.
   */
  private final ViewDataBinding createBindingsGroup2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: full_image_alert_item gives FullImageAlertItemBindingImpl.
      case  101:{
        if ("layout/full_image_alert_item_0".equals(tag)) {
          return new FullImageAlertItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_image_alert_item is invalid. Received: " + tag);
      }
      // Id 102: generic_page_faq_item gives GenericPageFaqItemBindingImpl.
      case  102:{
        if ("layout/generic_page_faq_item_0".equals(tag)) {
          return new GenericPageFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_page_faq_item is invalid. Received: " + tag);
      }
      // Id 103: generic_page_image_item gives GenericPageImageItemBindingImpl.
      case  103:{
        if ("layout/generic_page_image_item_0".equals(tag)) {
          return new GenericPageImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_page_image_item is invalid. Received: " + tag);
      }
      // Id 104: generic_page_item gives GenericPageItemBindingImpl.
      case  104:{
        if ("layout/generic_page_item_0".equals(tag)) {
          return new GenericPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_page_item is invalid. Received: " + tag);
      }
      // Id 105: generic_page_text_item gives GenericPageTextItemBindingImpl.
      case  105:{
        if ("layout/generic_page_text_item_0".equals(tag)) {
          return new GenericPageTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_page_text_item is invalid. Received: " + tag);
      }
      // Id 106: generic_page_view is bound by TitledListBindingImpl, unlike the GenericPage-named
      // classes at 102 to 105.
      case  106:{
        if ("layout/generic_page_view_0".equals(tag)) {
          return new TitledListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_page_view is invalid. Received: " + tag);
      }
      // Id 107: gift_wrap_strip_bp is bound by GiftWrapStripBindingImpl, which drops Bp, while the
      // dp layout at 108 keeps Dp.
      case  107:{
        if ("layout/gift_wrap_strip_bp_0".equals(tag)) {
          return new GiftWrapStripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_wrap_strip_bp is invalid. Received: " + tag);
      }
      // Id 108: gift_wrap_strip_dp gives GiftWrapStripDpBindingImpl.
      case  108:{
        if ("layout/gift_wrap_strip_dp_0".equals(tag)) {
          return new GiftWrapStripDpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_wrap_strip_dp is invalid. Received: " + tag);
      }
      // Id 109: giftbox_info_page gives GiftBoxInfoPageBindingImpl, which splits giftbox into two
      // capitalised words.
      case  109:{
        if ("layout/giftbox_info_page_0".equals(tag)) {
          return new GiftBoxInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for giftbox_info_page is invalid. Received: " + tag);
      }
      // Id 110: gifting_section_banner_item gives GiftingSectionBannerItemBindingImpl.
      case  110:{
        if ("layout/gifting_section_banner_item_0".equals(tag)) {
          return new GiftingSectionBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gifting_section_banner_item is invalid. Received: " + tag);
      }
      // Id 111: gifting_section_item gives GiftingSectionItemBindingImpl.
      case  111:{
        if ("layout/gifting_section_item_0".equals(tag)) {
          return new GiftingSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gifting_section_item is invalid. Received: " + tag);
      }
      // Id 112: gifting_shop_by_banner gives GiftingShopByBannerBindingImpl.
      case  112:{
        if ("layout/gifting_shop_by_banner_0".equals(tag)) {
          return new GiftingShopByBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gifting_shop_by_banner is invalid. Received: " + tag);
      }
      // Id 113: gifting_swiper_card_item gives GiftingSwiperCardItemBindingImpl.
      case  113:{
        if ("layout/gifting_swiper_card_item_0".equals(tag)) {
          return new GiftingSwiperCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gifting_swiper_card_item is invalid. Received: " + tag);
      }
      // Id 114: gifting_swiper_card_list_item gives GiftingSwiperCardListItemBindingImpl.
      case  114:{
        if ("layout/gifting_swiper_card_list_item_0".equals(tag)) {
          return new GiftingSwiperCardListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gifting_swiper_card_list_item is invalid. Received: " + tag);
      }
      // Id 115: gifting_two_col_banner_item gives GiftingTwoColBannerItemBindingImpl.
      case  115:{
        if ("layout/gifting_two_col_banner_item_0".equals(tag)) {
          return new GiftingTwoColBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gifting_two_col_banner_item is invalid. Received: " + tag);
      }
      // Id 116: giftwrap_costomize_popup keeps its spelling in GiftwrapCostomizePopupBindingImpl.
      case  116:{
        if ("layout/giftwrap_costomize_popup_0".equals(tag)) {
          return new GiftwrapCostomizePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for giftwrap_costomize_popup is invalid. Received: " + tag);
      }
      // Id 117: glp_bottom_sheet_page is bound by BottomSheetPageBindingImpl, without the glp
      // prefix.
      case  117:{
        if ("layout/glp_bottom_sheet_page_0".equals(tag)) {
          return new BottomSheetPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for glp_bottom_sheet_page is invalid. Received: " + tag);
      }
      // Id 118: glp_content_item gives GlpContentItemBindingImpl.
      case  118:{
        if ("layout/glp_content_item_0".equals(tag)) {
          return new GlpContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for glp_content_item is invalid. Received: " + tag);
      }
      // Id 119: gp_key_value_pair_item gives GpKeyValuePairItemBindingImpl.
      case  119:{
        if ("layout/gp_key_value_pair_item_0".equals(tag)) {
          return new GpKeyValuePairItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gp_key_value_pair_item is invalid. Received: " + tag);
      }
      // Id 120: gp_page_title gives GpPageTitleBindingImpl, a separate class from
      // PageTitleBindingImpl at id 215.
      case  120:{
        if ("layout/gp_page_title_0".equals(tag)) {
          return new GpPageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gp_page_title is invalid. Received: " + tag);
      }
      // Id 121: grid_products_item gives GridProductsItemBindingImpl.
      case  121:{
        if ("layout/grid_products_item_0".equals(tag)) {
          return new GridProductsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_products_item is invalid. Received: " + tag);
      }
      // Id 122: hc_detail_page_footer_item gives HcDetailPageFooterItemBindingImpl.
      case  122:{
        if ("layout/hc_detail_page_footer_item_0".equals(tag)) {
          return new HcDetailPageFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hc_detail_page_footer_item is invalid. Received: " + tag);
      }
      // Id 123: hc_item_detail_page_item gives HcItemDetailPageItemBindingImpl.
      case  123:{
        if ("layout/hc_item_detail_page_item_0".equals(tag)) {
          return new HcItemDetailPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hc_item_detail_page_item is invalid. Received: " + tag);
      }
      // Id 124: hc_item_page_header is bound by HelpCenterHeaderItemBindingImpl. Compare id 126,
      // where the Item word sits the other way round.
      case  124:{
        if ("layout/hc_item_page_header_0".equals(tag)) {
          return new HelpCenterHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hc_item_page_header is invalid. Received: " + tag);
      }
      // Id 125: hc_item_page_item gives HcItemPageItemBindingImpl.
      case  125:{
        if ("layout/hc_item_page_item_0".equals(tag)) {
          return new HcItemPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hc_item_page_item is invalid. Received: " + tag);
      }
      // Id 126: help_center_header_item is bound by HelpCenterHeaderBindingImpl, without Item. The
      // two help-centre header classes at 124 and 126 are easy to swap by mistake.
      case  126:{
        if ("layout/help_center_header_item_0".equals(tag)) {
          return new HelpCenterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_center_header_item is invalid. Received: " + tag);
      }
      // Id 127: help_center_item gives HelpCenterItemBindingImpl.
      case  127:{
        if ("layout/help_center_item_0".equals(tag)) {
          return new HelpCenterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_center_item is invalid. Received: " + tag);
      }
      // Id 128: help_center_page_view gives HelpCenterPageBindingImpl, which drops View.
      case  128:{
        if ("layout/help_center_page_view_0".equals(tag)) {
          return new HelpCenterPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_center_page_view is invalid. Received: " + tag);
      }
      // Id 129: horizontal_rv_with_title gives HorizontalRvWithTitleBindingImpl.
      case  129:{
        if ("layout/horizontal_rv_with_title_0".equals(tag)) {
          return new HorizontalRvWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_rv_with_title is invalid. Received: " + tag);
      }
      // Id 130: hp_1_col_extra_offer_stripe_item keeps its digit in
      // Hp1ColExtraOfferStripeItemBindingImpl.
      case  130:{
        if ("layout/hp_1_col_extra_offer_stripe_item_0".equals(tag)) {
          return new Hp1ColExtraOfferStripeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_1_col_extra_offer_stripe_item is invalid. Received: " + tag);
      }
      // Id 131: hp_1_col_offer_h131_stripe_item is bound by HomeOfferStripeItemBindingImpl, a name
      // that does not follow the layout name.
      case  131:{
        if ("layout/hp_1_col_offer_h131_stripe_item_0".equals(tag)) {
          return new HomeOfferStripeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_1_col_offer_h131_stripe_item is invalid. Received: " + tag);
      }
      // Id 132: hp_collections_banner gives HpCollectionsBannerBindingImpl.
      case  132:{
        if ("layout/hp_collections_banner_0".equals(tag)) {
          return new HpCollectionsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_collections_banner is invalid. Received: " + tag);
      }
      // Id 133: hp_collections_banner_item gives HpCollectionsBannerItemBindingImpl.
      case  133:{
        if ("layout/hp_collections_banner_item_0".equals(tag)) {
          return new HpCollectionsBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_collections_banner_item is invalid. Received: " + tag);
      }
      // Id 134: hp_collections_banner_with_subtext is bound by HomeBannerBindingImpl, while its
      // _banner_item form at 135 keeps the full name.
      case  134:{
        if ("layout/hp_collections_banner_with_subtext_0".equals(tag)) {
          return new HomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_collections_banner_with_subtext is invalid. Received: " + tag);
      }
      // Id 135: hp_collections_banner_with_subtext_banner_item gives
      // HpCollectionsBannerWithSubtextBannerItemBindingImpl.
      case  135:{
        if ("layout/hp_collections_banner_with_subtext_banner_item_0".equals(tag)) {
          return new HpCollectionsBannerWithSubtextBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_collections_banner_with_subtext_banner_item is invalid. Received: " + tag);
      }
      // Id 136: hp_one_col_banner_item gives HpOneColBannerItemBindingImpl.
      case  136:{
        if ("layout/hp_one_col_banner_item_0".equals(tag)) {
          return new HpOneColBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_one_col_banner_item is invalid. Received: " + tag);
      }
      // Id 137: hp_one_col_banner_with_padding gives HpOneColBannerWithPaddingBindingImpl.
      case  137:{
        if ("layout/hp_one_col_banner_with_padding_0".equals(tag)) {
          return new HpOneColBannerWithPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_one_col_banner_with_padding is invalid. Received: " + tag);
      }
      // Id 138: hp_one_col_carousel_banner_item is bound by CarouselBannerItemBindingImpl, without
      // the hp_one_col part.
      case  138:{
        if ("layout/hp_one_col_carousel_banner_item_0".equals(tag)) {
          return new CarouselBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_one_col_carousel_banner_item is invalid. Received: " + tag);
      }
      // Id 139: hp_one_col_medium_stripe_banner_item is bound by StripeBannerItemBindingImpl,
      // while the similar one_col_medium_stripe_banner_item at 198 has its own full-name class.
      case  139:{
        if ("layout/hp_one_col_medium_stripe_banner_item_0".equals(tag)) {
          return new StripeBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_one_col_medium_stripe_banner_item is invalid. Received: " + tag);
      }
      // Id 140: hp_one_col_strip_banner_item is bound by OneColStripBannerItemBindingImpl, which
      // drops only the hp prefix.
      case  140:{
        if ("layout/hp_one_col_strip_banner_item_0".equals(tag)) {
          return new OneColStripBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_one_col_strip_banner_item is invalid. Received: " + tag);
      }
      // Id 141: hp_one_col_with_bold_text_item gives HpOneColWithBoldTextItemBindingImpl.
      case  141:{
        if ("layout/hp_one_col_with_bold_text_item_0".equals(tag)) {
          return new HpOneColWithBoldTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_one_col_with_bold_text_item is invalid. Received: " + tag);
      }
      // Id 142: hp_slider_image_item gives HpSliderImageItemBindingImpl.
      case  142:{
        if ("layout/hp_slider_image_item_0".equals(tag)) {
          return new HpSliderImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_slider_image_item is invalid. Received: " + tag);
      }
      // Id 143: hp_slider_subtext_image_item keeps the Hp prefix in
      // HpSliderSubtextImageItemBindingImpl.
      case  143:{
        if ("layout/hp_slider_subtext_image_item_0".equals(tag)) {
          return new HpSliderSubtextImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_slider_subtext_image_item is invalid. Received: " + tag);
      }
      // Id 144: hp_slider_with_button_item is bound by SliderWithButtonBindingImpl, without Hp and
      // Item.
      case  144:{
        if ("layout/hp_slider_with_button_item_0".equals(tag)) {
          return new SliderWithButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_slider_with_button_item is invalid. Received: " + tag);
      }
      // Id 145: hp_slider_with_subtext_item is bound by SliderSubtextItemBindingImpl; unlike id
      // 143, this class drops the Hp prefix.
      case  145:{
        if ("layout/hp_slider_with_subtext_item_0".equals(tag)) {
          return new SliderSubtextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_slider_with_subtext_item is invalid. Received: " + tag);
      }
      // Id 146: hp_timer_item gives HpTimerItemBindingImpl, a separate class from
      // TimerStripBindingImpl at id 301.
      case  146:{
        if ("layout/hp_timer_item_0".equals(tag)) {
          return new HpTimerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_timer_item is invalid. Received: " + tag);
      }
      // Id 147: hp_two_col_banner_2 is bound by HpTwoColBannerBindingImpl, which drops the
      // trailing 2.
      case  147:{
        if ("layout/hp_two_col_banner_2_0".equals(tag)) {
          return new HpTwoColBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_two_col_banner_2 is invalid. Received: " + tag);
      }
      // Id 148: hp_two_col_banner_2_item is bound by TwoColBannerItemBindingImpl, with neither Hp
      // nor 2.
      case  148:{
        if ("layout/hp_two_col_banner_2_item_0".equals(tag)) {
          return new TwoColBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_two_col_banner_2_item is invalid. Received: " + tag);
      }
      // Id 149: hp_two_col_banner_item gives HpTwoColBannerItemBindingImpl, which differs from id
      // 148's class only by the Hp prefix.
      case  149:{
        if ("layout/hp_two_col_banner_item_0".equals(tag)) {
          return new HpTwoColBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_two_col_banner_item is invalid. Received: " + tag);
      }
      // Id 150, the last id in group 2: hp_two_col_banner_sub_item gives
      // HpTwoColBannerSubItemBindingImpl.
      case  150:{
        if ("layout/hp_two_col_banner_sub_item_0".equals(tag)) {
          return new HpTwoColBannerSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_two_col_banner_sub_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150, which the dispatch in getDataBinder never routes
    // here.
    return null;
  }

  /**
   * Builds bindings for ids 151 to 200 and is chosen when (internalId - 1) / 50 is 3. Same tag
   * rule: exact match or IllegalArgumentException.
   */
  private final ViewDataBinding createBindingsGroup3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151 starts group 3 because 150 / 50 = 3: hp_two_col_slider_item gives
      // HpTwoColSliderItemBindingImpl.
      case  151:{
        if ("layout/hp_two_col_slider_item_0".equals(tag)) {
          return new HpTwoColSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_two_col_slider_item is invalid. Received: " + tag);
      }
      // Id 152: for example, R.layout.hp_view looks up 152, gives 151 / 50 = 3, and with tag
      // layout/hp_view_0 returns a new HpViewBindingImpl.
      case  152:{
        if ("layout/hp_view_0".equals(tag)) {
          return new HpViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_view is invalid. Received: " + tag);
      }
      // Id 153: icon_description_item is bound by IconDescriptionBindingImpl, without Item.
      case  153:{
        if ("layout/icon_description_item_0".equals(tag)) {
          return new IconDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_description_item is invalid. Received: " + tag);
      }
      // Id 154: icon_with_text gives IconWithTextBindingImpl.
      case  154:{
        if ("layout/icon_with_text_0".equals(tag)) {
          return new IconWithTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_with_text is invalid. Received: " + tag);
      }
      // Id 155: image_slider_item gives ImageSliderItemBindingImpl.
      case  155:{
        if ("layout/image_slider_item_0".equals(tag)) {
          return new ImageSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_slider_item is invalid. Received: " + tag);
      }
      // Id 156: labeled_value gives LabeledValueBindingImpl.
      case  156:{
        if ("layout/labeled_value_0".equals(tag)) {
          return new LabeledValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for labeled_value is invalid. Received: " + tag);
      }
      // Id 157: lanyard_popup gives LanyardPopupBindingImpl.
      case  157:{
        if ("layout/lanyard_popup_0".equals(tag)) {
          return new LanyardPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lanyard_popup is invalid. Received: " + tag);
      }
      // Id 158: layout_product_listing_header_item is bound by
      // ProductListingHeaderItemBindingImpl, without the layout_ prefix.
      case  158:{
        if ("layout/layout_product_listing_header_item_0".equals(tag)) {
          return new ProductListingHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_listing_header_item is invalid. Received: " + tag);
      }
      // Id 159: layout_product_listing_page is bound by ProductListingPageBindingImpl, again
      // without layout_.
      case  159:{
        if ("layout/layout_product_listing_page_0".equals(tag)) {
          return new ProductListingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_listing_page is invalid. Received: " + tag);
      }
      // Id 160: list_item_view is bound by ListItemBindingImpl, which drops View.
      case  160:{
        if ("layout/list_item_view_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_view is invalid. Received: " + tag);
      }
      // Id 161: listing_filter_bottom_sheet gives ListingFilterBottomSheetBindingImpl.
      case  161:{
        if ("layout/listing_filter_bottom_sheet_0".equals(tag)) {
          return new ListingFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_filter_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 162: listing_filters_sort_item gives ListingFiltersSortItemBindingImpl.
      case  162:{
        if ("layout/listing_filters_sort_item_0".equals(tag)) {
          return new ListingFiltersSortItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_filters_sort_item is invalid. Received: " + tag);
      }
      // Id 163: listingfilters_item_view, written as one word, still gives
      // ListingFiltersItemViewBindingImpl with two capitalised words.
      case  163:{
        if ("layout/listingfilters_item_view_0".equals(tag)) {
          return new ListingFiltersItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listingfilters_item_view is invalid. Received: " + tag);
      }
      // Id 164: lp_banner_item gives LpBannerItemBindingImpl.
      case  164:{
        if ("layout/lp_banner_item_0".equals(tag)) {
          return new LpBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lp_banner_item is invalid. Received: " + tag);
      }
      // Id 165: main_activity is bound by MainNavigationBindingImpl, so the activity's binding
      // class is not named after the layout.
      case  165:{
        if ("layout/main_activity_0".equals(tag)) {
          return new MainNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      // Id 166: manage_address_page gives ManageAddressPageBindingImpl.
      case  166:{
        if ("layout/manage_address_page_0".equals(tag)) {
          return new ManageAddressPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_address_page is invalid. Received: " + tag);
      }
      // Id 167: map_address_item gives MapAddressItemBindingImpl.
      case  167:{
        if ("layout/map_address_item_0".equals(tag)) {
          return new MapAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_address_item is invalid. Received: " + tag);
      }
      // Id 168: map_address_text_item gives MapAddressTextItemBindingImpl.
      case  168:{
        if ("layout/map_address_text_item_0".equals(tag)) {
          return new MapAddressTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_address_text_item is invalid. Received: " + tag);
      }
      // Id 169: map_header_item gives MapHeaderItemBindingImpl.
      case  169:{
        if ("layout/map_header_item_0".equals(tag)) {
          return new MapHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_header_item is invalid. Received: " + tag);
      }
      // Id 170: member_ship_page is bound by MemberShipBindingImpl, which drops Page.
      case  170:{
        if ("layout/member_ship_page_0".equals(tag)) {
          return new MemberShipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_ship_page is invalid. Received: " + tag);
      }
      // Id 171: membership_alert_dialog gives MembershipAlertDialogBindingImpl.
      case  171:{
        if ("layout/membership_alert_dialog_0".equals(tag)) {
          return new MembershipAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_alert_dialog is invalid. Received: " + tag);
      }
      // Id 172: membership_faqs_item gives MembershipFaqsItemBindingImpl.
      case  172:{
        if ("layout/membership_faqs_item_0".equals(tag)) {
          return new MembershipFaqsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_faqs_item is invalid. Received: " + tag);
      }
      // Id 173: membership_footer_sub_item gives MembershipFooterSubItemBindingImpl.
      case  173:{
        if ("layout/membership_footer_sub_item_0".equals(tag)) {
          return new MembershipFooterSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_footer_sub_item is invalid. Received: " + tag);
      }
      // Id 174: membership_page_item gives MembershipPageItemBindingImpl.
      case  174:{
        if ("layout/membership_page_item_0".equals(tag)) {
          return new MembershipPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_page_item is invalid. Received: " + tag);
      }
      // Id 175: membership_perks_item is bound by MemberPerksItemBindingImpl, not a
      // Membership-prefixed class, unlike id 178.
      case  175:{
        if ("layout/membership_perks_item_0".equals(tag)) {
          return new MemberPerksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_perks_item is invalid. Received: " + tag);
      }
      // Id 176: membership_plans_item_view is bound by MembershipPlansItemBindingImpl, without
      // View.
      case  176:{
        if ("layout/membership_plans_item_view_0".equals(tag)) {
          return new MembershipPlansItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_plans_item_view is invalid. Received: " + tag);
      }
      // Id 177: membership_sub_bottom_sheet gives MembershipSubBottomSheetBindingImpl.
      case  177:{
        if ("layout/membership_sub_bottom_sheet_0".equals(tag)) {
          return new MembershipSubBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_sub_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 178: membership_sub_perks_item gives MembershipSubPerksItemBindingImpl.
      case  178:{
        if ("layout/membership_sub_perks_item_0".equals(tag)) {
          return new MembershipSubPerksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_sub_perks_item is invalid. Received: " + tag);
      }
      // Id 179: membership_testemonials_item is bound by TestimonialBindingImpl, a short name with
      // different spelling.
      case  179:{
        if ("layout/membership_testemonials_item_0".equals(tag)) {
          return new TestimonialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_testemonials_item is invalid. Received: " + tag);
      }
      // Id 180: more_info_view gives MoreInfoViewBindingImpl.
      case  180:{
        if ("layout/more_info_view_0".equals(tag)) {
          return new MoreInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_info_view is invalid. Received: " + tag);
      }
      // Id 181: ms_alert_cta_item gives MsAlertCtaItemBindingImpl.
      case  181:{
        if ("layout/ms_alert_cta_item_0".equals(tag)) {
          return new MsAlertCtaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ms_alert_cta_item is invalid. Received: " + tag);
      }
      // Id 182: ms_alert_icone_item keeps its spelling in MsAlertIconeItemBindingImpl.
      case  182:{
        if ("layout/ms_alert_icone_item_0".equals(tag)) {
          return new MsAlertIconeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ms_alert_icone_item is invalid. Received: " + tag);
      }
      // Id 183: ms_circular_alert_item gives MsCircularAlertItemBindingImpl.
      case  183:{
        if ("layout/ms_circular_alert_item_0".equals(tag)) {
          return new MsCircularAlertItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ms_circular_alert_item is invalid. Received: " + tag);
      }
      // Id 184: ms_circular_list_alert_item gives MsCircularListAlertItemBindingImpl.
      case  184:{
        if ("layout/ms_circular_list_alert_item_0".equals(tag)) {
          return new MsCircularListAlertItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ms_circular_list_alert_item is invalid. Received: " + tag);
      }
      // Id 185: multi_alignment_banner_item gives MultiAlignmentBannerItemBindingImpl.
      case  185:{
        if ("layout/multi_alignment_banner_item_0".equals(tag)) {
          return new MultiAlignmentBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_alignment_banner_item is invalid. Received: " + tag);
      }
      // Id 186: multi_line_text_field_item is bound by MultiLineTextFieldBindingImpl, without
      // Item.
      case  186:{
        if ("layout/multi_line_text_field_item_0".equals(tag)) {
          return new MultiLineTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_line_text_field_item is invalid. Received: " + tag);
      }
      // Id 187: my_orders_item_view gives MyOrdersItemViewBindingImpl.
      case  187:{
        if ("layout/my_orders_item_view_0".equals(tag)) {
          return new MyOrdersItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_orders_item_view is invalid. Received: " + tag);
      }
      // Id 188: my_orders_tab_item gives MyOrdersTabItemBindingImpl.
      case  188:{
        if ("layout/my_orders_tab_item_0".equals(tag)) {
          return new MyOrdersTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_orders_tab_item is invalid. Received: " + tag);
      }
      // Id 189: my_orders_view gives MyOrdersViewBindingImpl.
      case  189:{
        if ("layout/my_orders_view_0".equals(tag)) {
          return new MyOrdersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_orders_view is invalid. Received: " + tag);
      }
      // Id 190: notification_content_item gives NotificationContentItemBindingImpl.
      case  190:{
        if ("layout/notification_content_item_0".equals(tag)) {
          return new NotificationContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_content_item is invalid. Received: " + tag);
      }
      // Id 191: notification_header_item gives NotificationHeaderItemBindingImpl.
      case  191:{
        if ("layout/notification_header_item_0".equals(tag)) {
          return new NotificationHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_header_item is invalid. Received: " + tag);
      }
      // Id 192: offer_content_item, singular offer, gives OfferContentItemBindingImpl; compare
      // offers_content_list_item at 194.
      case  192:{
        if ("layout/offer_content_item_0".equals(tag)) {
          return new OfferContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_content_item is invalid. Received: " + tag);
      }
      // Id 193: offer_pdp_list_view gives OfferPdpListViewBindingImpl.
      case  193:{
        if ("layout/offer_pdp_list_view_0".equals(tag)) {
          return new OfferPdpListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_pdp_list_view is invalid. Received: " + tag);
      }
      // Id 194: offers_content_list_item, plural offers, gives OffersContentListItemBindingImpl.
      case  194:{
        if ("layout/offers_content_list_item_0".equals(tag)) {
          return new OffersContentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offers_content_list_item is invalid. Received: " + tag);
      }
      // Id 195: olp_bs_item_view is bound by OlpBottomSheetItemBindingImpl.
      case  195:{
        if ("layout/olp_bs_item_view_0".equals(tag)) {
          return new OlpBottomSheetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for olp_bs_item_view is invalid. Received: " + tag);
      }
      // Id 196: olp_bs_page is bound by ClickableListBindingImpl, a name unrelated to the layout
      // name.
      case  196:{
        if ("layout/olp_bs_page_0".equals(tag)) {
          return new ClickableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for olp_bs_page is invalid. Received: " + tag);
      }
      // Id 197: one_col_banner_text_item gives OneColBannerTextItemBindingImpl.
      case  197:{
        if ("layout/one_col_banner_text_item_0".equals(tag)) {
          return new OneColBannerTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_col_banner_text_item is invalid. Received: " + tag);
      }
      // Id 198: one_col_medium_stripe_banner_item gives OneColMediumStripeBannerItemBindingImpl.
      case  198:{
        if ("layout/one_col_medium_stripe_banner_item_0".equals(tag)) {
          return new OneColMediumStripeBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_col_medium_stripe_banner_item is invalid. Received: " + tag);
      }
      // Id 199: one_col_products_with_banner gives OneColProductsWithBannerBindingImpl.
      case  199:{
        if ("layout/one_col_products_with_banner_0".equals(tag)) {
          return new OneColProductsWithBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_col_products_with_banner is invalid. Received: " + tag);
      }
      // Id 200, the last id in group 3 since 199 / 50 = 3: the v2 layout is bound by
      // OneColProductsBannerBindingImpl, which drops With and the v2 suffix.
      case  200:{
        if ("layout/one_col_products_with_banner_v2_0".equals(tag)) {
          return new OneColProductsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_col_products_with_banner_v2 is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200; listed ids in that range all return or throw above.
    return null;
  }

  /**
   * Builds bindings for ids 201 to 250 and is chosen when (internalId - 1) / 50 is 4. Case 250 is
   * the only case here that accepts two different tags.
   */
  private final ViewDataBinding createBindingsGroup4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 201 starts group 4 because 200 / 50 = 4: oosp_content_item gives
      // OospContentItemBindingImpl.
      case  201:{
        if ("layout/oosp_content_item_0".equals(tag)) {
          return new OospContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oosp_content_item is invalid. Received: " + tag);
      }
      // Id 202: order_detail, singular, gives OrderDetailBindingImpl, a separate class from the
      // order_details_* layouts that follow.
      case  202:{
        if ("layout/order_detail_0".equals(tag)) {
          return new OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail is invalid. Received: " + tag);
      }
      // Id 203: order_details_footer_item gives OrderDetailsFooterItemBindingImpl.
      case  203:{
        if ("layout/order_details_footer_item_0".equals(tag)) {
          return new OrderDetailsFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_footer_item is invalid. Received: " + tag);
      }
      // Id 204: order_details_header_item gives OrderDetailsHeaderItemBindingImpl.
      case  204:{
        if ("layout/order_details_header_item_0".equals(tag)) {
          return new OrderDetailsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_header_item is invalid. Received: " + tag);
      }
      // Id 205: order_details_item gives OrderDetailsItemBindingImpl.
      case  205:{
        if ("layout/order_details_item_0".equals(tag)) {
          return new OrderDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_item is invalid. Received: " + tag);
      }
      // Id 206: order_details_view gives OrderDetailsViewBindingImpl.
      case  206:{
        if ("layout/order_details_view_0".equals(tag)) {
          return new OrderDetailsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_view is invalid. Received: " + tag);
      }
      // Id 207: order_summary_address_item gives OrderSummaryAddressItemBindingImpl.
      case  207:{
        if ("layout/order_summary_address_item_0".equals(tag)) {
          return new OrderSummaryAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_address_item is invalid. Received: " + tag);
      }
      // Id 208: order_summary_payment_item gives OrderSummaryPaymentItemBindingImpl.
      case  208:{
        if ("layout/order_summary_payment_item_0".equals(tag)) {
          return new OrderSummaryPaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_payment_item is invalid. Received: " + tag);
      }
      // Id 209: order_summary_pricedetail_item gives OrderSummaryPricedetailItemBindingImpl, with
      // a lowercase d in Pricedetail.
      case  209:{
        if ("layout/order_summary_pricedetail_item_0".equals(tag)) {
          return new OrderSummaryPricedetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_pricedetail_item is invalid. Received: " + tag);
      }
      // Id 210: order_summary_pricedetail_item2 is bound by
      // OrderSummaryPriceDetailItemBindingImpl. It differs from id 209's class only by the capital
      // D, so check the case when choosing between them.
      case  210:{
        if ("layout/order_summary_pricedetail_item2_0".equals(tag)) {
          return new OrderSummaryPriceDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_pricedetail_item2 is invalid. Received: " + tag);
      }
      // Id 211: order_summary_pricedetail_item3 gives OrderSummaryPriceDetailItem3BindingImpl,
      // which keeps the 3 that id 210's class drops.
      case  211:{
        if ("layout/order_summary_pricedetail_item3_0".equals(tag)) {
          return new OrderSummaryPriceDetailItem3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_pricedetail_item3 is invalid. Received: " + tag);
      }
      // Id 212: order_summary_view is bound by OrderSummaryBindingImpl, without View.
      case  212:{
        if ("layout/order_summary_view_0".equals(tag)) {
          return new OrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_view is invalid. Received: " + tag);
      }
      // Id 213: osp_header_item gives OspHeaderItemBindingImpl.
      case  213:{
        if ("layout/osp_header_item_0".equals(tag)) {
          return new OspHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for osp_header_item is invalid. Received: " + tag);
      }
      // Id 214: osp_price_detail_section_item is bound by PriceDetailSectionItemBindingImpl,
      // without the osp prefix.
      case  214:{
        if ("layout/osp_price_detail_section_item_0".equals(tag)) {
          return new PriceDetailSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for osp_price_detail_section_item is invalid. Received: " + tag);
      }
      // Id 215: page_title gives PageTitleBindingImpl.
      case  215:{
        if ("layout/page_title_0".equals(tag)) {
          return new PageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_title is invalid. Received: " + tag);
      }
      // Id 216: paylater_popup gives PayLaterPopupBindingImpl, with a capital L inside.
      case  216:{
        if ("layout/paylater_popup_0".equals(tag)) {
          return new PayLaterPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paylater_popup is invalid. Received: " + tag);
      }
      // Id 217: paylater_popup_feed_item is bound by PaylaterPopupItemBindingImpl, with a
      // lowercase l and no Feed, unlike id 216's class.
      case  217:{
        if ("layout/paylater_popup_feed_item_0".equals(tag)) {
          return new PaylaterPopupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paylater_popup_feed_item is invalid. Received: " + tag);
      }
      // Id 218: payment_card_input_item gives PaymentCardInputItemBindingImpl.
      case  218:{
        if ("layout/payment_card_input_item_0".equals(tag)) {
          return new PaymentCardInputItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_card_input_item is invalid. Received: " + tag);
      }
      // Id 219: payment_cod_item gives PaymentCodItemBindingImpl.
      case  219:{
        if ("layout/payment_cod_item_0".equals(tag)) {
          return new PaymentCodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_cod_item is invalid. Received: " + tag);
      }
      // Id 220: payment_details_input_fragment gives PaymentDetailsInputFragmentBindingImpl.
      case  220:{
        if ("layout/payment_details_input_fragment_0".equals(tag)) {
          return new PaymentDetailsInputFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_details_input_fragment is invalid. Received: " + tag);
      }
      // Id 221: payment_method gives PaymentMethodBindingImpl.
      case  221:{
        if ("layout/payment_method_0".equals(tag)) {
          return new PaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method is invalid. Received: " + tag);
      }
      // Id 222: payment_processing gives PaymentProcessingBindingImpl, a separate class from
      // PayProcessingViewBindingImpl at id 67.
      case  222:{
        if ("layout/payment_processing_0".equals(tag)) {
          return new PaymentProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_processing is invalid. Received: " + tag);
      }
      // Id 223: payment_selection_page_fragment gives PaymentSelectionPageFragmentBindingImpl.
      case  223:{
        if ("layout/payment_selection_page_fragment_0".equals(tag)) {
          return new PaymentSelectionPageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_selection_page_fragment is invalid. Received: " + tag);
      }
      // Id 224: payment_selection_page_item gives PaymentSelectionPageItemBindingImpl.
      case  224:{
        if ("layout/payment_selection_page_item_0".equals(tag)) {
          return new PaymentSelectionPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_selection_page_item is invalid. Received: " + tag);
      }
      // Id 225: payment_upi_input_item gives PaymentUpiInputItemBindingImpl.
      case  225:{
        if ("layout/payment_upi_input_item_0".equals(tag)) {
          return new PaymentUpiInputItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_upi_input_item is invalid. Received: " + tag);
      }
      // Id 226: pdp_actions_item gives PdpActionsItemBindingImpl.
      case  226:{
        if ("layout/pdp_actions_item_0".equals(tag)) {
          return new PdpActionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_actions_item is invalid. Received: " + tag);
      }
      // Id 227: pdp_button_item gives PdpButtonItemBindingImpl.
      case  227:{
        if ("layout/pdp_button_item_0".equals(tag)) {
          return new PdpButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_button_item is invalid. Received: " + tag);
      }
      // Id 228: pdp_carousel_image_item gives PdpCarouselImageItemBindingImpl.
      case  228:{
        if ("layout/pdp_carousel_image_item_0".equals(tag)) {
          return new PdpCarouselImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_carousel_image_item is invalid. Received: " + tag);
      }
      // Id 229: pdp_carousel_video_item gives PdpCarouselVideoItemBindingImpl.
      case  229:{
        if ("layout/pdp_carousel_video_item_0".equals(tag)) {
          return new PdpCarouselVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_carousel_video_item is invalid. Received: " + tag);
      }
      // Id 230: pdp_carousel_zoom_image_item gives PdpCarouselZoomImageItemBindingImpl.
      case  230:{
        if ("layout/pdp_carousel_zoom_image_item_0".equals(tag)) {
          return new PdpCarouselZoomImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_carousel_zoom_image_item is invalid. Received: " + tag);
      }
      // Id 231: pdp_check_pincode_item gives PdpCheckPincodeItemBindingImpl.
      case  231:{
        if ("layout/pdp_check_pincode_item_0".equals(tag)) {
          return new PdpCheckPincodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_check_pincode_item is invalid. Received: " + tag);
      }
      // Id 232: pdp_review_item gives PdpReviewItemBindingImpl.
      case  232:{
        if ("layout/pdp_review_item_0".equals(tag)) {
          return new PdpReviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_review_item is invalid. Received: " + tag);
      }
      // Id 233: pdp_view gives PdpViewBindingImpl.
      case  233:{
        if ("layout/pdp_view_0".equals(tag)) {
          return new PdpViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_view is invalid. Received: " + tag);
      }
      // Id 234: pdp_view_item gives PdpViewItemBindingImpl.
      case  234:{
        if ("layout/pdp_view_item_0".equals(tag)) {
          return new PdpViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_view_item is invalid. Received: " + tag);
      }
      // Id 235: policy_detail_item gives PolicyDetailItemBindingImpl.
      case  235:{
        if ("layout/policy_detail_item_0".equals(tag)) {
          return new PolicyDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for policy_detail_item is invalid. Received: " + tag);
      }
      // Id 236: policy_detail_subitem gives PolicyDetailSubitemBindingImpl.
      case  236:{
        if ("layout/policy_detail_subitem_0".equals(tag)) {
          return new PolicyDetailSubitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for policy_detail_subitem is invalid. Received: " + tag);
      }
      // Id 237: price_detail_cardview is bound by ItemBindingBaseImpl, a class name that does not
      // follow the layout name.
      case  237:{
        if ("layout/price_detail_cardview_0".equals(tag)) {
          return new ItemBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for price_detail_cardview is invalid. Received: " + tag);
      }
      // Id 238: product_bs_page is bound by ActionListBindingImpl.
      case  238:{
        if ("layout/product_bs_page_0".equals(tag)) {
          return new ActionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_bs_page is invalid. Received: " + tag);
      }
      // Id 239: product_feature_slider gives ProductFeatureSliderBindingImpl.
      case  239:{
        if ("layout/product_feature_slider_0".equals(tag)) {
          return new ProductFeatureSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_feature_slider is invalid. Received: " + tag);
      }
      // Id 240: product_focus_slider_item gives ProductFocusSliderItemBindingImpl.
      case  240:{
        if ("layout/product_focus_slider_item_0".equals(tag)) {
          return new ProductFocusSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_focus_slider_item is invalid. Received: " + tag);
      }
      // Id 241: product_item, singular, gives ProductItemBindingImpl; products_item at 245 has its
      // own class.
      case  241:{
        if ("layout/product_item_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
      }
      // Id 242: product_item_variant gives ProductItemVariantBindingImpl.
      case  242:{
        if ("layout/product_item_variant_0".equals(tag)) {
          return new ProductItemVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_variant is invalid. Received: " + tag);
      }
      // Id 243: products_banner_horizontal_v2 is bound by ProductsBannerHorizontalBindingImpl,
      // without the v2 suffix.
      case  243:{
        if ("layout/products_banner_horizontal_v2_0".equals(tag)) {
          return new ProductsBannerHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_banner_horizontal_v2 is invalid. Received: " + tag);
      }
      // Id 244: the _item layout likewise drops v2 in ProductsBannerHorizontalItemBindingImpl.
      case  244:{
        if ("layout/products_banner_horizontal_v2_item_0".equals(tag)) {
          return new ProductsBannerHorizontalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_banner_horizontal_v2_item is invalid. Received: " + tag);
      }
      // Id 245: products_item gives ProductsItemBindingImpl.
      case  245:{
        if ("layout/products_item_0".equals(tag)) {
          return new ProductsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_item is invalid. Received: " + tag);
      }
      // Id 246: products_with_banner_item gives ProductsWithBannerItemBindingImpl.
      case  246:{
        if ("layout/products_with_banner_item_0".equals(tag)) {
          return new ProductsWithBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_with_banner_item is invalid. Received: " + tag);
      }
      // Id 247: psp_header gives PspHeaderBindingImpl.
      case  247:{
        if ("layout/psp_header_0".equals(tag)) {
          return new PspHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psp_header is invalid. Received: " + tag);
      }
      // Id 248: psp_image_item is bound by BannerWithTitleBindingImpl, unrelated to the layout
      // name.
      case  248:{
        if ("layout/psp_image_item_0".equals(tag)) {
          return new BannerWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psp_image_item is invalid. Received: " + tag);
      }
      // Id 249: qr_code_bottom_sheet gives QrCodeBottomSheetBindingImpl.
      case  249:{
        if ("layout/qr_code_bottom_sheet_0".equals(tag)) {
          return new QrCodeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_code_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 250 accepts two tags. layout/rating_page_item_0 gives RatingPageItemBindingImpl and
      // layout-v26/rating_page_item_0 gives RatingPageItemBindingV26Impl, matching views inflated
      // from the layout-v26 resource folder that Android picks on API level 26 and above.
      case  250:{
        if ("layout/rating_page_item_0".equals(tag)) {
          return new RatingPageItemBindingImpl(component, view);
        }
        // Both tests use exact equals, so at most one can match; the order of the two ifs does not
        // change the result, and a tag matching neither reaches the throw.
        if ("layout-v26/rating_page_item_0".equals(tag)) {
          return new RatingPageItemBindingV26Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_page_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 250; getDataBinder's dispatch never sends those here.
    return null;
  }

  /**
   * Builds bindings for ids 251 to 300 and is chosen when (internalId - 1) / 50 is 5. Case 257
   * accepts two tags, as case 250 does in group 4.
   */
  private final ViewDataBinding createBindingsGroup5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 251 starts group 5 because 250 / 50 = 5: rating_page_view gives
      // RatingPageViewBindingImpl.
      case  251:{
        if ("layout/rating_page_view_0".equals(tag)) {
          return new RatingPageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_page_view is invalid. Received: " + tag);
      }
      // Id 252: required_filters_page gives RequiredFiltersPageBindingImpl.
      case  252:{
        if ("layout/required_filters_page_0".equals(tag)) {
          return new RequiredFiltersPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for required_filters_page is invalid. Received: " + tag);
      }
      // Id 253: resizable_image gives ResizableImageBindingImpl.
      case  253:{
        if ("layout/resizable_image_0".equals(tag)) {
          return new ResizableImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resizable_image is invalid. Received: " + tag);
      }
      // Id 254: resizable_shimmer gives ResizableShimmerBindingImpl.
      case  254:{
        if ("layout/resizable_shimmer_0".equals(tag)) {
          return new ResizableShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resizable_shimmer is invalid. Received: " + tag);
      }
      // Id 255: resizable_title gives ResizableTitleBindingImpl.
      case  255:{
        if ("layout/resizable_title_0".equals(tag)) {
          return new ResizableTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resizable_title is invalid. Received: " + tag);
      }
      // Id 256: review_image_item is bound by TextImageBindingImpl, not a Review-named class.
      case  256:{
        if ("layout/review_image_item_0".equals(tag)) {
          return new TextImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_image_item is invalid. Received: " + tag);
      }
      // Id 257 accepts a layout-v26 tag and a plain layout tag. Here the v26 check comes first,
      // the opposite of case 250; since the matching is exact, the order makes no difference.
      case  257:{
        if ("layout-v26/review_page_bs_0".equals(tag)) {
          return new ReviewPageBottomSheetBindingV26Impl(component, view);
        }
        // The plain tag yields ReviewPageBottomSheetBindingImpl; any other tag, including one from
        // another qualifier folder, falls through to the throw.
        if ("layout/review_page_bs_0".equals(tag)) {
          return new ReviewPageBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_page_bs is invalid. Received: " + tag);
      }
      // Id 258: review_sub_item gives ReviewSubItemBindingImpl.
      case  258:{
        if ("layout/review_sub_item_0".equals(tag)) {
          return new ReviewSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_sub_item is invalid. Received: " + tag);
      }
      // Id 259: review_sucess_page_bs is bound by ReviewSuccessPopupBindingImpl; the class
      // spelling differs from the layout's, so search by this case.
      case  259:{
        if ("layout/review_sucess_page_bs_0".equals(tag)) {
          return new ReviewSuccessPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_sucess_page_bs is invalid. Received: " + tag);
      }
      // Id 260: rfp_brand_exp_item is bound by ClickableBindingImpl, while rfp_model_exp_item at
      // 262 has a class named after its layout.
      case  260:{
        if ("layout/rfp_brand_exp_item_0".equals(tag)) {
          return new ClickableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rfp_brand_exp_item is invalid. Received: " + tag);
      }
      // Id 261: rfp_header_item gives RfpHeaderItemBindingImpl.
      case  261:{
        if ("layout/rfp_header_item_0".equals(tag)) {
          return new RfpHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rfp_header_item is invalid. Received: " + tag);
      }
      // Id 262: rfp_model_exp_item gives RfpModelExpItemBindingImpl.
      case  262:{
        if ("layout/rfp_model_exp_item_0".equals(tag)) {
          return new RfpModelExpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rfp_model_exp_item is invalid. Received: " + tag);
      }
      // Id 263: search_history_item is bound by TextButtonBindingImpl.
      case  263:{
        if ("layout/search_history_item_0".equals(tag)) {
          return new TextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
      }
      // Id 264: search_page_fragment gives SearchPageFragmentBindingImpl.
      case  264:{
        if ("layout/search_page_fragment_0".equals(tag)) {
          return new SearchPageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_page_fragment is invalid. Received: " + tag);
      }
      // Id 265: search_suggestions_item is bound by ConstraintTextBindingImpl.
      case  265:{
        if ("layout/search_suggestions_item_0".equals(tag)) {
          return new ConstraintTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_suggestions_item is invalid. Received: " + tag);
      }
      // Id 266: selected_image_item gives SelectedImageItemBindingImpl.
      case  266:{
        if ("layout/selected_image_item_0".equals(tag)) {
          return new SelectedImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_image_item is invalid. Received: " + tag);
      }
      // Id 267: sfp_content_item gives SfpContentItemBindingImpl.
      case  267:{
        if ("layout/sfp_content_item_0".equals(tag)) {
          return new SfpContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sfp_content_item is invalid. Received: " + tag);
      }
      // Id 268: sfp_header_item gives SfpHeaderItemBindingImpl.
      case  268:{
        if ("layout/sfp_header_item_0".equals(tag)) {
          return new SfpHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sfp_header_item is invalid. Received: " + tag);
      }
      // Id 269: sfp_input_field gives SfpInputFieldBindingImpl.
      case  269:{
        if ("layout/sfp_input_field_0".equals(tag)) {
          return new SfpInputFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sfp_input_field is invalid. Received: " + tag);
      }
      // Id 270: sfp_multiline_input_field gives SfpMultilineInputFieldBindingImpl, with multiline
      // as one word, unlike MultiLineTextFieldBindingImpl at 186.
      case  270:{
        if ("layout/sfp_multiline_input_field_0".equals(tag)) {
          return new SfpMultilineInputFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sfp_multiline_input_field is invalid. Received: " + tag);
      }
      // Id 271: sfp_option_field gives SfpOptionFieldBindingImpl.
      case  271:{
        if ("layout/sfp_option_field_0".equals(tag)) {
          return new SfpOptionFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sfp_option_field is invalid. Received: " + tag);
      }
      // Id 272: shimmer_bp_content_item is bound by ShimmerPlaceholderBindingImpl.
      case  272:{
        if ("layout/shimmer_bp_content_item_0".equals(tag)) {
          return new ShimmerPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_bp_content_item is invalid. Received: " + tag);
      }
      // Id 273: shimmer_circular_item gives ShimmerCircularItemBindingImpl.
      case  273:{
        if ("layout/shimmer_circular_item_0".equals(tag)) {
          return new ShimmerCircularItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_circular_item is invalid. Received: " + tag);
      }
      // Id 274: shimmer_cp_listitme is bound by ShimmerCpListitemBindingImpl, whose spelling
      // differs from the layout name in the last letters.
      case  274:{
        if ("layout/shimmer_cp_listitme_0".equals(tag)) {
          return new ShimmerCpListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_cp_listitme is invalid. Received: " + tag);
      }
      // Id 275: shimmer_item gives ShimmerItemBindingImpl.
      case  275:{
        if ("layout/shimmer_item_0".equals(tag)) {
          return new ShimmerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_item is invalid. Received: " + tag);
      }
      // Id 276: shimmer_lp_content gives ShimmerLpContentBindingImpl.
      case  276:{
        if ("layout/shimmer_lp_content_0".equals(tag)) {
          return new ShimmerLpContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_lp_content is invalid. Received: " + tag);
      }
      // Id 277: shimmer_lp_header gives ShimmerLpHeaderBindingImpl.
      case  277:{
        if ("layout/shimmer_lp_header_0".equals(tag)) {
          return new ShimmerLpHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_lp_header is invalid. Received: " + tag);
      }
      // Id 278: shimmer_olp_header_item is bound by ShimmerLoadingBindingImpl.
      case  278:{
        if ("layout/shimmer_olp_header_item_0".equals(tag)) {
          return new ShimmerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_olp_header_item is invalid. Received: " + tag);
      }
      // Id 279: shimmer_op_content_item gives ShimmerOpContentItemBindingImpl.
      case  279:{
        if ("layout/shimmer_op_content_item_0".equals(tag)) {
          return new ShimmerOpContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_op_content_item is invalid. Received: " + tag);
      }
      // Id 280: shimmer_op_header_item gives ShimmerOpHeaderItemBindingImpl.
      case  280:{
        if ("layout/shimmer_op_header_item_0".equals(tag)) {
          return new ShimmerOpHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_op_header_item is invalid. Received: " + tag);
      }
      // Id 281: shimmer_pdp_variants_item is bound by ShimmerVariantsBindingImpl, without Pdp and
      // Item.
      case  281:{
        if ("layout/shimmer_pdp_variants_item_0".equals(tag)) {
          return new ShimmerVariantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_pdp_variants_item is invalid. Received: " + tag);
      }
      // Id 282: shimmer_pdp_view_item is bound by the plain ShimmerBindingImpl.
      case  282:{
        if ("layout/shimmer_pdp_view_item_0".equals(tag)) {
          return new ShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_pdp_view_item is invalid. Received: " + tag);
      }
      // Id 283: shop_by_banner_list_item gives ShopByBannerListItemBindingImpl.
      case  283:{
        if ("layout/shop_by_banner_list_item_0".equals(tag)) {
          return new ShopByBannerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_by_banner_list_item is invalid. Received: " + tag);
      }
      // Id 284: shop_by_circle_banner_item gives ShopByCircleBannerItemBindingImpl.
      case  284:{
        if ("layout/shop_by_circle_banner_item_0".equals(tag)) {
          return new ShopByCircleBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_by_circle_banner_item is invalid. Received: " + tag);
      }
      // Id 285: shop_by_circle_item gives ShopByCircleItemBindingImpl.
      case  285:{
        if ("layout/shop_by_circle_item_0".equals(tag)) {
          return new ShopByCircleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_by_circle_item is invalid. Received: " + tag);
      }
      // Id 286: signin_view gives SignInViewBindingImpl, with signin split into two capitalised
      // words.
      case  286:{
        if ("layout/signin_view_0".equals(tag)) {
          return new SignInViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signin_view is invalid. Received: " + tag);
      }
      // Id 287: simple_page_title gives SimplePageTitleBindingImpl.
      case  287:{
        if ("layout/simple_page_title_0".equals(tag)) {
          return new SimplePageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_page_title is invalid. Received: " + tag);
      }
      // Id 288: slider_banner_item gives SliderBannerItemBindingImpl.
      case  288:{
        if ("layout/slider_banner_item_0".equals(tag)) {
          return new SliderBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_banner_item is invalid. Received: " + tag);
      }
      // Id 289: specification_tab_section gives SpecificationTabSectionBindingImpl.
      case  289:{
        if ("layout/specification_tab_section_0".equals(tag)) {
          return new SpecificationTabSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for specification_tab_section is invalid. Received: " + tag);
      }
      // Id 290: specification_table gives SpecificationTableBindingImpl.
      case  290:{
        if ("layout/specification_table_0".equals(tag)) {
          return new SpecificationTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for specification_table is invalid. Received: " + tag);
      }
      // Id 291: spinner_cancellation_item is bound by MaterialTextBindingImpl, unlike the
      // Cancellation-named classes at 21 to 26.
      case  291:{
        if ("layout/spinner_cancellation_item_0".equals(tag)) {
          return new MaterialTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_cancellation_item is invalid. Received: " + tag);
      }
      // Id 292: square_item_view gives SquareItemViewBindingImpl.
      case  292:{
        if ("layout/square_item_view_0".equals(tag)) {
          return new SquareItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for square_item_view is invalid. Received: " + tag);
      }
      // Id 293: square_product_banner gives SquareProductBannerBindingImpl.
      case  293:{
        if ("layout/square_product_banner_0".equals(tag)) {
          return new SquareProductBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for square_product_banner is invalid. Received: " + tag);
      }
      // Id 294: steps_item gives StepsItemBindingImpl.
      case  294:{
        if ("layout/steps_item_0".equals(tag)) {
          return new StepsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for steps_item is invalid. Received: " + tag);
      }
      // Id 295: support_page_view gives SupportPageViewBindingImpl.
      case  295:{
        if ("layout/support_page_view_0".equals(tag)) {
          return new SupportPageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_page_view is invalid. Received: " + tag);
      }
      // Id 296: tab_view gives TabViewBindingImpl.
      case  296:{
        if ("layout/tab_view_0".equals(tag)) {
          return new TabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_view is invalid. Received: " + tag);
      }
      // Id 297: text_item gives TextItemBindingImpl.
      case  297:{
        if ("layout/text_item_0".equals(tag)) {
          return new TextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_item is invalid. Received: " + tag);
      }
      // Id 298: text_with_icon_view is bound by TitleWithIconBindingImpl, so the class says Title
      // where the layout says text.
      case  298:{
        if ("layout/text_with_icon_view_0".equals(tag)) {
          return new TitleWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_with_icon_view is invalid. Received: " + tag);
      }
      // Id 299: three_col_products_with_banner gives ThreeColProductsWithBannerBindingImpl.
      case  299:{
        if ("layout/three_col_products_with_banner_0".equals(tag)) {
          return new ThreeColProductsWithBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_col_products_with_banner is invalid. Received: " + tag);
      }
      // Id 300, the last id in group 5 since 299 / 50 = 5: three_col_products_with_banner_item
      // gives ThreeColProductsWithBannerItemBindingImpl.
      case  300:{
        if ("layout/three_col_products_with_banner_item_0".equals(tag)) {
          return new ThreeColProductsWithBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_col_products_with_banner_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 251 to 300; listed ids in that range return or throw in their
    // case.
    return null;
  }

  /**
   * Builds bindings for ids 301 to 339, chosen when (internalId - 1) / 50 is 6. The group can take
   * ids up to 350 before a new group is needed.
   */
  private final ViewDataBinding createBindingsGroup6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 301 starts group 6 because 300 / 50 = 6: timer_strip gives TimerStripBindingImpl.
      case  301:{
        if ("layout/timer_strip_0".equals(tag)) {
          return new TimerStripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timer_strip is invalid. Received: " + tag);
      }
      // Id 302: title_description_v2 gives TitleDescriptionV2BindingImpl.
      case  302:{
        if ("layout/title_description_v2_0".equals(tag)) {
          return new TitleDescriptionV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_description_v2 is invalid. Received: " + tag);
      }
      // Id 303: title_description_v3 gives TitleDescriptionV3BindingImpl.
      case  303:{
        if ("layout/title_description_v3_0".equals(tag)) {
          return new TitleDescriptionV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_description_v3 is invalid. Received: " + tag);
      }
      // Id 304: top_categories gives TopCategoriesBindingImpl.
      case  304:{
        if ("layout/top_categories_0".equals(tag)) {
          return new TopCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_categories is invalid. Received: " + tag);
      }
      // Id 305: top_category_item gives TopCategoryItemBindingImpl.
      case  305:{
        if ("layout/top_category_item_0".equals(tag)) {
          return new TopCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_category_item is invalid. Received: " + tag);
      }
      // Id 306: top_content_feed_item gives TopContentFeedItemBindingImpl.
      case  306:{
        if ("layout/top_content_feed_item_0".equals(tag)) {
          return new TopContentFeedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_content_feed_item is invalid. Received: " + tag);
      }
      // Id 307: top_content_item gives TopContentItemBindingImpl.
      case  307:{
        if ("layout/top_content_item_0".equals(tag)) {
          return new TopContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_content_item is invalid. Received: " + tag);
      }
      // Id 308: top_header_item gives TopHeaderItemBindingImpl.
      case  308:{
        if ("layout/top_header_item_0".equals(tag)) {
          return new TopHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_header_item is invalid. Received: " + tag);
      }
      // Id 309: topic_detail_nevigate_item_view keeps its spelling in
      // TopicDetailNevigateItemViewBindingImpl.
      case  309:{
        if ("layout/topic_detail_nevigate_item_view_0".equals(tag)) {
          return new TopicDetailNevigateItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_detail_nevigate_item_view is invalid. Received: " + tag);
      }
      // Id 310: topic_item_view gives TopicItemViewBindingImpl.
      case  310:{
        if ("layout/topic_item_view_0".equals(tag)) {
          return new TopicItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_item_view is invalid. Received: " + tag);
      }
      // Id 311: topic_view gives TopicViewBindingImpl.
      case  311:{
        if ("layout/topic_view_0".equals(tag)) {
          return new TopicViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_view is invalid. Received: " + tag);
      }
      // Id 312: track_order_subitem gives TrackOrderSubitemBindingImpl.
      case  312:{
        if ("layout/track_order_subitem_0".equals(tag)) {
          return new TrackOrderSubitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_order_subitem is invalid. Received: " + tag);
      }
      // Id 313: track_order_view is bound by RecyclerTitleBindingImpl, a separate class from
      // RecyclerBindingImpl at id 17.
      case  313:{
        if ("layout/track_order_view_0".equals(tag)) {
          return new RecyclerTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_order_view is invalid. Received: " + tag);
      }
      // Id 314: trending_category gives TrendingCategoryBindingImpl.
      case  314:{
        if ("layout/trending_category_0".equals(tag)) {
          return new TrendingCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trending_category is invalid. Received: " + tag);
      }
      // Id 315: trending_category_item gives TrendingCategoryItemBindingImpl.
      case  315:{
        if ("layout/trending_category_item_0".equals(tag)) {
          return new TrendingCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trending_category_item is invalid. Received: " + tag);
      }
      // Id 316: trending_cta_item gives TrendingCtaItemBindingImpl.
      case  316:{
        if ("layout/trending_cta_item_0".equals(tag)) {
          return new TrendingCtaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trending_cta_item is invalid. Received: " + tag);
      }
      // Id 317: trending_offer_page_fragment gives TrendingOfferPageFragmentBindingImpl.
      case  317:{
        if ("layout/trending_offer_page_fragment_0".equals(tag)) {
          return new TrendingOfferPageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trending_offer_page_fragment is invalid. Received: " + tag);
      }
      // Id 318: trending_product_banner_item gives TrendingProductBannerItemBindingImpl.
      case  318:{
        if ("layout/trending_product_banner_item_0".equals(tag)) {
          return new TrendingProductBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trending_product_banner_item is invalid. Received: " + tag);
      }
      // Id 319: two_col_banner_slider gives TwoColBannerSliderBindingImpl.
      case  319:{
        if ("layout/two_col_banner_slider_0".equals(tag)) {
          return new TwoColBannerSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_col_banner_slider is invalid. Received: " + tag);
      }
      // Id 320: two_col_banner_with_video_image gives TwoColBannerWithVideoImageBindingImpl.
      case  320:{
        if ("layout/two_col_banner_with_video_image_0".equals(tag)) {
          return new TwoColBannerWithVideoImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_col_banner_with_video_image is invalid. Received: " + tag);
      }
      // Id 321: two_col_banner_with_video_item gives TwoColBannerWithVideoItemBindingImpl.
      case  321:{
        if ("layout/two_col_banner_with_video_item_0".equals(tag)) {
          return new TwoColBannerWithVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_col_banner_with_video_item is invalid. Received: " + tag);
      }
      // Id 322: two_col_banner_with_video_reverse_item gives
      // TwoColBannerWithVideoReverseItemBindingImpl.
      case  322:{
        if ("layout/two_col_banner_with_video_reverse_item_0".equals(tag)) {
          return new TwoColBannerWithVideoReverseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_col_banner_with_video_reverse_item is invalid. Received: " + tag);
      }
      // Id 323: two_col_banner_with_video_v2_item gives TwoColBannerWithVideoV2ItemBindingImpl,
      // which keeps V2 in the middle of the name.
      case  323:{
        if ("layout/two_col_banner_with_video_v2_item_0".equals(tag)) {
          return new TwoColBannerWithVideoV2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_col_banner_with_video_v2_item is invalid. Received: " + tag);
      }
      // Id 324: two_col_grid_with_title gives TwoColGridWithTitleBindingImpl.
      case  324:{
        if ("layout/two_col_grid_with_title_0".equals(tag)) {
          return new TwoColGridWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_col_grid_with_title is invalid. Received: " + tag);
      }
      // Id 325: two_col_products_with_banner_item gives TwoColProductsWithBannerItemBindingImpl.
      case  325:{
        if ("layout/two_col_products_with_banner_item_0".equals(tag)) {
          return new TwoColProductsWithBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_col_products_with_banner_item is invalid. Received: " + tag);
      }
      // Id 326: user_account_header_view gives UserAccountHeaderViewBindingImpl.
      case  326:{
        if ("layout/user_account_header_view_0".equals(tag)) {
          return new UserAccountHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_header_view is invalid. Received: " + tag);
      }
      // Id 327: user_account_item_view is bound by UserAccountItemBindingImpl, which drops View,
      // unlike ids 326 and 328.
      case  327:{
        if ("layout/user_account_item_view_0".equals(tag)) {
          return new UserAccountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_item_view is invalid. Received: " + tag);
      }
      // Id 328: user_account_view gives UserAccountViewBindingImpl.
      case  328:{
        if ("layout/user_account_view_0".equals(tag)) {
          return new UserAccountViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_view is invalid. Received: " + tag);
      }
      // Id 329: user_info_input_field gives UserInfoInputFieldBindingImpl.
      case  329:{
        if ("layout/user_info_input_field_0".equals(tag)) {
          return new UserInfoInputFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_input_field is invalid. Received: " + tag);
      }
      // Id 330: user_info_view gives UserInfoViewBindingImpl.
      case  330:{
        if ("layout/user_info_view_0".equals(tag)) {
          return new UserInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_view is invalid. Received: " + tag);
      }
      // Id 331: variant_action_item gives VariantActionItemBindingImpl.
      case  331:{
        if ("layout/variant_action_item_0".equals(tag)) {
          return new VariantActionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for variant_action_item is invalid. Received: " + tag);
      }
      // Id 332: variant_style_list_item gives VariantStyleListItemBindingImpl.
      case  332:{
        if ("layout/variant_style_list_item_0".equals(tag)) {
          return new VariantStyleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for variant_style_list_item is invalid. Received: " + tag);
      }
      // Id 333: verify_otp_view is bound by VerifyOtpBindingImpl, without View.
      case  333:{
        if ("layout/verify_otp_view_0".equals(tag)) {
          return new VerifyOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_otp_view is invalid. Received: " + tag);
      }
      // Id 334: vertical_recycler_view gives VerticalRecyclerViewBindingImpl.
      case  334:{
        if ("layout/vertical_recycler_view_0".equals(tag)) {
          return new VerticalRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_recycler_view is invalid. Received: " + tag);
      }
      // Id 335: vertical_rv_view gives VerticalRvViewBindingImpl.
      case  335:{
        if ("layout/vertical_rv_view_0".equals(tag)) {
          return new VerticalRvViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_rv_view is invalid. Received: " + tag);
      }
      // Id 336: vertical_rv_with_srl_view is bound by VerticalRvWithSrlBindingImpl, without View.
      case  336:{
        if ("layout/vertical_rv_with_srl_view_0".equals(tag)) {
          return new VerticalRvWithSrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_rv_with_srl_view is invalid. Received: " + tag);
      }
      // Id 337: video_item gives VideoItemBindingImpl.
      case  337:{
        if ("layout/video_item_0".equals(tag)) {
          return new VideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
      }
      // Id 338: voucher_content_item gives VoucherContentItemBindingImpl.
      case  338:{
        if ("layout/voucher_content_item_0".equals(tag)) {
          return new VoucherContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_content_item is invalid. Received: " + tag);
      }
      // Id 339, the highest id: 338 / 50 = 6. wish_list_page_item_view is bound by
      // WishListItemViewBindingImpl, which drops Page.
      case  339:{
        if ("layout/wish_list_page_item_view_0".equals(tag)) {
          return new WishListItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wish_list_page_item_view is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 301 to 339, which getDataBinder does not route to this method.
    return null;
  }

  /**
   * Builds a new list on every call, holding a new mapper from the androidx data binding base
   * adapters library. Nothing is cached between calls, so callers may change the returned list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class has the same simple name,
    // DataBinderMapperImpl; an import of the library class would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves layoutId in three steps: look up the internal id, require a non-null root tag, then
   * delegate to the group method that holds that id. An unlisted layoutId returns null; a listed
   * one returns a new binding or throws. For example, R.layout.review_page_bs gives 257, (257 - 1)
   * / 50 = 5, and createBindingsGroup5 returns ReviewPageBottomSheetBindingV26Impl for the tag
   * layout-v26/review_page_bs_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 when layoutId was never put in the table, and the next check treats that 0 as
    // unknown.
    int internalId = LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so any positive value means the layout is listed; 0 goes straight
    // to the final return null.
    if(internalId > 0) {
      // The root view's tag is read once here and passed down to the case that compares it with
      // strings such as layout/address_view_0.
      Object tag = view.getTag();
      // A null tag is rejected here, before any group runs. Without this check, equals(null) would
      // be false in every case, and the group would throw IllegalArgumentException ending in
      // Received: null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1 and are split into groups of 50.
      switch((internalId - 1) / 50) {
        // Ids 1 to 50 land here: id 1 gives 0 / 50 = 0 and id 50 gives 49 / 50 = 0.
        case  0: {
          return createBindingsGroup0(component, view, internalId, tag);
        }
        // Ids 51 to 100: id 51 gives 50 / 50 = 1 and id 100 gives 99 / 50 = 1.
        case  1: {
          return createBindingsGroup1(component, view, internalId, tag);
        }
        // Ids 101 to 150: 100 / 50 and 149 / 50 both give 2.
        case  2: {
          return createBindingsGroup2(component, view, internalId, tag);
        }
        // Ids 151 to 200: 150 / 50 and 199 / 50 both give 3.
        case  3: {
          return createBindingsGroup3(component, view, internalId, tag);
        }
        // Ids 201 to 250, including the two-tag case 250: 200 / 50 and 249 / 50 both give 4.
        case  4: {
          return createBindingsGroup4(component, view, internalId, tag);
        }
        // Ids 251 to 300, including the two-tag case 257: 250 / 50 and 299 / 50 both give 5.
        case  5: {
          return createBindingsGroup5(component, view, internalId, tag);
        }
        // Ids 301 to 339: 300 / 50 and 338 / 50 both give 6. The table has no id high enough to
        // reach a case 7.
        case  6: {
          return createBindingsGroup6(component, view, internalId, tag);
        }
      }

    }
    // Reached when layoutId is unlisted. A listed id always returns or throws inside its group,
    // because every id from 1 to 339 has a case in groups 0 to 6.
    return null;
  }

  /**
   * Overload for a binding given several root views. Only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, which also keeps views[0]
    // below from indexing out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not listed.
    int internalId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is read; the other views in the array are not examined.
      Object tag = views[0].getTag();
      // A listed layout whose first view has no tag throws here, the same rule as in the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

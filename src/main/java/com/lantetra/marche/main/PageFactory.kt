/*
 * Turns a route's page id into a new fragment instance, paired with the back stack type to apply.
 * Ids are compared in order with plain string equality, so the first matching branch wins, and
 * each call builds a fresh fragment. Most branches return the caller's backStackType unchanged,
 * but checkout status forces CLEAR_ADD and home or the empty id force CLEAR_NON. An id with no
 * branch raises RouteNotFoundException carrying that id.
 */
package com.lantetra.marche.main

import com.lantetra.marche.aboutstore.AboutStoreFragment
import com.lantetra.marche.address.AddressFragment
import com.lantetra.marche.address.manageaddress.ManageAddressFragment
import com.lantetra.marche.authentication.SignInFragment
import com.lantetra.marche.authentication.VerifyOtpFragment
import com.lantetra.marche.bag.BagFragment
import com.lantetra.marche.brandmodel.RequiredFiltersFragment
import com.lantetra.marche.cancellation.CancellationFragment
import com.lantetra.marche.cancellation.cancellationstatus.CancellationStatusFragment
import com.lantetra.marche.categories.CategoryPageFragment
import com.lantetra.marche.checkoutstatus.CheckoutStatusFragment
import com.lantetra.marche.collection.CollectionFragment
import com.lantetra.marche.core.router.RouteParser
import com.lantetra.marche.corporate.CorporateFragment
import com.lantetra.marche.coupon.CouponFragment
import com.lantetra.marche.details.ProductDetailFragment
import com.lantetra.marche.genericpage.GenericPageFragment
import com.lantetra.marche.gifting.GiftingFragment
import com.lantetra.marche.helpcenter.HelpCenterFragment
import com.lantetra.marche.helpcenter.itemdetailpage.HelpCenterItemDetailFragment
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.listingfilters.FilterFragment
import com.lantetra.marche.main.model.BackStackType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.membership.MembershipFragment
import com.lantetra.marche.myorders.MyOrdersFragment
import com.lantetra.marche.notification.NotificationListFragment
import com.lantetra.marche.orderdetails.OrderDetailsFragment
import com.lantetra.marche.ordersummary.OrderSummaryFragment
import com.lantetra.marche.paymentprocessing.PaymentProcessingFragment
import com.lantetra.marche.payments.PaymentSelectionFragment
import com.lantetra.marche.payments.paymentinput.PaymentInputFragment
import com.lantetra.marche.policydetail.PolicyDetailFragment
import com.lantetra.marche.productrating.ProductRatingFragment
import com.lantetra.marche.reward.RewardWebFragment
import com.lantetra.marche.search.SearchFragment
import com.lantetra.marche.support.SupportFragment
import com.lantetra.marche.trackorder.TrackOrderFragment
import com.lantetra.marche.trending.TrendingFragment
import com.lantetra.marche.useraccount.UserAccountFragment
import com.lantetra.marche.userinfo.UserInfoFragment
import com.lantetra.marche.wishlist.WishListFragment

@Throws(RouteParser.RouteNotFoundException::class)
fun createPage(pageId: String, backStackType: BackStackType)
        : Pair<BasePageFragment, BackStackType> {
    // Each PageType entry is compared through its pageId, so if two entries shared a pageId, only
    // the earlier branch could match.
    return if (pageId == PageType.CP.pageId) {
        Pair(CategoryPageFragment(), backStackType)
    } else if (pageId == PageType.LP.pageId || pageId == "clp") {
        Pair(ListingPageFragment(), backStackType)
    } else if (pageId == PageType.DP.pageId) {
        Pair(ProductDetailFragment(), backStackType)
    } else if (pageId == PageType.BP.pageId) {
        Pair(BagFragment(), backStackType)
    } else if (pageId == PageType.OSP.pageId) {
        Pair(OrderSummaryFragment(), backStackType)
    } else if (pageId == PageType.AP.pageId) {
        Pair(SignInFragment(), backStackType)
    } else if (pageId == PageType.VOP.pageId) {
        Pair(VerifyOtpFragment(), backStackType)
    } else if (pageId == PageType.RFP.pageId) {
        Pair(RequiredFiltersFragment(), backStackType)
    } else if (pageId == PageType.UAP.pageId) {
        Pair(UserAccountFragment(), backStackType)
    } else if (pageId == PageType.MAP.pageId) {
        Pair(ManageAddressFragment(), backStackType)
    } else if (pageId == PageType.AAP.pageId) {
        Pair(AddressFragment(), backStackType)
    } else if (pageId == PageType.WLP.pageId) {
        Pair(WishListFragment(), backStackType)
    } else if (pageId == PageType.GP.pageId) {
        Pair(GenericPageFragment(), backStackType)
    } else if (pageId == PageType.PSP.pageId) {
        Pair(PaymentSelectionFragment(), backStackType)
    } else if (pageId == PageType.PIP.pageId) {
        Pair(PaymentInputFragment(), backStackType)
    } else if (pageId == PageType.CSP.pageId) {
        // The caller's backStackType is ignored here, and CLEAR_ADD is returned instead.
        Pair(CheckoutStatusFragment(), BackStackType.CLEAR_ADD)
    } else if (pageId == PageType.LFP.pageId|| pageId == "clfp") {
        Pair(FilterFragment(), backStackType)
    } else if (pageId == PageType.OLP.pageId) {
        Pair(MyOrdersFragment(), backStackType)
    } else if (pageId == PageType.ODP.pageId) {
        Pair(OrderDetailsFragment(), backStackType)
    } else if (pageId == PageType.UIP.pageId) {
        Pair(UserInfoFragment(), backStackType)
    } else if (pageId == PageType.HCP.pageId) {
        Pair(HelpCenterFragment(), backStackType)
    } else if (pageId == PageType.HCLP.pageId) {
        Pair(HelpCenterFragment(), backStackType)
    } else if (pageId == PageType.HCDP.pageId) {
        Pair(HelpCenterItemDetailFragment(), backStackType)
    } else if (pageId == PageType.TOP.pageId) {
        Pair(TrackOrderFragment(), backStackType)
    } else if (pageId == PageType.NP.pageId) {
        Pair(NotificationListFragment(), backStackType)
    } else if (pageId == PageType.OP.pageId) {
        Pair(CouponFragment(), backStackType)
    } else if (pageId == PageType.SP.pageId) {
        Pair(SearchFragment(), backStackType)
    } else if (pageId == PageType.HP.pageId) {
        Pair(HomeFragment(), BackStackType.CLEAR_NON)
    } else if (pageId == PageType.EMPTY.pageId) {
        Pair(HomeFragment(), BackStackType.CLEAR_NON)
    } else if (pageId == PageType.SFP.pageId) {
        Pair(SupportFragment(), backStackType)
    } else if (pageId == PageType.COLLECTION.pageId) {
        Pair(CollectionFragment(), backStackType)
    } else if (pageId == PageType.GIFTING.pageId) {
        Pair(GiftingFragment(), backStackType)
    } else if (pageId == PageType.OOP.pageId) {
        Pair(CancellationFragment(), backStackType)
    } else if (pageId == PageType.OOSP.pageId) {
        Pair(CancellationStatusFragment(), backStackType)
    } else if (pageId == PageType.ORP.pageId) {
        Pair(ProductRatingFragment(), backStackType)
    } else if (pageId == PageType.MEMBERSHIP.pageId) {
        Pair(MembershipFragment(), backStackType)
    } else if (pageId == PageType.TRENDING_OFFER.pageId) {
        Pair(TrendingFragment(), backStackType)
    } else if (pageId == PageType.TRENDING_OFFERS.pageId) {
        Pair(TrendingFragment(), backStackType)
    } else if (pageId == PageType.CORPORATE_GIFTING.pageId) {
        Pair(CorporateFragment(), backStackType)
    } else if (pageId == PageType.REWARD.pageId) {
        Pair(RewardWebFragment(), backStackType)
    } else if (pageId == PageType.PAYMENT_PROCESSING.pageId) {
        Pair(PaymentProcessingFragment(), backStackType)
    } else if (pageId == PageType.ABOUT_STORE.pageId) {
        Pair(AboutStoreFragment(), backStackType)
    } else if (pageId == PageType.POLICY_DETAIL.pageId) {
        Pair(PolicyDetailFragment(), backStackType)
    } else {
        // Unknown ids land here, including a known id in different casing or with surrounding
        // spaces.
        throw RouteParser.RouteNotFoundException(pageId)
    }
}

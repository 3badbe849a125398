/*
 * Page kinds, each keyed by a fixed pageId string that getPageId returns. Most ids are the
 * lowercase constant name, but several are not, so code must match on the stored string.
 */
package com.lantetra.marche.main.model;

public enum PageType {
    CP("cp"),
    LP("lp"),
    DP("dp"),
    BP("bp"),
    OSP("osp"),
    PSP("psp"),
    CSP("csp"),
    PIP("pip"),
    MAP("map"),
    AAP("aap"),
    AP("ap"),
    VOP("vop"),
    OLP("olp"),
    WLP("wlp"),
    UAP("uap"),
    UIP("uip"),
    LFP("lfp"),
    RFP("rfp"),
    GP("gp"),
    ODP("odp"),
    HCP("hcp"),
    HCLP("hclp"),
    HCDP("hcdp"),
    TOP("top"),
    NP("np"),
    OP("op"),
    PPUP("ppup"),
    PRP("prp"),
    PRSP("prsp"),
    SP("sp"),
    HP("hp"),
    SFP("sfp"),
    GLP("glp"),
    COLLECTION("collection"),
    GIFTING("gifting"),
    OOP("oop"),
    OOSP("oosp"),
    ORP("orp"),
    MEMBERSHIP("membership"),
    /**
     * MEMBERSHIP_POPUP uses the camelCase id membershipPopup rather than its lowercased name.
     */
    MEMBERSHIP_POPUP("membershipPopup"),
    ALERTPOPUP("alertpopup"),
    /**
     * ALERTMEMBERSHIPAUTOADD keeps its inner capitals in the id alertMembershipAutoAdd, so a
     * lowercase comparison would not match it.
     */
    ALERTMEMBERSHIPAUTOADD("alertMembershipAutoAdd"),
    ALERTMEMBERSHIPSUCCESS("alertMembershipSuccess"),
    /**
     * ALERTEASEPAYPOPUP's id is easyPayPopup, whose letters differ from the constant name.
     */
    ALERTEASEPAYPOPUP("easyPayPopup"),
    TRENDING_OFFER("trendingOffer"),
    TRENDING_OFFERS("trendingOffers"),
    EXTERNAL_LINK("externalLink"),
    CORPORATE_GIFTING("corporate-gifting"),
    SUCCESS_POPUP("success-popup"),
    INFO("info"),
    CUSTOMIZE("customize"),
    /**
     * REWARD has the plural id rewards.
     */
    REWARD("rewards"),
    PAYMENT_PROCESSING("payment-processing"),
    ABOUT_STORE("about-store"),
    POLICY_DETAIL("policy-detail"),
    IMAGES("images"),
    PAY_LATER("paylater"),
    EMPTY("");

    private final String pageId;

    PageType(String pageId) {
        this.pageId = pageId;
    }

    public final String getPageId() {
        return this.pageId;
    }

}

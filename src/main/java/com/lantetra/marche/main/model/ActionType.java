/*
 * Action kinds, each tied to a fixed string value that getValue returns. All 68 values are
 * distinct. They mix hyphens, underscores and run-together words, so a value cannot be derived
 * from its constant name and must be matched exactly.
 */
package com.lantetra.marche.main.model;

public enum ActionType {
    POST("post"),
    GET("get"),
    SNACK_BAR("snackbar"),
    POST_ADDRESS("post_address"),
    EDIT_ADDRESS("edit_address"),
    CHANGE_TAB("change-tab"),
    BACK_PRESSED("back-pressed"),
    LOAD_AFTER("load-after"),
    PLAY_VIDEO("play-video"),
    PAUSE_VIDEO("pause-video"),
    SHARE_PRODUCT("share-product"),
    EDIT_INFO("edit-info"),
    LOG_OUT("logout"),
    /**
     * SIGN_IN uses the run-together value signin, not a hyphenated one.
     */
    SIGN_IN("signin"),
    /**
     * CONFIRM_OTP's value is confirm-signin, which does not follow its constant name.
     */
    CONFIRM_OTP("confirm-signin"),
    RESEND_OTP("resend-otp"),
    SEARCH("search"),
    PROGRESS_BAR("progress-bar"),
    POP_BACK("pop-back"),
    BOTTOM_BAR("bottom-bar"),
    SAVE_DATA("save-data"),
    /**
     * NAVIGATION_COUNT maps to the bare value count.
     */
    NAVIGATION_COUNT("count"),
    SUPPORT_FORM_SUBMIT("sf_submit"),
    HIDE_BOTTOM_SHEET("hide-bottom-sheet"),
    /**
     * NET_BANKING uses the short value nb.
     */
    NET_BANKING("nb"),
    BNPL("bnpl"),
    EMI("emi"),
    WALLET("wallet"),
    PAYTM("paytm"),
    REFRESH("refresh"),
    CARD("card"),
    UPI("upi"),
    COD("cod"),
    DIGITAL("digital"),
    NEXT("next"),
    PREVIOUS("previous"),
    COPY_TO_CLIPBOARD("copytoclipboard"),
    SUBMIT_FORM("form-submit"),
    SNACK_BAR_ERROR("snackbar-error"),
    SCROLL_TO_FORM("scroll-to-form"),
    GIFT_WRAP_FORM_SUBMIT("giftwrapform-submit"),
    GIFT_WRAP_SKIP_MESSGAE("giftwrapform-skipmessage"),
    CLOSE_PPUP("close-popup"),
    /**
     * CLEAR_RECENT_PRODUCTS_VIEW maps to clear_repository, wording unrelated to its name.
     */
    CLEAR_RECENT_PRODUCTS_VIEW("clear_repository"),
    RELOAD("reload"),
    CRED_PAY("credpay"),
    CHECK_CRED_ORDER_STATUS("check_cred_order_status"),
    REMOVE_TIMER_STRIP("remove_timer_strip"),
    FILTER_SELECT("filter-select"),
    APPLY_FILTER("apply-filter"),
    OPEN_QRCODE_SHEET("open-qrcode-sheet"),
    ADD_ON_FILTER("add-on-filter"),
    ADD_TO_CART("add-to-cart"),
    ADDON_INFO("addon-info"),
    EXPAND("expand"),
    FLAMES_POPUP("flames-popup"),
    FLAMES_CALCULATE("flames-calculate"),
    EXECUTE_EXTERNAL_LINK("execute-external-link"),
    SELECT("select"),
    REMOVE("remove"),
    /**
     * BILLING_SELECT and BILLING_DESELECT use underscores where the neighbouring values use
     * hyphens.
     */
    BILLING_SELECT("billing_select"),
    BILLING_DESELECT("billing_deselect"),
    VIEW_MORE("view-more"),
    CART_SHARE("cart-share"),
    ALERT_POPUP("alert-popup"),
    BHARAT_X("bharatx"),
    DOWNLOAD_INVOICE("download-invoice"),
    START_ACTIVITY("start-activity");

    /**
     * Exact string carried by each constant; lookups by text compare against this value.
     */
    private final String value;

    ActionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}

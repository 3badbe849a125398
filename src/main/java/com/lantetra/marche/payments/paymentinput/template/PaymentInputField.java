/*
 * Payment input fields, each tied to a fixed key string wrapped in double underscores, which
 * getValue returns wherever that key is needed.
 */
package com.lantetra.marche.payments.paymentinput.template;

public enum PaymentInputField {
    STORE_CARD("__store_card__"),
    EX_MONTH("__ccexpmon__"),
    EX_YEAR("__ccexpyr__"),
    CVV("__ccvv__"),
    CARD_NUMBER("__ccnum__"),
    CARD_NAME("__card_name__"),
    C_NAME("__ccname__"),
    PG("__pg__"),
    VPA("__vpa__"),
    BANK_CODE("__bankcode__");

    private final String value;

    PaymentInputField(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

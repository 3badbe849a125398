package com.lantetra.marche.payments.paymentinput.template.paytm

/**
 * The Paytm values of a new order that start a Paytm transaction.
 */
data class PaytmHashesData(
    val mid: String,
    val orderId: String,
    val txnAmount: String,
    val callbackUrl: String,
    val txnToken: String
)

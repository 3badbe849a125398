/*
 * Holds a parsed payload of two required Text values, title and subtitle, plus twelve optional
 * sections covering prices, payments, delivery and membership. Nine of the optional sections get
 * an Int property that maps null to android.view.View.GONE and any other value to VISIBLE. These
 * are getters, so they are worked out again on every read rather than stored.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.listing.Membership
import com.squareup.moshi.JsonClass

/**
 * price is the only var, so it can be reassigned after parsing, and priceVisibility follows the
 * new value on its next read.
 */
@JsonClass(generateAdapter = true)
data class Details(
    val title: Text,
    val subtitle: Text,
    val action: Clickable?,
    var price: Text?,
    val mrp: Text?,
    val priceDescription: Text?,
    val info: List<ProductInfo>?,
    val deliveryCheck: DPDeliveryCheck?,
    val memberPrice: Membership?,
    val easyPayment: EasyPayment?,
    val easyPayments: EasyPaymentInline?,
    val preOrderPriceV2: PreorderPriceV2?,
    val preOrderPriceDescription: Text?,
    val payLater: PayLater?,
)
{
    /**
     * The product page's name for [info].
     */
    val productInfos: List<ProductInfo>?
        get() = info

    /**
     * Only null is tested, so an mrp that is present but holds empty text still gives VISIBLE.
     */
    val mrpVisibility : Int
        get() = if (mrp==null) android.view.View.GONE else android.view.View.VISIBLE

    val priceVisibility : Int
        get() = if (price==null) android.view.View.GONE else android.view.View.VISIBLE

    val priceDescriptionVisibility : Int
        get() = if (priceDescription==null) android.view.View.GONE else android.view.View.VISIBLE

    val memberPriceVisibility : Int
        get() = if (memberPrice==null) android.view.View.GONE else android.view.View.VISIBLE

    val actionVisibility : Int
        get() = if (action==null) android.view.View.GONE else android.view.View.VISIBLE

    val easyPaymentsVisibility : Int
        get() = if (easyPayments==null) android.view.View.GONE else android.view.View.VISIBLE

    val preOrderPriceV2Visibility : Int
        get() = if (preOrderPriceV2==null) android.view.View.GONE else android.view.View.VISIBLE

    val preOrderPriceDescriptionVisibility : Int
        get() = if (preOrderPriceDescription==null) android.view.View.GONE else android.view.View.VISIBLE

    val payLaterVisibility : Int
        get() = if (payLater==null) android.view.View.GONE else android.view.View.VISIBLE
}

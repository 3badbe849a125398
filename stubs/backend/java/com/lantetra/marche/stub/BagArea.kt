package com.lantetra.marche.stub

import com.lantetra.marche.stub.StandInBackend.Companion.error
import com.lantetra.marche.stub.StandInBackend.Companion.ok
import okhttp3.mockwebserver.MockResponse
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The store endpoints of the bag, coupons, gift cards, gift wrap, membership add-on, offers, order summary.
 * The bag is a list of [Line]s; every answer (bag page, price rows, order summary) is computed from the lines,
 * the applied coupon, the redeemed gift card, gift wrap and membership. State actions answer StateData whose
 * redirects reload the bag (/bp?refresh=true) and the tab's count (/fn/navigation/cart/update?action=get).
 */
class BagArea(private val baseUrl: () -> String) : StandInBackend.Area {

    /** One line of the bag: a product in one size, [price] the selling price and [mrp] the list price of one */
    data class Line(val sku: String, val title: String, val size: String, val price: Int, val mrp: Int, var quantity: Int = 1)

    /** A coupon: [percent] off (at most [maxOff]) or [flat] off, on bags of at least [minTotal] */
    data class Coupon(val code: String, val text: String, val minTotal: Int, val percent: Int = 0, val maxOff: Int = 0, val flat: Int = 0) {
        fun discountOn(subtotal: Int): Int =
            if (subtotal < minTotal) 0 else if (flat > 0) minOf(flat, subtotal) else minOf(subtotal * percent / 100, maxOff)
    }

    /** A gift card: code, PIN and the balance left on it */
    data class GiftCard(val code: String, val pin: String, var balance: Int)

    val lines = CopyOnWriteArrayList<Line>()
    val coupons = listOf(
        Coupon("SAVE10", "10% off up to ₹300 on bags of ₹999 or more", minTotal = 999, percent = 10, maxOff = 300),
        Coupon("FLAT200", "₹200 off on bags of ₹1,999 or more", minTotal = 1999, flat = 200),
    )
    val giftCards = CopyOnWriteArrayList(listOf(GiftCard("GIFT1000", "4321", 1000)))

    /** The coupon applied to the bag, null for none */
    @Volatile var appliedCoupon: Coupon? = null
    /** The gift card redeemed against the bag, null for none */
    @Volatile var redeemedCard: GiftCard? = null

    /** Gift wrap on the bag, with the card's names and message (null: none) */
    data class GiftWrap(val recipientName: String?, val senderName: String?, val message: String?)
    @Volatile var giftWrap: GiftWrap? = null
    val giftWrapFee = 49

    /** The membership plans the bag offers: id, name, price */
    val plans = listOf(Triple("annual", "Annual membership", 499), Triple("half-yearly", "Six-month membership", 299))
    /** The plan added to the bag (null: none) */
    @Volatile var membership: Triple<String, String, Int>? = null

    /** Takes a line moved from the bag to the wishlist */
    var moveToWishlist: (Line) -> Unit = {}

    /** Where the order goes: name, full address, mobile; the addresses' area keeps them (null: none chosen yet) */
    var deliveryAddress: (StandInBackend.Call) -> Triple<String, String, String>? = { null }

    /** Number of items in the bag, the plan one of them: the badge of the bag tab */
    val count: Int get() = lines.sumOf { it.quantity } + if (membership != null) 1 else 0

    /** The YouTube id of the video the bag's offer banner plays */
    val offerVideo = "bagOffer01"

    private val maxQuantity = 5
    private val freeDeliveryFrom = 999
    private val deliveryFee = 99

    /** Puts one of [sku] in the bag, or one more if it is there in that size */
    fun add(sku: String, title: String, size: String = "", price: Int, mrp: Int, quantity: Int = 1) {
        lines.firstOrNull { it.sku == sku && it.size == size }?.let { it.quantity = minOf(it.quantity + quantity, maxQuantity) }
            ?: lines.add(Line(sku, title, size, price, mrp, quantity))
    }

    val mrpTotal: Int get() = lines.sumOf { it.mrp * it.quantity }
    val subtotal: Int get() = lines.sumOf { it.price * it.quantity }
    val couponDiscount: Int get() = appliedCoupon?.discountOn(subtotal) ?: 0
    /** Members and bags from [freeDeliveryFrom] up get free delivery */
    val delivery: Int get() = if (lines.isEmpty() || membership != null || subtotal >= freeDeliveryFrom) 0 else deliveryFee
    val wrapping: Int get() = if (giftWrap != null && lines.isNotEmpty()) giftWrapFee else 0
    val membershipFee: Int get() = membership?.third ?: 0
    val giftCardUsed: Int get() = minOf(redeemedCard?.balance ?: 0, subtotal - couponDiscount + delivery + wrapping + membershipFee)
    /** What the user pays */
    val total: Int get() = subtotal - couponDiscount + delivery + wrapping + membershipFee - giftCardUsed

    /**
     * What an order made now is for, as the payments' area takes it: each line (title and amount), then the coupon,
     * delivery and gift card as lines of their own, so that the amounts add up to [total].
     */
    fun orderItems(): List<Pair<String, Int>> = lines.map { "${it.title} x ${it.quantity}" to it.price * it.quantity } +
        listOfNotNull(
            appliedCoupon?.let { "Coupon ${it.code}" to -couponDiscount },
            if (delivery > 0) "Delivery" to delivery else null,
            if (wrapping > 0) "Gift wrap" to wrapping else null,
            membership?.let { it.second to it.third },
            redeemedCard?.let { "Gift card" to -giftCardUsed },
        )

    /** The order for the bag is made: the gift card pays its part and the bag is empty again */
    fun ordered() {
        redeemedCard?.let { it.balance -= giftCardUsed }
        lines.clear()
        appliedCoupon = null
        redeemedCard = null
        giftWrap = null
        membership = null
    }

    private fun image(name: String) = "${baseUrl()}img/$name.png"

    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        call.method == "GET" && call.path == "/bp/content/v4" -> ok(bagPage(call))
        call.method == "POST" && call.path == "/bp/extra" -> ok(recentlyViewed(call))
        call.method == "GET" && call.path == "/bp/remove/product/alert-popup" -> removeAlert(call.param("sku"))
        call.path == "/fn/bp/quantity" -> changeQuantity(call.param("sku"), call.param("size"), call.param("change")?.toIntOrNull() ?: 0)
        call.path == "/fn/bp/remove" -> removeLine(call.param("sku"), call.param("size"), toWishlist = false)
        call.path == "/fn/bp/move-to-wishlist" -> removeLine(call.param("sku"), call.param("size"), toWishlist = true)
        call.path == "/fn/bp/coupon" -> applyCoupon(call.param("code")?.trim()?.uppercase(), call.param("tab"))
        call.method == "GET" && call.path == "/op" -> ok(offersPage())
        call.path == "/fn/bp/coupon/remove" -> {
            appliedCoupon = null
            reloadBag()
        }
        call.path == "/fn/bp/voucher" && call.param("action") == "validatevoucher" ->
            redeem(call.json["voucherCode"] as String?, call.json["voucherPin"] as String?)
        call.method == "GET" && call.path == "/giftwrap/info" -> ok(giftWrapInfo())
        call.method == "GET" && call.path == "/giftwrap/customize" -> ok(giftWrapForm())
        call.method == "POST" && call.path == "/fn/giftwrap/save" -> saveGiftWrap(call.json)
        call.path == "/fn/giftwrap/validate" -> validateGiftWrapField(call.param("field").orEmpty(), call.param("value").orEmpty())
        call.method == "GET" && call.path == "/membershipPopup" -> ok(membershipPopup())
        call.method == "GET" && call.path in listOf("/alertMembershipAutoAdd", "/alertMembershipSuccess", "/easyPayPopup") ->
            membershipAlert(call.path.removePrefix("/"))
        call.path == "/fn/bp/membership" -> plans.firstOrNull { it.first == call.param("plan") }?.let { plan ->
            membership = plan
            ok(mapOf("indexId" to "membership", "updateId" to "cta", "state" to mapOf("text" to "ADDED TO BAG", "link" to null), "redirects" to listOf("/bp?refresh=true")))
        } ?: error(404, "no such plan")
        call.method == "GET" && call.path == "/osp/v2" -> if (count == 0) error(400, "Your bag is empty") else ok(orderSummary(call.param("action"), call))
        else -> null
    }

    private fun reloadBag(): MockResponse =
        ok(mapOf("indexId" to "bp", "updateId" to "bag", "redirects" to listOf("/bp?refresh=true", "/fn/navigation/cart/update?action=get")))

    private fun line(sku: String?, size: String?): Line? = lines.firstOrNull { it.sku == sku && (size == null || it.size == size) }

    private fun changeQuantity(sku: String?, size: String?, change: Int): MockResponse {
        val line = line(sku, size) ?: return error(404, "not in your bag")
        if (line.quantity + change < 1 || line.quantity + change > maxQuantity) return error(400, "quantity must be 1 to $maxQuantity")
        line.quantity += change
        dropCouponBelowMinimum()
        return reloadBag()
    }

    private fun removeLine(sku: String?, size: String?, toWishlist: Boolean): MockResponse {
        val line = line(sku, size) ?: return error(404, "not in your bag")
        lines.remove(line)
        if (toWishlist) {
            moveToWishlist(line)
        }
        dropCouponBelowMinimum()
        return ok(
            mapOf(
                "indexId" to "bp", "updateId" to "bag",
                "redirects" to listOf(
                    "/fn/internal?action=hide-bottom-sheet", "/bp?refresh=true", "/fn/navigation/cart/update?action=get",
                    "/fn/internal?action=snackbar&text=" + if (toWishlist) "Moved+to+wishlist" else "Removed+from+bag",
                ),
            )
        )
    }

    /** A coupon whose minimum the bag no longer reaches comes off */
    private fun dropCouponBelowMinimum() {
        if ((appliedCoupon?.minTotal ?: 0) > subtotal) appliedCoupon = null
    }

    /** Applies a coupon from the bag's field or list, or from a tab of the offers page ([tab]: its id) */
    private fun applyCoupon(code: String?, tab: String?): MockResponse {
        val coupon = coupons.firstOrNull { it.code == code }
        val message = when {
            coupon == null -> "Invalid coupon code"
            subtotal < coupon.minTotal -> "Add items worth ${rupees(coupon.minTotal - subtotal)} more to use ${coupon.code}"
            else -> null
        }
        if (message != null) {
            return ok(mapOf("indexId" to (tab ?: "bp"), "updateId" to "field", "state" to mapOf("value" to (code ?: ""), "message" to message, "active" to true)))
        }
        appliedCoupon = coupon
        return ok(
            mapOf(
                "indexId" to (tab ?: "bp"), "updateId" to "field",
                "state" to mapOf("value" to coupon!!.code, "message" to "${coupon.code} applied", "active" to false),
                // from the offers page back to the bag, which loads again as it comes back
                "redirects" to listOf(if (tab != null) "/fn/internal?action=back-pressed" else "/bp?refresh=true"),
            )
        )
    }

    /** Redeems a gift card against the bag when its code and PIN match and it has a balance */
    private fun redeem(code: String?, pin: String?): MockResponse {
        val card = giftCards.firstOrNull { it.code == code?.trim()?.uppercase() }
        val message = when {
            code.isNullOrBlank() || pin.isNullOrBlank() -> "Enter the card number and PIN"
            card == null || card.pin != pin.trim() -> "Invalid card number or PIN"
            card.balance <= 0 -> "This card has no balance left"
            else -> null
        }
        if (message != null) {
            return ok(mapOf("indexId" to "bp", "updateId" to "panel", "state" to mapOf("message" to message, "color" to "#A82020")))
        }
        redeemedCard = card
        return ok(
            mapOf(
                "indexId" to "bp", "updateId" to "panel",
                "state" to mapOf("message" to "${rupees(giftCardUsed)} of ${card!!.code} applied", "color" to "#20A87E"),
                "redirects" to listOf("/bp?refresh=true"),
            )
        )
    }

    /**
     * The order summary: delivery address, payment (cash on delivery unless the user picks another) and the price rows;
     * PLACE ORDER pays with the method the payment pages chose ([action] of the page's query, none: cash on delivery);
     * only a bag with nothing left to pay (a gift card covering it) is placed without a payment (digital)
     */
    private fun orderSummary(action: String?, call: StandInBackend.Call): Map<String, Any?> {
        val address = deliveryAddress(call)
        val pay = if (total == 0) "digital" else action?.takeIf { it != "digital" } ?: "cod"
        return mapOf(
            "text" to "Order summary",
            "address" to address?.let { (name, full, mobile) ->
                mapOf(
                    "address" to mapOf("name" to name, "fullAddress" to full, "mobile" to mobile),
                    "header" to text("Deliver to"),
                    "button" to mapOf("text" to "CHANGE", "link" to "/map?f=get"),
                )
            },
            "payment" to mapOf(
                "header" to text("Payment"),
                "text" to mapOf("title" to text("Cash on delivery"), "value" to text(rupees(total))),
                "button" to mapOf("text" to "CHANGE", "link" to "/psp"),
            ),
            "costing" to mapOf("header" to text("Price details"), "feed" to priceRows(), "footer" to row("Total", rupees(total))),
            "cta" to if (address == null) mapOf("text" to "ADD DELIVERY ADDRESS", "link" to "/map?f=get")
                else mapOf("text" to "PLACE ORDER", "link" to "/fn/osp?action=$pay&progress=true", "color" to "#20A87E"),
        )
    }

    private fun removeAlert(sku: String?): MockResponse {
        val line = line(sku, null) ?: return error(404, "not in your bag")
        return ok(
            mapOf(
                "title" to text("Remove item?"),
                "text" to listOf("Remove ${line.title} from your bag?"),
                "primaryButton" to mapOf("text" to "REMOVE", "link" to "/fn/bp/remove?action=post&sku=${line.sku}&size=${line.size}", "color" to "#20A87E"),
                "secondaryButton" to mapOf("text" to "MOVE TO WISHLIST", "link" to "/fn/bp/move-to-wishlist?action=post&sku=${line.sku}&size=${line.size}", "color" to "#FFFFFF"),
            )
        )
    }

    /** The recently viewed products the device sends, those the store knows (the bag's lines) */
    private fun recentlyViewed(call: StandInBackend.Call): Map<String, Any?> {
        val skus = (call.json["feed"] as? List<*>)?.map { it.toString() } ?: emptyList()
        val known = skus.mapNotNull { sku -> lines.firstOrNull { it.sku == sku } }
        return mapOf(
            "title" to text("Recently viewed"),
            "feed" to if (known.isEmpty()) emptyList() else listOf(
                mapOf(
                    "title" to text("Recently viewed"),
                    "feed" to known.map {
                        mapOf("id" to it.sku, "title" to text(it.title), "price" to text(rupees(it.price)), "link" to "/dp?sku=${it.sku}")
                    },
                )
            ),
        )
    }

    private fun bagPage(call: StandInBackend.Call): Map<String, Any?> = mapOf(
        "title" to "My Bag ($count ${if (count == 1) "item" else "items"})",
        "coupon" to mapOf(
            "layout" to "coupon",
            "title" to text(appliedCoupon?.let { "${it.code} applied" } ?: "Apply coupon"),
            "foreground" to mapOf("texts" to listOf(
                appliedCoupon?.let { mapOf("text" to "${it.code} applied", "subtext" to "You save ${rupees(couponDiscount)}") } ?: mapOf("text" to "Apply coupon")
            )),
        ),
        "giftWrapStrip" to if (lines.isEmpty()) null else mapOf(
            "title" to text(giftWrap?.let { w -> "Gift wrapped" + (w.recipientName?.let { " for $it" } ?: "") } ?: "Gift wrap the order for ${rupees(giftWrapFee)}"),
            "background" to "#FFF8E1",
            "suffixIcon" to mapOf("icon" to image("info"), "link" to "/info"),
            "button" to mapOf("title" to text(if (giftWrap == null) "ADD GIFT WRAP" else "EDIT MESSAGE"), "link" to "/customize"),
        ),
        "banner" to mapOf("layout" to "1-col-medium-strip-banner", "image" to image("bag-offer"), "link" to "/fn/bp?action=offer-video&videoId=$offerVideo"),
        "memberShipOffer" to if (membership != null || lines.isEmpty()) null else mapOf(
            "layout" to "membership", "link" to "/membershipPopup?source=bag",
            "foreground" to mapOf("texts" to listOf(mapOf("text" to "Become a member", "subtext" to "Free delivery on every order"))),
        ),
        "offer" to mapOf("layout" to "offer", "link" to "/op", "foreground" to mapOf("texts" to listOf(mapOf("text" to "View all offers")))),
        "shareButton" to if (lines.isEmpty()) null else mapOf("text" to "Share", "icon" to image("share"), "link" to "/fn/bp?action=cart-share"),
        "items" to lines.map { line ->
            mapOf(
                "image" to image(line.sku),
                "title" to line.title,
                "variant" to listOf(mapOf("layout" to "size", "title" to "Size: ${line.size}", "image" to "")),
                "price" to text(rupees(line.price * line.quantity)),
                "mrp" to text(rupees(line.mrp * line.quantity), "#757575"),
                "link" to "/dp?sku=${line.sku}",
                "quantity" to line.quantity,
                "delete" to mapOf("icon" to image("delete"), "link" to "/fn/bp?action=alert-popup&sku=${line.sku}"),
                "quantityChange" to mapOf(
                    "add" to mapOf("icon" to image("plus"), "link" to if (line.quantity < maxQuantity) "/fn/bp/quantity?action=post&sku=${line.sku}&size=${line.size}&change=1" else null),
                    "sub" to mapOf("icon" to image("minus"), "link" to if (line.quantity > 1) "/fn/bp/quantity?action=post&sku=${line.sku}&size=${line.size}&change=-1" else null),
                ),
            )
        },
        "costing" to mapOf(
            "header" to text("Price details"),
            "feed" to priceRows(),
            "footer" to row("Total", rupees(total)),
        ),
        "cta" to if (count == 0) null else mapOf("text" to "PROCEED TO CHECKOUT", "link" to if (deliveryAddress(call) == null) "/map?f=get" else "/osp", "color" to "#20A87E"),
        "ctaFooter" to row("Total", rupees(total)),
        "offerContent" to mapOf(
            "coupon" to mapOf(
                "text" to "Coupons",
                "header" to mapOf(
                    "title" to text("Have a coupon code?"),
                    "field" to appliedCoupon.let { applied ->
                        if (applied == null) mapOf("value" to "Enter coupon code", "active" to true,
                            "button" to mapOf("text" to "APPLY", "link" to "/fn/bp/coupon?action=post&code={value}"))
                        else mapOf("value" to applied.code, "active" to false, "message" to "${applied.code} applied",
                            "button" to mapOf("text" to "REMOVE", "link" to "/fn/bp/coupon/remove?action=post"))
                    },
                ),
                "content" to mapOf(
                    "title" to text("Available coupons"),
                    "feed" to coupons.map { couponItem(it) },
                ),
            ),
        ),
        "voucherContent" to mapOf(
            "header" to mapOf("layout" to "offer", "title" to text(redeemedCard?.let { "Gift card ${it.code} applied" } ?: "Redeem a gift card"),
                "foreground" to mapOf("texts" to listOf(mapOf("text" to (redeemedCard?.let { "Gift card ${it.code} applied" } ?: "Redeem a gift card"))))),
            "panel" to mapOf(
                "title" to text("Gift card"),
                "voucherCodeField" to mapOf("value" to "Card number"),
                "voucherPinField" to mapOf("value" to "PIN"),
                "button" to mapOf("text" to "APPLY", "link" to "/fn/bp/voucher?action=validatevoucher"),
                "active" to (redeemedCard == null),
                "voucherApplied" to (redeemedCard != null),
            ),
        ),
    )

    /** The membership sheet: the plans, the perks, the plan in the bag with its total, and the CTA that adds the first plan to the bag */
    private fun membershipPopup(): Map<String, Any?> = mapOf(
        "plans" to mapOf(
            "title" to text("Choose your plan"),
            "description" to "Free delivery on every order and early access to every sale, from ${rupees(plans.minOf { it.third })}",
            "feed" to plans.map { (id, name, price) ->
                mapOf("title" to text(name), "description" to text("Renews at ${rupees(price)}"), "price" to text(rupees(price)), "background" to "#E8F5E9", "link" to "/fn/bp/membership?action=post&plan=$id")
            },
            "footer" to mapOf("value" to (membership?.let { "${it.second} is in your bag" } ?: "No plan in your bag yet"), "suffix" to "Bag total ${rupees(total)}"),
        ),
        "perks" to listOf(
            mapOf("title" to text("Free delivery"), "value" to text("On every order")),
            mapOf("title" to text("Early access"), "value" to text("To every sale")),
        ),
        "cta" to if (membership == null) mapOf("text" to "ADD ${plans.first().second.uppercase()} TO BAG", "link" to "/fn/bp/membership?action=post&plan=${plans.first().first}", "color" to "#20A87E")
            else mapOf("text" to "ADDED TO BAG", "color" to "#20A87E"),
    )

    /**
     * The membership alerts, from the plan in the bag: auto-added (the first plan, when the bag has none), added
     * (none in the bag: nothing to tell), and the price of the plan in the bag, or else of the first, in three payments.
     */
    private fun membershipAlert(tag: String): MockResponse {
        val plan = membership ?: when (tag) {
            "alertMembershipAutoAdd" -> plans.first().also { membership = it }
            "alertMembershipSuccess" -> return error(404, "no membership in the bag")
            else -> plans.first()
        }
        val (title, line) = when (tag) {
            "alertMembershipAutoAdd" -> "${plan.second} added" to "We added ${plan.second} (${rupees(plan.third)}) to your bag: free delivery on this order and every order after."
            "alertMembershipSuccess" -> "Welcome to ${plan.second}" to "Free delivery and early access to every sale are yours from this order on."
            else -> "Pay in 3 easy payments" to "${plan.second}: 3 payments of ${rupees((plan.third + 2) / 3)}, the first one today."
        }
        return ok(mapOf("feed" to listOf(
            mapOf("layoutType" to "top-image-centered", "layoutContent" to mapOf("image" to image("membership"))),
            mapOf("layoutType" to "text-spaced-between-vertical", "layoutContent" to mapOf("text" to listOf(title, line))),
            mapOf("layoutType" to "vertical-stacked-cta", "layoutContent" to mapOf(
                "primaryButton" to mapOf("text" to "GOT IT", "link" to "/fn/internal?action=hide-bottom-sheet", "color" to "#20A87E"),
                "secondaryButton" to mapOf("text" to "VIEW BAG", "link" to "/bp?refresh=true", "color" to "#FFFFFF"),
            )),
        )))
    }

    private fun giftWrapInfo(): Map<String, Any?> = mapOf(
        "info" to mapOf("title" to "Gift wrap", "description" to listOf("Your order comes in a gift box for ${rupees(giftWrapFee)}.", "Prices stay off the invoice in the box.")),
        "giftWrapSteps" to mapOf(
            "title" to text("How it works"),
            "feed" to listOf(
                mapOf("title" to text("Add gift wrap"), "description" to "Tap ADD GIFT WRAP in your bag", "icon" to image("step-1")),
                mapOf("title" to text("Write a message"), "description" to "We print it on a card in the box", "icon" to image("step-2")),
            ),
        ),
        "closeIcon" to mapOf("icon" to image("close"), "link" to "/fn/internal?action=close-popup"),
    )

    /** The gift message form: recipient and sender (required) and the message, filled with what was saved */
    private fun giftWrapForm(): Map<String, Any?> {
        fun field(key: String, hint: String, value: String?, required: Boolean) = mapOf(
            "key" to key, "value" to value, "placeHolder" to hint, "label" to hint, "required" to required,
            "validation" to mapOf("link" to giftWrapFieldLink(key), "valid" to true),
        )
        return mapOf(
            "includeGiftWrap" to true,
            "heading" to text("Add a gift message"),
            "subHeading" to text("Printed on a card in the box"),
            "fields" to listOf(
                field("recipientName", "Recipient's name", giftWrap?.recipientName, true),
                field("senderName", "Your name", giftWrap?.senderName, true),
                field("message", "Message", giftWrap?.message, false),
            ),
            "skipMessage" to mapOf("title" to text("SKIP MESSAGE"), "link" to "/fn/giftwrap?action=giftwrapform-skipmessage"),
            "button" to mapOf("title" to text("SAVE"), "link" to "/fn/giftwrap?action=giftwrapform-submit"),
            "closeIcon" to mapOf("icon" to image("close"), "link" to "/fn/internal?action=close-popup"),
        )
    }

    /** Where a field of the gift-wrap form checks what was typed in it */
    private fun giftWrapFieldLink(key: String) = "/fn/giftwrap/validate?action=get&field=$key&value={fieldValue}"

    /** A field of the gift-wrap form checked as it is typed: the value, and whether a name is missing */
    private fun validateGiftWrapField(key: String, value: String): MockResponse {
        val error = if (key != "message" && value.isBlank()) "Enter a name" else null
        return ok(mapOf("indexId" to "customize", "updateId" to key, "state" to mapOf(
            "value" to value, "validation" to mapOf("link" to giftWrapFieldLink(key), "valid" to (error == null), "errorText" to error),
        )))
    }

    /** Adds gift wrap; with a message both names are required */
    private fun saveGiftWrap(form: Map<String, Any?>): MockResponse {
        val withMessage = form["includeGiftWrap"] != false
        val recipient = (form["recipientName"] as String?)?.trim()?.takeIf { it.isNotEmpty() }
        val sender = (form["senderName"] as String?)?.trim()?.takeIf { it.isNotEmpty() }
        if (withMessage && (recipient == null || sender == null)) {
            return ok(mapOf("indexId" to "customize", "updateId" to "form", "redirects" to listOf("/fn/internal?action=snackbar-error&text=Enter+both+names")))
        }
        giftWrap = if (withMessage) GiftWrap(recipient, sender, (form["message"] as String?)?.trim()) else GiftWrap(null, null, null)
        return ok(mapOf("indexId" to "bp", "updateId" to "giftwrap", "redirects" to listOf("/fn/internal?action=close-popup", "/bp?refresh=true")))
    }

    /** The offers page: the coupons tab (code field and the coupons for this bag) and the offers tab */
    private fun offersPage(): Map<String, Any?> = mapOf(
        "text" to "Offers",
        "feed" to listOf(
            mapOf(
                "id" to "0", "text" to "Coupons", "layout" to "coupons",
                "header" to mapOf(
                    "title" to text("Have a coupon code?"),
                    "field" to mapOf("value" to "Enter coupon code", "active" to true,
                        "button" to mapOf("text" to "APPLY", "link" to "/fn/bp/coupon?action=post&code={value}&tab=0")),
                ),
                "content" to mapOf("title" to text("Available coupons"), "feed" to coupons.map { couponItem(it, "&tab=0") }),
            ),
            mapOf(
                "id" to "1", "text" to "Bank offers", "layout" to "offers",
                "content" to mapOf(
                    "title" to text("Bank offers"),
                    "feed" to listOf(mapOf("id" to "hdfc", "text" to mapOf("text" to "10% instant discount with HDFC Bank cards"), "subtext" to "On orders of ₹2,999 or more")),
                ),
            ),
        ),
    )

    /** One coupon of the list: its code, what it gives, and APPLY while the bag reaches its minimum */
    fun couponItem(coupon: Coupon, linkExtra: String = ""): Map<String, Any?> = mapOf(
        "id" to coupon.code,
        "couponCode" to coupon.code,
        "active" to (subtotal >= coupon.minTotal && appliedCoupon != coupon),
        "text" to mapOf("text" to coupon.code),
        "subtext" to coupon.text,
        "leftSecondaryButton" to mapOf("text" to coupon.code, "link" to "/fn/bp/coupon?action=post&code=${coupon.code}$linkExtra"),
        "rightSecondaryButton" to mapOf(
            "text" to if (appliedCoupon == coupon) "APPLIED" else "APPLY",
            "link" to if (subtotal >= coupon.minTotal && appliedCoupon != coupon) "/fn/bp/coupon?action=post&code=${coupon.code}$linkExtra" else null,
        ),
    )

    /** The price rows: list price, discount on it, coupon, delivery, gift card */
    fun priceRows(): List<Map<String, Any?>> = listOfNotNull(
        row("Bag total", rupees(mrpTotal)),
        row("Discount", "-" + rupees(mrpTotal - subtotal)),
        appliedCoupon?.let { row("Coupon (${it.code})", "-" + rupees(couponDiscount)) },
        row("Delivery", if (delivery == 0) "FREE" else rupees(delivery)),
        giftWrap?.let { row("Gift wrap", rupees(wrapping)) },
        membership?.let { row(it.second, rupees(it.third)) },
        redeemedCard?.let { row("Gift card", "-" + rupees(giftCardUsed)) },
    )

    private fun row(title: String, value: String) = mapOf("title" to text(title), "value" to text(value))

    private fun text(text: String, color: String = "#212121") = mapOf("text" to text, "color" to color)

    companion object {
        /** ₹1,299; a deduction -₹747 */
        fun rupees(amount: Int): String = (if (amount < 0) "-₹" else "₹") + "%,d".format(Math.abs(amount))
    }
}

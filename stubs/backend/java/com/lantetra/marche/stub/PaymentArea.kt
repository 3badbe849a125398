package com.lantetra.marche.stub

import com.lantetra.marche.stub.StandInBackend.Companion.error
import com.lantetra.marche.stub.StandInBackend.Companion.ok
import okhttp3.mockwebserver.MockResponse
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The store endpoints of payment selection and input, gateway hand-off, order status and checkout status.
 *
 * Orders are made from the bag ([bag]: name and price of each item, which the bag's area keeps) by POST /fn/order/new
 * and wait for their payment; the gateways stand here too, each on its own path: PayU (/payu/_payment, then the
 * store's surl/furl /fn/payu/response), Paytm (/theia/api/v1/showPaymentPage, where its callback URL points),
 * CRED (the app approves a tracking id: [credApprove]) and BharatX (its checkout page /bharatx/checkout, whose form
 * posts the user's choice back and leads to the order's checkout status). A gateway marks a payment paid only for
 * what it was handed (a card that passes its checks, a known UPI handle or bank, the order's own Paytm or BharatX
 * token); the checkout status page shows what the store has recorded for the order.
 */
class PaymentArea(private val signedInPhone: (StandInBackend.Call) -> String?) : StandInBackend.Area {

    /** Name and price (rupees) of each item in the bag */
    var bag: () -> List<Pair<String, Int>> = { emptyList() }

    /** The bag's lines and its plan, as the order made now records them */
    var lines: () -> List<Line> = { emptyList() }

    /** Where the order made by the call goes: name and full address (null: none chosen) */
    var address: (StandInBackend.Call) -> String? = { null }

    /** Runs when an order is confirmed (paid, or cash on delivery): the bag's area empties the bag, and a signed-in user's orders record it */
    var ordered: (Order) -> Unit = {}

    enum class Status { AWAITING_PAYMENT, PAID, FAILED, CONFIRMED }

    /** One line of an order: sku, title, price of one, quantity */
    class Line(val sku: String, val title: String, val price: Int, val quantity: Int)

    class Order(
        val id: String,
        val mode: String,
        var method: String,
        val items: List<Pair<String, Int>>,
        val txnId: String,
        val token: String,
        /** The signed-in user who made it (null: a guest) */
        val phone: String? = null,
        /** The bag's lines (the plan one of them) and the address chosen, as they stood when it was made */
        val lines: List<Line> = emptyList(),
        val address: String? = null,
    ) {
        val amount: Int get() = items.sumOf { it.second }
        @Volatile var status = Status.AWAITING_PAYMENT
    }

    private val numbers = AtomicInteger(1000)

    /** The orders made, by id */
    val orders = ConcurrentHashMap<String, Order>()

    /** The order each CRED tracking id belongs to */
    private val credTracking = ConcurrentHashMap<String, String>()

    /** The payment options: code, title, text, link (the selection page lists them in this order) */
    private val methods = listOf(
        listOf("card", "Credit / Debit card", "Visa, MasterCard, RuPay", "/pip?type=card"),
        listOf("upi", "UPI", "Pay with any UPI app", "/pip?type=upi"),
        listOf("HDFC", "HDFC Bank", "Net banking", "/fn/osp?action=nb&code=HDFC&pay=__detail__"),
        listOf("ICICI", "ICICI Bank", "Net banking", "/fn/osp?action=nb&code=ICICI&pay=__detail__"),
        listOf("PAYTM", "Paytm", "Paytm wallet and UPI", "/fn/osp?action=paytm&code=PAYTM&pay=__detail__"),
        listOf("CRED", "CRED pay", "Pay with the CRED app", "/fn/osp?action=credpay&code=CRED&pay=__detail__"),
        listOf("AMZPAY", "Amazon Pay", "Wallet", "/fn/osp?action=wallet&code=AMZPAY&pay=__detail__"),
        listOf("BHARATX", "BharatX pay later", "Pay in 3 parts", "/fn/osp?action=bharatx&code=BHARATX&pay=__detail__"),
        listOf("cod", "Cash on delivery", "Pay when the order arrives", "/pip?type=cod"),
    )

    private val banks = setOf("HDFC", "ICICI", "AMZPAY", "BNPL", "EMI")
    private val upiHandles = setOf("okaxis", "oksbi", "okicici", "ybl", "paytm")

    /** Card numbers that the card's bank declines */
    val declinedCards = setOf("4000000000000002")

    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        call.method == "GET" && call.path == "/psp/v2" -> ok(selectionPage())
        call.method == "GET" && call.path == "/pip/v2" -> inputPage(call.param("type"))
        call.method == "POST" && call.path == "/fn/card/validate" -> ok(
            mapOf("indexId" to "pip", "updateId" to "card", "state" to mapOf("image" to cardBrand(call.json["cardNo"] as String?)?.let { "${base(call)}img/card-$it.png" }))
        )
        call.method == "POST" && call.path == "/fn/order/new" -> newOrder(call)
        call.method == "POST" && call.path == "/payu/_payment" -> payu(call)
        call.method == "POST" && call.path == "/fn/payu/response" -> {
            val order = orders.values.firstOrNull { it.txnId == form(call.body)["txnid"] }
            MockResponse().setResponseCode(200).setBody(order?.let { "/csp?f=oid~${it.id}" } ?: "/csp?f=")
        }
        call.method == "POST" && call.path == "/theia/api/v1/showPaymentPage" -> paytm(call)
        call.path == "/bharatx/checkout" -> orders[call.param("oid")]?.let { if (call.method == "GET") bharatXPage(it) else bharatX(it, form(call.body)) }
            ?: error(404, "no such order")
        call.method == "GET" && call.path.startsWith("/payment-processing/") -> credOrder(call.path.substringAfterLast('/'))
            ?.let { ok(processingPage()) } ?: error(404, "no such payment")
        call.method == "POST" && call.path == "/credpay/order-status" -> credOrder(call.json["tracking_id"] as String?)
            ?.let { credStatus(call.json["tracking_id"] as String, it) } ?: error(404, "no such payment")
        call.method == "GET" && call.path == "/csp" -> checkoutStatus(call)
        else -> null
    }

    /** The CRED app approves the payment of a tracking id (the user paid in the app) */
    fun credApprove(trackingId: String) {
        credOrder(trackingId)?.let { it.status = Status.PAID; ordered(it) }
    }

    private fun base(call: StandInBackend.Call) = "http://${call.header("Host")}/"

    private fun selectionPage(): Map<String, Any?> = mapOf(
        "title" to mapOf("text" to "Choose a payment method", "color" to "#212121"),
        "pageHeading" to "Payment",
        "feed" to methods.map { (code, title, text, link) ->
            mapOf(
                "identifier" to code,
                "title" to mapOf("text" to title, "color" to "#212121"),
                "description" to listOf(mapOf("text" to text, "color" to "#757575")),
                "link" to link,
                "active" to true,
            )
        },
        "viewMore" to mapOf("text" to "View more", "link" to "/fn/psp?action=view-more"),
    )

    private fun inputPage(type: String?): MockResponse = when (type) {
        "card" -> ok(
            mapOf(
                "title" to mapOf("text" to "Card details"), "pageHeading" to "Pay by card", "layout" to "card",
                "subtitle" to mapOf("text" to "We accept Visa, MasterCard and RuPay"),
                "cta" to mapOf("text" to "CONTINUE", "link" to "/fn/osp?action=card&pay=__detail__"),
            )
        )
        "upi" -> ok(
            mapOf(
                "title" to mapOf("text" to "UPI"), "pageHeading" to "Pay by UPI", "layout" to "upi",
                "cta" to mapOf("text" to "CONTINUE", "link" to "/fn/osp?action=upi&pay=__detail__"),
            )
        )
        "cod" -> ok(
            mapOf(
                "title" to mapOf("text" to "Cash on delivery"), "pageHeading" to "Cash on delivery", "layout" to "cod",
                "feed" to listOf(
                    mapOf("identifier" to "cod", "title" to mapOf("text" to "Pay in cash or by UPI when the order arrives"), "active" to true),
                ),
                "cta" to mapOf("text" to "CONTINUE", "link" to "/fn/osp?action=cod&pay=__detail__"),
            )
        )
        else -> error(404, "no payment input of type $type")
    }

    private fun cardBrand(number: String?): String? = number?.filter { it.isDigit() }?.let {
        when {
            it.startsWith("4") -> "visa"
            it.length >= 2 && it.substring(0, 2).toInt() in 51..55 -> "mastercard"
            it.startsWith("60") || it.startsWith("65") || it.startsWith("81") || it.startsWith("82") -> "rupay"
            else -> null
        }
    }

    private fun newOrder(call: StandInBackend.Call): MockResponse {
        val items = bag()
        if (items.isEmpty()) return error(400, "Your bag is empty")
        val mode = call.json["paymentMode"] as String? ?: return error(400, "no payment mode")
        // an order without a payment (digital) only when nothing is left to pay; a card's BIN is its first six digits
        if (mode == "digital" && items.sumOf { it.second } > 0) return error(400, "Choose how to pay")
        if ((call.json["cardNumber"] as String?)?.matches(Regex("\\d{6}")) == false) return error(400, "invalid card BIN")
        @Suppress("UNCHECKED_CAST")
        val details = call.json["paymentDetails"] as Map<String, Any?>?
        val number = numbers.incrementAndGet()
        val order = Order("$number", mode, details?.get("pg") as String? ?: mode, items, "txn$number", "tkn-$number-${System.nanoTime()}", signedInPhone(call), lines(), address(call))
        orders[order.id] = order
        val csp = "/csp?f=oid~${order.id}"
        val base = base(call)
        val parameters: Map<String, Any?> = when (mode) {
            "PAYU" -> mapOf(
                "key" to "stand-in-key", "txnid" to order.txnId, "amount" to "${order.amount}", "productinfo" to "order ${order.id}",
                "requestUrl" to "${base}payu/_payment",
                "query" to "key=stand-in-key&txnid=${order.txnId}&amount=${order.amount}&surl=${base}fn/payu/response" +
                    "&furl=${base}fn/payu/response&pg=__pg__&bankcode=__bankcode__&ccnum=__ccnum__&ccname=__ccname__" +
                    "&ccvv=__ccvv__&ccexpmon=__ccexpmon__&ccexpyr=__ccexpyr__&vpa=__vpa__",
            )
            "COD", "digital" -> mapOf("redirect" to csp).also { order.status = Status.CONFIRMED; ordered(order) }
            "PAYTM" -> mapOf(
                "mid" to "STANDIN0001", "orderId" to order.id, "amount" to "${order.amount}", "txnToken" to order.token,
                "callbackUrl" to "${base}fn/paytm/callback?orderId=${order.id}",
            )
            "credpay" -> {
                credTracking[order.token] = order.id
                mapOf(
                    "orderId" to order.id, "trackingId" to order.token, "credAppPresent" to call.json["credAppPresent"],
                    "intent" to "credpay://checkout?trackingId=${order.token}",
                )
            }
            "bharatx" -> mapOf("redirect" to "${base}bharatx/checkout?oid=${order.id}")
            else -> return error(400, "unknown payment mode $mode")
        }
        return ok(mapOf("paymentParameters" to parameters, "order" to mapOf("orderId" to order.id)))
    }

    /** PayU: pays the order of the transaction with what the app handed over, answers the transaction */
    private fun payu(call: StandInBackend.Call): MockResponse {
        val form = form(call.body)
        val order = orders.values.firstOrNull { it.txnId == form["txnid"] } ?: return error(400, "unknown transaction")
        // the method the app hands PayU (its paymentDetails are empty for PayU orders): CC, upi, NB, CASH, ...
        form["pg"]?.takeIf { it.isNotEmpty() }?.let { order.method = it }
        val paid = order.status == Status.AWAITING_PAYMENT && form["amount"] == "${order.amount}" && when (form["pg"]) {
            "CC" -> luhn(form["ccnum"].orEmpty()) && form["ccnum"].orEmpty() !in declinedCards && notExpired(form["ccexpmon"], form["ccexpyr"])
            "upi", "UPI" -> form["vpa"].orEmpty().substringAfter('@', "") in upiHandles
            else -> form["bankcode"] in banks
        }
        if (order.status == Status.AWAITING_PAYMENT) order.status = if (paid) Status.PAID else Status.FAILED
        if (paid) ordered(order)
        return StandInBackend.json(
            200, mapOf("status" to if (paid) "success" else "failure", "txnid" to order.txnId, "amount" to "${order.amount}", "mihpayid" to "payu${order.id}")
        )
    }

    /** Paytm: the order's own token pays it */
    private fun paytm(call: StandInBackend.Call): MockResponse {
        val order = orders[call.param("orderId")] ?: return error(400, "unknown order")
        val paid = order.status == Status.AWAITING_PAYMENT && form(call.body)["txnToken"] == order.token
        if (paid) { order.status = Status.PAID; ordered(order) }
        return StandInBackend.json(
            200, mapOf("STATUS" to if (paid) "TXN_SUCCESS" else "TXN_FAILURE", "ORDERID" to order.id, "TXNAMOUNT" to "${order.amount}")
        )
    }

    /** BharatX's checkout page: the order's amount and a form that posts the order's token with PAY or CANCEL */
    private fun bharatXPage(order: Order): MockResponse = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody(
            """<html><body><h1>BharatX pay later</h1><p>Order ${order.id}: ${BagArea.rupees(order.amount)} in 3 parts</p>
            <form method="post" action="/bharatx/checkout?oid=${order.id}"><input type="hidden" name="token" value="${order.token}">
            <button name="decision" value="pay">PAY</button> <button name="decision" value="cancel">CANCEL</button></form></body></html>"""
        )

    /** BharatX: the order's own token with PAY pays it, anything else fails it; the page goes on to the checkout status */
    private fun bharatX(order: Order, form: Map<String, String>): MockResponse {
        if (order.status == Status.AWAITING_PAYMENT) {
            val paid = form["token"] == order.token && form["decision"] == "pay"
            order.status = if (paid) Status.PAID else Status.FAILED
            if (paid) ordered(order)
        }
        return MockResponse().setResponseCode(302).setHeader("Location", "/csp?f=oid~${order.id}")
    }

    private fun credOrder(trackingId: String?): Order? = credTracking[trackingId]?.let { orders[it] }

    private fun processingPage(): Map<String, Any?> = mapOf(
        "pageTitle" to "Payment",
        "title" to mapOf("text" to "Waiting for your payment", "color" to "#212121"),
        "description" to mapOf("text" to "Approve the payment in the CRED app", "color" to "#757575"),
        "warningText" to mapOf("text" to "Please do not press back", "color" to "#D32F2F"),
        "timer" to 600,
        "counterSecond" to 10,
    )

    /** The payment's state; once it is settled, the server redirects to the order's checkout status */
    private fun credStatus(trackingId: String, order: Order): MockResponse = StandInBackend.json(200, mapOf(
        "success" to true,
        "meta" to mapOf("redirects" to if (order.status == Status.AWAITING_PAYMENT) emptyList() else listOf("/csp?f=oid~${order.id}")),
        "data" to credState(trackingId, order),
    ))

    private fun credState(trackingId: String, order: Order): Map<String, Any?> = mapOf(
        "tracking_id" to trackingId,
        "reference_id" to order.id,
        "state" to when (order.status) {
            Status.PAID -> "COMPLETED"
            Status.FAILED -> "FAILED"
            else -> "PENDING"
        },
        "amount" to mapOf("currency" to "INR", "value" to order.amount.toDouble()),
        "user" to mapOf("user_id" to "guest"),
    )

    private fun checkoutStatus(call: StandInBackend.Call): MockResponse {
        val id = call.param("f")?.substringAfter("oid~")
        val order = orders[id] ?: return StandInBackend.notFound("Order not found", "No order $id")
        val (title, text) = when (order.status) {
            Status.PAID, Status.CONFIRMED -> "Order placed" to "Your order ${order.id} is confirmed"
            Status.FAILED -> "Payment failed" to "The payment for order ${order.id} did not go through"
            Status.AWAITING_PAYMENT -> "Payment pending" to "We are waiting for the payment of order ${order.id}"
        }
        // nulls written: a settled order has no refresh link (left out, the app would take its model's default link)
        return ok(
            mapOf(
                "title" to mapOf("text" to title, "color" to "#212121"),
                "subtitle" to mapOf("text" to text, "color" to "#757575"),
                "order" to mapOf(
                    "text" to "Order ${order.id}",
                    "feed" to order.items.map { (name, price) ->
                        mapOf("title" to mapOf("text" to name), "value" to mapOf("text" to BagArea.rupees(price)))
                    },
                ),
                "button" to mapOf("text" to "CONTINUE SHOPPING", "link" to "/hp"),
                "paymentMethod" to mapOf("title" to mapOf("text" to "Payment method"), "value" to mapOf("text" to order.method)),
                "affiliate" to mapOf(
                    "orderId" to order.id, "grandTotal" to order.amount.toDouble(), "paymentMethod" to order.method,
                    "currencyCode" to "INR", "financialStatus" to order.status.name.lowercase(), "feed" to emptyList<Any>(),
                ),
                "needHelp" to mapOf("text" to "Need help?", "link" to "/hcp"),
                "orderDetail" to mapOf("text" to "View my orders", "link" to "/olp"),
                "refresh" to if (order.status == Status.AWAITING_PAYMENT) "/fn/csp?f=oid~${order.id}&action=refresh&delay=3000" else null,
            ),
            nulls = true,
        )
    }

    private fun form(body: String): Map<String, String> = body.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun luhn(digits: String): Boolean {
        if (digits.length < 12 || !digits.all { it.isDigit() }) return false
        return digits.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0
    }

    private fun notExpired(month: String?, year: String?): Boolean {
        val m = month?.toIntOrNull() ?: return false
        val y = year?.toIntOrNull() ?: return false
        val now = java.time.YearMonth.now()
        return m in 1..12 && !java.time.YearMonth.of(y, m).isBefore(now)
    }
}

/*
 * Serves the store's order, review, cancellation, help, support, membership and corporate-gifting
 * requests from in-memory state: answer picks a handler by HTTP method and path and returns null
 * for any call it does not match. Orders, requests, tickets, uploads, support drafts, help
 * feedback and enquiries live in lists and maps on the instance, and default order ids, request
 * ids and ticket ids all come from one shared counter. Order endpoints go through withOrder, which
 * answers 401 without a signed-in phone and looks for the order only among that phone's orders.
 * place seeds orders newest first, and plans, membership and addToBag are set from outside; plans
 * must not be empty when the membership endpoints run, since they fall back to plans.first().
 * Support form values sent for validation are kept per phone, or per x-guest-id header, until a
 * submit that passes every field check removes them.
 */
package com.lantetra.marche.stub

import com.lantetra.marche.stub.StandInBackend.Companion.error
import com.lantetra.marche.stub.StandInBackend.Companion.ok
import okhttp3.mockwebserver.MockResponse
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The store endpoints of orders, order details, tracking, cancellations, ratings, help center, support, corporate enquiries and membership.
 * Orders belong to the signed-in user (the phone number in the id token the request carries as a bearer token);
 * [place] records one, as checkout does.
 */
class OrdersArea(private val signedInPhone: (StandInBackend.Call) -> String?) : StandInBackend.Area {

    class Item(val sku: String, val name: String, val price: Int, var quantity: Int = 1) {
        /** Ordered, Cancelled or Return requested */
        var status: String = "Ordered"
        var rating: Int = 0
        var selected: Boolean = false
        /** The review's title and text, once written, and the names of its photos */
        var review: Pair<String, String>? = null
        var reviewImages: List<String> = emptyList()
    }

    class Order(val id: String, val phone: String, val date: String, val items: List<Item>) {
        /** Placed, Shipped, Delivered: where the shipment is */
        var stage: Int = 0
        /** As checkout placed it: the rows charged (title, amount; null: its items'), how it is paid, where it goes (null: the phone) */
        var charged: List<Pair<String, Int>>? = null
        var paidBy = "Paid online"
        var shipTo: String? = null
        val total: Int get() = charged?.sumOf { it.second } ?: items.sumOf { it.price * it.quantity }
        val cancelled: Boolean get() = items.all { it.status == "Cancelled" }
    }

    /** A cancellation or return request: the order, the items, the reason and what the user asked for */
    class Request(val id: String, val order: Order, val skus: List<String>, val reason: String?, val action: String?)

    val orders = CopyOnWriteArrayList<Order>()
    val requests = CopyOnWriteArrayList<Request>()
    private val ids = AtomicInteger(1000)

    /** Records an order of [items] (sku, name, price) for the user with [phone], newest first */
    fun place(phone: String, vararg items: Triple<String, String, Int>, date: String = "12 Dec 2026", id: String = "OD${ids.incrementAndGet()}"): Order =
        Order(id, phone, date, items.map { (sku, name, price) -> Item(sku, name, price) })
            .also { orders.add(0, it) }

    private val pageSize = 5
    private val tabs = listOf("all" to "All orders", "open" to "Open", "cancelled" to "Cancelled")

    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        call.method == "GET" && call.path == "/olp/header" -> signedIn(call) { ok(ordersHeader(call.param("tab") ?: "all")) }
        call.method == "GET" && call.path == "/olp/content" -> signedIn(call) { phone ->
            ok(ordersPage(phone, call.param("tab") ?: "all", call.param("page")?.toIntOrNull() ?: 0))
        }
        call.method == "GET" && call.path == "/odp/v2" ->
            withOrder(call, StandInBackend.notFound("Order not found", "No order ${call.param("orderId")}")) { ok(orderDetails(it)) }
        call.path == "/fn/order/select" -> withOrder(call) { order ->
            val index = call.param("index")?.toIntOrNull() ?: -1
            val item = order.items.getOrNull(index) ?: return@withOrder error(400, "no item $index")
            if (item.status == "Ordered") item.selected = !item.selected
            ok(mapOf("indexId" to "$index", "updateId" to "checkbox", "state" to mapOf("checkbox" to checkbox(order, index))))
        }
        call.method == "POST" && call.path == "/fn/order/rating" -> withOrder(call) { order ->
            val item = order.items.firstOrNull { it.sku == call.param("sku") } ?: return@withOrder error(400, "no item")
            val rating = (call.json["rating"] as? String)?.toFloatOrNull()?.toInt()
                ?: return@withOrder error(400, "no rating")
            item.rating = rating
            // from order details the user goes on to write a review; on the rating page the rating is just kept
            ok(mapOf("redirects" to if (call.param("page") == "orp") emptyList() else listOf("/orp?orderId=${order.id}&sku=${item.sku}")))
        }
        call.method == "GET" && call.path == "/orp" -> withOrder(call) { order ->
            order.items.firstOrNull { it.sku == call.param("sku") }?.let { ok(ratingPage(order, it)) } ?: error(404, "no item")
        }
        call.method == "POST" && call.path == "/fn/order/review" -> withOrder(call) { order ->
            val item = order.items.firstOrNull { it.sku == call.param("sku") } ?: return@withOrder error(400, "no item")
            val title = (call.json["title"] as? String)?.trim().orEmpty()
            val feedback = (call.json["feedback"] as? String)?.trim().orEmpty()
            if (title.isEmpty() || feedback.isEmpty()) return@withOrder error(400, "write a title and a review")
            (call.json["rating"] as? String)?.toFloatOrNull()?.let { item.rating = it.toInt() }
            item.review = title to feedback
            item.reviewImages = (call.json["objectsNames"] as? List<*>)?.map { it.toString() }.orEmpty()
            ok(mapOf("redirects" to listOf("/fn/internal?action=snackbar&text=Thanks+for+your+review", "/odp?orderId=${order.id}&refresh=true")))
        }
        call.method == "GET" && call.path == "/fn/order/invoice" -> withOrder(call) { order ->
            ok(mapOf("orderId" to order.id, "buffer" to listOf(mapOf("type" to "Buffer", "data" to invoice(order).map { it.toInt() and 0xFF }))))
        }
        call.method == "GET" && call.path == "/top" -> withOrder(call) { ok(tracking(it, "http://${call.header("Host")}/")) }
        call.method == "GET" && call.path == "/oop" -> withOrder(call) { ok(cancellationPage(it)) }
        call.method == "POST" && call.path == "/fn/order/operation" -> withOrder(call) { order ->
            val chosen = (call.json["suborderIndex"] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() }.orEmpty()
            val items = cancellable(order).filterIndexed { index, _ -> index in chosen }
            if (items.isEmpty()) return@withOrder error(400, "choose the items to ${operation(order)}")
            val request = cancel(
                order, items,
                (call.json["reasonIndex"] as? Number)?.let { reasons.getOrNull(it.toInt()) },
                (call.json["actionIndex"] as? Number)?.let { refunds.getOrNull(it.toInt()) },
            )
            ok(mapOf("redirects" to listOf("/oosp?orderId=${order.id}&requestId=${request.id}&transient=true")))
        }
        call.method == "GET" && call.path == "/oosp" -> StandInBackend.notFound("Request not found", "No request ${call.param("requestId")}").let { missing ->
            withOrder(call, missing) { order ->
                requests.firstOrNull { it.id == call.param("requestId") && it.order == order }?.let { ok(cancellationStatus(it)) } ?: missing
            }
        }
        call.method == "GET" && call.path == "/hcp/v3" -> ok(helpCenter())
        call.method == "GET" && call.path == "/hcdp" -> helpTopics.firstOrNull { it.id == call.param("topic") }
            ?.let { ok(helpTopic(it)) } ?: StandInBackend.notFound("Topic not found", "No help topic ${call.param("topic")}")
        call.path == "/fn/help/feedback" -> {
            helpFeedback += (call.param("topic") ?: "") to (call.param("helpful") == "true")
            ok(mapOf("indexId" to "hcdp", "updateId" to "feedback", "redirects" to listOf("/fn/internal?action=snackbar&text=Thanks+for+your+feedback")))
        }
        call.method == "GET" && call.path == "/sfp/v2" -> ok(supportPage(call, draft(call)))
        call.method == "GET" && call.path == "/glp" -> signedIn(call) { phone ->
            ok(mapOf(
                "title" to text("Select an order"),
                "feed" to orders.filter { it.phone == phone }.map {
                    mapOf("text" to "${it.id} \u00B7 ${it.items.first().name}", "link" to "/sfp?orderId=${it.id}&refresh=true")
                },
            ))
        }
        call.path == "/fn/support/validate" -> {
            val field = call.param("field") ?: ""
            val value = call.param("value") ?: ""
            draft(call)[field] = value
            ok(mapOf("indexId" to "sfp", "updateId" to field, "state" to mapOf("validation" to validation(call, field, value))))
        }
        call.method == "POST" && call.path == "/fn/support/submit" -> {
            val values = supportFields.associateWith { call.json[it] as? String ?: "" }
            val wrong = values.entries.firstOrNull { (field, value) -> fieldError(field, value) != null }
            if (wrong != null) error(400, fieldError(wrong.key, wrong.value)!!) else {
                @Suppress("UNCHECKED_CAST")
                val ticket = Ticket(
                    "T${ids.incrementAndGet()}", signedInPhone(call), call.param("orderId"), values.getValue("name"),
                    values.getValue("mobile"), values.getValue("email"), values.getValue("description"),
                    call.json["objectNames"] as? List<String> ?: emptyList(),
                )
                tickets += ticket
                drafts.remove(draftKey(call))
                ok(mapOf(
                    "indexId" to "sfp", "updateId" to "submit",
                    "state" to mapOf(
                        "text" to "Thanks, ${ticket.name}",
                        "description" to "We have your request ${ticket.id} and will write to ${ticket.email} within a day.",
                        "cta" to mapOf("text" to "BACK TO HELP CENTER", "link" to "/hcp"),
                    ),
                ))
            }
        }
        call.method == "POST" && call.path == "/fn/get/presignedlink" -> if (!givesUploadLinks) error(503, "no upload links") else {
            val names = (call.json["objectsNames"] as? List<*>)?.map { it.toString() }.orEmpty()
            ok(names.associateWith {
                java.util.Base64.getEncoder().encodeToString("http://${call.header("Host")}/upload/$it".toByteArray())
            })
        }
        call.method == "PUT" && call.path.startsWith("/upload/") -> {
            uploads[call.path.removePrefix("/upload/")] = call.body.length
            MockResponse().setResponseCode(200)
        }
        call.method == "GET" && call.path == "/membership" -> ok(membershipPage())
        call.path == "/fn/membership/add" -> {
            val plan = plans.firstOrNull { it.first == call.param("plan") } ?: plans.first()
            addToBag(plan)
            ok(mapOf("indexId" to "membership", "updateId" to "cta", "state" to membershipCta(plan.first)))
        }
        call.method == "GET" && call.path == "/cogp" -> ok(corporatePage())
        call.path == "/fn/corporate/validate" -> {
            val field = call.param("field") ?: ""
            val error = corporateError(field, call.param("value") ?: "")
            ok(mapOf("indexId" to "form", "updateId" to field, "state" to mapOf(
                "validation" to mapOf("link" to corporateLink(field), "valid" to (error == null), "errorText" to error),
            )))
        }
        call.method == "POST" && call.path == "/fn/corporate/submit" -> {
            val form = corporateFields.associate { (key, _) -> key to (call.json[key] as? String ?: "") }
            val wrong = form.entries.firstNotNullOfOrNull { (key, value) -> corporateError(key, value) }
            if (wrong != null) {
                ok(mapOf("redirects" to listOf("/fn/internal?action=snackbar-error&text=" + java.net.URLEncoder.encode(wrong, "UTF-8"))))
            } else {
                enquiries += form
                ok(mapOf("redirects" to listOf("/success-popup")))
            }
        }
        call.method == "GET" && call.path == "/success-popup" -> ok(mapOf(
            "title" to text("Thank you"),
            "text" to "Our gifting team will call you within two working days.",
            "cta" to mapOf("text" to "DONE", "link" to "/fn/internal?action=back-pressed"),
        ))
        else -> null
    }

    private fun signedIn(call: StandInBackend.Call, answer: (String) -> MockResponse): MockResponse =
        signedInPhone(call)?.let(answer) ?: error(401, "sign in to see your orders")

    /** The signed-in user's order named by the orderId parameter; [missing] answers when he has no such order */
    private fun withOrder(
        call: StandInBackend.Call, missing: MockResponse = error(404, "no order ${call.param("orderId")}"), answer: (Order) -> MockResponse,
    ): MockResponse = signedIn(call) { phone -> orders.firstOrNull { it.id == call.param("orderId") && it.phone == phone }?.let(answer) ?: missing }

    private fun price(amount: Int) = BagArea.rupees(amount)

    private fun text(text: String, color: String = "#212121") = mapOf("text" to text, "color" to color)

    private fun ordersHeader(tab: String) = mapOf(
        "title" to text("My orders"),
        "feed" to tabs.map { (id, name) -> mapOf("text" to name, "link" to "/olp?tab=$id&refresh=true", "active" to (id == tab)) },
    )

    private fun ordersPage(phone: String, tab: String, page: Int): List<Map<String, Any?>> = orders
        .filter { it.phone == phone }
        .filter { tab == "all" || (tab == "cancelled") == it.cancelled }
        .drop(page * pageSize).take(pageSize)
        .map { order ->
            mapOf(
                "id" to mapOf("text" to "Order ID", "value" to order.id),
                "date" to "Placed on ${order.date}",
                "totalAmount" to mapOf("text" to if (order.cancelled) "Cancelled" else stages[order.stage], "value" to price(order.total)),
                "button" to mapOf("text" to "VIEW DETAILS", "link" to "/odp?orderId=${order.id}", "color" to "#20A87E"),
            )
        }

    private val stages = listOf("Placed", "Shipped", "Out for delivery", "Delivered")

    private fun checkbox(order: Order, index: Int): Map<String, Any?> {
        val item = order.items[index]
        return mapOf(
            "link" to "/fn/order/select?orderId=${order.id}&index=$index&action=get",
            "isChecked" to item.selected,
            "clickable" to (item.status == "Ordered"),
        )
    }

    private fun orderDetails(order: Order): Map<String, Any?> = mapOf(
        "text" to "Order ${order.id}",
        "subtitle" to text("Placed on ${order.date}"),
        "cta" to if (cancellable(order).isEmpty()) null else mapOf("text" to "CANCEL ITEMS", "link" to "/oop?orderId=${order.id}", "color" to "#20A87E"),
        "feed" to order.items.mapIndexed { index, item ->
            mapOf(
                "id" to item.sku,
                "text" to item.name,
                "price" to text(price(item.price)),
                "mrp" to text("Qty ${item.quantity}"),
                "link" to "/dp?sku=${item.sku}",
                "status" to text(item.status),
                "footer" to mapOf(
                    "title" to text("Rate this product"),
                    "rating" to mapOf(
                        "value" to item.rating,
                        "defaultColor" to "#FFC107",
                        "link" to "/fn/order/rating?orderId=${order.id}&sku=${item.sku}&action=rating-update",
                    ),
                ),
                "checkbox" to checkbox(order, index),
            )
        },
        "costing" to mapOf(
            "header" to text("Price details"),
            "feed" to (order.charged ?: order.items.map { it.name to it.price * it.quantity }).map { (title, amount) -> mapOf("title" to text(title), "value" to text(price(amount))) },
            "footer" to mapOf("title" to text("Order total"), "value" to text(price(order.total))),
        ),
        "shipping" to mapOf("text" to "Shipping to ${order.shipTo ?: order.phone}", "subscript" to "Standard delivery"),
        "payment" to mapOf("text" to order.paidBy, "subscript" to price(order.total)),
        "orderOperationButton" to mapOf("text" to "TRACK ORDER", "link" to "/top?orderId=${order.id}", "color" to "#20A87E"),
        "invoiceButton" to mapOf(
            "title" to text("DOWNLOAD INVOICE"),
            "link" to "/fn/order/invoice?action=download-invoice&orderId=${order.id}&progress=true",
        ),
        "footer" to mapOf(
            "title" to text("Need help with this order?"),
            "hyperlink" to listOf(mapOf("start" to 0, "end" to 26, "link" to "/sfp?orderId=${order.id}", "color" to "#20A87E")),
        ),
    )

    private fun tracking(order: Order, base: String): Map<String, Any?> = mapOf<String, Any?>(
        "header" to mapOf(
            "text" to "Track order",
            "title" to text("Order ${order.id}"),
            "subtitle" to text(if (order.cancelled) "Cancelled" else stages[order.stage]),
            "feed" to listOf(
                mapOf("text" to "Order details", "link" to "/odp?orderId=${order.id}"),
                mapOf("text" to "Need help?", "link" to "/sfp?orderId=${order.id}"),
            ),
        ),
        "content" to mapOf<String, Any?>(
            "text" to "Shipment status",
            "feed" to stages.mapIndexed { index, stage ->
                mapOf<String, Any?>(
                    "title" to text(stage),
                    "subtitle" to if (index == order.stage) text("Updated on ${order.date}") else null,
                    "icon" to "${base}img/stage-$index.png",
                    "active" to (index <= order.stage && !order.cancelled),
                    "feed" to if (index == 0) order.items.map { mapOf("title" to text(it.name), "subtitle" to text(it.status)) } else emptyList<Any>(),
                )
            },
        ),
    )

    private val reasons = listOf("Select a reason", "Ordered by mistake", "Found a better price", "Delivery is too late", "Item is damaged")
    private val refunds = listOf("Select refund mode", "Original payment method", "Store credit")

    private fun operation(order: Order) = if (order.stage == stages.lastIndex) "return" else "cancel"

    /** Cancels [items] of [order], or asks to return them once the order is delivered, and records the request */
    fun cancel(order: Order, items: List<Item>, reason: String?, refundTo: String?): Request {
        val returning = order.stage == stages.lastIndex
        items.forEach { it.status = if (returning) "Return requested" else "Cancelled"; it.selected = false }
        return Request("R${ids.incrementAndGet()}", order, items.map { it.sku }, reason, refundTo).also { requests += it }
    }

    /** The items that can still be cancelled or returned, in the order the page lists them */
    private fun cancellable(order: Order) = order.items.filter { it.status == "Ordered" }

    private fun cancellationPage(order: Order): Map<String, Any?> = mapOf(
        "header" to mapOf("text" to "Select items to ${operation(order)}"),
        "footer" to mapOf("title" to text("Refunds reach you in 5-7 days")),
        "cta" to mapOf(
            "text" to if (operation(order) == "return") "REQUEST RETURN" else "CANCEL ITEMS",
            "link" to "/fn/order/operation?orderId=${order.id}&action=order_operation",
            "color" to "#20A87E",
        ),
        "feed" to cancellable(order).mapIndexed { index, item ->
            mapOf(
                "id" to item.sku,
                "text" to item.name,
                "price" to text(price(item.price * item.quantity)),
                "enableCheckbox" to true,
                "checkBox" to mapOf("isChecked" to false, "clickable" to true),
                "status" to text(item.status),
            )
        },
        "reasons" to mapOf("text" to text("Reason for ${operation(order)}"), "feed" to reasons),
        "termsAndConditions" to mapOf(
            "text" to "Terms and conditions",
            "conditions" to listOf("I understand the refund goes to the mode I choose"),
        ),
        "actionRequest" to mapOf("text" to text("Refund to"), "feed" to refunds),
    )

    private fun cancellationStatus(request: Request): Map<String, Any?> {
        val returning = request.order.items.any { it.sku in request.skus && it.status == "Return requested" }
        return mapOf(
            "title" to text(if (returning) "Return requested" else "Items cancelled"),
            "subtitle" to text("Request ${request.id} for order ${request.order.id}"),
            "content" to mapOf(
                "feed" to request.order.items.filter { it.sku in request.skus }
                    .map { mapOf("title" to text(it.name), "value" to text(it.status)) } +
                    listOfNotNull(
                        request.reason?.let { mapOf("title" to text("Reason"), "value" to text(it)) },
                        request.action?.let { mapOf("title" to text("Refund to"), "value" to text(it)) },
                    ),
                "description" to text("Your refund of ${price(request.order.items.filter { it.sku in request.skus }.sumOf { it.price * it.quantity })} is on its way."),
            ),
            "cta" to mapOf("text" to "VIEW ORDER", "link" to "/odp?orderId=${request.order.id}", "color" to "#20A87E"),
        )
    }

    /** A help topic: its title, the answers it holds (text and the link of each) */
    class HelpTopic(val id: String, val title: String, val answers: List<Pair<String, String?>>)

    private val helpTopics = listOf(
        HelpTopic("orders", "Orders and delivery", listOf(
            "Track your order from My orders." to "/olp",
            "Orders reach you in 3-7 working days." to null,
        )),
        HelpTopic("returns", "Cancellations and returns", listOf(
            "Cancel items from the order details page before they ship." to "/olp",
            "Return delivered items within 15 days." to null,
        )),
        HelpTopic("payments", "Payments and refunds", listOf(
            "Refunds reach the original payment method in 5-7 days." to null,
        )),
    )

    private val faqs = listOf(
        "How do I cancel an order?" to "Open the order in My orders, select the items and tap Cancel items.",
        "When will I get my refund?" to "Refunds reach you 5-7 days after the items are cancelled or picked up.",
        "Can I change my delivery address?" to "Contact support before the order ships and we will update it.",
    )

    /** The answers to "was this helpful?": topic id and yes or no */
    val helpFeedback = CopyOnWriteArrayList<Pair<String, Boolean>>()

    private fun helpCenter(): Map<String, Any?> = mapOf(
        "title" to text("Help center"),
        "topTopics" to mapOf(
            "title" to text("Browse topics"),
            "feed" to helpTopics.map { mapOf("text" to it.title, "link" to "/hcdp?topic=${it.id}") },
        ),
        "faq" to mapOf(
            "layout" to "faq",
            "title" to mapOf("text" to "Frequently asked questions"),
            "feed" to faqs.map { (question, answer) -> mapOf("que" to question, "ans" to mapOf("text" to answer)) },
        ),
        "moreInfo" to mapOf(
            "text" to "Still need help?",
            "subText" to "Write to us and we will get back within a day.",
            "contactDetails" to listOf(mapOf("text" to "Contact us", "hyperlink" to listOf(mapOf("start" to 0, "end" to 10, "link" to "/sfp")))),
        ),
    )

    private fun helpTopic(topic: HelpTopic): Map<String, Any?> = mapOf(
        "header" to mapOf("text" to topic.title, "subtext" to "Help center"),
        "feed" to topic.answers.map { (answer, link) ->
            mapOf("content" to mapOf("text" to answer), "hyperlink" to link?.let { listOf(mapOf("start" to 0, "end" to answer.length, "link" to it)) })
        },
        "feedback" to mapOf(
            "title" to text("Was this helpful?"),
            "leftButton" to mapOf("text" to "YES", "link" to "/fn/help/feedback?topic=${topic.id}&helpful=true&action=post"),
            "rightButton" to mapOf("text" to "NO", "link" to "/fn/help/feedback?topic=${topic.id}&helpful=false&action=post"),
        ),
    )

    /** A support request as the form sent it */
    class Ticket(
        val id: String, val phone: String?, val orderId: String?, val name: String, val mobile: String,
        val email: String, val description: String, val images: List<String>,
    )

    val tickets = CopyOnWriteArrayList<Ticket>()

    /** The images uploaded through presigned links: name and size */
    val uploads = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** Whether the store gives upload links; when not, it answers 503 */
    var givesUploadLinks = true

    /** The support form each user is filling in: the values the app sent for validation, by field */
    private val drafts = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, String>>()

    private val supportFields = listOf("name", "mobile", "email", "description")

    private fun draftKey(call: StandInBackend.Call) = signedInPhone(call) ?: call.header("x-guest-id") ?: ""

    private fun draft(call: StandInBackend.Call) = drafts.getOrPut(draftKey(call)) { java.util.concurrent.ConcurrentHashMap() }

    private fun fieldError(field: String, value: String): String? = when (field) {
        "name" -> if (value.trim().length < 2) "Enter your name" else null
        "mobile" -> if (!Regex("(\\+91)?[6-9][0-9]{9}").matches(value.trim())) "Enter a 10-digit mobile number" else null
        "email" -> if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(value.trim())) "Enter a valid email address" else null
        "description" -> if (value.trim().length < 10) "Tell us a little more (10 characters or more)" else null
        else -> null
    }

    private fun validation(call: StandInBackend.Call, field: String, value: String?): Map<String, Any?> = mapOf(
        "link" to "/fn/support/validate?field=$field&value=:value&action=get",
        "valid" to (value != null && fieldError(field, value) == null),
        "errorText" to value?.let { fieldError(field, it) },
    )

    private fun supportPage(call: StandInBackend.Call, draft: Map<String, String>): Map<String, Any?> {
        val orderId = call.param("orderId")
        val phone = signedInPhone(call)
        fun field(name: String) = mapOf(
            "value" to (draft[name] ?: if (name == "mobile") phone?.removePrefix("+91") else null),
            "validation" to (validation(call, name, draft[name] ?: if (name == "mobile") phone?.removePrefix("+91") else null) - "errorText"),
            "label" to name,
            "active" to true,
        )
        return mapOf(
            "text" to "Contact us",
            "subtitle" to text(orderId?.let { "About order $it" } ?: "We usually answer within a day"),
            "formTitle" to "Tell us what went wrong",
            "fields" to mapOf(
                "name" to field("name"),
                "mobile" to field("mobile"),
                "email" to field("email"),
                "description" to field("description"),
                "options" to if (phone == null) null else listOf(
                    mapOf(
                        "button" to mapOf("text" to (orderId ?: "Select an order"), "link" to "/glp?type=orders"),
                        "text" to "Order",
                        "valid" to (orderId != null),
                    )
                ),
            ),
            "cta" to mapOf(
                "text" to "SUBMIT",
                "link" to "/fn/support/submit?action=sf_submit" + (orderId?.let { "&orderId=$it" } ?: ""),
                "color" to "#20A87E",
            ),
        )
    }

    /** The membership plans (id, name, price), which the bag's area offers */
    var plans: List<Triple<String, String, Int>> = emptyList()

    /** The plan the bag holds */
    var membership: () -> Triple<String, String, Int>? = { null }

    /** Puts a plan (id, name, price) into the bag */
    var addToBag: (Triple<String, String, Int>) -> Unit = {}

    private fun membershipCta(added: String?): Map<String, Any?> = if (added == null) {
        mapOf("text" to "ADD ${plans.first().second.uppercase()} TO BAG", "link" to "/fn/membership/add?plan=${plans.first().first}&action=post", "color" to "#20A87E")
    } else {
        mapOf("text" to "MEMBERSHIP ADDED \u00B7 GO TO BAG", "link" to "/bp", "color" to "#20A87E")
    }

    private fun membershipPage(): Map<String, Any?> = mapOf(
        "plans" to mapOf(
            "title" to text("Choose your plan"),
            "description" to "Free delivery and early sale access on every order",
            "feed" to plans.map { (id, name, amount) ->
                mapOf(
                    "title" to text(name),
                    "description" to text("Renews at ${price(amount)}"),
                    "price" to text(price(amount)),
                    "background" to "#FFFFFF",
                    "borderColor" to "#20A87E",
                    "link" to "/fn/membership/add?plan=$id&action=post",
                )
            },
        ),
        "perks" to mapOf(
            "text" to "Member perks",
            "feed" to listOf("Free delivery", "Early sale access", "Extra 5% off").map { mapOf("title" to text(it), "background" to "#E8F5E9") },
        ),
        "testimonials" to mapOf("text" to "What members say", "feed" to listOf(mapOf("text" to "Paid for itself in a month.", "name" to "Asha"))),
        "faqs" to mapOf(
            "text" to "Membership FAQs",
            "feed" to listOf(mapOf("question" to "Can I cancel?", "answer" to "Yes, the membership ends at the close of its term.")),
        ),
        "cta" to membershipCta(membership()?.first),
    )

    private fun ratingPage(order: Order, item: Item): Map<String, Any?> = mapOf(
        "title" to "Rate and review",
        "product" to mapOf(
            "id" to item.sku,
            "title" to text(item.name),
            "subtitle" to text("Order ${order.id}"),
            "price" to text(price(item.price)),
            "rating" to mapOf(
                "value" to item.rating, "fillColor" to "#FFC107", "defaultColor" to "#BDBDBD",
                "link" to "/fn/order/rating?orderId=${order.id}&sku=${item.sku}&page=orp&action=rating-update",
            ),
        ),
        "review" to mapOf(
            "title" to text("Write a review"),
            "reviewTitle" to mapOf("value" to (item.review?.first ?: ""), "placeholder" to "Title"),
            "reviewDescription" to mapOf("value" to (item.review?.second ?: ""), "placeholder" to "What did you like or dislike?"),
        ),
        "cta" to mapOf("text" to "SUBMIT REVIEW", "link" to "/fn/order/review?orderId=${order.id}&sku=${item.sku}&action=review-update", "color" to "#20A87E"),
    )

    /** The corporate gifting enquiries sent, field by field */
    val enquiries = CopyOnWriteArrayList<Map<String, String>>()

    /** The enquiry form's fields in the order the form reads them: key and label */
    private val corporateFields = listOf(
        "name" to "Your name", "mobile" to "Mobile number", "email" to "Work email",
        "companyName" to "Company", "quantity" to "Quantity", "query" to "Anything else?",
    )
    private val quantities = listOf("10-50", "51-200", "200+")

    private fun corporateLink(field: String) = "/fn/corporate/validate?field=$field&value={fieldValue}"

    private fun corporateError(field: String, value: String): String? = when (field) {
        "name", "mobile", "email" -> fieldError(field, value)
        "companyName" -> if (value.isBlank()) "Enter your company's name" else null
        "quantity" -> if (value !in quantities) "Choose a quantity" else null
        else -> null
    }

    private fun corporatePage(): List<Map<String, Any?>> = listOf(
        mapOf(
            "layoutType" to "form",
            "layoutContent" to mapOf(
                "title" to text("Gifts for your team"),
                "cta" to mapOf("text" to "SEND ENQUIRY", "link" to "/fn/corporate/submit?action=form-submit", "color" to "#20A87E"),
                "fields" to corporateFields.map { (key, label) ->
                    mapOf(
                        "key" to key, "label" to label, "placeHolder" to label, "required" to (key != "query"),
                        "validation" to mapOf("link" to corporateLink(key), "valid" to false),
                        "options" to if (key == "quantity") quantities.map { mapOf("label" to it, "value" to it) } else null,
                    )
                },
            ),
        ),
    )

    /** A one-page PDF listing what the order was charged */
    private fun invoice(order: Order): ByteArray {
        val lines = listOf("Invoice for order ${order.id}") + (order.charged ?: order.items.map { "${it.name} x${it.quantity}" to it.price * it.quantity })
            .map { (title, amount) -> "$title  $amount" } +
            "Total ${order.total}"
        val content = "BT /F1 12 Tf 40 800 Td " + lines.joinToString(" 0 -16 Td ") { "(${it}) Tj" } + " ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}

package com.lantetra.marche.stub

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the servers the app calls: okhttp3 MockWebServer on 127.0.0.1 with a free port, started
 * in-process by the tests and the start run. Each endpoint area is an [Area] holding its own in-memory state
 * and computing its answers from it; the dispatcher logs every request and asks the areas in turn.
 * A new area is one class and one line here (`val x = XArea().also { add(it) }`).
 */
class StandInBackend : AutoCloseable {
    private val server = MockWebServer()
    private val areas = CopyOnWriteArrayList<Area>()

    /** "METHOD /path?query" of every request, in order */
    val requestLog = CopyOnWriteArrayList<String>()

    /** the Fennemex push and analytics SDK's server */
    val fennemex = FennemexArea().also { add(it) }

    /** the app shell's store endpoints: guest ids, navigation menu, home page, screen events, images */
    val shell = ShellArea({ baseUrl }).also { add(it) }

    val content = ContentArea().also { add(it) }
    val listing = ListingArea().also { add(it) }
    val product = ProductArea({ baseUrl }).also { add(it) }
    val bag = BagArea({ baseUrl }).also { add(it) }
    val account = AccountArea({ baseUrl }, shell::signedInPhone).also { add(it) }
    val orders = OrdersArea(shell::signedInPhone).also { add(it) }
    val payment = PaymentArea(shell::signedInPhone).also { add(it) }

    init {
        // one bag for the whole store: the product page adds to it, the tab badge counts it, orders are made from it
        product.onBagAdd = { bag.add(it.sku, it.title, "One size", it.price, it.mrp) }
        product.bagCount = { bag.count }
        // one catalogue: what a listing or search shows opens its product page
        product.listing = listing
        shell.bagCount = { bag.count }
        // the account's membership: the bag's plans, and the orders that held one
        shell.plans = bag.plans
        shell.orders = payment.orders.values
        payment.bag = { bag.orderItems() }
        // an order keeps, from its making, the bag's lines with their quantities, the plan in it and the address chosen
        payment.lines = { bag.lines.map { PaymentArea.Line(it.sku, it.title, it.price, it.quantity) } + listOfNotNull(bag.membership?.let { PaymentArea.Line(it.first, it.second, it.third, 1) }) }
        payment.address = { bag.deliveryAddress(it)?.let { (name, full) -> "$name, $full" } }
        // a signed-in user's order goes to his orders under its own number: its lines, the rows charged, the day, how it is paid, where it goes
        payment.ordered = { order ->
            order.phone?.let { phone ->
                orders.place(phone, *order.lines.map { Triple(it.sku, it.title, it.price) }.toTypedArray(), id = order.id,
                    date = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH))).apply {
                    items.zip(order.lines) { item, line -> item.quantity = line.quantity }
                    charged = order.items
                    paidBy = if (order.mode == "COD") "Cash on delivery" else "Paid online"
                    shipTo = order.address
                }
            }
            bag.ordered()
        }
        // the order goes to the address chosen on the addresses page that checkout opens
        bag.deliveryAddress = { account.deliveryAddress(it) }
        account.addToBag = { bag.add(it.sku, it.title, "M", it.price, it.mrp) }
        orders.addToBag = { bag.membership = it }
        orders.membership = { bag.membership }
        orders.plans = bag.plans
        // one wishlist too: the product page's heart and the bag's move to wishlist add to the wishlist page's
        product.wishlistItems = account.wishlist
        bag.moveToWishlist = { account.addToWishlist(AccountArea.Product(it.sku, it.title, it.price, it.mrp)) }
    }

    /** http://127.0.0.1:<port>/ (server.url() would name the host "localhost", which may resolve to ::1 first) */
    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    fun add(area: Area): StandInBackend {
        areas += area
        return this
    }

    fun start(): StandInBackend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(Call(request))
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    override fun close() = server.shutdown()

    private fun handle(call: Call): MockResponse {
        requestLog += "${call.method} ${call.path}${call.query?.let { "?$it" } ?: ""}"
        return try {
            areas.firstNotNullOfOrNull { it.answer(call) } ?: error(404, "not found: ${call.method} ${call.path}")
        } catch (e: Exception) {
            error(500, e.toString())
        }
    }

    /** One endpoint area: answers the calls it knows, null for the others. */
    fun interface Area {
        fun answer(call: Call): MockResponse?
    }

    /** A received request, with its JSON body parsed. */
    class Call(request: RecordedRequest) {
        val method: String = request.method ?: ""
        val path: String = request.requestUrl?.encodedPath ?: ""
        val query: String? = request.requestUrl?.encodedQuery
        private val url = request.requestUrl
        private val headers = request.headers
        val body: String = request.body.readUtf8()

        fun param(name: String): String? = url?.queryParameter(name)

        fun header(name: String): String? = headers[name]

        @Suppress("UNCHECKED_CAST")
        val json: Map<String, Any?> by lazy {
            if (body.isBlank()) emptyMap() else anyAdapter.fromJson(body) as? Map<String, Any?> ?: emptyMap()
        }
    }

    companion object {
        private val anyAdapter = Moshi.Builder().build().adapter(Any::class.java)

        /** [nulls]: null values are written rather than left out */
        fun json(code: Int, body: Any, nulls: Boolean = false): MockResponse = MockResponse()
            .setResponseCode(code)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody((if (nulls) anyAdapter.serializeNulls() else anyAdapter).toJson(body))

        /** The app's envelope: {"success":true,"data":...} */
        fun ok(data: Any, nulls: Boolean = false): MockResponse = json(200, mapOf("success" to true, "data" to data), nulls)

        fun error(code: Int, message: String): MockResponse =
            json(code, mapOf("success" to false, "errors" to listOf(message)))

        /** The store's answer for what it does not hold: 200, `success: false` and the error the app's error page shows */
        fun notFound(title: String, description: String): MockResponse = json(200, mapOf("success" to false, "errors" to listOf(mapOf(
            "code" to "404", "title" to title, "description" to description))))
    }
}

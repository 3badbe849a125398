package com.lantetra.marche.stub

import com.lantetra.marche.stub.StandInBackend.Companion.error
import com.lantetra.marche.stub.StandInBackend.Companion.ok
import okhttp3.mockwebserver.MockResponse
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * The store endpoints of the app shell: guest ids (HEAD /fn/init), the bottom navigation menu (/navigation/v2),
 * the home page (hp, in pages), screen events (POST /event), the cart count state action and alert popups, the
 * account page (uap) and the login that follows the sign-in service's OTP check (POST /fn/user/onLogin), plus the
 * placeholder images (/img/<name>.png) they link to. [bagCount] is the number of items in the bag, which the bag's
 * own area keeps. A request is signed in when it carries the sign-in service's id token as a bearer token.
 */
class ShellArea(private val baseUrl: () -> String, var bagCount: () -> Int = { 0 }) : StandInBackend.Area {

    private val guests = AtomicInteger()

    /** The guest ids handed out, in order */
    val guestIds = CopyOnWriteArrayList<String>()

    /** The screen events received: link and screen of each */
    val screenEvents = CopyOnWriteArrayList<Map<String, Any?>>()

    /** The headers the app sent with each navigation menu request */
    val menuRequestHeaders = CopyOnWriteArrayList<Map<String, String?>>()

    /** Phone number of each user logged in, with the FCM token the login carried */
    val logins = CopyOnWriteArrayList<Pair<String, String?>>()

    /** The banners of the home page; each page of the feed shows [pageSize] of them */
    private val homeBanners = listOf(
        Triple("Summer sale", "banner-sale", "/lp?category=sale"),
        Triple("New arrivals", "banner-new", "/lp?category=new"),
        Triple("Gifts for everyone", "banner-gifts", "/gifting"),
        Triple("Trending offers", "banner-offers", "/trendingOffers"),
    )
    private val pageSize = 2

    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        call.method == "HEAD" && call.path == "/fn/init" -> {
            val id = "guest-${guests.incrementAndGet()}"
            guestIds += id
            MockResponse().setResponseCode(200).setHeader("x-guest-id", id)
        }
        call.method == "GET" && call.path == "/navigation/v2" -> {
            menuRequestHeaders += listOf("x-guest-id", "x-client-type", "x-client-version", "Authorization")
                .associateWith { call.header(it) }
            ok(mapOf("feed" to navigationMenu()))
        }
        call.method == "GET" && call.path == "/uap" -> signedInPhone(call)?.let { ok(account(it)) }
            ?: if (call.header("Authorization") == null) ok(guestAccount()) else error(401, "sign in to see your account")
        call.method == "POST" && call.path == "/fn/user/onLogin" -> signedInPhone(call)?.let { phone ->
            logins += phone to call.json["fcm"] as String?
            ok(mapOf("indexId" to "ap", "updateId" to "login", "redirects" to listOf("/uap")))
        } ?: error(401, "not signed in")
        call.method == "GET" && call.path == "/hp" -> ok(homePage(call.param("page")?.toIntOrNull() ?: 0))
        call.method == "POST" && call.path == "/event" -> {
            screenEvents += call.json
            ok(emptyMap<String, Any>())
        }
        call.path == "/fn/navigation/cart/update" && call.param("action") == "get" ->
            ok(mapOf("indexId" to "${tabIds.indexOf("bp")}", "updateId" to "count", "state" to mapOf("count" to bagCount())))
        call.method == "GET" && call.path == "/alertpopup" -> alert(call.param("type"))
        call.method == "GET" && call.path.startsWith("/img/") && call.path.endsWith(".png") ->
            MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png")
                .setBody(okio.Buffer().write(placeholder(call.path.removePrefix("/img/").removeSuffix(".png"))))
        else -> null
    }

    private val tabIds = listOf("hp", "cp", "sp", "bp", "uap")

    /** Seconds the server's clock runs ahead of the real one: past a token's exp claim, its session has expired */
    @Volatile
    var clockAhead = 0L

    /** The phone number in the id token of a signed-in request: the payload's phone_number claim */
    fun signedInPhone(call: StandInBackend.Call): String? {
        val token = call.header("Authorization")?.removePrefix("Bearer ") ?: return null
        val payload = token.split('.').getOrNull(1) ?: return null
        val claims = String(java.util.Base64.getUrlDecoder().decode(payload))
        val exp = Regex("\"exp\":(\\d+)").find(claims)?.groupValues?.get(1)?.toLong() ?: return null
        if (exp <= System.currentTimeMillis() / 1000 + clockAhead) return null
        return Regex("\"phone_number\":\"([^\"]+)\"").find(claims)?.groupValues?.get(1)
    }

    /** The membership plans (id, name, price), which the bag's area offers */
    var plans: List<Triple<String, String, Int>> = emptyList()

    /** The orders made, which the payments' area keeps */
    var orders: Collection<PaymentArea.Order> = emptyList()

    /** The plan that the user's latest confirmed order held (its name; null: none) */
    private fun memberPlan(phone: String): String? =
        orders.filter { it.phone == phone && it.status in listOf(PaymentArea.Status.PAID, PaymentArea.Status.CONFIRMED) }
            .sortedBy { it.id.toInt() }.flatMap { it.items }.lastOrNull { (name, _) -> plans.any { it.second == name } }?.first

    /** The account: its membership block offers the cheapest plan and names the user's [plan] */
    private fun account(phone: String, plan: String? = memberPlan(phone)): Map<String, Any?> = mapOf(
        "text" to "Hello",
        "subtext" to phone,
        "feed" to listOf(
            mapOf("text" to "My orders", "link" to "/olp"),
            mapOf("text" to "My wishlist", "link" to "/wlp"),
            mapOf("text" to "Addresses", "link" to "/map"),
            mapOf("text" to "My profile", "link" to "/uip"),
            mapOf("text" to "Notifications", "link" to "/np"),
            mapOf("text" to "Log out", "link" to "/alertpopup?type=logout"),
            mapOf("text" to "Change API endpoint", "link" to "/fn/internal?action=end-point"),
        ),
        "membership" to mapOf(
            "header" to mapOf("text" to plans.minBy { it.third }.let { "From ${BagArea.rupees(it.third)} (${it.second})" }, "title" to mapOf("text" to "Marche membership", "color" to "#212121"),
                "subtitle" to mapOf("text" to "Free delivery and early sale access", "color" to "#757575")),
            "details" to mapOf("title" to mapOf("text" to (plan ?: "Not a member yet"), "color" to "#212121"), "subtext" to "No member savings so far"),
            "cta" to if (plan == null) mapOf("text" to "JOIN", "link" to "/membership", "color" to "#20A87E") else null,
            "background" to mapOf("color" to "#E8F5E9"),
        ),
    )

    /** A guest's account page (a request with no token): the greeting and a row that opens sign-in */
    private fun guestAccount(): Map<String, Any?> = mapOf(
        "text" to "Hello",
        "feed" to listOf(mapOf("text" to "Sign in", "link" to "/ap")),
        "membership" to mapOf("details" to mapOf("title" to mapOf("text" to "Hello, guest", "color" to "#212121"))),
    )

    private fun navigationMenu(): List<Map<String, Any>> = tabIds.map { id ->
        mapOf(
            "id" to id,
            "icon" to "${baseUrl()}img/tab-$id.png",
            "link" to "/$id",
            "count" to if (id == "bp") bagCount() else 0,
        )
    }

    /** Page 0, 1, ... of the home feed; past the last banner the page is empty */
    private fun homePage(page: Int): List<Map<String, Any?>> =
        homeBanners.drop(page * pageSize).take(pageSize).mapIndexed { i, (title, image, link) ->
            mapOf(
                "index" to page * pageSize + i,
                "layoutType" to "1-col-banner",
                "layoutContent" to mapOf(
                    "title" to mapOf("text" to title, "color" to "#212121"),
                    "banner" to mapOf(
                        "image" to "${baseUrl()}img/$image.png",
                        "link" to link,
                        "title" to mapOf("text" to title, "color" to "#FFFFFF"),
                        "aspectRatio" to "16:9",
                    ),
                ),
            )
        }

    private fun alert(type: String?): MockResponse = when (type) {
        "logout" -> ok(
            mapOf(
                "title" to mapOf("text" to "Log out?", "color" to "#212121"),
                "text" to listOf("Log out?", "You will need to sign in again to see your orders."),
                "primaryButton" to mapOf("text" to "LOG OUT", "link" to "/fn/internal?action=logout", "color" to "#20A87E"),
                "secondaryButton" to mapOf("text" to "CANCEL", "link" to "/fn/internal?action=close-popup", "color" to "#FFFFFF"),
            )
        )
        else -> error(404, "no alert of type $type")
    }

    /** A two-colour PNG, the colours taken from the name so each image looks different; a button's or a tab's picture is
     *  the one beside this class (img/<name>.png: its word, white on transparent, which reads under the button's or bar's tint) */
    private fun placeholder(name: String): ByteArray {
        javaClass.getResourceAsStream("img/$name.png")?.use { return it.readBytes() }
        val hash = name.hashCode()
        val top = 0x20A87E xor (hash and 0x3F3F3F)
        val bottom = 0xF5F5F5 xor (hash shr 8 and 0x1F1F1F)
        return png(96, 64) { _, y -> if (y < 40) top else bottom }
    }

    private fun png(width: Int, height: Int, rgbAt: (x: Int, y: Int) -> Int): ByteArray {
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z ->
            val row = ByteArray(1 + width * 3)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    val c = rgbAt(x, y)
                    row[1 + x * 3] = (c shr 16).toByte()
                    row[2 + x * 3] = (c shr 8).toByte()
                    row[3 + x * 3] = c.toByte()
                }
                z.write(row)
            }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().also { b ->
            DataOutputStream(b).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }.toByteArray()
        chunk(out, "IHDR", header)
        chunk(out, "IDAT", raw.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val d = DataOutputStream(out)
        d.writeInt(data.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        d.write(typeBytes)
        d.write(data)
        d.writeInt(CRC32().apply { update(typeBytes); update(data) }.value.toInt())
    }
}

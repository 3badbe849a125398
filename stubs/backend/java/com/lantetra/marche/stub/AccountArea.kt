package com.lantetra.marche.stub

import com.lantetra.marche.stub.StandInBackend.Companion.error
import com.lantetra.marche.stub.StandInBackend.Companion.ok
import okhttp3.mockwebserver.MockResponse
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The store endpoints of the account, profile, addresses, wishlist, notifications inbox and push-notification links.
 * Each signed-in user (the phone number in the request's id token) has a profile and saved addresses; the wishlist
 * is the store's one, as the bag is (the product page's heart and the bag's move to wishlist add to it too);
 * the inbox is the same for everyone. Pincodes are looked up in [pincodes].
 */
class AccountArea(private val baseUrl: () -> String, private val signedInPhone: (StandInBackend.Call) -> String?) : StandInBackend.Area {

    class Profile(var name: String = "", var email: String = "", var birthday: String? = null)

    class SavedAddress(val id: String, val fields: Map<String, String?>)

    class Product(val sku: String, val title: String, val price: Int, val mrp: Int)

    class Notice(val title: String, val subtitle: String)

    val profiles = ConcurrentHashMap<String, Profile>()
    val addresses = ConcurrentHashMap<String, CopyOnWriteArrayList<SavedAddress>>()
    val wishlist = CopyOnWriteArrayList<Product>()

    /** The skus moved from a wishlist to the bag, in order; each is handed to [addToBag], which the bag's area sets */
    val movedToBag = CopyOnWriteArrayList<String>()
    var addToBag: (Product) -> Unit = {}

    /** The in-app notifications, newest first; [noticePageSize] to a page */
    val notices = CopyOnWriteArrayList<Notice>()
    val noticePageSize = 10

    /** Device registrations: the FCM token of each POST /fcm/update, with the phone it came from */
    val fcmTokens = CopyOnWriteArrayList<Pair<String, String?>>()

    /** pincode to (city, state) */
    val pincodes = mapOf(
        "560001" to ("Bengaluru" to "Karnataka"),
        "110001" to ("New Delhi" to "Delhi"),
        "400001" to ("Mumbai" to "Maharashtra"),
    )

    /** The address each user chose for delivery on the addresses page that checkout opens: his phone to its id */
    val chosenAddress = ConcurrentHashMap<String, String>()

    /** Where the asking user's orders go: name, full address and mobile of his chosen address while it is saved (null: none chosen) */
    fun deliveryAddress(call: StandInBackend.Call): Triple<String, String, String>? {
        val phone = signedInPhone(call) ?: return null
        val id = chosenAddress[phone] ?: return null
        val f = addresses(phone).find { it.id == id }?.fields ?: return null
        return Triple(f["name"].orEmpty(), listOfNotNull(f["street"], f["locality"], "${f["city"]} ${f["pincode"]}").joinToString(", "), f["phone"].orEmpty())
    }

    private val ids = AtomicInteger()
    private val wishlistPageSize = 10

    fun profile(phone: String) = profiles.getOrPut(phone) { Profile() }
    fun addresses(phone: String) = addresses.getOrPut(phone) { CopyOnWriteArrayList() }
    /** Adds [p] to the wishlist unless its sku is there already */
    fun addToWishlist(p: Product) {
        if (wishlist.none { it.sku == p.sku }) wishlist += p
    }

    override fun answer(call: StandInBackend.Call): MockResponse? {
        if (call.method == "GET" && call.path == "/np") return ok(inbox(call.param("page")?.toIntOrNull() ?: 0))
        val mine = call.method == "GET" && call.path in listOf("/uip", "/map", "/aap/v2", "/wlp/header", "/wlp/content") ||
            call.path.startsWith("/fn/user/info") || call.path.startsWith("/fn/address") ||
            call.path.startsWith("/map/remove/") || call.path.startsWith("/fn/wishlist") || call.path == "/fcm/update"
        if (!mine) return null
        // a guest (no token) sees, moves and removes the store's wishlist, as the account page (uap) answers a guest; a refused token is 401
        val guest = call.header("Authorization") == null && listOf("/wlp/", "/fn/wishlist/").any(call.path::startsWith)
        val phone = signedInPhone(call) ?: if (guest) "" else return error(401, "sign in first")
        return when {
            call.path == "/uip" -> ok(userInfoPage(profile(phone), phone))
            call.path.startsWith("/fn/user/info") && call.param("action") == "edit-info" -> ok(saveProfile(phone, call.json))
            call.path == "/map" -> ok(manageAddressPage(phone, forDelivery = call.param("f") == "get"))
            call.path == "/fn/address/deliver" && call.param("action") == "post" -> addresses(phone).find { it.id == call.param("id") }?.let {
                chosenAddress[phone] = it.id
                ok(state("map", "deliver", emptyMap(), listOf("/osp?transient=true")))
            } ?: error(404, "no such address")
            call.path == "/map/remove/address/alert-popup" -> ok(removeAlert(call.param("id")))
            call.path == "/fn/address/remove" && call.param("action") == "post" -> {
                addresses(phone).removeIf { it.id == call.param("id") }
                ok(state("map", "remove", emptyMap(), listOf("/fn/internal?action=close-popup", "/map?refresh=true")))
            }
            call.path == "/aap/v2" -> ok(addressForm(addresses(phone).find { it.id == call.param("id") }, phone))
            call.path == "/fn/address/pincode" -> ok(pincodeState(call.param("pincode").orEmpty()))
            call.path == "/fn/address" && call.param("action") in listOf("post_address", "edit_address") ->
                ok(saveAddress(phone, call.param("id"), call.json))
            call.path == "/wlp/header" -> ok(mapOf("text" to "My Wishlist (${wishlist.size})"))
            call.path == "/wlp/content" -> ok(wishlistPage(wishlist, call.param("page")?.toIntOrNull() ?: 0))
            call.path == "/fn/wishlist/remove" -> wishlist.find { it.sku == call.param("sku") }?.let {
                wishlist.remove(it)
                ok(state(it.sku, "removeFromWlp", emptyMap(), listOf("/fn/internal?action=snackbar&text=Removed+from+wishlist")))
            } ?: error(404, "not in the wishlist")
            call.path == "/fn/wishlist/move" -> wishlist.find { it.sku == call.param("sku") }?.let {
                wishlist.remove(it)
                movedToBag += it.sku
                addToBag(it)
                ok(state(it.sku, "removeFromWlp", emptyMap(), listOf("/fn/internal?action=update-navi", "/fn/internal?action=snackbar&text=Moved+to+bag")))
            } ?: error(404, "not in the wishlist")
            call.path == "/fcm/update" -> {
                fcmTokens += phone to call.json["fcm"] as String?
                ok(emptyMap<String, Any>())
            }
            else -> error(404, "not found: ${call.method} ${call.path}")
        }
    }

    private fun state(indexId: String, updateId: String, state: Map<String, Any?>, redirects: List<String>) =
        mapOf("indexId" to indexId, "updateId" to updateId, "state" to state, "redirects" to redirects)

    private fun image(name: String) = "${baseUrl()}img/$name.png"

    private fun text(text: String?, color: String = "#212121") = mapOf("text" to text, "color" to color)

    private fun infoField(key: String, title: String, value: String?, layout: String? = null, disable: Boolean = false) = mapOf(
        "title" to text(title, "#757575"),
        "value" to text(value),
        "key" to key,
        "layout" to layout,
        "date" to if (layout == "date") value else null,
        "disable" to disable,
    )

    private fun userInfoPage(profile: Profile, phone: String) = mapOf(
        "title" to text("My profile"),
        "cta" to mapOf("text" to "SAVE", "link" to "/fn/user/info?action=edit-info", "color" to "#20A87E"),
        "feed" to listOf(
            infoField("name", "Name", profile.name),
            infoField("email", "Email", profile.email),
            infoField("phone", "Phone", phone, disable = true),
            infoField("birthday", "Date of birth", profile.birthday, layout = "date"),
        ),
    )

    /**
     * Checks the name and email; saves the profile only when both are right, else answers the fields' errors. Either
     * answer names both fields it checked, so a field's earlier message is replaced (an empty one clears it)
     */
    private fun saveProfile(phone: String, body: Map<String, Any?>): Map<String, Any?> {
        val name = body["name"] as String?
        val email = body["email"] as String?
        val errors = buildMap {
            if (name.isNullOrBlank()) put("name", "Enter your name")
            if (email != null && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) put("email", "Enter a valid email")
        }
        if (errors.isNotEmpty()) return state("uip", "field", mapOf("name" to "", "email" to "") + errors + ("color" to "#D32F2F"), emptyList())
        profile(phone).apply {
            this.name = name!!
            this.email = email.orEmpty()
            (body["birthday"] as String?)?.let { birthday = it }
        }
        return state("uip", "field", mapOf("name" to "Saved", "email" to "Saved", "color" to "#20A87E"),
            listOf("/fn/internal?action=snackbar&text=Profile+saved"))
    }

    private fun addressLines(a: SavedAddress) = listOfNotNull(
        a.fields["name"], a.fields["street"], a.fields["locality"], a.fields["landmark"]?.takeIf { it.isNotBlank() },
        "${a.fields["city"]}, ${a.fields["state"]} ${a.fields["pincode"]}", a.fields["phone"],
    ).map { text(it) }

    /** The saved addresses; opened from checkout ([forDelivery]) each card chooses its address for delivery instead of removing it */
    private fun manageAddressPage(phone: String, forDelivery: Boolean): Map<String, Any?> {
        val saved = addresses(phone)
        val chosen = saved.find { chosenAddress[phone] == it.id }
        return mapOf(
            "text" to "Addresses",
            "header" to chosen?.let { mapOf("title" to text("Deliver to"), "value" to mapOf("lines" to addressLines(it),
                "secondary_1" to mapOf("text" to "ADD NEW ADDRESS", "link" to "/aap", "color" to "#20A87E"),
                "secondary_2" to mapOf("text" to "EDIT", "link" to "/aap?id=${it.id}", "color" to "#20A87E"))) },
            "body" to mapOf(
                "title" to text(if (saved.isEmpty()) "No saved addresses" else "Saved addresses (${saved.size})"),
                "feed" to saved.map {
                    mapOf(
                        "lines" to addressLines(it),
                        "secondary_1" to mapOf("text" to "EDIT", "link" to "/aap?id=${it.id}", "color" to "#20A87E"),
                        "secondary_2" to if (forDelivery) mapOf("text" to "DELIVER HERE", "link" to "/fn/address/deliver?action=post&id=${it.id}", "color" to "#20A87E")
                            else mapOf("text" to "REMOVE", "link" to "/fn/address?action=alert-popup&id=${it.id}", "color" to "#D32F2F"),
                    )
                },
            ),
            "cta" to mapOf("text" to "ADD NEW ADDRESS", "link" to "/aap", "color" to "#20A87E"),
        )
    }

    private fun removeAlert(id: String?) = mapOf(
        "title" to text("Remove address?"),
        "text" to listOf("This address will be removed from your account."),
        "primaryButton" to mapOf("text" to "REMOVE", "link" to "/fn/address/remove?action=post&id=$id", "color" to "#D32F2F"),
        "secondaryButton" to mapOf("text" to "CANCEL", "link" to "/fn/internal?action=close-popup", "color" to "#FFFFFF"),
    )

    private fun field(value: String?, placeholder: String) = mapOf(
        "value" to value.orEmpty(),
        "validation" to mapOf("link" to null, "valid" to true, "error" to null),
        "placeholder" to placeholder,
    )

    /** The pincode field's link: it looks the pincode typed in place of :pincode up */
    private val pincodeLink = "/fn/address/pincode?action=get&pincode=:pincode"

    /** The add (or, given an address, edit) form; the pincode's link looks the pincode up */
    private fun addressForm(a: SavedAddress?, phone: String): Map<String, Any?> {
        val f = a?.fields ?: mapOf("phone" to phone, "name" to profile(phone).name.ifBlank { null })
        return mapOf(
            "text" to if (a == null) "Add address" else "Edit address",
            "cta" to mapOf(
                "text" to "SAVE ADDRESS",
                "link" to if (a == null) "/fn/address?action=post_address" else "/fn/address?action=edit_address&id=${a.id}",
                "color" to "#20A87E",
            ),
            "subscript" to "* required",
            "address" to mapOf(
                "name" to field(f["name"], "Name"),
                "email" to field(f["email"], "Email"),
                "phone" to field(f["phone"], "Phone"),
                "pincode" to mapOf(
                    "value" to f["pincode"].orEmpty(),
                    "validation" to mapOf("link" to pincodeLink, "valid" to (a != null), "error" to null),
                    "placeholder" to "Pincode",
                    "children" to mapOf(
                        "state" to field(f["state"], "State"),
                        "city" to field(f["city"], "City"),
                        "street" to field(f["street"], "House no., street"),
                        "locality" to field(f["locality"], "Locality"),
                        "landmark" to field(f["landmark"], "Landmark"),
                    ),
                ),
                "gst" to null,
            ),
        )
    }

    /** The pincode field's state: valid with its city and state, or an error for an unknown pincode */
    private fun pincodeState(pincode: String): Map<String, Any?> {
        val place = pincodes[pincode]
        val validation = mapOf("link" to pincodeLink, "valid" to (place != null), "errorText" to if (place == null) "We do not deliver to $pincode" else null)
        val value = mapOf("value" to pincode, "validation" to validation) + (place?.let { (city, state) ->
            mapOf("children" to mapOf("city" to mapOf("value" to city), "state" to mapOf("value" to state)))
        } ?: emptyMap())
        return state("aap", "pincode", value, emptyList())
    }

    /** Adds the address (or replaces the one with [id]) when its fields are complete, else answers each field's error */
    private fun saveAddress(phone: String, id: String?, body: Map<String, Any?>): Map<String, Any?> {
        val fields = listOf("name", "email", "phone", "pincode", "state", "city", "street", "locality", "landmark", "gst")
            .associateWith { body[it] as String? }
        val required = mapOf("name" to "Enter a name", "phone" to "Enter a 10-digit phone number", "street" to "Enter the house no. and street")
        val errors = required.filter { (k, _) -> fields[k].isNullOrBlank() || (k == "phone" && fields[k]!!.filter(Char::isDigit).length < 10) }
            .mapValues { (_, message) -> mapOf("validation" to mapOf("valid" to false, "errorText" to message)) }
            .toMutableMap<String, Any?>()
        if (pincodes[fields["pincode"]] == null) errors["pincode"] = pincodeState(fields["pincode"].orEmpty())["state"]
        if (errors.isNotEmpty()) return state("aap", "root", errors, emptyList())
        val saved = addresses(phone)
        val index = saved.indexOfFirst { it.id == id }
        val address = SavedAddress(id ?: "a${ids.incrementAndGet()}", fields)
        if (index >= 0) saved[index] = address else saved += address
        return state("aap", "root", emptyMap(), listOf("/fn/internal?action=pop-back&pageId=aap"))
    }

    private fun wishlistPage(items: List<Product>, page: Int) =
        items.drop(page * wishlistPageSize).take(wishlistPageSize).map {
            mapOf(
                "id" to it.sku,
                "image" to image(it.sku),
                "text" to it.title,
                "price" to text(BagArea.rupees(it.price)),
                "mrp" to text(BagArea.rupees(it.mrp), "#9E9E9E"),
                "icon" to mapOf("icon" to image("heart"), "link" to "/fn/wishlist/remove?action=post&sku=${it.sku}"),
                "link" to "/dp?sku=${it.sku}",
                "button" to mapOf("text" to "MOVE TO BAG", "link" to "/fn/wishlist/move?action=post&sku=${it.sku}", "color" to "#20A87E"),
            )
        }

    private fun inbox(page: Int) = mapOf(
        "text" to "Notifications",
        "notifications" to notices.drop(page * noticePageSize).take(noticePageSize).map {
            mapOf("image" to image("notice"), "title" to text(it.title), "subTitle" to text(it.subtitle, "#757575"))
        },
    )
}

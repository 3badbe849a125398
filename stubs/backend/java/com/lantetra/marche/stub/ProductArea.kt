package com.lantetra.marche.stub

import com.lantetra.marche.stub.StandInBackend.Companion.error
import com.lantetra.marche.stub.StandInBackend.Companion.ok
import okhttp3.mockwebserver.MockResponse
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The store endpoints of product details, variants, pincode checks, add-ons, reviews.
 * The catalogue is a list of [Product]s; products of one [Product.group] are variants of each other by colour and
 * model. Stock is kept per pincode, the reviews per sku (the wishlist is [AccountArea]'s); [bagAdds] is what the PDP put in the bag
 * (the bag itself is [BagArea]'s). Every answer is computed from that state and the request's sku (`/dp?sku=...`).
 * The [listing]'s products are in the catalogue too, in stock wherever the listing has them in stock.
 */
class ProductArea(private val baseUrl: () -> String) : StandInBackend.Area {

    /** A product: one colour of one model; [price] the selling price and [mrp] the list price */
    data class Product(
        val sku: String, val title: String, val group: String, val colour: String, val model: String,
        val price: Int, val mrp: Int,
    )

    /** A review of a product, [images] the names of its photos */
    data class Review(
        val id: String, val name: String, val rating: Int, val title: String?, val text: String?,
        val images: List<String> = emptyList(),
    )

    /** One add-to-bag from the PDP: the sku, with its title and prices as the bag line needs them */
    data class BagAdd(val sku: String, val title: String, val price: Int, val mrp: Int)

    val products = CopyOnWriteArrayList(
        listOf(
            Product("case-blue-15", "Leather case", "case", "Blue", "iPhone 15", 1299, 1599),
            Product("case-black-15", "Leather case", "case", "Black", "iPhone 15", 1299, 1599),
            Product("case-blue-p8", "Leather case", "case", "Blue", "Pixel 8", 1199, 1499),
            Product("lanyard-green", "Phone lanyard", "lanyard", "Green", "Universal", 499, 699),
            Product("lanyard-black", "Phone lanyard", "lanyard", "Black", "Universal", 499, 699),
        )
    )

    /** Units in stock per pincode and sku; a pincode not listed is not served */
    val stock: MutableMap<String, MutableMap<String, Int>> = ConcurrentHashMap(
        mapOf(
            "110001" to ConcurrentHashMap(mapOf("case-blue-15" to 4, "case-black-15" to 0, "case-blue-p8" to 2, "lanyard-green" to 9, "lanyard-black" to 2)),
            "560001" to ConcurrentHashMap(mapOf("case-blue-15" to 1, "case-black-15" to 3, "case-blue-p8" to 0, "lanyard-green" to 9, "lanyard-black" to 0)),
        )
    )

    /** The wishlist the heart adds to and takes from: the store's one, which the account's area keeps */
    @Volatile var wishlistItems: MutableList<AccountArea.Product> = CopyOnWriteArrayList()

    /** Skus in the wishlist */
    val wishlist: Set<String> get() = wishlistItems.map { it.sku }.toSet()

    /** Reviews per sku, newest first */
    val reviews: MutableMap<String, CopyOnWriteArrayList<Review>> = ConcurrentHashMap(
        mapOf(
            "case-blue-15" to CopyOnWriteArrayList(
                listOf(
                    Review("r3", "Asha", 5, "Fits perfectly", "Snug fit and the leather feels great.", listOf("r3-1", "r3-2")),
                    Review("r2", "Vikram", 4, "Good case", "Buttons are a bit stiff at first."),
                    Review("r1", "Meera", 3, "Okay", "Colour is lighter than in the pictures."),
                )
            ),
        )
    )

    /** What the PDP added to the bag, in order */
    val bagAdds = CopyOnWriteArrayList<BagAdd>()

    /** Called with each add to the bag: where the bag's own area takes the line */
    @Volatile var onBagAdd: (BagAdd) -> Unit = {}

    /** Number of items in the bag, for the app bar's bag icon: the PDP's adds unless the bag's area is joined */
    @Volatile var bagCount: () -> Int = { bagAdds.size }

    /** The ratings the write-review sheet sent per sku before the review itself */
    val pendingRatings: MutableMap<String, Int> = ConcurrentHashMap()

    private val reviewPageSize = 2

    /** The listing's area, whose catalogue is the store's too: each product a listing or search shows has its page here */
    @Volatile var listing: ListingArea? = null

    override fun answer(call: StandInBackend.Call): MockResponse? = when {
        call.method == "GET" && call.path == "/dp/basic/v4" -> product(call)?.let { ok(basic(it)) }
            ?: notFound(call)
        call.method == "GET" && call.path == "/dp/header" -> ok(header())
        call.method == "GET" && call.path == "/dp/variants/v4" -> product(call)?.let { ok(variants(it)) }
            ?: notFound(call)
        call.method == "POST" && call.path == "/dp/extra" -> product(call)?.let { ok(extra(it, call)) }
            ?: error(404, "No product ${call.param("sku")}")
        call.method == "GET" && call.path == "/dp/reviews/v2" -> product(call)?.let {
            ok(reviewPage(it, call.param("page")?.toIntOrNull() ?: 0))
        } ?: error(404, "No product ${call.param("sku")}")
        call.method == "GET" && call.path == "/review/images" -> reviewImages(call.param("f"))
        call.path == "/fn/dp/delivery" -> product(call)?.let { deliveryCheck(it, call.param("pincode")) }
            ?: error(404, "No product ${call.param("sku")}")
        call.method == "POST" && call.path == "/fn/dp/cart/add" -> product(call)?.let { addToBag(it, call.param("addOnIndex"), call.param("cs") == "true") }
            ?: error(404, "No product ${call.param("sku")}")
        call.method == "POST" && call.path == "/fn/dp/wishlist" -> product(call)?.let { toggleWishlist(it) }
            ?: error(404, "No product ${call.param("sku")}")
        call.method == "GET" && call.path == "/dp/paylater" -> product(call)?.let { ok(payLater(it)) }
            ?: error(404, "No product ${call.param("sku")}")
        call.method == "GET" && call.path == "/fn/dp/addon/info" -> ok(addOnInfo())
        call.method == "GET" && call.path == "/dp/cross-sell/v2" -> product(call)?.let { ok(crossSell(it)) }
            ?: error(404, "No product ${call.param("sku")}")
        call.method == "POST" && call.path == "/fn/dp/bundle/add" -> addBundle(call.param("bundle"))
        call.method == "GET" && call.path == "/prp" -> product(call)?.let { ok(writeReviewForm(it)) }
            ?: error(404, "No product ${call.param("sku")}")
        call.method == "POST" && call.path == "/fn/dp/review/rating" -> product(call)?.let { rate(it, call) }
            ?: error(404, "No product ${call.param("sku")}")
        call.method == "POST" && call.path == "/fn/dp/review" -> product(call)?.let { addReview(it, call) }
            ?: error(404, "No product ${call.param("sku")}")
        call.method == "GET" && call.path == "/prsp" -> ok(reviewThanks())
        else -> null
    }

    /** The store's answer to a page load of a product it does not have: the envelope's error, which the page shows */
    private fun notFound(call: StandInBackend.Call) = StandInBackend.notFound("Product not found", "No product ${call.param("sku")}")

    /** The product of the request: its `sku`, or the `pid~` of its `f` (add-on links) */
    private fun product(call: StandInBackend.Call): Product? {
        val sku = call.param("sku") ?: call.param("f")?.split(',')?.firstOrNull { it.startsWith("pid~") }?.removePrefix("pid~")
        return find(sku)
    }

    /** The product [sku], of this area's products or else of the listing's catalogue (its device as its model) */
    private fun find(sku: String?): Product? = products.firstOrNull { it.sku == sku }
        ?: listing?.catalogue?.firstOrNull { it.sku == sku }?.let { l ->
            val model = listing?.devices?.firstOrNull { it.id == l.device }?.name ?: "One size"
            Product(l.sku, l.name, l.category, l.color.replaceFirstChar { it.uppercase() }, model, l.price, l.mrp)
        }

    private fun text(text: String, color: String = "#212121") = mapOf("text" to text, "color" to color)

    private fun rupees(amount: Int) = "₹" + "%,d".format(amount)

    private fun image(name: String) = "${baseUrl()}img/$name.png"

    private fun wishlistIcon(sku: String) = mapOf(
        "icon" to image(if (sku in wishlist) "heart-filled" else "heart"),
        "link" to "/fn/dp/wishlist?action=post&sku=$sku",
    )

    private fun cta(p: Product) = mapOf(
        "text" to "ADD TO BAG",
        "link" to "/fn/dp/cart/add?action=add-to-cart&sku=${p.sku}&progress=true",
        "color" to "#20A87E",
    )

    private fun goToBag() = mapOf("text" to "GO TO BAG", "link" to "/bp", "color" to "#212121")

    private fun basic(p: Product): Map<String, Any?> = mapOf(
        "id" to p.sku,
        "carousel" to mapOf(
            "layout" to "pdp-carousel",
            // three photos, then the video (a YouTube id) of the product's group
            "feed" to (1..3).map { mapOf("type" to "image", "url" to image("${p.sku}-$it")) } +
                mapOf("type" to "video", "url" to "vid-${p.group}"),
            "video" to mapOf("icon" to image("play"), "link" to "/fn/internal?action=play-video&index=3"),
            "wishlist" to wishlistIcon(p.sku),
            "share" to mapOf("icon" to image("share"), "link" to "/fn/internal?action=share-product&link=https://www.store.example/dp?sku=${p.sku}"),
        ),
        "details" to mapOf(
            "title" to text("${p.title} (${p.model})"),
            "subtitle" to text(p.colour, "#757575"),
            "price" to text(rupees(p.price)),
            "mrp" to text(rupees(p.mrp), "#9E9E9E"),
            "info" to listOfNotNull(
                if (p.group == "case") mapOf("layout" to "button", "text" to "Complete the look", "icon" to image("look"), "link" to "/ppup?sku=${p.sku}") else null,
                mapOf("layout" to "button", "text" to "Buying for your team?", "icon" to image("corporate"), "link" to "/fn/internal?action=scroll-to-form"),
            ),
            "payLater" to mapOf(
                "title" to text("Or 3 payments of ${rupees((p.price + 2) / 3)} with Pay Later"),
                "link" to "/paylater?sku=${p.sku}",
                "suffixIcon" to image("info"),
            ),
            "deliveryCheck" to mapOf(
                "placeHolder" to "Enter pincode",
                "button" to mapOf("text" to "CHECK", "link" to "/fn/dp/delivery?action=get&sku=${p.sku}&pincode={value}", "color" to "#20A87E"),
                "message" to emptyList<Any>(),
            ),
        ),
        "cta" to if (bagAdds.any { it.sku == p.sku }) goToBag() else cta(p),
        "productAddOn" to addOns(p),
        "giftWrapStrip" to mapOf(
            "title" to text("Gift wrap available at checkout"),
            "prefixIcon" to image("gift"),
            "button" to mapOf("title" to text("KNOW MORE", "#20A87E"), "link" to "/info"),
            "background" to "#FFF8E1",
        ),
        "seo" to mapOf("canonical" to "/dp?sku=${p.sku}", "ogImage" to image("${p.sku}-1")),
    )

    /** The app bar's icons: search, and the bag with the count of what was added */
    private fun header(): List<Map<String, Any>> = listOf(
        mapOf("icon" to image("search"), "link" to "/sp", "count" to 0),
        mapOf("icon" to image("bag"), "link" to "/bp", "count" to bagCount()),
    )

    /**
     * The product's variants: a "Colour" tab with the colours of its model and a "Model" tab with the models in
     * its colour, each style a link to that variant's page; the tab of the request's `tab` (default 0) is active.
     */
    private fun variants(p: Product): List<Map<String, Any?>> {
        val siblings = products.filter { it.group == p.group }
        fun styles(of: List<Product>, label: (Product) -> String) = of.map {
            mapOf(
                "active" to (it.sku == p.sku),
                "link" to "/dp?sku=${it.sku}&refresh=true",
                "image" to image(it.sku),
                "title" to text(label(it)),
                "id" to it.sku,
            )
        }
        val tabs = listOf(
            "Colour" to styles(siblings.filter { it.model == p.model }) { it.colour },
            "Model" to styles(siblings.filter { it.colour == p.colour }) { it.model },
        )
        return listOf(
            mapOf(
                "layout" to "tabbed-variants",
                "feed" to tabs.mapIndexed { i, (name, styles) ->
                    mapOf(
                        "layout" to "circle",
                        "active" to (i == 0),
                        "text" to name,
                        "styles" to styles,
                        "link" to "/fn/internal?action=change-tab&index=$i",
                    )
                },
            )
        )
    }

    /** Similar products (the others of its group) and the recently viewed skus the app sent */
    private fun extra(p: Product, call: StandInBackend.Call): Map<String, Any?> {
        val recent = (call.json["feed"] as? List<*>)?.mapNotNull { sku -> find(sku as? String) } ?: emptyList()
        fun card(it: Product) = mapOf(
            "id" to it.sku,
            "image" to image(it.sku),
            "link" to "/dp?sku=${it.sku}",
            "title" to text("${it.title} (${it.model}, ${it.colour})"),
            "price" to text(rupees(it.price)),
            "mrp" to text(rupees(it.mrp), "#9E9E9E"),
            "button" to wishlistIcon(it.sku),
        )
        return mapOf(
            "feed" to listOfNotNull(
                mapOf("title" to text("Similar products"), "feed" to products.filter { it.group == p.group && it.sku != p.sku }.map(::card)),
                recent.takeIf { it.isNotEmpty() }?.let { mapOf("title" to text("Recently viewed"), "feed" to it.map(::card)) },
            )
        )
    }

    /** Page [page] of the product's reviews, [reviewPageSize] a page, with the average rating */
    private fun reviewPage(p: Product, page: Int): Map<String, Any?> {
        val all = reviews[p.sku] ?: emptyList<Review>()
        val shown = all.drop(page * reviewPageSize).take(reviewPageSize)
        val average = if (all.isEmpty()) 0f else all.sumOf { it.rating }.toFloat() / all.size
        return mapOf(
            "title" to text("Ratings & reviews"),
            "header" to mapOf(
                "title" to text("%.1f".format(average)),
                "subtitle" to text("${all.size} reviews", "#757575"),
                "value" to average,
                "button" to mapOf("text" to "WRITE A REVIEW", "link" to "/prp?sku=${p.sku}", "color" to "#20A87E"),
                "defaultColor" to "#E0E0E0",
                "fillColor" to "#FFB300",
            ),
            "contents" to shown.map { r ->
                mapOf(
                    "reviewId" to r.id,
                    "user" to mapOf("name" to text(r.name), "status" to text("Verified buyer", "#757575")),
                    "title" to r.title?.let { text(it) },
                    "description" to r.text?.let { text(it, "#424242") },
                    "rating" to mapOf("value" to r.rating, "fillColor" to "#FFB300", "defaultColor" to "#E0E0E0"),
                    "images" to r.images.mapIndexed { i, name ->
                        mapOf("image" to image(name), "link" to "/images?f=sku~${p.sku},review~${r.id},index~$i")
                    },
                )
            },
            "isNextPage" to (all.size > (page + 1) * reviewPageSize),
            "pageNumber" to page,
        )
    }

    /** The photos of one review (f = "sku~..,review~..,index~.."), as banners */
    private fun reviewImages(f: String?): MockResponse {
        val parts = f?.split(',')?.associate { it.substringBefore('~') to it.substringAfter('~') } ?: emptyMap()
        val review = reviews[parts["sku"]]?.firstOrNull { it.id == parts["review"] }
            ?: return error(404, "No review ${parts["review"]}")
        return ok(review.images.map { mapOf("image" to image(it), "title" to review.title?.let { t -> text(t) }) })
    }

    /** Whether [p] can be delivered to [pincode]: its stock there decides */
    private fun deliveryCheck(p: Product, pincode: String?): MockResponse {
        val inStock = pincode?.let { stock[it] }?.let { it[p.sku] ?: listing?.catalogue?.firstOrNull { l -> l.sku == p.sku }?.let { l -> if (l.inStock) 1 else 0 } }
        val message = when {
            pincode.isNullOrBlank() || !pincode.matches(Regex("\\d{6}")) -> text("Enter a valid 6-digit pincode", "#D32F2F")
            inStock == null -> text("We do not deliver to $pincode yet", "#D32F2F")
            inStock == 0 -> text("Out of stock for $pincode", "#D32F2F")
            else -> text("Delivery to $pincode in 3-5 days", "#20A87E")
        }
        return ok(
            mapOf(
                "indexId" to p.sku,
                "updateId" to "checkDelivery",
                "state" to mapOf("message" to listOf(message + ("icon" to image("truck")))),
            )
        )
    }

    /**
     * Puts [p] in the bag (the PDP's record of it) and turns the CTA into "Go to bag"; an add-on ([addOnIndex]) or
     * a cross-sell suggestion ([crossSell]) turns its own button into "Added".
     */
    private fun addToBag(p: Product, addOnIndex: String?, crossSell: Boolean = false): MockResponse {
        BagAdd(p.sku, "${p.title} (${p.model}, ${p.colour})", p.price, p.mrp).let { bagAdds += it; onBagAdd(it) }
        return ok(
            mapOf(
                "indexId" to p.sku,
                "updateId" to if (addOnIndex != null) "addon" else "cta",
                "state" to if (addOnIndex != null || crossSell) mapOf("text" to "ADDED") else goToBag(),
                "redirects" to listOf("/fn/internal?action=snackbar&text=Added+to+bag", "/fn/navigation/cart/update?action=get"),
            )
        )
    }

    /** Adds [p] to the wishlist or takes it out; the heart shows the new state */
    private fun toggleWishlist(p: Product): MockResponse {
        if (!wishlistItems.removeIf { it.sku == p.sku }) wishlistItems += AccountArea.Product(p.sku, "${p.title} (${p.model}, ${p.colour})", p.price, p.mrp)
        return ok(mapOf("indexId" to p.sku, "updateId" to "button", "state" to wishlistIcon(p.sku)))
    }

    private fun writeReviewForm(p: Product): Map<String, Any?> = mapOf(
        "title" to text("Review ${p.title} (${p.model}, ${p.colour})"),
        "reviewTitle" to mapOf("value" to "", "placeholder" to "Title"),
        "reviewDescription" to mapOf("value" to "", "placeholder" to "What did you like or dislike?"),
        "cta" to mapOf("text" to "SUBMIT", "link" to "/fn/dp/review?action=review-update&sku=${p.sku}", "color" to "#20A87E"),
        "rating" to mapOf(
            "value" to (pendingRatings[p.sku] ?: 0), "fillColor" to "#FFB300", "defaultColor" to "#E0E0E0",
            "link" to "/fn/dp/review/rating?action=rating-update&sku=${p.sku}",
            "placeholder" to text("Tap a star to rate"),
        ),
    )

    /** Keeps the rating chosen in the sheet (body {rating}); the sheet's placeholder then says it */
    private fun rate(p: Product, call: StandInBackend.Call): MockResponse {
        val rating = (call.json["rating"] as? String)?.toFloatOrNull()?.toInt()?.takeIf { it in 1..5 }
            ?: return error(400, "Rate from 1 to 5 stars")
        pendingRatings[p.sku] = rating
        return ok(mapOf("indexId" to p.sku, "updateId" to "rating", "state" to mapOf("text" to "You rated it $rating of 5")))
    }

    /** A new review (body {rating, feedback, title, objectsNames}) goes first in the product's list */
    private fun addReview(p: Product, call: StandInBackend.Call): MockResponse {
        val rating = (call.json["rating"] as? String)?.toFloatOrNull()?.toInt() ?: pendingRatings[p.sku]
        val title = (call.json["title"] as? String)?.trim()
        val feedback = (call.json["feedback"] as? String)?.trim()
        if (rating == null || rating !in 1..5) return error(400, "Rate from 1 to 5 stars")
        if (title.isNullOrEmpty() || feedback.isNullOrEmpty()) return error(400, "Title and review are required")
        val list = reviews.getOrPut(p.sku) { CopyOnWriteArrayList() }
        val images = (call.json["objectsNames"] as? List<*>)?.map { it.toString() } ?: emptyList()
        list.add(0, Review("r${list.size + 1}-${p.sku}", "You", rating, title, feedback, images))
        pendingRatings.remove(p.sku)
        return ok(mapOf("indexId" to p.sku, "updateId" to "review", "state" to emptyMap<String, Any>(), "redirects" to listOf("/prsp?sku=${p.sku}")))
    }

    private fun reviewThanks(): Map<String, Any?> = mapOf(
        "title" to text("Thank you!"),
        "content" to mapOf("description" to text("Your review will appear on the product page.", "#424242")),
        "icon" to image("tick"),
        "cta" to mapOf("text" to "DONE", "link" to "/fn/internal?action=hide-bottom-sheet", "color" to "#20A87E"),
    )


    /** The lanyards offered with a phone case, the first chosen; null for other products */
    private fun addOns(p: Product): Map<String, Any?>? {
        if (p.group != "case") return null
        val lanyards = products.filter { it.group == "lanyard" }
        return mapOf(
            "title" to text("Add a lanyard"),
            "suffixIcon" to mapOf("icon" to image("info"), "link" to "/fn/dp/addon/info?action=addon-info"),
            "variants" to listOf(
                mapOf(
                    "activeIndex" to 0,
                    "feed" to lanyards.mapIndexed { i, l ->
                        mapOf(
                            "sku" to l.sku,
                            "available" to ((stock.values.sumOf { it[l.sku] ?: 0 }) > 0),
                            "title" to text("${l.title} (${l.colour})"),
                            "image" to image(l.sku),
                            "price" to text(rupees(l.price)),
                            "link" to "/dp?sku=${l.sku}",
                            "variantImage" to image(l.sku),
                            "addOnFilter" to "/fn/internal?action=add-on-filter&addOnIndex=0&variantIndex=$i",
                        )
                    },
                    "cta" to mapOf("text" to "ADD", "link" to "/fn/dp/cart/add?action=add-to-cart&addOnIndex=0&f=pid~${lanyards.first().sku}"),
                )
            ),
        )
    }

    /** Pay later for [p]: its price in three monthly payments */
    private fun payLater(p: Product): Map<String, Any?> {
        val part = (p.price + 2) / 3
        return mapOf(
            "title" to text("Pay ${rupees(p.price)} in 3 parts"),
            "closeIcon" to mapOf("icon" to image("close"), "link" to "/fn/internal?action=close-popup"),
            "feed" to (1..3).map { mapOf("title" to text("Month $it"), "description" to rupees(if (it < 3) part else p.price - 2 * part), "icon" to image("calendar")) },
            "cta" to mapOf("title" to text("GOT IT", "#FFFFFF"), "background" to mapOf("color" to "#20A87E"), "link" to "/fn/internal?action=close-popup"),
        )
    }

    /** What the lanyard add-on is */
    private fun addOnInfo(): Map<String, Any?> = mapOf(
        "closeIcon" to mapOf("icon" to image("close"), "link" to "/fn/internal?action=close-popup"),
        "title" to text("Phone lanyard"),
        "description" to text("Clips under any case; carry your phone across the shoulder.", "#424242"),
        "feed" to products.filter { it.group == "lanyard" }.map { mapOf("image" to image(it.sku), "title" to text(it.colour), "link" to "/dp?sku=${it.sku}") },
        "cta" to mapOf("title" to text("CLOSE"), "link" to "/fn/internal?action=close-popup"),
    )

    /** The bundle of [p] with each lanyard: both together for 10% less */
    private fun bundlePrice(p: Product, l: Product) = (p.price + l.price) * 9 / 10

    /** Lanyards to go with a case, and the case with each lanyard as a bundle */
    private fun crossSell(p: Product): Map<String, Any?> {
        val lanyards = products.filter { it.group == "lanyard" && it.sku != p.sku }
        fun added(sku: String) = bagAdds.any { it.sku == sku }
        return mapOf(
            "title" to text("Complete the look"),
            "cross" to mapOf("icon" to image("close"), "link" to "/fn/internal?action=hide-bottom-sheet"),
            "containsBundle" to (p.group == "case"),
            "feed" to listOfNotNull(
                mapOf(
                    "id" to "lanyards", "layout" to "product_panel", "title" to text("Goes well with"),
                    "feed" to lanyards.map { l ->
                        mapOf(
                            "id" to l.sku, "layout" to "product", "image" to image(l.sku),
                            // the item's title is the text its row strikes: the MRP, beside the price; the name is its subtext
                            "subtext" to "${l.title} (${l.colour})", "price" to text(rupees(l.price)), "title" to text(rupees(l.mrp), "#9E9E9E"),
                            "cta" to if (added(l.sku)) mapOf("text" to "ADDED", "link" to null)
                            else mapOf("text" to "ADD", "link" to "/fn/dp/cart/add?action=post&sku=${l.sku}&cs=true"),
                        )
                    },
                ),
                lanyards.firstOrNull()?.takeIf { p.group == "case" }?.let { l ->
                    mapOf(
                        "id" to "bundle-${p.sku}-${l.sku}", "layout" to "bundle_panel", "title" to text("Bundle and save"),
                        "feed" to listOf(p, l).map { mapOf("id" to it.sku, "image" to image(it.sku), "title" to text(it.title)) },
                        "footer" to mapOf(
                            "title" to text("Both for"), "price" to text(rupees(bundlePrice(p, l))), "mrp" to text(rupees(p.price + l.price), "#9E9E9E"),
                            "rightButton" to mapOf("text" to "ADD BOTH", "link" to "/fn/dp/bundle/add?action=post&bundle=bundle-${p.sku}-${l.sku}"),
                        ),
                    )
                },
            ),
            "cta" to mapOf("text" to "CONTINUE", "link" to "/fn/internal?action=hide-bottom-sheet"),
        )
    }

    /** Puts both products of a bundle (bundle-<sku>-<sku>) in the bag, at the bundle's price split by their prices */
    private fun addBundle(bundle: String?): MockResponse {
        val parts = products.filter { bundle?.endsWith("-${it.sku}") == true || bundle?.startsWith("bundle-${it.sku}-") == true }
        if (parts.size != 2) return error(404, "No bundle $bundle")
        val (p, l) = parts.sortedBy { if (it.group == "case") 0 else 1 }
        val total = bundlePrice(p, l)
        val first = total * p.price / (p.price + l.price)
        listOf(
            BagAdd(p.sku, "${p.title} (${p.model}, ${p.colour})", first, p.mrp),
            BagAdd(l.sku, "${l.title} (${l.model}, ${l.colour})", total - first, l.mrp),
        ).forEach { bagAdds += it; onBagAdd(it) }
        return ok(mapOf("indexId" to bundle, "updateId" to "bundleCta", "state" to mapOf("text" to "ADDED")))
    }
}

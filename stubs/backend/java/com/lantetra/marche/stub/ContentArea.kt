package com.lantetra.marche.stub

import com.lantetra.marche.stub.StandInBackend.Companion.error
import com.lantetra.marche.stub.StandInBackend.Companion.ok
import okhttp3.mockwebserver.MockResponse
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The store endpoints of home feed pages beyond hp, categories, collections, gifting, trending offers, generic and policy pages, about-store and rewards.
 * Product cards of the collection and gifting pages carry a wish-list button whose state the [wishlist] keeps;
 * the FLAMES game checks the names it is sent and works out the result from them.
 */
class ContentArea : StandInBackend.Area {

    /** The SKUs on the wish list, as the product cards' heart buttons left it */
    val wishlist = CopyOnWriteArraySet<String>()

    /** The name pairs sent to the FLAMES calculation, in order */
    val flamesPairs = CopyOnWriteArrayList<Pair<String, String>>()

    /** Category tabs and their categories */
    private val categoryTree = listOf(
        "Women" to listOf("Dresses", "Tops", "Jeans"),
        "Men" to listOf("Shirts", "Trousers"),
        "Kids" to listOf("Toys", "School bags"),
    )

    /** The products of a page's card row: SKU and name */
    private val products = listOf("c1" to "Linen shirt", "c2" to "Cotton dress", "c3" to "Canvas bag")

    override fun answer(call: StandInBackend.Call): MockResponse? {
        val base = "http://${call.header("Host")}/"
        return when {
            call.method == "GET" && call.path == "/cp/v2" -> ok(categoryPage(base))
            call.method == "GET" && call.path == "/collection/v2" -> ok(collectionPage(base, call.param("id") ?: "summer"))
            call.method == "GET" && call.path == "/fn/tinder/flames" -> ok(flamesForm(base, "", ""))
            call.path == "/fn/tinder/flames/validate" -> validateName(call.param("id"), call.param("value").orEmpty())
            call.method == "POST" && call.path == "/fn/tinder/flames/calculate" -> calculateFlames(base, call)
            call.path == "/fn/content/wishlist" && call.param("action") == "post" -> toggleWish(base, call.param("sku"))
            call.method == "GET" && call.path == "/gifting" -> ok(giftingPage(base))
            call.method == "GET" && call.path == "/trendingOffers" -> ok(trendingPage(base))
            call.method == "GET" && call.path == "/gp" -> genericPage(call.param("id"))
            call.method == "GET" && call.path == "/policy-detail" -> policyPage(call.param("type"))
            call.method == "GET" && call.path == "/about-store" -> ok(aboutStore(base))
            else -> null
        }
    }

    private fun text(text: String, color: String = "#212121") = mapOf("text" to text, "color" to color)

    private fun categoryPage(base: String): Map<String, Any?> = mapOf(
        "text" to "Categories",
        "layout" to "category-tabs",
        "banner" to mapOf("layout" to "banner", "image" to "${base}img/categories.png", "link" to "/lp?category=all"),
        "feed" to categoryTree.mapIndexed { index, (tab, categories) ->
            mapOf(
                "text" to tab,
                "active" to (index == 0),
                "link" to "/fn/cp?action=tab-view&tab=${tab.lowercase()}",
                "items" to categories.map { name ->
                    val slug = name.lowercase().replace(' ', '-')
                    mapOf(
                        "title" to text(name),
                        "image" to "${base}img/cat-$slug.png",
                        "link" to "/lp?category=$slug",
                    )
                },
            )
        },
    )

    /** A product card whose heart shows whether [sku] is on the wish list; its link toggles that */
    private fun productCard(base: String, sku: String, name: String): Map<String, Any?> = mapOf(
        "id" to sku,
        "image" to "${base}img/product-$sku.png",
        "link" to "/dp?sku=$sku",
        "title" to text(name),
        "price" to text("₹ 999"),
        "inStock" to true,
        "button" to heart(base, sku),
    )

    private fun heart(base: String, sku: String) = mapOf(
        "icon" to "${base}img/${if (sku in wishlist) "heart-filled" else "heart"}.png",
        "link" to "/fn/content/wishlist?action=post&sku=$sku",
    )

    private fun toggleWish(base: String, sku: String?): MockResponse {
        if (sku == null || products.none { it.first == sku }) return error(404, "no product $sku")
        if (!wishlist.remove(sku)) wishlist += sku
        return ok(mapOf("indexId" to sku, "updateId" to "button", "state" to heart(base, sku)))
    }

    private fun banner(base: String, title: String, image: String, link: String) = mapOf(
        "layoutType" to "1-col-banner",
        "layoutContent" to mapOf(
            "title" to text(title),
            "banner" to mapOf("image" to "${base}img/$image.png", "link" to link, "title" to text(title, "#FFFFFF"), "aspectRatio" to "16:9"),
        ),
    )

    private fun collectionPage(base: String, id: String): Map<String, Any?> = mapOf(
        "background" to "#FFFFFF",
        "feed" to listOf(
            banner(base, "The ${id.replaceFirstChar { it.uppercase() }} collection", "collection-$id", "/lp?collection=$id"),
            mapOf(
                "layoutType" to "products-banner-horizontal",
                "layoutContent" to mapOf(
                    "title" to text("Picked for you"),
                    "productsFeed" to products.map { (sku, name) -> productCard(base, sku, name) },
                ),
            ),
            banner(base, "Play FLAMES", "flames", "/fn/collection?action=flames-popup"),
            mapOf(
                "layoutType" to "1-col-banner",
                "layoutContent" to mapOf(
                    "title" to text("Behind the scenes"),
                    "banner" to mapOf("image" to "${base}img/video-poster-$id.png", "video" to "${base}video/$id.mp4", "link" to "/lp?collection=$id"),
                ),
            ),
        ),
    )

    private fun nameField(key: String, placeholder: String, value: String, error: String?) = mapOf(
        "key" to key,
        "value" to value,
        "placeHolder" to text(placeholder, "#9E9E9E"),
        "required" to true,
        "validation" to mapOf(
            "link" to "/fn/tinder/flames/validate?action=get&id=$key&value={fieldValue}",
            "valid" to (error == null && value.isNotBlank()),
            "error" to (error ?: ""),
        ),
    )

    private fun flamesForm(base: String, yourName: String, theirName: String): Map<String, Any?> = mapOf(
        "title" to text("FLAMES"),
        "icon" to "${base}img/flames.png",
        "fields" to listOf(
            nameField("yourName", "Your name", yourName, null),
            nameField("theirName", "Their name", theirName, null),
        ),
        "cta" to mapOf("title" to text("CALCULATE", "#FFFFFF"), "link" to "/fn/collection?action=flames-calculate"),
        "closeIcon" to mapOf("icon" to "${base}img/close.png", "link" to "/fn/collection?action=close-popup"),
    )

    /** A name is valid when it has at least two letters */
    private fun validateName(id: String?, value: String): MockResponse {
        if (id != "yourName" && id != "theirName") return error(404, "no field $id")
        val letters = value.count { it.isLetter() }
        val validation = mapOf(
            "link" to "/fn/tinder/flames/validate?action=get&id=$id&value={fieldValue}",
            "valid" to (letters >= 2),
            "errorText" to if (letters >= 2) "" else "Enter at least two letters",
        )
        return ok(mapOf("indexId" to id, "updateId" to "field", "state" to mapOf("value" to value, "validation" to validation)))
    }

    private fun calculateFlames(base: String, call: StandInBackend.Call): MockResponse {
        val yourName = call.json["yourName"] as String? ?: return error(400, "yourName missing")
        val theirName = call.json["theirName"] as String? ?: return error(400, "theirName missing")
        flamesPairs += yourName to theirName
        val result = flames(yourName, theirName)
        return ok(
            mapOf(
                "indexId" to "flames",
                "updateId" to "result",
                "state" to mapOf(
                    "banner" to mapOf("image" to "${base}img/flames-${result.lowercase()}.png"),
                    "iconWithDescription" to mapOf("icon" to "${base}img/flames-icon.png", "description" to "$yourName and $theirName"),
                    "title" to text(result),
                ),
            )
        )
    }

    /**
     * The FLAMES game: letters the two names share cancel out one for one; the count left picks, round the
     * word FLAMES, the letter to strike out, again and again until one letter is left.
     */
    fun flames(yourName: String, theirName: String): String {
        val a = yourName.lowercase().filter { it.isLetter() }.toMutableList()
        val b = theirName.lowercase().filter { it.isLetter() }.toMutableList()
        a.toList().forEach { c -> if (b.remove(c)) a.remove(c) }
        val count = a.size + b.size
        val left = mutableListOf("Friends", "Love", "Affection", "Marriage", "Enemies", "Siblings")
        var at = 0
        while (left.size > 1 && count > 0) {
            at = (at + count - 1) % left.size
            left.removeAt(at)
            if (at == left.size) at = 0
        }
        return left.first()
    }

    private fun giftingPage(base: String): Map<String, Any?> = mapOf(
        "feed" to listOf(
            mapOf(
                "layoutType" to "gifting-section-banner",
                "layoutContent" to mapOf(
                    "title" to text("Gifts by occasion"),
                    "clickableImage" to listOf("birthday", "wedding", "anniversary").map {
                        mapOf("icon" to "${base}img/gift-$it.png", "title" to text(it.replaceFirstChar { c -> c.uppercase() }), "link" to "/lp?occasion=$it")
                    },
                ),
            ),
            mapOf(
                "layoutType" to "products-banner-horizontal",
                "layoutContent" to mapOf(
                    "title" to text("Gifts under ₹ 999"),
                    "productsFeed" to products.map { (sku, name) -> productCard(base, sku, name) },
                ),
            ),
        ),
    )

    private fun trendingPage(base: String): Map<String, Any?> = mapOf(
        "feed" to listOf(
            banner(base, "Flat 40% off footwear", "offer-footwear", "/lp?offer=footwear"),
            banner(base, "Buy 2 get 1 free", "offer-b2g1", "/lp?offer=b2g1"),
            mapOf(
                "layoutType" to "cta",
                "layoutContent" to mapOf(
                    "title" to text("See all offers"),
                    "button" to mapOf("title" to text("SHOP NOW", "#FFFFFF"), "link" to "/lp?offer=all"),
                ),
            ),
        ),
    )

    /** The generic pages by id: title, then sections of a layout, a heading and lines (FAQ lines: question, answer) */
    private val genericPages = mapOf(
        "faq" to ("Frequently asked questions" to listOf(
            Triple("faq", "Orders", listOf("How long does delivery take?", "Orders arrive in 3 to 5 working days.", "Can I return an item?", "Yes, within 15 days of delivery.")),
        )),
        "care" to ("Fabric care" to listOf(
            Triple("heading-texts", "Washing", listOf("Wash cold, inside out.", "Dry in the shade.")),
        )),
    )

    private fun genericPage(id: String?): MockResponse {
        val (title, sections) = genericPages[id ?: "faq"] ?: return StandInBackend.notFound("Page not found", "No page $id")
        return ok(
            mapOf(
                "title" to text(title),
                "feed" to sections.map { (layout, heading, lines) ->
                    mapOf(
                        "layout" to layout,
                        "title" to text(heading),
                        "texts" to if (layout == "faq") lines.chunked(2).map { (q, a) -> mapOf("que" to q, "ans" to a) }
                        else lines.map { mapOf("text" to it, "color" to "#212121") },
                    )
                },
            )
        )
    }

    /** The policies by type: title and paragraphs */
    private val policies = mapOf(
        "shipping" to ("Shipping policy" to listOf("Free shipping on orders above ₹ 499.", "Orders ship within 24 hours.")),
        "returns" to ("Returns policy" to listOf("Return any item within 15 days.", "Refunds reach you in 5 to 7 days.")),
    )

    private fun policyPage(type: String?): MockResponse {
        val (title, lines) = policies[type ?: "shipping"] ?: return error(404, "no policy $type")
        return ok(
            mapOf(
                "title" to text(title),
                "subTitle" to "Last updated 1 December 2026",
                "feed" to listOf(mapOf("title" to title, "texts" to lines.map { mapOf("text" to it) })),
            )
        )
    }

    private fun aboutStore(base: String): List<Map<String, Any?>> = listOf(
        "2-col-banner-with-video-image" to ("Our story" to "image-left"),
        "2-col-banner-with-video-image-V2" to ("Made by hand" to "image-right"),
    ).mapIndexed { index, (layout, content) ->
        mapOf(
            "index" to index,
            "layoutType" to layout,
            "layoutContent" to mapOf(
                "subtitle" to text(content.first),
                "icon" to "${base}img/about-icon-$index.png",
                "button" to mapOf("title" to text("READ MORE", "#FFFFFF"), "link" to "/gp?id=care"),
                "imagePosition" to content.second,
                "subtitleLines" to listOf("A small workshop that grew into a store."),
                "banner" to mapOf("image" to "${base}img/about-$index.png", "link" to "/lp?story=$index"),
            ),
        )
    }
}

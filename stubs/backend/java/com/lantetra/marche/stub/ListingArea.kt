package com.lantetra.marche.stub

import com.lantetra.marche.stub.StandInBackend.Companion.ok
import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The store endpoints of product listings, their filters, the device chooser and search, answered from a small
 * catalogue kept here:
 *
 *   GET  {lp|clp}/header/v2?category=..     the listing's title, and a banner when [bannerLayout] names one
 *   GET  {lp|clp}/filters?..                the filter button: active when a filter or sort is applied, its link
 *   POST {lp|clp}/content/v3?..&page=N      page N (from 0) of the products, [pageSize] a page
 *   GET  {lfp|clfp}/v2?..                   the filter page: a colour tab and a sort tab, clear and apply buttons
 *   GET  rfp?category=..[&brand=..]         the device chooser: the brands, then the chosen brand's models
 *   POST wizzy/products/search              search: {q, filters (JSON text), sort (JSON text), productsCount}
 *   GET  sp/filters?q=..                    the search results' filter button, which opens the search's filter sheet
 *   POST event/wizzy                        search analytics, recorded in [wizzyEvents]
 *
 * A listing query names category= (or, from a content page, collection=, occasion=, offer= or story=; "all" takes
 * every product that has one), and may name filters=color~red_blue,selected~color (the form the filter page's apply
 * button writes), sort=price-asc|price-desc|new and device=<model id>.
 */
class ListingArea : StandInBackend.Area {

    class Product(
        val sku: String,
        val name: String,
        val category: String,
        val color: String,
        val price: Int,
        val mrp: Int,
        val inStock: Boolean = true,
        val device: String? = null,
        /** The other listings that hold it, "key=value" (collection=summer, category=tops, ...) */
        val tags: List<String> = emptyList(),
    ) {
        /** Whether the listing [key]=[value] holds it */
        fun listedIn(key: String, value: String) = (tags + "category=$category")
            .any { it == "$key=$value" || value == "all" && it.startsWith("$key=") }
    }

    class Device(val id: String, val name: String, val brand: String, val newLaunch: Boolean = false)

    val devices = mutableListOf(
        Device("iphone-15", "iPhone 15", "Apple", newLaunch = true),
        Device("iphone-14", "iPhone 14", "Apple"),
        Device("galaxy-s24", "Galaxy S24", "Samsung", newLaunch = true),
        Device("galaxy-a55", "Galaxy A55", "Samsung"),
    )

    /** In the order the store added them, oldest first */
    val catalogue = CopyOnWriteArrayList(
        listOf(
            Product("sale-1", "Linen shirt", "sale", "white", 1299, 1999, tags = listOf("collection=summer", "category=shirts", "story=1")),
            Product("sale-2", "Denim jacket", "sale", "blue", 2499, 3999, tags = listOf("offer=b2g1", "occasion=birthday")),
            Product("sale-3", "Red sneakers", "sale", "red", 1799, 2999, tags = listOf("offer=footwear")),
            Product("sale-4", "Canvas tote", "sale", "beige", 499, 799, tags = listOf("collection=summer", "occasion=birthday", "story=0")),
            Product("sale-5", "Blue chinos", "sale", "blue", 1499, 2199, inStock = false, tags = listOf("category=trousers", "offer=b2g1")),
            Product("sale-6", "Red scarf", "sale", "red", 699, 999, tags = listOf("occasion=wedding", "occasion=anniversary")),
            Product("sale-7", "Striped tee", "sale", "white", 599, 899, tags = listOf("collection=summer", "category=tops", "offer=b2g1")),
            Product("sale-8", "Leather belt", "sale", "brown", 899, 1299, tags = listOf("occasion=anniversary", "story=1")),
            Product("new-1", "Graphic hoodie", "new", "black", 1999, 1999, tags = listOf("category=tops", "occasion=wedding")),
            Product("new-2", "Cargo shorts", "new", "beige", 1199, 1199, tags = listOf("collection=summer", "category=trousers")),
        ) + devices.flatMap { d ->
            listOf(
                Product("case-${d.id}-clear", "${d.name} clear case", "cases", "white", 799, 999, device = d.id),
                Product("case-${d.id}-black", "${d.name} black case", "cases", "black", 899, 1199, device = d.id),
            )
        }
    )

    /** More than the 8 loading rows the app shows while it asks for a page: its endless scroll counts them as rows */
    val pageSize = 10

    /** The layout of a banner over each listing's products (listing-full-banner, ...); none while null */
    var bannerLayout: String? = null

    /** "eventType/name/sku/searchResponseId" of each search analytics event received */
    val wizzyEvents = CopyOnWriteArrayList<String>()

    /** The search terms received, in order */
    val searches = CopyOnWriteArrayList<String>()

    private val responses = AtomicInteger()

    private val titles = mapOf(
        "category=sale" to "Sale", "category=new" to "New arrivals", "category=cases" to "Phone cases",
        "category=all" to "All products", "collection=summer" to "The Summer collection",
        "offer=footwear" to "Flat 40% off footwear", "offer=b2g1" to "Buy 2 get 1 free", "offer=all" to "All offers",
        "story=0" to "Our story", "story=1" to "Made by hand",
    )
    private val sorts = listOf("new" to "Newest first", "price-asc" to "Price: low to high", "price-desc" to "Price: high to low")

    override fun answer(call: StandInBackend.Call): MockResponse? {
        val parts = call.path.removePrefix("/").split('/')
        val page = parts.first()
        val rest = parts.drop(1).joinToString("/")
        return when {
            call.method == "GET" && page in listingPages && rest == "header/v2" -> ok(header(call))
            call.method == "GET" && page in listingPages && rest == "filters" -> ok(filterIcon(call))
            call.method == "POST" && page in listingPages && rest == "content/v3" -> ok(content(call))
            call.method == "GET" && page in filterPages && rest == "v2" -> ok(filterPage(call))
            call.method == "GET" && call.path == "/rfp" -> ok(requiredFilters(call))
            call.method == "POST" && call.path == "/wizzy/products/search" -> wizzy(search(call))
            call.method == "GET" && call.path == "/sp/filters" ->
                ok(mapOf("active" to false, "icon" to image(call, "filter"), "link" to "/lfp?q=${call.param("q").orEmpty()}"))
            call.method == "POST" && call.path == "/event/wizzy" -> {
                val data = call.json["eventData"] as? Map<*, *>
                val items = (data?.get("items") as? List<*>).orEmpty().map { (it as Map<*, *>)["itemId"] }
                items.forEach { wizzyEvents += "${call.json["eventType"]}/${data?.get("name")}/$it/${data?.get("searchResponseId")}" }
                wizzy(emptyMap<String, Any>())
            }
            else -> null
        }
    }

    private val listingPages = setOf("lp", "clp")
    private val filterPages = setOf("lfp", "clfp")

    /** The query of a listing: the listing it names (category=sale, offer=b2g1, ...), filters, sort and device, as the links carry them */
    private class Query(call: StandInBackend.Call) {
        /** lp, or clp for the listing page, lfp or clfp for its filter page */
        val listing = if (call.path.startsWith("/c")) "clp" else "lp"
        val key = listOf("category", "collection", "occasion", "offer", "story").firstOrNull { call.param(it) != null } ?: "category"
        val value = call.param(key) ?: "sale"
        val sort = call.param("sort")
        val device = call.param("device")
        /** filters=color~red_blue,selected~color: the chosen values of each key; "selected" names the keys */
        val filters: Map<String, List<String>> = call.param("filters").orEmpty().split(',')
            .map { it.split('~', limit = 2) }
            .filter { it.size == 2 && it[0] != "selected" && it[1].isNotEmpty() }
            .associate { (key, values) -> key to values.split('_') }

        /** The listing's link with [sort] (or the current sort) and the filters text in [filtersText] */
        fun link(sort: String? = this.sort, filtersText: String? = filtersParam()): String =
            "/$listing?" + listOfNotNull(
                "$key=$value",
                device?.let { "device=$it" },
                sort?.let { "sort=$it" },
                filtersText?.let { "filters=$it" },
            ).joinToString("&")

        fun filtersParam(): String? = if (filters.isEmpty()) null
        else filters.entries.joinToString(",") { "${it.key}~${it.value.joinToString("_")}" } +
            ",selected~" + filters.keys.joinToString("_")
    }

    private fun Query.products(): List<Product> {
        val chosen = catalogue.filter { p ->
            p.listedIn(key, value) && (device == null || p.device == device) &&
                filters["color"].let { it == null || p.color in it }
        }
        val sorted = when (sort) {
            "price-asc" -> chosen.sortedBy { it.price }
            "price-desc" -> chosen.sortedByDescending { it.price }
            "new" -> chosen.reversed()
            else -> chosen
        }
        // the products out of stock come last
        return sorted.sortedBy { !it.inStock }
    }

    private fun header(call: StandInBackend.Call): Map<String, Any?> {
        val q = Query(call)
        val device = devices.firstOrNull { it.id == q.device }
        return mapOf(
            "layout" to "listing-header",
            "text" to (device?.let { "Cases for ${it.name}" } ?: titles["${q.key}=${q.value}"] ?: q.value.replaceFirstChar { it.uppercase() }),
            "styles" to emptyList<Any>(),
            "banner" to bannerLayout?.let { mapOf("layout" to it, "image" to image(call, "banner-${q.value}"), "link" to q.link()) },
        )
    }

    private fun filterIcon(call: StandInBackend.Call): Map<String, Any?> {
        val q = Query(call)
        val active = q.filters.isNotEmpty() || q.sort != null
        return mapOf(
            "active" to active,
            "icon" to image(call, if (active) "filter-active" else "filter"),
            "link" to q.link().replaceFirst("p?", "fp?"),
        )
    }

    private fun content(call: StandInBackend.Call): Map<String, Any?> {
        val q = Query(call)
        val products = q.products()
        val page = call.param("page")?.toIntOrNull() ?: 0
        return mapOf(
            "feed" to products.drop(page * pageSize).take(pageSize).map { contentItem(call, it) },
            "activeProducts" to products.count { it.inStock },
            "oosProducts" to products.count { !it.inStock },
        )
    }

    private fun contentItem(call: StandInBackend.Call, p: Product): Map<String, Any?> = mapOf(
        "id" to p.sku,
        "layout" to "square",
        "image" to image(call, p.sku),
        "link" to "/dp?sku=${p.sku}",
        "text" to if (p.inStock) null else "Out of stock",
        "title" to mapOf("text" to p.name, "color" to "#212121"),
        "price" to mapOf("text" to "Rs ${p.price}", "color" to "#212121"),
        "mrp" to if (p.mrp > p.price) mapOf("text" to "Rs ${p.mrp}", "color" to "#9E9E9E") else null,
        "button" to mapOf("icon" to image(call, "wishlist"), "link" to "/fn/wishlist?action=add&sku=${p.sku}"),
        "inStock" to p.inStock,
    )

    private fun filterPage(call: StandInBackend.Call): Map<String, Any?> {
        val q = Query(call)
        val chosen = q.filters["color"].orEmpty()
        val colors = catalogue.filter { it.listedIn(q.key, q.value) && (q.device == null || it.device == q.device) }
            .map { it.color }.distinct()
        val colorValues = colors.map { color ->
            mapOf(
                "active" to (color in chosen),
                "link" to "/fn/filter?action=filter-select&filterKey=color&filterValue=$color",
                "image" to image(call, "color-$color"),
                "title" to mapOf("text" to color.replaceFirstChar { it.uppercase() }, "color" to "#212121"),
            )
        }
        val sortValues = sorts.map { (key, label) ->
            mapOf(
                "active" to (q.sort == key),
                "link" to q.link(sort = key) + "&transient=true",
                "image" to "",
                "title" to mapOf("text" to label, "color" to "#212121"),
            )
        }
        val base = q.link(filtersText = "SELECTED_FILTERS,SELECTED_FILTER_KEYS") + "&transient=true"
        return mapOf(
            "active" to 0,
            "feed" to listOf(
                mapOf("text" to "FILTER", "id" to "filter", "feed" to listOf(
                    mapOf("text" to "Colour", "layout" to "circle", "id" to "color", "feed" to colorValues),
                )),
                mapOf("text" to "SORT", "id" to "sort", "feed" to listOf(
                    mapOf("text" to "Sort by", "layout" to "list", "id" to "sort", "feed" to sortValues),
                )),
            ),
            "leftButton" to mapOf("text" to "CLEAR", "link" to q.link(filtersText = null) + "&transient=true", "color" to "#212121"),
            "rightButton" to mapOf(
                "text" to "APPLY",
                // led by its action's name, which the filter page reads to turn the button on only with a value picked
                "link" to "apply-filter/fn/filter?action=apply-filter&baseUrl=" + URLEncoder.encode(base, "UTF-8"),
                "color" to "#FFFFFF",
            ),
        )
    }

    /** The brands of the category's devices; once a brand is chosen, also its models, each linking to its listing */
    private fun requiredFilters(call: StandInBackend.Call): List<Map<String, Any?>> {
        val category = call.param("category") ?: "cases"
        val brand = call.param("brand")
        val brands = devices.map { it.brand }.distinct()
        val brandGroup = mapOf(
            "text" to "Brand",
            "title" to mapOf("text" to "Select your brand", "color" to "#212121"),
            "feed" to brands.map { b ->
                mapOf("text" to b, "link" to "/rfp?category=$category&brand=${b.lowercase()}&refresh=true", "color" to "#212121")
            },
            "active" to brands.indexOfFirst { it.lowercase() == brand },
        )
        if (brand == null) return listOf(brandGroup)
        val modelGroup = mapOf(
            "text" to "Model",
            "title" to mapOf("text" to "Select your model", "color" to "#212121"),
            "feed" to devices.filter { it.brand.lowercase() == brand }.map { d ->
                mapOf("text" to d.name, "link" to "/lp?category=$category&device=${d.id}", "color" to "#212121",
                    "newLaunch" to d.newLaunch)
            },
        )
        return listOf(brandGroup, modelGroup)
    }

    /** Products whose name, colour or category hold every word of the term, then the request's filters and sort */
    private fun search(call: StandInBackend.Call): Map<String, Any?> {
        val term = (call.json["q"] as? String).orEmpty().trim()
        searches += term
        @Suppress("UNCHECKED_CAST")
        val filters = (call.json["filters"] as? String)?.let { anyAdapter.fromJson(it) as? Map<String, Any?> }.orEmpty()
        val sort = (call.json["sort"] as? String)?.let { anyAdapter.fromJson(it) as? Map<*, *> }
        val count = (call.json["productsCount"] as? Number)?.toInt() ?: 20
        val page = (filters["page"] as? Number)?.toInt() ?: 1
        val words = term.lowercase().split(' ').filter { it.isNotEmpty() }
        val matching = if (words.isEmpty()) emptyList() else catalogue.filter { p ->
            val text = "${p.name} ${p.color} ${p.category}".lowercase()
            words.all { it in text }
        }
        val colors = (filters["colors"] as? List<*>)?.map { it.toString() }
        val types = ((filters["attributes"] as? Map<*, *>)?.get("type") as? List<*>)?.map { it.toString() }
        val filtered = matching.filter { (colors == null || it.color in colors) && (types == null || it.category in types) }
        val sorted = when (sort?.get("field")) {
            "sellingPrice" -> if (sort["order"] == "desc") filtered.sortedByDescending { it.price } else filtered.sortedBy { it.price }
            "createdAt" -> if (sort["order"] == "desc") filtered.reversed() else filtered
            else -> filtered
        }
        val pages = (sorted.size + count - 1) / count
        fun facet(label: String, key: String, values: List<String>) = mapOf(
            "label" to label, "key" to key,
            "data" to values.distinct().map { v -> mapOf("value" to v, "count" to values.count { it == v }) },
        )
        return mapOf(
            "result" to sorted.drop((page - 1) * count).take(count).map { p ->
                mapOf(
                    "id" to p.sku, "name" to p.name, "mainImage" to image(call, p.sku),
                    "discount" to "${p.mrp - p.price}", "discountPercentage" to "${(p.mrp - p.price) * 100 / p.mrp}",
                    "price" to p.mrp, "finalPrice" to p.price, "url" to "/dp?sku=${p.sku}", "inStock" to p.inStock,
                )
            },
            "total" to sorted.size,
            "pages" to pages,
            "facets" to listOf(
                facet("Colour", "colors", matching.map { it.color }),
                facet("Type", "type", matching.map { it.category }),
            ),
            "filters" to filters,
            "others" to matching.map { it.name }.distinct().take(5).map { mapOf("value" to it) },
        )
    }

    /** Wizzy's envelope: {status, message, requestId, responseId, payload}; the message tells of a search with no match */
    private fun wizzy(payload: Map<String, Any?>): MockResponse {
        val n = responses.incrementAndGet()
        return StandInBackend.json(200, mapOf(
            "status" to 1, "message" to if (payload["total"] == 0) "No products match your search" else "ok", "requestId" to "req-$n", "responseId" to "resp-$n", "payload" to payload,
        ))
    }

    private fun image(call: StandInBackend.Call, name: String) = "http://${call.header("Host")}/img/$name.png"

    companion object {
        private val anyAdapter = Moshi.Builder().build().adapter(Any::class.java)
    }
}

/*
 * Converts the product detail payload between JSON and ProductDetailBasicData, using one Moshi
 * adapter per property. fromJson walks the object once, matches each key against the options table
 * by index and keeps the values in locals. It builds the data class only after endObject, so the
 * required fields are checked together at the end. carousel, details and cta are required: an
 * explicit null fails as soon as its key is read, and an absent key fails when the object is
 * built. toJson writes all ten keys in the same fixed order as the options table.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.AppBar
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "MemberVisibilityCanBePrivate")
class ProductDetailBasicDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailBasicData>() {
    /**
     * Key order here fixes the indexes that selectName returns, so the numbered branches in
     * fromJson must change together with any edit to this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carousel",
            "details", "cta", "offer", "back", "appBar", "id", "giftWrapStrip",
            "productAddOn", "seo")

    /**
     * Each adapter is resolved once, when this adapter is constructed, so a type Moshi cannot
     * handle fails here rather than partway through a parse.
     */
    private val carouselAdapter: JsonAdapter<Carousel> = moshi.adapter(Carousel::class.java, emptySet(), "carousel")
    private val detailsAdapter: JsonAdapter<Details> = moshi.adapter(Details::class.java, emptySet(), "details")
    private val ctaAdapter: JsonAdapter<Clickable> = moshi.adapter(Clickable::class.java, emptySet(), "cta")
    private val offerAdapter: JsonAdapter<Offer?> = moshi.adapter(Offer::class.java, emptySet(), "offer")
    private val backAdapter: JsonAdapter<Iconable?> = moshi.adapter(Iconable::class.java, emptySet(), "back")
    private val appBarAdapter: JsonAdapter<AppBar?> = moshi.adapter(AppBar::class.java, emptySet(), "appBar")
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val giftWrapStripAdapter: JsonAdapter<GiftWrapStrip?> = moshi.adapter(GiftWrapStrip::class.java, emptySet(), "giftWrapStrip")
    private val productAddOnAdapter: JsonAdapter<AddsOn?> = moshi.adapter(AddsOn::class.java, emptySet(), "productAddOn")
    private val seoAdapter: JsonAdapter<Seo?> = moshi.adapter(Seo::class.java, emptySet(), "seo")

    override fun fromJson(reader: JsonReader): ProductDetailBasicData {
        // Every local starts null, so after the loop a null required field means its key never
        // appeared.
        var carousel: Carousel? = null
        var details: Details? = null
        var cta: Clickable? = null
        var offer: Offer? = null
        var back: Iconable? = null
        var appBar: AppBar? = null
        var id: String? = null
        var giftWrapStrip: GiftWrapStrip? = null
        var productAddOn: AddsOn? = null
        var seo: Seo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and the later value replaces the earlier one.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for a required field throws here with the key's name, before the
                    // rest of the object is read.
                    carousel = carouselAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("carousel", "carousel", reader)
                }
                1 -> {
                    details = detailsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("details", "details", reader)
                }
                2 -> {
                    cta = ctaAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("cta", "cta", reader)
                }
                3 -> {
                    // For optional fields, a JSON null and an absent key both end up as null.
                    offer = offerAdapter.fromJson(reader)
                }
                4 -> {
                    back = backAdapter.fromJson(reader)
                }
                5 -> {
                    appBar = appBarAdapter.fromJson(reader)
                }
                6 -> {
                    id = idAdapter.fromJson(reader)
                }
                7 -> {
                    giftWrapStrip = giftWrapStripAdapter.fromJson(reader)
                }
                8 -> {
                    productAddOn = productAddOnAdapter.fromJson(reader)
                }
                9 -> {
                    seo = seoAdapter.fromJson(reader)
                }
                -1 -> {
                    // A -1 means the key is not in options; both its name and its value must be
                    // skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields that never appeared throw missingProperty here, while absent optional
        // fields are passed on as null.
        return ProductDetailBasicData(
                carousel = carousel ?: throw
                Util.missingProperty("carousel", "carousel", reader),
                details = details ?: throw
                Util.missingProperty("details", "details", reader),
                cta = cta ?: throw
                Util.missingProperty("cta", "cta", reader),
                offer = offer,
                back = back,
                appBar = appBar,
                id = id,
                giftWrapStrip = giftWrapStrip,
                productAddOn = productAddOn,
                seo = seo)
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailBasicData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, optional ones included, so the output always has the same ten keys
        // in a stable order.
        writer.beginObject()
        writer.name("carousel")
        carouselAdapter.toJson(writer, value_.carousel)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.name("cta")
        ctaAdapter.toJson(writer, value_.cta)
        writer.name("offer")
        offerAdapter.toJson(writer, value_.offer)
        writer.name("back")
        backAdapter.toJson(writer, value_.back)
        writer.name("appBar")
        appBarAdapter.toJson(writer, value_.appBar)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("giftWrapStrip")
        giftWrapStripAdapter.toJson(writer, value_.giftWrapStrip)
        writer.name("productAddOn")
        productAddOnAdapter.toJson(writer, value_.productAddOn)
        writer.name("seo")
        seoAdapter.toJson(writer, value_.seo)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 44 matches the finished label: 21 characters of prefix, 22 for the class name
        // and 1 for the closing parenthesis.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("ProductDetailBasicData").append(')')
        return sb.toString()
    }
}

/*
 * Converts a JSON object to a PaymentInputPageResponse and back. The constructor gets each
 * delegate adapter from the given Moshi once, and fromJson and toJson both use them. fromJson maps
 * each matched name to a field by its index in options. title, pageHeading and layout must be
 * present and non-null, while the other four may be absent or null.
 */
package com.lantetra.marche.core.network.models.payments

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentInputPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInputPageResponse>() {

    /**
     * selectName returns a position in this list, so the when branches 0 to 6 in fromJson must
     * keep this order if names are added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "pageHeading", "subtitle", "layout", "feed", "cta", "ctaSecondary")

    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(),
            "title")

    /**
     * pageHeading and layout both use this adapter, and both are required, so the caller turns a
     * null it reads into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "pageHeading")

    /**
     * This uses the same Text class as titleAdapter, and only its Kotlin type differs, which lets
     * subtitle keep a JSON null.
     */
    private val subtitleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
            "subtitle")

    private val feedAdapter: JsonAdapter<List<Payment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Payment::class.java),
            emptySet(), "feed")

    /**
     * cta and ctaSecondary both use this adapter.
     */
    private val ctaAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
            emptySet(), "cta")

    /**
     * The capacity 46 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 24 for "PaymentInputPageResponse" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("PaymentInputPageResponse").append(')') }

    override fun fromJson(reader: JsonReader): PaymentInputPageResponse {
        var title: Text? = null
        var pageHeading: String? = null
        var subtitle: Text? = null
        var layout: String? = null
        var feed: List<Payment>? = null
        var cta: Clickable? = null
        var ctaSecondary: Clickable? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values, and a repeated name
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here, while a missing one fails
                // only after the object ends.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                         "title", reader)
                1 -> pageHeading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageHeading", "pageHeading", reader)
                2 -> subtitle = subtitleAdapter.fromJson(reader)
                3 -> layout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout",
                         "layout", reader)
                4 -> feed = feedAdapter.fromJson(reader)
                5 -> cta = ctaAdapter.fromJson(reader)
                6 -> ctaSecondary = ctaAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"title":{...},"pageHeading":"Pay"} reaches this point with layout still
        // null, so missingProperty is thrown for layout.
        return PaymentInputPageResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            pageHeading = pageHeading ?: throw Util.missingProperty("pageHeading", "pageHeading",
                    reader),
            subtitle = subtitle,
            layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
            feed = feed,
            cta = cta,
            ctaSecondary = ctaSecondary
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInputPageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in a fixed order, and whether the null optional ones appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("pageHeading")
        stringAdapter.toJson(writer, value_.pageHeading)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("layout")
        stringAdapter.toJson(writer, value_.layout)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.name("cta")
        ctaAdapter.toJson(writer, value_.cta)
        writer.name("ctaSecondary")
        ctaAdapter.toJson(writer, value_.ctaSecondary)
        writer.endObject()
    }
}

/*
 * Converts RatingPageResponse to and from JSON with Moshi, using one adapter per property, each
 * resolved once from the Moshi instance at construction. fromJson reads the keys in any order into
 * locals and builds the response after endObject. toJson writes the four keys in a fixed order.
 * product is the only required property: a JSON null for it or a missing key both throw.
 */
package com.lantetra.marche.core.network.models.productrating

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingPageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingPageResponse>() {
    /**
     * Each name's position is the index that selectName returns, so title is 0, cta 1, product 2
     * and review 3; reordering these names would send values to the wrong when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "cta", "product", "review")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val ctaAdapter: JsonAdapter<Clickable> = moshi.adapter(Clickable::class.java, emptySet(), "cta")

    private val productAdapter: JsonAdapter<RatingPageProduct> = moshi.adapter(RatingPageProduct::class.java, emptySet(), "product")

    private val reviewAdapter: JsonAdapter<FiledValue> = moshi.adapter(FiledValue::class.java, emptySet(), "review")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RatingPageResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): RatingPageResponse {
        var title: String? = null
        var cta: Clickable? = null
        var product: RatingPageProduct? = null
        var review: FiledValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, it is read twice and the later value wins, because each
            // branch just reassigns its local.
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> cta = ctaAdapter.fromJson(reader)
                2 -> product =
                    productAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("product", "product", reader)
                3 -> review = reviewAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName above is needed because selectName consumes no name when it returns
                    // -1; skipValue then discards the whole value, nested objects included, so an
                    // extra key holding an object is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This second check on product catches a missing key, which the branch for index 2 never
        // sees; for example, an object holding only title reaches here with product still null and
        // throws.
        return RatingPageResponse(
            title = title,
            cta = cta,
            product = product ?: throw Util.missingProperty("product", "product", reader),
            review = review,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RatingPageResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("cta")
        ctaAdapter.toJson(writer, value_.cta)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("review")
        reviewAdapter.toJson(writer, value_.review)
        writer.endObject()
    }
}

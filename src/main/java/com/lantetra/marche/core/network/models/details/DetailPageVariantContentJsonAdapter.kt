/*
 * Converts DetailPageVariantContent to and from JSON with Moshi. No property has a default, so
 * fromJson collects fields into locals and calls the constructor directly, with no bit mask or
 * reflection. comment may be null or absent, while layout and feed must be present and non-null.
 * toJson writes the three fields in declaration order.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DetailPageVariantContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailPageVariantContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "layout", "feed")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "layout")

    private val listOfVariantsAdapter: JsonAdapter<List<Variants>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Variants::class.java), emptySet(), "feed")

    override fun fromJson(reader: JsonReader): DetailPageVariantContent {
        var comment: String? = null
        var layout: String? = null
        var feed: List<Variants>? = null
        reader.beginObject()
        // Keys may come in any order; a repeated key overwrites the earlier value, and unknown
        // keys are skipped whole.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> comment = nullableStringAdapter.fromJson(reader)
                // An explicit null for layout or feed throws unexpectedNull at once.
                1 -> layout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "layout",
                    "layout", reader
                )
                2 -> feed = listOfVariantsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feed", "feed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-field checks run only after the object is consumed, left to right, so a missing
        // layout is reported before a missing feed.
        return DetailPageVariantContent(
            comment,
            layout ?: throw Util.missingProperty("layout", "layout", reader),
            feed ?: throw Util.missingProperty("feed", "feed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DetailPageVariantContent?) {
        if (value_ == null) {
            // Null models are rejected; callers that need nullable output must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("layout")
        stringAdapter.toJson(writer, value_.layout)
        writer.name("feed")
        listOfVariantsAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DetailPageVariantContent").append(')')
    }
}

/*
 * Converts TrackOrderResponse to and from a JSON object with "header" and "content" keys, handing
 * each value to a Moshi adapter looked up once at construction. fromJson reads the keys in any
 * order into locals, skips unknown keys, and checks that both were present only after endObject,
 * so a key given twice keeps its last value. toJson always writes both keys in a fixed order.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TrackOrderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackOrderResponse>() {

    /**
     * selectName returns 0 for "header", 1 for "content", or -1 for any other key, and the when
     * branches below depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("header", "content")

    private val trackOrderHeaderAdapter: JsonAdapter<TrackOrderHeader> =
        moshi.adapter(TrackOrderHeader::class.java, emptySet(), "header")

    private val trackOrderContentAdapter: JsonAdapter<TrackOrderContent> =
        moshi.adapter(TrackOrderContent::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): TrackOrderResponse {
        var header: TrackOrderHeader? = null
        var content: TrackOrderContent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once with unexpectedNull, while an absent
                // key fails later with missingProperty.
                0 -> header = trackOrderHeaderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("header_", "header", reader)
                1 -> content = trackOrderContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // After -1 both skips are needed: skipName consumes the unmatched key and
                    // skipValue its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localHeader = header ?: throw Util.missingProperty("header_", "header", reader)
        val localContent = content ?: throw Util.missingProperty("content", "content", reader)

        return TrackOrderResponse(
            header = localHeader,
            content = localContent,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackOrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        trackOrderHeaderAdapter.toJson(writer, value_.header)
        writer.name("content")
        trackOrderContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TrackOrderResponse").append(')')
    }
}

/*
 * Converts CancellationBodyHeader to and from a JSON object whose only recognised key is text. The
 * value is read through a nullable String adapter, and any other key is skipped.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancellationBodyHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancellationBodyHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "text")

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("CancellationBodyHeader").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: CancellationBodyHeader?) {
        // A null header is refused with an exception instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CancellationBodyHeader {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for text and -1 for any other name; a repeated text key keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = textAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No parameter has a default, so the primary constructor is called directly; a missing
        // text key yields a header whose text is null.
        return CancellationBodyHeader(
                text = text
        )
    }
}

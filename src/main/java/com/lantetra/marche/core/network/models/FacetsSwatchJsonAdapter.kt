/*
 * Converts FacetsSwatch to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches keys against a prebuilt options table, gathers the values in local variables and builds
 * the object after the JSON object closes. toJson writes both fields in a fixed order. One string
 * adapter serves both fields.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacetsSwatchJsonAdapter(moshi: Moshi) : JsonAdapter<FacetsSwatch>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    override fun toString(): String {
        return StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("FacetsSwatch")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): FacetsSwatch {
        reader.beginObject()
        var type: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for type, 1 for value, or -1 for any other key. For -1 the name
            // and its value are skipped, so extra fields don't break parsing.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null, which this constructor accepts. A repeated key
        // keeps its last value.
        return FacetsSwatch(
            type = type,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacetsSwatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

/*
 * Reads and writes Value as a JSON object with Moshi, using one String adapter for each key.
 * fromJson collects both keys in any order and skips unknown ones. value is required, while
 * placeholder may be null or missing. toJson writes value and then placeholder.
 */
package com.lantetra.marche.core.network.models.productrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Value>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "placeholder")

    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    private val placeholderAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "placeholder")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Value" + ")"
    }

    override fun fromJson(reader: JsonReader): Value {
        var `value`: String? = null
        var placeholder: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for value throws here at once, reported as property value__ with
                // JSON name value, without waiting for the end of the object.
                0 -> `value` =
                    valueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> placeholder = placeholderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This fallback throw covers an object with no value key at all, such as one holding only
        // placeholder and an unknown key.
        return Value(
            value = `value` ?: throw Util.missingProperty("value__", "value", reader),
            placeholder = placeholder,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Value?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("placeholder")
        placeholderAdapter.toJson(writer, value_.placeholder)
        writer.endObject()
    }
}

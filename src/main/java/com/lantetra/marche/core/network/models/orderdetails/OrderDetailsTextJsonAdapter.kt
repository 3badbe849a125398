/*
 * Reads and writes OrderDetailsText as a JSON object with the keys text and subscript, using two
 * Moshi string adapters created once per instance. Reading accepts keys in any order and ignores
 * unknown ones. Text must be present and non-null, while subscript may be absent or null.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDetailsTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsText>() {
    /**
     * Position 0 is text and position 1 is subscript, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "subscript")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val subscriptAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subscript")

    override fun toJson(writer: JsonWriter, value: OrderDetailsText?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("subscript")
        subscriptAdapter.toJson(writer, value.subscript)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderDetailsText {
        reader.beginObject()
        var text: String? = null
        var subscript: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = this.textAdapter.fromJson(reader)
                    // An explicit null for text fails at once, while a missing text key is caught
                    // after the object closes.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> subscript = this.subscriptAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"subscript":"x"} ends the loop with text still null and throws here.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        return OrderDetailsText(text, subscript)
    }

    /**
     * The capacity of 38 equals the 21-character prefix, plus 16 for OrderDetailsText, plus one
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderDetailsText").append(')')
    }
}

/*
 * Converts ShippingInfo to and from a JSON object with eight string keys. All eight properties are
 * nullable, so fromJson never throws for a missing key or a JSON null. Any absent key simply
 * leaves its property null. One nullable String adapter, taken from the Moshi instance, reads and
 * writes every field. toJson always emits the eight names in the same order as options.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShippingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingInfo>() {

    /**
     * The index of each name here must match its branch in fromJson's when, 0 for text through 7
     * for email. Adding a key means extending both places and the constructor call.
     */
    private val options = JsonReader.Options.of("text", "subscript", "name", "city", "state",
        "zip", "phone", "email")

    /**
     * A single adapter serves all eight fields, because each one is a nullable String.
     */
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): ShippingInfo {
        reader.beginObject()
        var text: String? = null
        var subscript: String? = null
        var name: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var phone: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped before the loop reads the next key.
                    reader.skipName(); reader.skipValue()
                }
                // When a key appears twice, the later value overwrites the earlier one. For
                // example, "zip":"1" followed by "zip":"2" yields zip = "2".
                0 -> text = textAdapter.fromJson(reader)
                1 -> subscript = textAdapter.fromJson(reader)
                2 -> name = textAdapter.fromJson(reader)
                3 -> city = textAdapter.fromJson(reader)
                4 -> state = textAdapter.fromJson(reader)
                5 -> zip = textAdapter.fromJson(reader)
                6 -> phone = textAdapter.fromJson(reader)
                7 -> email = textAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No required-field checks are needed here. An input of {} produces a ShippingInfo with
        // all eight properties null.
        return ShippingInfo(
                text = text,
                subscript = subscript,
                name = name,
                city = city,
                state = state,
                zip = zip,
                phone = phone,
                email = email
        )
    }

    override fun toJson(writer: JsonWriter, value: ShippingInfo?) {
        if (value == null) {
            // This adapter rejects a null value. Callers that need null output must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("subscript")
        textAdapter.toJson(writer, value.subscript)
        writer.name("name")
        textAdapter.toJson(writer, value.name)
        writer.name("city")
        textAdapter.toJson(writer, value.city)
        writer.name("state")
        textAdapter.toJson(writer, value.state)
        writer.name("zip")
        textAdapter.toJson(writer, value.zip)
        writer.name("phone")
        textAdapter.toJson(writer, value.phone)
        writer.name("email")
        textAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 34 is 21 for the prefix, plus 12 for the class name, plus 1 for the
        // parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ShippingInfo").append(')')
        }
    }
}

/*
 * Reads and writes Address as a JSON object with the keys name, fullAddress and mobile, passing
 * every value through one String adapter taken from Moshi. fromJson collects the keys in any
 * order, skips unknown ones and builds the Address only after the object closes. toJson writes the
 * three fields in a fixed order.
 */
package com.lantetra.marche.core.network.models.ordersummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {
    /**
     * selectName returns the position in this list, so this order must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "fullAddress",
            "mobile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Address").append(')') }

    override fun fromJson(reader: JsonReader): Address {
        var name: String? = null
        var fullAddress: String? = null
        var mobile: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> fullAddress = stringAdapter.fromJson(reader)
                2 -> mobile = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required: a missing key or a JSON null leaves that property null, so {}
        // yields Address(null, null, null).
        return Address(
            name = name,
            fullAddress = fullAddress,
            mobile = mobile
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("fullAddress")
        stringAdapter.toJson(writer, value_.fullAddress)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }
}

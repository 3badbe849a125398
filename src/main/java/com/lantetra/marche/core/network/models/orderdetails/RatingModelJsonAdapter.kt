/*
 * Converts RatingModel to and from a JSON object with the keys value, defaultColor and link, every
 * one required and non-null. One int adapter handles value, and a single string adapter serves
 * both defaultColor and link. Reading matches keys by index in any order and skips unknown keys.
 * The missing-key checks wait until the object closes.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value",
        "defaultColor", "link")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    /**
     * This adapter is shared by defaultColor and link, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "defaultColor")

    override fun toJson(writer: JsonWriter, value: RatingModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("defaultColor")
        stringAdapter.toJson(writer, value.defaultColor)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RatingModel {
        reader.beginObject()
        // Value is held as Int? rather than starting at 0, so an absent value key is detected
        // instead of being read as a zero rating.
        var value: Int? = null
        var defaultColor: String? = null
        var link: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = this.intAdapter.fromJson(reader)
                    if (value == null) {
                        // The first argument is the Kotlin property name value__ and the second is
                        // the JSON key value, so the error reports both names.
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                1 -> {
                    defaultColor = this.stringAdapter.fromJson(reader)
                    if (defaultColor == null) {
                        throw Util.unexpectedNull("defaultColor", "defaultColor", reader)
                    }
                }
                2 -> {
                    link = this.stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"value":4,"link":"l"} passes this check but leaves defaultColor null, so
        // the next check throws.
        if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        if (defaultColor == null) {
            throw Util.missingProperty("defaultColor", "defaultColor", reader)
        }
        if (link == null) {
            throw Util.missingProperty("link", "link", reader)
        }
        return RatingModel(value, defaultColor, link)
    }

    /**
     * The capacity of 33 is the 21-character prefix, 11 for RatingModel and one parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RatingModel").append(')')
    }
}

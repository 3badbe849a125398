/*
 * Converts a GiftBoxInfo to and from a JSON object with the keys title and description, handing
 * each value to an adapter that Moshi supplies at construction. fromJson reads keys in any order
 * into local variables and builds the model once the object is closed; toJson writes both keys in
 * a fixed order.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GiftBoxInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GiftBoxInfo>() {
    /**
     * selectName returns a position in this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "description"
        )

    override fun fromJson(reader: JsonReader): GiftBoxInfo {
        reader.beginObject()
        var title: String? = null
        var description: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    description = listOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys leave their variable null, and a repeated key keeps its last value.
        return GiftBoxInfo(
            title = title,
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GiftBoxInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        listOfStringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity equals the result's length: 21 prefix characters, 11 for the type name and
        // the closing parenthesis make 33.
        val sb = 33
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("GiftBoxInfo").append(')')
            .toString()
    }
}

/*
 * Reads and writes NavigationMenuResponse, whose only field is a required list of menu items under
 * the key feed. The list adapter is built from Moshi for a List of NavigationMenuItem, so each
 * element goes through that item's required-field checks. fromJson skips other keys and throws if
 * feed is null or missing.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NavigationMenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationMenuResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("feed")

    /**
     * MutableList::class.java resolves to java.util.List, which Moshi's built-in collection
     * adapter handles.
     */
    private val feedAdapter: JsonAdapter<List<NavigationMenuItem>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            NavigationMenuItem::class.java
        ),
        emptySet(), "feed"
    )

    override fun toString(): String {
        return StringBuilder(44).apply {
            append("GeneratedJsonAdapter(").append("NavigationMenuResponse")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): NavigationMenuResponse {
        reader.beginObject()
        var feed: List<NavigationMenuItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a null value or a
                // missing key fails.
                0 -> feed = feedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feed", "feed", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NavigationMenuResponse(
            feed = feed ?: throw Util.missingProperty("feed", "feed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NavigationMenuResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }
}

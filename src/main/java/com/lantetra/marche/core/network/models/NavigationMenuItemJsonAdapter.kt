/*
 * Parses and writes NavigationMenuItem with Moshi's streaming API, requiring all four fields to be
 * present and non-null. fromJson gathers the values in nullable locals while it loops over the
 * keys, then builds the item after endObject. toJson writes the fields in declaration order. A
 * single string adapter is shared by id, icon and link.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationMenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationMenuItem>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "icon", "link", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "count"
    )

    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("NavigationMenuItem")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): NavigationMenuItem {
        reader.beginObject()
        var id: String? = null
        var icon: String? = null
        var link: String? = null
        // count is a nullable Int so that a missing key can be told apart from a count of zero.
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once through unexpectedNull, which
                // names the field and the reader's path.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> icon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
                2 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                3 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // An unknown key is skipped, first its name and then its value, so extra
                    // server fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty then throws. For
        // example, {"id":"a","icon":"b","link":"c"} fails on count.
        return NavigationMenuItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NavigationMenuItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}

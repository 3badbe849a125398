/*
 * Converts AppBarDataItem to and from JSON, where icon, link and count are all required and
 * non-null. fromJson collects values into nullable locals. It throws when a present key holds null
 * and, after the object closes, when a key never appeared. Unknown keys are skipped. Only the
 * three constructor properties are written, so the computed countVisibility and route never reach
 * the JSON.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppBarDataItemJsonAdapter(moshi: Moshi) : JsonAdapter<AppBarDataItem>() {
    private val options = JsonReader.Options.of("icon",
            "link",
            "count")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "icon")

    /**
     * javaPrimitiveType is non-null for Int, so the !! cannot fail here.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "count")

    override fun fromJson(reader: JsonReader): AppBarDataItem {
        var icon: String? = null
        var link: String? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a present key fails at this point and names the field,
                    // before the missing-property check is reached.
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                            reader)

                }
                1 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                            reader)

                }
                2 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)

                }
            }
        }
        reader.endObject()
        // For example, {"icon":"a","link":"b"} reads without error up to here, then throws
        // missingProperty for count.
        return AppBarDataItem(
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppBarDataItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of GeneratedJsonAdapter(AppBarDataItem).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AppBarDataItem").append(')')
    }
}

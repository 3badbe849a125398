/*
 * Reads and writes TrackOrderSubItem as a JSON object with "title" and "subtitle". fromJson
 * gathers values in any key order, skips unknown keys, and checks the required title only after
 * the object closes. toJson always writes both keys.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TrackOrderSubItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackOrderSubItem>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle")

    private val textAdapter: JsonAdapter<Text> =
        moshi.adapter(Text::class.java, emptySet(), "title")

    /**
     * This is the same Text type as textAdapter, but the nullable type lets a null or absent
     * subtitle pass through instead of failing.
     */
    private val nullableTextAdapter: JsonAdapter<Text?> =
        moshi.adapter(Text::class.java, emptySet(), "subtitle")

    override fun fromJson(reader: JsonReader): TrackOrderSubItem {
        var title: Text? = null
        var subtitle: Text? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // There is no null check, so a JSON null and an absent key both leave subtitle
                // null.
                1 -> subtitle = nullableTextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localTitle = title ?: throw Util.missingProperty("title", "title", reader)

        return TrackOrderSubItem(
            title = localTitle,
            subtitle = subtitle,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackOrderSubItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        textAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        // Whether a null subtitle appears as "subtitle": null depends on the writer's
        // serializeNulls setting.
        nullableTextAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TrackOrderSubItem").append(')')
    }
}

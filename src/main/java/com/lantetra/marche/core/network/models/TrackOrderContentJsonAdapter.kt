/*
 * Reads and writes TrackOrderContent as a JSON object whose text and feed are both required.
 * fromJson collects each value into a nullable local while scanning names and rejects an explicit
 * null at once. After endObject it rejects any property that never appeared.
 * writeTrackOrderContent writes text before feed.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackOrderContentJsonAdapter(moshi: Moshi) : JsonAdapter<TrackOrderContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "feed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * The list adapter hands each element to whatever adapter Moshi resolves for TrackOrderItem.
     */
    private val feedAdapter: JsonAdapter<List<TrackOrderItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, TrackOrderItem::class.java), emptySet(), "feed")

    override fun toJson(writer: JsonWriter, value: TrackOrderContent?) {
        writeTrackOrderContent(writer,value)
    }

    override fun fromJson(reader: JsonReader): TrackOrderContent {
        var text: String? = null
        var feed: List<TrackOrderItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails immediately with the path of the offending value,
                    // before the missing-property check is ever reached.
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    feed = feedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feed", "feed", reader)
                }
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are consumed whole, including nested objects or arrays, so
                    // extra server fields do not disturb parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so an object lacking both keys reports only text as
        // missing.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }


        if (feed == null) {
            throw Util.missingProperty("feed", "feed", reader)
        }

        return TrackOrderContent(text, feed)
    }

    fun writeTrackOrderContent(writer: JsonWriter, value_: TrackOrderContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of the result: 21 + 17 + 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("TrackOrderContent").append(')')
        }
    }
}

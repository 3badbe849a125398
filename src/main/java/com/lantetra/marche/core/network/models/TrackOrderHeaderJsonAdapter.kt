/*
 * Maps TrackOrderHeader to and from a JSON object. Reading fills one nullable local per key, fails
 * at once on a JSON null for title, subtitle or feed, and skips unknown keys. After endObject it
 * fails on the first required key that never appeared. Only text may be absent or null. Writing
 * names all four properties in the order text, title, subtitle, feed.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackOrderHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<TrackOrderHeader>() {

    /**
     * The index order here is what the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "title", "subtitle", "feed")
    /**
     * Typed String? so that a null text passes through in both directions without a null check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * One adapter serves both title and subtitle, since both are Text.
     */
    private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")
    private val feedAdapter: JsonAdapter<List<ClickableWithIcon>> = moshi.adapter(Types.newParameterizedType(List::class.java, ClickableWithIcon::class.java), emptySet(), "feed")

    override fun toJson(writer: JsonWriter, value: TrackOrderHeader?) {
        writeTrackOrderHeader(writer,value)
    }

    override fun fromJson(reader: JsonReader): TrackOrderHeader {
        var text: String? = null
        var title: Text? = null
        var subtitle: Text? = null
        var feed: List<ClickableWithIcon>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a missing or null text simply leaves null for
                // the constructor.
                0 -> text = stringAdapter.fromJson(reader)
                1 -> title = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> subtitle =
                    textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> feed =
                    feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required property is checked in turn, so a payload missing both title and feed
        // reports only title.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }

        if (subtitle == null) {
            throw Util.missingProperty("subtitle", "subtitle", reader)
        }

        if (feed == null) {
            throw Util.missingProperty("feed", "feed", reader)
        }

        return TrackOrderHeader(text, title, subtitle, feed)
    }

    fun writeTrackOrderHeader(writer: JsonWriter, value_: TrackOrderHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        textAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        textAdapter.toJson(writer, value_.subtitle)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 = 21 for the prefix + 16 for TrackOrderHeader + 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("TrackOrderHeader").append(')')
        }
    }
}

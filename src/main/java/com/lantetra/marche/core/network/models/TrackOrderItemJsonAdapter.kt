/*
 * Converts TrackOrderItem to and from a JSON object, with one delegate adapter per property
 * fetched once from Moshi at construction. fromJson accepts keys in any order, skips unknown ones,
 * and rejects a JSON null for every property except subtitle. After endObject it requires that
 * title, icon, active and feed were all present. writeTrackOrderItem writes all five properties,
 * subtitle included, in declaration order.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackOrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<TrackOrderItem>() {

    /**
     * Indices 0 to 4 correspond to the when branches in fromJson, so adding a key means adding a
     * branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "icon", "active", "feed")
    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")
    /**
     * Uses the same Text type as titleAdapter but is declared nullable because subtitle is the
     * only optional property. A null subtitle later makes getSubtitleVisibility return View.GONE.
     */
    private val subtitleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "subtitle")
    private val iconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")
    private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "active")
    private val feedAdapter: JsonAdapter<List<TrackOrderSubItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, TrackOrderSubItem::class.java), emptySet(), "feed")

    override fun toJson(writer: JsonWriter, value: TrackOrderItem?) {
        writeTrackOrderItem(writer,value)
    }

    override fun fromJson(reader: JsonReader): TrackOrderItem {
        var title: Text? = null
        var subtitle: Text? = null
        var icon: String? = null
        var active: Boolean? = null
        var feed: List<TrackOrderSubItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // A missing and a null subtitle both end up as null, and no exception is raised.
                1 -> subtitle = subtitleAdapter.fromJson(reader)
                2 -> icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                3 -> active =
                    activeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                4 -> feed =
                    feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run title, icon, active, feed, so when several keys are absent only the first
        // in that order is reported.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }


        if (icon == null) {
            throw Util.missingProperty("icon", "icon", reader)
        }


        if (active == null) {
            throw Util.missingProperty("active", "active", reader)
        }


        if (feed == null) {
            throw Util.missingProperty("feed", "feed", reader)
        }

        // Each required local is smart-cast to non-null here because every null case has already
        // thrown.
        return TrackOrderItem(title, subtitle, icon, active, feed)
    }

    fun writeTrackOrderItem(writer: JsonWriter, value_: TrackOrderItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("active")
        activeAdapter.toJson(writer, value_.active)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 = 21 prefix characters + 14 for TrackOrderItem + 1 for the parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("TrackOrderItem").append(')')
        }
    }
}

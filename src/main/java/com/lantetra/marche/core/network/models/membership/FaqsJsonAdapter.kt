/*
 * Converts Faqs to and from a JSON object with an optional "text" string and an optional "feed"
 * list. Items in the list go through the adapter Moshi supplies for the List<FaqsFeed> type. No
 * field is required, so fromJson returns a Faqs with nulls for whatever is missing, and unknown
 * keys are skipped.
 */
package com.lantetra.marche.core.network.models.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FaqsJsonAdapter(moshi: Moshi) : JsonAdapter<Faqs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "feed")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * The list adapter reads each array item as a FaqsFeed. A null or absent feed stays null
     * rather than becoming an empty list.
     */
    private val feedAdapter: JsonAdapter<List<FaqsFeed>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FaqsFeed::class.java), emptySet(), "feed")

    override fun toJson(writer: JsonWriter, value: Faqs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("feed")
        feedAdapter.toJson(writer, value.feed)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Faqs {
        var text: String? = null
        var feed: List<FaqsFeed>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> feed = feedAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Faqs(
                text = text,
                feed = feed
        )
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Faqs").append(')')
    }
}

/*
 * Converts CSItemData to and from JSON with Moshi. A name table maps each key to a branch in
 * fromJson, and delegate adapters parse the feed list, the strings, the footer and the title.
 * Nothing is required, so an empty object parses to a value whose fields are all null. The feed is
 * parsed through the CSContentItem adapter, so a card without an id makes the whole section fail,
 * and the error propagates out of this adapter.
 */
package com.lantetra.marche.core.network.models.details.crossselling

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CSItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<CSItemData>() {

    /**
     * selectName returns the index in this list, matching branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feed",
            "id",
            "layout",
            "footer",
            "title")

    /**
     * A parameterized List type makes Moshi parse each element with the CSContentItem adapter.
     */
    private val feedAdapter: JsonAdapter<List<CSContentItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CSContentItem::class.java), emptySet(),
            "feed")

    /**
     * Shared by id and layout, both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val footerAdapter: JsonAdapter<CSItemFooter?> = moshi.adapter(CSItemFooter::class.java,
            emptySet(), "footer")

    private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
            "title")

    override fun toJson(writer: JsonWriter, value: CSItemData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feed")
        feedAdapter.toJson(writer, value.feed)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("layout")
        stringAdapter.toJson(writer, value.layout)
        writer.name("footer")
        footerAdapter.toJson(writer, value.footer)
        writer.name("title")
        textAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CSItemData {
        var feed: List<CSContentItem>? = null
        var id: String? = null
        var layout: String? = null
        var footer: CSItemFooter? = null
        var title: Text? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or JSON null feed stays null, not an empty list.
                0 -> feed = feedAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> layout = stringAdapter.fromJson(reader)
                3 -> footer = footerAdapter.fromJson(reader)
                4 -> title = textAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CSItemData(
                feed = feed,
                id = id,
                layout = layout,
                footer = footer,
                title = title
        )
    }

    /**
     * 32 is the exact result length: 21 for "GeneratedJsonAdapter(", 10 for the class name, 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CSItemData").append(')') }
}

/*
 * Reads and writes GenericPageContent as JSON through Moshi, using one adapter for the optional
 * title and one for the list of GenericItem. In fromJson, title may be missing or null, but feed
 * must be present and not null. Unknown keys are skipped. writeJson writes title and then feed.
 */
package com.lantetra.marche.core.network.models.genericpage

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GenericPageContentJsonAdapter(moshi: Moshi) : JsonAdapter<GenericPageContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "feed")

    private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

    private val feedAdapter: JsonAdapter<List<GenericItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GenericItem::class.java
        ), emptySet(), "feed"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"GenericPageContent"})"

    override fun toJson(writer: JsonWriter, value: GenericPageContent?) {
        writeJson(
            writer,
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        )
    }

    override fun fromJson(reader: JsonReader): GenericPageContent {
        reader.beginObject()

        var title: Text? = null
        var feed: List<GenericItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = titleAdapter.fromJson(reader)

                // A JSON null for feed throws unexpectedNull right away. An empty array is
                // accepted and gives an empty list.
                1 -> feed =
                    feedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feed", "feed", reader)
            }
        }
        reader.endObject()
        // If no "feed" key was read, this throws missingProperty instead of building a page.
        return GenericPageContent(title, feed ?: throw Util.missingProperty("feed", "feed", reader))
    }

    fun writeJson(writer: JsonWriter, value: GenericPageContent) {
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("feed")
        feedAdapter.toJson(writer, value.feed)
        writer.endObject()
    }
}

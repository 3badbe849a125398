/*
 * Converts ContentData to and from a JSON object with the keys feed and description. Each value
 * goes to an adapter obtained from the supplied Moshi at construction, so this class never parses
 * those values itself. A missing key and a JSON null both leave the matching field null, and no
 * key is required. toJson writes both keys in the same order.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feed", "description")

    /**
     * Building the List<LabeledValue> type makes Moshi return a list adapter that sends each
     * element through the LabeledValue adapter.
     */
    private val nullableListOfLabeledValueAdapter: JsonAdapter<List<LabeledValue>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LabeledValue::class.java),
                emptySet(), "feed")

    private val nullableTextAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java,
            emptySet(), "description")

    override fun fromJson(reader: JsonReader): ContentData {
        var feed: List<LabeledValue>? = null
        var description: Text? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> feed = nullableListOfLabeledValueAdapter.fromJson(reader)
                1 -> description = nullableTextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentData(feed, description)
    }

    /**
     * A null ContentData itself throws; callers that need null support must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ContentData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("feed")
        nullableListOfLabeledValueAdapter.toJson(writer, value.feed)
        writer.name("description")
        nullableTextAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length: 21 for the prefix, 11 for the name and 1 for the parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ContentData").append(')')
        }
    }
}

/*
 * Converts TextWithIcon objects to and from JSON objects with seven string properties, all read
 * and written through one String adapter obtained from Moshi. fromJson collects each recognised
 * key into a local nullable variable and builds the object only after the closing brace. Key order
 * in the input therefore does not matter, and absent keys leave their property null. toJson writes
 * the same seven names in a fixed order.
 */
package com.lantetra.marche.core.network.models.genericpage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextWithIconJsonAdapter(moshi: Moshi) : JsonAdapter<TextWithIcon>() {
    /**
     * The order of names here fixes the index that selectName returns, so index 0 is text and
     * index 6 is ans; adding or reordering names means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text", "color", "icon", "specHeader", "specText", "que", "ans"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(), "text"
        )

    override fun fromJson(reader: JsonReader): TextWithIcon {
        var text: String? = null
        var color: String? = null
        var icon: String? = null
        var specHeader: String? = null
        var specText: String? = null
        var que: String? = null
        var ans: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> color = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> specHeader = stringAdapter.fromJson(reader)
                4 -> specText = stringAdapter.fromJson(reader)
                5 -> que = stringAdapter.fromJson(reader)
                6 -> ans = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value are consumed, so the reader stays
                    // positioned on the next key; e.g. an unknown "extra": {...} entry is skipped
                    // in full, nested object included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextWithIcon(
            text = text,
            color = color,
            icon = icon,
            specHeader = specHeader,
            specText = specText,
            que = que,
            ans = ans
        )
    }

    override fun toJson(writer: JsonWriter, value: TextWithIcon?) {
        // A null TextWithIcon is rejected here rather than written, so callers that need JSON null
        // output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("specHeader")
        stringAdapter.toJson(writer, value.specHeader)
        writer.name("specText")
        stringAdapter.toJson(writer, value.specText)
        writer.name("que")
        stringAdapter.toJson(writer, value.que)
        writer.name("ans")
        stringAdapter.toJson(writer, value.ans)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TextWithIcon)"
    }
}

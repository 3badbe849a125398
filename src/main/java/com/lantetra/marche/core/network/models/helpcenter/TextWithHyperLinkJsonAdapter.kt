/*
 * Moshi adapter that reads and writes TextWithHyperLink under the names text, hyperlink, hyperText
 * and color. text is required and the other three are optional. fromJson fills locals while
 * walking the object and skips unknown keys. It then builds the instance, throwing if text was
 * never seen. One list adapter serves both link lists. toJson writes all four names in fixed
 * order.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class TextWithHyperLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextWithHyperLink>() {
    /**
     * Index order sets the branch numbers in fromJson: 0 text, 1 hyperlink, 2 hyperText, 3 color.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "hyperlink",
        "hyperText", "color")

    /**
     * Typed as non-null String and used only for text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")

    /**
     * Shared by the hyperlink and hyperText keys, both of which decode as List<HyperLink>.
     */
    private val hyperlinkListAdapter: JsonAdapter<List<HyperLink>?> =
        moshi.adapter<List<HyperLink>?>(
            Types.newParameterizedType(List::class.java, HyperLink::class.java),
            emptySet(), "hyperlink")

    private val colorAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "color")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TextWithHyperLink").append(')')
    }

    override fun fromJson(reader: JsonReader): TextWithHyperLink {
        reader.beginObject()
        var text: String? = null
        var hyperlink: List<HyperLink>? = null
        var hyperText: List<HyperLink>? = null
        var color: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for text fails here, while the object is still being read.
                0 -> { text = stringAdapter.fromJson(reader)
                    if (text == null) throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> hyperlink = hyperlinkListAdapter.fromJson(reader)
                2 -> hyperText = hyperlinkListAdapter.fromJson(reader)
                3 -> color = colorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A text key that is missing altogether is only detected after the object closes, and it
        // throws a missing-property error.
        return TextWithHyperLink(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            hyperlinks = hyperlink,
            hyperTexts = hyperText,
            color = color
        )
    }

    /**
     * Writes all four names, including null lists and a null color. A null value is rejected.
     */
    override fun toJson(writer: JsonWriter, value: TextWithHyperLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("hyperlink")
        hyperlinkListAdapter.toJson(writer, value.hyperlinks)
        writer.name("hyperText")
        hyperlinkListAdapter.toJson(writer, value.hyperTexts)
        writer.name("color")
        colorAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}

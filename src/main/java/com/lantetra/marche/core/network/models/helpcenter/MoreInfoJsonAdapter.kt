/*
 * Converts help-center MoreInfo objects to and from JSON for Moshi. fromJson collects the keys
 * title, text, subText and contactDetails into local variables, skips any other key, and builds
 * the MoreInfo once the object closes. toJson writes the same four names back in that fixed order.
 * Each field goes through a nested adapter that is fetched from the Moshi instance once, when the
 * adapter is built. Text and subText share one String adapter. A key that is absent from the input
 * leaves its field null, because none of the four fields is required.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class MoreInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoreInfo>() {
    /**
     * The position of each name here is the index that selectName returns: 0 for title, 1 for
     * text, 2 for subText and 3 for contactDetails. The branches in fromJson rely on this order,
     * so renaming or reordering an entry means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text",
        "subText", "contactDetails")

    private val titleAdapter: JsonAdapter<ClickableWithIcon?> =
        moshi.adapter<ClickableWithIcon?>(ClickableWithIcon::class.java, emptySet(), "title")

    /**
     * Used for both the text and the subText keys.
     */
    private val textAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "text")

    /**
     * Built as a parameterized List<TextWithHyperLink> type, so Moshi decodes each list element
     * with the TextWithHyperLink adapter.
     */
    private val contactDetailsAdapter: JsonAdapter<List<TextWithHyperLink>?> =
        moshi.adapter<List<TextWithHyperLink>?>(
            Types.newParameterizedType(List::class.java, TextWithHyperLink::class.java),
            emptySet(), "contactDetails")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MoreInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MoreInfo {
        reader.beginObject()
        var title: ClickableWithIcon? = null
        var text: String? = null
        var subText: String? = null
        var contactDetails: List<TextWithHyperLink>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> text = textAdapter.fromJson(reader)
                2 -> subText = textAdapter.fromJson(reader)
                3 -> contactDetails = contactDetailsAdapter.fromJson(reader)
                -1 -> {
                    // When no option matches, selectName returns -1 and does not consume the name.
                    // Both the name and its value must therefore be skipped to keep the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MoreInfo(
            title = title,
            text = text,
            subText = subText,
            contactDetails = contactDetails
        )
    }

    /**
     * Writes all four names even when a value is null. Passing a null MoreInfo itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value: MoreInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("subText")
        textAdapter.toJson(writer, value.subText)
        writer.name("contactDetails")
        contactDetailsAdapter.toJson(writer, value.contactDetails)
        writer.endObject()
    }
}

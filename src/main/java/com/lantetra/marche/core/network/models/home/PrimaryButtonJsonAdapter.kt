/*
 * Reads and writes PrimaryButton as a JSON object for Moshi. The reader matches each name against
 * a fixed option list, fills local variables in whatever order names arrive and skips unknown
 * names. It then builds the button, requiring a non-null title. The writer emits all six
 * properties in a fixed order. Child values go through adapters that the supplied Moshi instance
 * resolves once at construction.
 */
package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrimaryButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrimaryButton>() {
    /**
     * The order of these names fixes the indices that selectName returns, which the when branches
     * in fromJson match, so reordering here means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "alignment",
            "background",
            "link",
            "icon",
            "externalLink",
        )
    private val titleAdapter: JsonAdapter<Text> =
        moshi.adapter(
            Text::class.java,
            emptySet(),
            "title",
        )
    /**
     * This one nullable String adapter also reads and writes link, icon and externalLink, since
     * all four are plain nullable strings.
     */
    private val alignmentAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "alignment",
        )
    private val backgroundAdapter: JsonAdapter<Background?> =
        moshi.adapter(
            Background::class.java,
            emptySet(),
            "background",
        )

    /**
     * Every field starts null and is only set when its name appears, so a name repeated in the
     * input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PrimaryButton {
        var title: Text? = null
        var alignment: String? = null
        var background: Background? = null
        var link: String? = null
        var icon: String? = null
        var externalLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for title throws at once; a title that never appears
                    // is caught separately when the button is built below.
                    title =
                        titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                }

                1 -> {
                    alignment = alignmentAdapter.fromJson(reader)
                }

                2 -> {
                    background = backgroundAdapter.fromJson(reader)
                }

                3 -> {
                    link = alignmentAdapter.fromJson(reader)
                }

                4 -> {
                    icon = alignmentAdapter.fromJson(reader)
                }

                5 -> {
                    externalLink = alignmentAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"link":"/shop"} reaches here with title still null and throws
        // missingProperty, while {"title":{...}} builds a button whose other five fields are null.
        return PrimaryButton(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            alignment = alignment,
            background = background,
            link = link,
            icon = icon,
            externalLink = externalLink,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PrimaryButton?,
    ) {
        // A null button is rejected rather than written as JSON null; callers that need nulls must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name is written even when its value is null, and the value adapter decides what is
        // emitted for that null.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(
            writer,
            value.title,
        )
        writer.name("alignment")
        alignmentAdapter.toJson(
            writer,
            value.alignment,
        )
        writer.name("background")
        backgroundAdapter.toJson(
            writer,
            value.background,
        )
        writer.name("link")
        alignmentAdapter.toJson(
            writer,
            value.link,
        )
        writer.name("icon")
        alignmentAdapter.toJson(
            writer,
            value.icon,
        )
        writer.name("externalLink")
        alignmentAdapter.toJson(
            writer,
            value.externalLink,
        )
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PrimaryButton").append(')')
    }
}

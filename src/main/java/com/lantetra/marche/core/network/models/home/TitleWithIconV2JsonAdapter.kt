/*
 * Reads and writes TitleWithIconV2 as a two-field JSON object for Moshi. Both title and icon are
 * optional, so missing names simply leave them null, and unknown names are skipped. The Text and
 * Iconable values are delegated to adapters resolved from the supplied Moshi instance at
 * construction.
 */
package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleWithIconV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TitleWithIconV2>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "icon",
        )
    private val titleAdapter: JsonAdapter<Text?> =
        moshi.adapter(
            Text::class.java,
            emptySet(),
            "title",
        )
    /**
     * How an icon is read and written depends entirely on the adapter this Moshi instance provides
     * for Iconable.
     */
    private val iconAdapter: JsonAdapter<Iconable?> =
        moshi.adapter(
            Iconable::class.java,
            emptySet(),
            "icon",
        )

    /**
     * An empty object {} yields an entry with both title and icon null, and a repeated name keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): TitleWithIconV2 {
        var title: Text? = null
        var icon: Iconable? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                }
                1 -> {
                    icon = iconAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so that the caller's reader, for example a list
        // adapter, can continue with the next element.
        reader.endObject()
        return TitleWithIconV2(
            title = title,
            icon = icon,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TitleWithIconV2?,
    ) {
        // A null entry throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(
            writer,
            value.title,
        )
        writer.name("icon")
        iconAdapter.toJson(
            writer,
            value.icon,
        )
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TitleWithIconV2").append(')')
    }
}

/*
 * Reads and writes TitleWithIconItem as a JSON object for Moshi, with a single items array. The
 * list adapter is built from a parameterized List type, so each element is parsed by the
 * TitleWithIconV2 adapter that Moshi resolves. Unknown names are skipped.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TitleWithIconItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TitleWithIconItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "items",
        )
    /**
     * The parameterized type lets Moshi build a collection adapter that delegates to the element
     * adapter, which is needed because List::class.java alone would lose the element type.
     */
    private val itemsAdapter: JsonAdapter<List<TitleWithIconV2>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TitleWithIconV2::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * A missing items name leaves items null, whereas an empty JSON array gives an empty list, so
     * the two cases stay distinguishable.
     */
    override fun fromJson(reader: JsonReader): TitleWithIconItem {
        var items: List<TitleWithIconV2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TitleWithIconItem(
            items = items,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TitleWithIconItem?,
    ) {
        // Writing a null wrapper throws; use nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(
            writer,
            value.items,
        )
        writer.endObject()
    }

    /**
     * 39 is the exact length: the 21-character prefix, 17 characters of type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TitleWithIconItem").append(')')
    }
}

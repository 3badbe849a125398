/*
 * Converts Iconable to and from a JSON object with the keys icon and link. Reading goes through
 * the object once, matches each name by its index in options and skips unknown keys. The Iconable
 * is built only after endObject. Writing always outputs both names, so a null link appears as an
 * explicit null.
 */
package com.lantetra.marche.shared.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection")
class IconableJsonAdapter(moshi: Moshi) : JsonAdapter<Iconable>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "link")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Iconable").append(')')
    }

    public override fun fromJson(reader: JsonReader): Iconable {
        var icon: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for icon fails here at once. A missing icon fails later, when the
                // object is built. If a key repeats, its last value wins.
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                    reader)
                1 -> link = nullableStringAdapter.fromJson(reader) // link is nullable
            }
        }
        reader.endObject()
        return Iconable(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            link = link
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Iconable?) {
        if (value_ == null) {
            // Null values are refused here. Wrapping the adapter with nullSafe deals with null
            // before this point is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}

/*
 * Converts Note to and from a JSON object by handing each of its three fields to the adapter Moshi
 * supplies for that field's type. fromJson accepts keys in any order and skips unknown ones.
 * Because every field is nullable, an absent key and a JSON null both leave that field null
 * without an error. toJson writes all three keys in options order.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteJsonAdapter(moshi: Moshi) : JsonAdapter<Note>() {

    /**
     * The order title, background, icon gives the indices matched by the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "background", "icon")

    private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

    private val backgroundAdapter: JsonAdapter<Background?> = moshi.adapter(Background::class.java, emptySet(), "background")

    private val iconableAdapter: JsonAdapter<Iconable?> = moshi.adapter(Iconable::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): Note {
        reader.beginObject()
        var title: Text? = null
        var background: Background? = null
        var icon: Iconable? = null
        // A repeated key keeps the value read last.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = textAdapter.fromJson(reader)
                1 -> background = backgroundAdapter.fromJson(reader)
                2 -> icon = iconableAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised names are skipped with their entire value, so extra fields in
                    // the payload don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-field checks are needed, since Note accepts null for every parameter.
        return Note(
            title = title,
            background = background,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: Note?) {
        // Rejects a null Note; wrapping with nullSafe writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        textAdapter.toJson(writer, value_.title)
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("icon")
        iconableAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Note)"
}

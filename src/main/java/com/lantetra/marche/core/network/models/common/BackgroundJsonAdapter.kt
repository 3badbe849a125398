/*
 * Maps a JSON object with optional "color" and "image" strings to Background and back, one String
 * adapter serving both keys. Absent keys and explicit nulls both leave the field null, and any
 * other key is skipped.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BackgroundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Background>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color", "image")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): Background {
        var color: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or missing color is accepted here; Background.parseColor later turns it
                // into 0.
                0 -> color = stringAdapter.fromJson(reader)
                1 -> image = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Background(
            color = color,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: Background?) {
        // A null Background is not written as JSON null; callers that need that wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        // A null field is passed on as JSON null; whether its key then appears depends on the
        // writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.color)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Background").append(')')
    }
}

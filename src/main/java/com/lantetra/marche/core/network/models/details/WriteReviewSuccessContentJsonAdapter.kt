/*
 * Converts WriteReviewSuccessContent to and from a JSON object with a single optional description.
 * fromJson reads only that name and skips every other one. An absent key or JSON null both yield a
 * null description, so no input object fails for lack of fields. toJson always writes the
 * description name.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WriteReviewSuccessContentJsonAdapter(moshi: Moshi) : JsonAdapter<WriteReviewSuccessContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val descriptionAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "description")

    override fun toString(): String = buildString(47) {
                append("GeneratedJsonAdapter(").append("WriteReviewSuccessContent").append(')')
            }

    override fun fromJson(reader: JsonReader): WriteReviewSuccessContent {
        var description: Text? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the object contains description more than once, the last value wins.
                    description = descriptionAdapter.fromJson(reader)
                }
                -1 -> {
                    // The name and its value are skipped as a pair so that the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WriteReviewSuccessContent(
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value: WriteReviewSuccessContent?) {
        if (value == null) {
            // A null content object is rejected; nullSafe() is required to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}

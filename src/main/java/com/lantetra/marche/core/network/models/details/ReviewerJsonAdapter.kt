/*
 * Converts Reviewer to and from a JSON object with name and status keys, both read and written
 * through one Text adapter. Parsing takes keys in any order, skips unknown ones, and leaves a
 * missing key's field null instead of failing.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Reviewer>() {
    private val options =
        JsonReader.Options.of(
            "name",
            "status"
        )
    private val textAdapter: JsonAdapter<Text?> =
        moshi.adapter(Text::class.java, emptySet(), "name")

    /**
     * run makes the reader the receiver, so the bare calls below act on it and the final Reviewer
     * expression is the return value.
     */
    override fun fromJson(reader: JsonReader): Reviewer = reader.run {
        var name: Text? = null
        var status: Text? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> name = textAdapter.fromJson(reader)
                1 -> status = textAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value are both skipped so the reader stays aligned on the
                    // next key.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        Reviewer(
            name,
            status
        )
    }

    /**
     * Both names are always written, so reading the output back restores the same two fields.
     */
    override fun toJson(writer: JsonWriter, value_: Reviewer?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        textAdapter.toJson(writer, value_.name)
        writer.name("status")
        textAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 8 of "Reviewer" and 1 for ')' make exactly 30.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Reviewer").append(')')
    }
}

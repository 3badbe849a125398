/*
 * Converts a FaqsFeed entry to and from a JSON object with optional "question" and "answer"
 * strings. fromJson takes the keys in any order, skips unknown ones and never rejects a missing or
 * null field, so an empty object yields an entry with both fields null.
 */
package com.lantetra.marche.core.network.models.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FaqsFeedJsonAdapter(moshi: Moshi) : JsonAdapter<FaqsFeed>() {
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

    /**
     * One nullable String adapter serves both fields, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "question")

    override fun toJson(writer: JsonWriter, value: FaqsFeed?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("answer")
        stringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FaqsFeed {
        var question: String? = null
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so only the last one reaches the
                // entry.
                0 -> question = stringAdapter.fromJson(reader)
                1 -> answer = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FaqsFeed(
                question = question,
                answer = answer
        )
    }

    /**
     * 30 is the label's exact length: 21 characters for "GeneratedJsonAdapter(", 8 for "FaqsFeed"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FaqsFeed").append(')')
    }
}

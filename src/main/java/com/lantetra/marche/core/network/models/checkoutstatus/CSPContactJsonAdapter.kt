/*
 * Converts CSPContact to and from a JSON object with the keys text and feed. Text is optional, but
 * feed must be present and non-null. fromJson gathers the values into locals, then checks feed
 * when it builds the object. toJson writes text first, then feed.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.lantetra.marche.shared.ui.Iconable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CSPContactJsonAdapter(moshi: Moshi) : JsonAdapter<CSPContact>() {

    private val options = JsonReader.Options.of("text", "feed")


    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")


    /**
     * Builds a List<Iconable> type at runtime, so Moshi must already know how to adapt Iconable.
     */
    private val feedAdapter: JsonAdapter<List<Iconable>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Iconable::class.java), emptySet(), "feed")


    override fun fromJson(reader: JsonReader): CSPContact {
        reader.beginObject()
        var text : String? = null
        var feed : List<Iconable>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised name is not consumed by selectName. It is skipped here along
                    // with its value, so extra server fields are ignored.
                    reader.skipName(); reader.skipValue()
                }
                0 -> text = textAdapter.fromJson(reader)
                // A "feed":null fails immediately. An absent feed key fails at construction. An
                // empty array is accepted.
                1 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
            }
        }
        reader.endObject()
        return CSPContact(
                text = text,
                feed = feed ?: throw Util.missingProperty("feed", "feed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CSPContact?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)

        writer.name("feed")
        feedAdapter.toJson(writer, value.feed)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 32 is 21 for the prefix, plus 10 for the class name, plus 1 for the
        // parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("CSPContact").append(')')
        }
    }
}

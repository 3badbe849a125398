/*
 * Converts between JSON objects and CSPOrder values with Moshi, reading keys in any order and
 * skipping unknown ones. feed is the only required key: fromJson fails when it is JSON null or
 * absent, while text and action may be null or missing. toJson writes the three keys in a fixed
 * order.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CSPOrderJsonAdapter(moshi: Moshi) : JsonAdapter<CSPOrder>() {

    /**
     * The order of these names must match the indices 0 to 2 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "feed", "action")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val feedAdapter: JsonAdapter<List<LabeledValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LabeledValue::class.java),
            emptySet(), "feed")

    private val actionAdapter: JsonAdapter<ClickableIconText?> =
            moshi.adapter(ClickableIconText::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): CSPOrder {
        var text: String? = null
        var feed: List<LabeledValue>? = null
        var action: ClickableIconText? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader)
                // An explicit JSON null for feed throws at once, naming the key and the reader's
                // path.
                1 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed",
                        "feed", reader)
                2 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so a feed key anywhere in the object counts. For
        // example, {"text":"a"} throws a missing-property error.
        return CSPOrder(text, feed ?: throw Util.missingProperty("feed", "feed", reader), action)
    }

    override fun toJson(writer: JsonWriter, value_: CSPOrder?) {
        // A null root value throws rather than being written as JSON null; wrap this adapter with
        // nullSafe to handle nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(CSPOrder)")
    }
}

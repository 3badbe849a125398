/*
 * Converts CSPAction to and from a JSON object with the keys text, link and subscript. fromJson
 * reads the keys in any order into local variables and builds the object only after endObject
 * succeeds. toJson writes all three keys in a fixed order. The string adapters come from the Moshi
 * instance passed to the constructor.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CSPActionJsonAdapter(moshi: Moshi) : JsonAdapter<CSPAction>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson. Reordering
     * this list means renumbering those when branches.
     */
    private val options = JsonReader.Options.of("text", "link", "subscript")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Both link and subscript use this adapter, because both are nullable strings.
     */
    private val linkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")


    override fun fromJson(reader: JsonReader): CSPAction {
        reader.beginObject()
        var text: String? = null
        var link: String? = null
        var subscript: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value are skipped. For example, {"id":5,"text":"Pay"} keeps only
                    // text.
                    reader.skipName(); reader.skipValue()
                }
                // An explicit JSON null for text fails here. A missing text key fails later, when
                // the object is built. If a key repeats, its last value wins.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> link = linkAdapter.fromJson(reader)
                2 -> subscript = linkAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CSPAction(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                link = link,
                subscript = subscript
        )
    }

    override fun toJson(writer: JsonWriter, value: CSPAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("link")
        linkAdapter.toJson(writer, value.link)
        writer.name("subscript")
        linkAdapter.toJson(writer, value.subscript)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 31 equals 21 characters of the prefix, plus 9 for the class name, plus 1
        // for the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("CSPAction").append(')')
        }
    }
}

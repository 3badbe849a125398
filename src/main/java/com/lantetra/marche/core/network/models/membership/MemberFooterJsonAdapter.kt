/*
 * Converts MemberFooter to and from a JSON object with optional "value" and "suffix" strings,
 * using one shared String adapter for both. toJson writes them in that fixed order. fromJson reads
 * them in any order, skips unknown keys and returns a footer whose missing fields are null, and
 * the title and subtitle getters pass those nulls through.
 */
package com.lantetra.marche.core.network.models.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberFooterJsonAdapter(moshi: Moshi) : JsonAdapter<MemberFooter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "suffix")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "value")

    override fun toJson(writer: JsonWriter, value: MemberFooter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("suffix")
        stringAdapter.toJson(writer, value.suffix)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MemberFooter {
        var value: String? = null
        var suffix: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The case numbers follow the order given to Options.of, so reordering those names
                // means renumbering these cases.
                0 -> value = stringAdapter.fromJson(reader)
                1 -> suffix = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MemberFooter(
                value = value,
                suffix = suffix
        )
    }

    /**
     * 34 is the label's exact length: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "MemberFooter" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MemberFooter").append(')')
    }
}

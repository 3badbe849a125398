/*
 * Converts TermsAndConditions to and from a JSON object with the keys text and conditions. It uses
 * a string adapter and a list-of-strings adapter from the supplied Moshi. Neither key is required:
 * a missing key or a JSON null leaves that field null, and unknown keys are skipped. toJson writes
 * both keys in the same order.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TermsAndConditionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermsAndConditions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "conditions")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    /**
     * The parameterized List<String> type makes Moshi return a list adapter whose elements go
     * through the String adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "conditions")

    override fun fromJson(reader: JsonReader): TermsAndConditions {
        var text: String? = null
        var conditions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> conditions = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TermsAndConditions(text, conditions)
    }

    /**
     * A null object itself throws; callers that need null support must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TermsAndConditions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("conditions")
        nullableListOfStringAdapter.toJson(writer, value.conditions)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact length: 21 for the prefix, 18 for the name and 1 for the parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("TermsAndConditions").append(')')
        }
    }
}

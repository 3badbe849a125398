/*
 * Converts WizzyAutoCompleteOthers to and from a JSON object with the keys payload, filters, value
 * and valueHighlighted. fromJson fills four nullable locals as the keys arrive and builds the
 * object once the object closes. So key order does not matter, a repeated key keeps its last
 * value, and a missing key stays null. toJson writes the same four keys in a fixed order through
 * the getters.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WizzyAutoCompleteOthersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WizzyAutoCompleteOthers>() {
    /**
     * The order here is the index selectName returns, so it must match the branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("payload", "filters", "value", "valueHighlighted")

    private val nullableListOfWizzyAutoCompletePayloadAdapter:
            JsonAdapter<List<WizzyAutoCompletePayload>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WizzyAutoCompletePayload::class.java
            ),
            emptySet(), "payload"
        )

    /**
     * filters has no fixed shape, so the Any adapter reads whatever JSON appears: maps, lists,
     * strings, booleans, or numbers as Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(), "filters"
    )

    /**
     * Shared by value and valueHighlighted; the name passed is only the one shown in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * 45 is the exact length of the appended text: 21 + 23 + 1.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("WizzyAutoCompleteOthers").append(')')
    }

    public override fun fromJson(reader: JsonReader): WizzyAutoCompleteOthers {
        var payload: List<WizzyAutoCompletePayload>? = null
        var filters: Any? = null
        var value: String? = null
        var valueHighlighted: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payload = nullableListOfWizzyAutoCompletePayloadAdapter.fromJson(reader)
                1 -> filters = nullableAnyAdapter.fromJson(reader)
                2 -> value = nullableStringAdapter.fromJson(reader)
                3 -> valueHighlighted = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WizzyAutoCompleteOthers(
            payload = payload,
            filters = filters,
            value = value,
            valueHighlighted = valueHighlighted
        )
    }

    public override fun toJson(writer: JsonWriter, value: WizzyAutoCompleteOthers?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        nullableListOfWizzyAutoCompletePayloadAdapter.toJson(writer, value.getPayload())
        writer.name("filters")
        nullableAnyAdapter.toJson(writer, value.getFilters())
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.getValue())
        writer.name("valueHighlighted")
        nullableStringAdapter.toJson(writer, value.getValueHighlighted())
        writer.endObject()
    }
}

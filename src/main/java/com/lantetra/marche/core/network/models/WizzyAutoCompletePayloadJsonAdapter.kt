/*
 * Converts WizzyAutoCompletePayload to and from a JSON object with the keys value and key, both
 * required. fromJson rejects a key that holds JSON null as soon as it is read. It rejects a key
 * that never appears once the object ends. Each case throws a JsonDataException that names the
 * property.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WizzyAutoCompletePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WizzyAutoCompletePayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "key")

    private val anyAdapter: JsonAdapter<Any> =
        moshi.adapter(Any::class.java, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "key"
    )

    /**
     * 46 is the exact length of the appended text: 21 + 24 + 1.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WizzyAutoCompletePayload").append(')')

    }

    public override fun fromJson(reader: JsonReader): WizzyAutoCompletePayload {
        var value: Any? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Any adapter returns null for JSON null, which the non-null value field
                // cannot hold, so null becomes an error here.
                0 -> value = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__", "value",
                    reader
                )

                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                    reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // At this point value and key were either set non-null or never seen. The elvis checks
        // cover the never-seen case: for example, {"key":"k"} fails on value.
        val result = WizzyAutoCompletePayload(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader)
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value: WizzyAutoCompletePayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        anyAdapter.toJson(writer, value.getValue())
        writer.name("key")
        stringAdapter.toJson(writer, value.getKey())
        writer.endObject()
    }
}

/*
 * Converts WizzyEventBody to and from a JSON object with two keys. eventType must be present and
 * non-null; eventData may be absent or null. Reading gathers both keys in any order and builds the
 * body at the end. Writing emits eventType, then eventData, and hands the nested object to the
 * adapter Moshi supplies for WizzyEventData.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WizzyEventBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WizzyEventBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventType", "eventData")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventType")

    private val nullableWizzyEventDataAdapter: JsonAdapter<WizzyEventData?> =
        moshi.adapter(WizzyEventData::class.java, emptySet(), "eventData")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WizzyEventBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): WizzyEventBody {
        var eventType: String? = null
        var eventData: WizzyEventData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for eventType throws at once, since the constructor takes a non-null
                // String.
                0 -> eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventType",
                    "eventType", reader
                )
                // No null check: eventData is nullable, so {"eventType":"x","eventData":null}
                // yields a body with null data.
                1 -> eventData = nullableWizzyEventDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If eventType is still null here, the key never appeared, and the code throws rather than
        // build the body.
        return WizzyEventBody(
            eventType = eventType ?: throw Util.missingProperty(
                "eventType", "eventType", reader
            ),
            eventData = eventData
        )
    }

    public override fun toJson(writer: JsonWriter, value: WizzyEventBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventType")
        stringAdapter.toJson(writer, value.eventType)
        writer.name("eventData")
        nullableWizzyEventDataAdapter.toJson(writer, value.eventData)
        writer.endObject()
    }
}

/*
 * Reads and writes OrderStatusBody as a one-key JSON object through a shared nullable string
 * adapter. fromJson leaves trackingId null when the key is absent or its value is null, so both
 * inputs produce the same object. toJson always emits the key and writes null when the field is
 * null.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderStatusBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tracking_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "tracking_id")

    override fun fromJson(reader: JsonReader): OrderStatusBody {
        var trackingId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trackingId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped together with its value, so extra fields from the
                    // server do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusBody(trackingId)
    }

    override fun toJson(writer: JsonWriter, value_: OrderStatusBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracking_id")
        nullableStringAdapter.toJson(writer, value_.tracking_id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderStatusBody" + ')'
    }
}

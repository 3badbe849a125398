/*
 * Converts BufferData to and from a JSON object, reading "orderId" as a string and "buffer" as a
 * list whose elements are decoded by the Buffer adapter Moshi supplies. Both fields are optional:
 * absent keys and nulls leave them null, and other keys are skipped.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BufferDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BufferData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "buffer")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * Types.newParameterizedType builds the List<Buffer> type at runtime, because a class literal
     * cannot carry the element type; Moshi then finds the adapter for Buffer itself.
     */
    private val bufferListAdapter: JsonAdapter<List<Buffer>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Buffer::class.java), emptySet(), "buffer")

    override fun fromJson(reader: JsonReader): BufferData {
        var orderId: String? = null
        var buffer: List<Buffer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader)
                // A JSON null for the whole list gives null, whereas an empty array gives an empty
                // list.
                1 -> buffer = bufferListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BufferData(
            orderId = orderId,
            buffer = buffer
        )
    }

    override fun toJson(writer: JsonWriter, value: BufferData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("buffer")
        bufferListAdapter.toJson(writer, value.buffer)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BufferData").append(')')
    }
}

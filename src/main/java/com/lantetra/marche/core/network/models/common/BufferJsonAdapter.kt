/*
 * Converts Buffer to and from a JSON object with an optional "type" string and an optional "data"
 * array of integers, skipping other keys. Missing keys and nulls leave the fields null, and
 * writing emits both keys in fixed order, type then data.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BufferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Buffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Integer::class.java names the boxed element type, since a list cannot hold primitive ints; a
     * non-integer number in the array, such as 1.5, makes reading fail.
     */
    private val dataAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Integer::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): Buffer {
        var type: String? = null
        var data: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                1 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Buffer(
            type = type,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: Buffer?) {
        // Writing null fails at once; a nullable Buffer field must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Buffer").append(')')
    }
}

/*
 * Converts CancellationRequestBody to and from JSON with Moshi through two delegate adapters, one
 * for the index list and one for a nullable Int. Every property is optional, so fromJson collects
 * whatever keys appear and calls the constructor, and toJson writes all three back in options
 * order.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CancellationRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancellationRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("suborderIndex",
        "reasonIndex", "actionIndex")

    private val suborderIndexAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
                    "suborderIndex")

    /**
     * The boxed Int type lets a JSON null decode to null; this same adapter serves both
     * reasonIndex and actionIndex.
     */
    private val reasonIndexAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "reasonIndex")

    /**
     * Missing keys and JSON nulls both leave a property null, and because there are no default
     * parameters the constructor is called directly without a mask.
     */
    override fun fromJson(reader: JsonReader): CancellationRequestBody {
        var suborderIndex: List<Int>? = null
        var reasonIndex: Int? = null
        var actionIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> suborderIndex = suborderIndexAdapter.fromJson(reader)
                1 -> reasonIndex = reasonIndexAdapter.fromJson(reader)
                2 -> actionIndex = reasonIndexAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancellationRequestBody(
                suborderIndex,
                reasonIndex,
                actionIndex
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancellationRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suborderIndex")
        suborderIndexAdapter.toJson(writer, value_.suborderIndex)
        writer.name("reasonIndex")
        reasonIndexAdapter.toJson(writer, value_.reasonIndex)
        writer.name("actionIndex")
        reasonIndexAdapter.toJson(writer, value_.actionIndex)
        writer.endObject()
    }

    /**
     * Capacity 45 equals the 21-character prefix, the 23-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CancellationRequestBody")
        append(')')
    }
}

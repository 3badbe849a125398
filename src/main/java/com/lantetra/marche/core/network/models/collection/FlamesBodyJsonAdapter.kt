/*
 * Reads and writes FlamesBody with Moshi, routing both names through one shared String adapter.
 * Reading fills nullable locals in any key order and rejects a null or absent name before
 * constructing the body.
 */
package com.lantetra.marche.core.network.models.collection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlamesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FlamesBody>() {

    /**
     * Index 0 is yourName and index 1 is theirName, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("yourName", "theirName")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "yourName")

    override fun fromJson(
        reader: JsonReader
    ): FlamesBody {
        var yourName: String? = null
        var theirName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A name that is present but null fails immediately, for example
                // {"yourName":null}.
                0 -> yourName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yourName", "yourName", reader)
                1 -> theirName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theirName", "theirName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key never appeared, the read fails here, so {"yourName":"a"} alone throws for
        // theirName.
        return FlamesBody(yourName ?: throw Util.missingProperty("yourName", "yourName", reader),
                theirName ?: throw Util.missingProperty("theirName", "theirName", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: FlamesBody?
    ) {
        // Null input is rejected rather than written as JSON null, unless the adapter is wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("yourName")
        stringAdapter.toJson(writer, value.yourName)
        writer.name("theirName")
        stringAdapter.toJson(writer, value.theirName)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FlamesBody").append(')')
    }

}

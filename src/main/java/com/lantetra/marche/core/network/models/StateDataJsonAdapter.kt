/*
 * Converts StateData to and from a JSON object with Moshi, handing each property to a delegate
 * adapter obtained once from the supplied Moshi instance. fromJson walks the object's names, fills
 * local variables, and builds StateData only after endObject. toJson goes through writeStateData,
 * which writes the five names in a fixed order. Every property is optional, so absent, null or
 * unrecognised keys never make reading fail.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StateDataJsonAdapter(moshi: Moshi) : JsonAdapter<StateData>() {

    /**
     * The position of each name in this list is the index selectName returns, so it must stay
     * aligned with the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("indexId", "updateId", "state", "redirect", "redirects")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "indexId")
    /**
     * With Moshi's built-in Object adapter, map values come back as strings, booleans, Doubles,
     * lists or maps, so {"count": 3} yields state["count"] == 3.0.
     */
    private val stateAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "state")
    private val redirectsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "redirects")

    override fun toJson(writer: JsonWriter, value: StateData?) {
        writeStateData(writer,value)
    }

    override fun fromJson(reader: JsonReader): StateData {
        var indexId: String? = null
        var updateId: String? = null
        var state: Map<String, Any>? = null
        var redirect: String? = null
        var redirects: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a missing key or JSON null
                // leaves the variable null, which StateData receives unchanged.
                0 -> indexId = stringAdapter.fromJson(reader)
                1 -> updateId = stringAdapter.fromJson(reader)
                2 -> state = stateAdapter.fromJson(reader)
                3 -> redirect = stringAdapter.fromJson(reader)
                4 -> redirects = redirectsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StateData(indexId, updateId, state, redirect, redirects)
    }

    fun writeStateData(writer: JsonWriter, value_: StateData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("indexId")
        stringAdapter.toJson(writer, value_.indexId)
        writer.name("updateId")
        stringAdapter.toJson(writer, value_.updateId)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("redirect")
        stringAdapter.toJson(writer, value_.redirect)
        writer.name("redirects")
        redirectsAdapter.toJson(writer, value_.redirects)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 is the exact length: 21 characters for the prefix, 9 for StateData and 1 for
        // the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("StateData").append(')')
        }
    }
}

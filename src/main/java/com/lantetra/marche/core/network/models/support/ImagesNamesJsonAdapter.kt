/*
 * Converts between a JSON object holding an objectsNames string list and ImagesNames, and
 * objectsNames is required. fromJson reads the list through a delegate list adapter and skips any
 * other key. toJson writes that one key back through the same delegate.
 */
package com.lantetra.marche.core.network.models.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImagesNamesJsonAdapter(moshi: Moshi) : JsonAdapter<ImagesNames>() {

    /**
     * A name at index 0 is objectsNames; selectName returns -1 for any other key.
     */
    private val nameOptions = JsonReader.Options.of("objectsNames")

    private val objectsNamesAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "objectsNames"
    )

    override fun fromJson(reader: JsonReader): ImagesNames {
        reader.beginObject()

        var objectsNames: List<String>? = null

        while(reader.hasNext()){
            when(reader.selectName(nameOptions)){

                // A JSON null is rejected here at once, while a missing key is only caught after
                // the loop ends.
                0 -> objectsNames = objectsNamesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "objectsNames", "objectsNames", reader
                )

                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // objectsNames is still null only when the key never appeared: {"other":1} is skipped in
        // full and then fails here.
        return ImagesNames(
            objectsNames = objectsNames ?: throw Util.missingProperty(
                "objectsNames", "objectsNames", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ImagesNames?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("objectsNames")
        objectsNamesAdapter.toJson(writer, value.objectsNames)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImagesNames)"
    }

}

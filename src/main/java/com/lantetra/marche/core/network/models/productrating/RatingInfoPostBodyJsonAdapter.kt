/*
 * Converts RatingInfoPostBody to and from a JSON object with the keys rating, feedback, title and
 * objectsNames. One String adapter serves the three text fields, and a List<String> adapter serves
 * objectsNames. A read never fails on absent or unknown keys: absent fields stay null and unknown
 * keys are skipped.
 */
package com.lantetra.marche.core.network.models.productrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RatingInfoPostBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RatingInfoPostBody>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order and choose the when branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "feedback",
            "title", "objectsNames")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rating")

    /**
     * Types.newParameterizedType builds the full List<String> type, because List::class.java alone
     * would lose the String element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "objectsNames")

    override fun fromJson(reader: JsonReader): RatingInfoPostBody {
        var rating: String? = null
        var feedback: String? = null
        var title: String? = null
        var objectsNames: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"title":"Good","x":2}, "title" gives 2 and sets title, and "x" gives -1 and is
            // skipped, so rating, feedback and objectsNames come back null.
            when (reader.selectName(options)) {
                0 -> rating = stringAdapter.fromJson(reader)
                1 -> feedback = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> objectsNames = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RatingInfoPostBody(
                rating = rating,
                feedback = feedback,
                title = title,
                objectsNames = objectsNames
        )
    }

    /**
     * Writes the four names in a fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: RatingInfoPostBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        stringAdapter.toJson(writer, value.rating)
        writer.name("feedback")
        stringAdapter.toJson(writer, value.feedback)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("objectsNames")
        listOfStringAdapter.toJson(writer, value.objectsNames)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("RatingInfoPostBody")
                .append(')').toString()
    }
}

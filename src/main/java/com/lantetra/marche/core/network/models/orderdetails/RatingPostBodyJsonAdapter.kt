/*
 * Converts RatingPostBody to and from a JSON object with one optional rating key. Unknown keys are
 * skipped, and an absent rating and a null rating both yield null.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RatingPostBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingPostBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating")

    private val ratingAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rating")

    override fun toJson(writer: JsonWriter, value: RatingPostBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        // The rating key is always written, and a null rating goes to the string adapter
        // unchanged.
        ratingAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RatingPostBody {
        reader.beginObject()
        var rating: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check is needed, since rating is nullable. The object is built even from
                // an empty {}.
                0 -> rating = this.ratingAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RatingPostBody(rating)
    }

    /**
     * The capacity of 36 is the 21-character prefix, 14 for RatingPostBody and one parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RatingPostBody").append(')')
    }
}

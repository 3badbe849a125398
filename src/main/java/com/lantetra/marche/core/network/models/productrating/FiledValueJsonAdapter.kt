/*
 * Converts FiledValue to and from a JSON object, handing each field to a Text or Value adapter
 * that Moshi supplies at construction. Reading accepts the keys in any order, skips unknown keys
 * and leaves absent fields null, so {} yields three nulls. Writing emits all three names in a
 * fixed order.
 */
package com.lantetra.marche.core.network.models.productrating

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FiledValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FiledValue>() {
    /**
     * selectName returns a position in this list, so the order here must match the when branches:
     * 0 is title, 1 is reviewTitle and 2 is reviewDescription.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "reviewTitle", "reviewDescription")

    private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
            "title")

    /**
     * This adapter also reads and writes reviewDescription, because both fields are Value.
     */
    private val reviewTitleAdapter: JsonAdapter<Value?> =
            moshi.adapter(Value::class.java, emptySet(), "reviewTitle")

    override fun fromJson(reader: JsonReader): FiledValue {
        var title: Text? = null
        var reviewTitle: Value? = null
        var reviewDescription: Value? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> reviewTitle = reviewTitleAdapter.fromJson(reader)
                2 -> reviewDescription = reviewTitleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FiledValue(
                title = title,
                reviewTitle = reviewTitle,
                reviewDescription = reviewDescription
        )
    }

    /**
     * Only a null FiledValue is rejected here; its null fields are passed on to their adapters.
     */
    override fun toJson(writer: JsonWriter, value: FiledValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("reviewTitle")
        reviewTitleAdapter.toJson(writer, value.reviewTitle)
        writer.name("reviewDescription")
        reviewTitleAdapter.toJson(writer, value.reviewDescription)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("FiledValue")
                .append(')').toString()
    }
}

/*
 * Converts CSItemFooter to and from JSON with Moshi. Keys are matched through a name table to
 * branches in fromJson, one Text adapter reads title, price and mrp, and a Clickable adapter reads
 * rightButton. Every field is optional, so absent or null keys leave nulls, and unknown keys are
 * skipped.
 */
package com.lantetra.marche.core.network.models.details.crossselling

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CSItemFooterJsonAdapter(moshi: Moshi) : JsonAdapter<CSItemFooter>() {

    /**
     * This order fixes the indices 0 to 3 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "price",
            "mrp",
            "rightButton")

    /**
     * Used for title, price and mrp alike, since all three are nullable Text.
     */
    private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
            "title")

    private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
            emptySet(), "rightButton")

    override fun toJson(writer: JsonWriter, value: CSItemFooter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        textAdapter.toJson(writer, value.title)
        writer.name("price")
        textAdapter.toJson(writer, value.price)
        writer.name("mrp")
        textAdapter.toJson(writer, value.mrp)
        writer.name("rightButton")
        // Fields are written in the same fixed order that fromJson expects.
        clickableAdapter.toJson(writer, value.rightButton)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CSItemFooter {
        var title: Text? = null
        var price: Text? = null
        var mrp: Text? = null
        var rightButton: Clickable? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = textAdapter.fromJson(reader)
                1 -> price = textAdapter.fromJson(reader)
                2 -> mrp = textAdapter.fromJson(reader)
                3 -> rightButton = clickableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No check follows the loop because no field is required.
        return CSItemFooter(
                title = title,
                price = price,
                mrp = mrp,
                rightButton = rightButton
        )
    }

    /**
     * 34 is the exact result length: 21 for "GeneratedJsonAdapter(", 12 for the class name, 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CSItemFooter").append(')') }
}

/*
 * Reads and writes OLPBottomSheetItem as a flat JSON object with four optional keys. fromJson
 * starts every property as null and fills only the keys it finds, using one delegate adapter per
 * type. It skips unknown keys. toJson writes all four names in a fixed order.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OLPBottomSheetItemJsonAdapter(moshi: Moshi) : JsonAdapter<OLPBottomSheetItem>() {

    /**
     * This order sets the indices matched in fromJson: 0 id, 1 date, 2 totalAmount, 3 button.
     */
    private val nameOptions =
        JsonReader.Options.of("id", "date", "totalAmount", "button")

    private val idAdapter =
        moshi.adapter<TextValue?>(TextValue::class.java, emptySet(), "id")

    private val dateAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "date")

    private val buttonAdapter =
        moshi.adapter<Clickable?>(Clickable::class.java, emptySet(), "button")

    override fun fromJson(reader: JsonReader): OLPBottomSheetItem {
        reader.beginObject()

        var id: TextValue? = null
        var date: String? = null
        var totalAmount: TextValue? = null
        var button: Clickable? = null

        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> id = idAdapter.fromJson(reader)

                1 -> date = dateAdapter.fromJson(reader)

                // totalAmount is also a TextValue, so it is read and written through idAdapter.
                2 -> totalAmount = idAdapter.fromJson(reader)

                3 -> button = buttonAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so the name must
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return OLPBottomSheetItem(
            id = id,
            date = date,
            totalAmount = totalAmount,
            button = button
        )
    }

    override fun toJson(writer: JsonWriter, value: OLPBottomSheetItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every name is written even when its value is null, and the null goes through the
        // delegate. Whether it appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("date")
        dateAdapter.toJson(writer, value.date)

        writer.name("totalAmount")
        idAdapter.toJson(writer, value.totalAmount)

        writer.name("button")
        buttonAdapter.toJson(writer, value.button)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OLPBottomSheetItem)"
    }
}

/*
 * Reads and writes PinCodeChildren as a JSON object of five FieldValue entries keyed state, city,
 * street, locality and landmark. A single FieldValue adapter, fetched at construction, handles all
 * five in both directions. Absent keys become null, and unknown keys are skipped along with their
 * values.
 */
package com.lantetra.marche.core.network.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PinCodeChildrenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PinCodeChildren>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "city", "street",
        "locality", "landmark")

    /**
     * Named after state but used for every property, since all five share the same type.
     */
    private val stateAdapter: JsonAdapter<FieldValue?> = moshi.adapter(FieldValue::class.java,
        emptySet(), "state")

    /**
     * With no required or defaulted properties, this always uses the plain constructor; a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PinCodeChildren? {
        var state: FieldValue? = null
        var city: FieldValue? = null
        var street: FieldValue? = null
        var locality: FieldValue? = null
        var landmark: FieldValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = stateAdapter.fromJson(reader)
                1 -> city = stateAdapter.fromJson(reader)
                2 -> street = stateAdapter.fromJson(reader)
                3 -> locality = stateAdapter.fromJson(reader)
                4 -> landmark = stateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PinCodeChildren(
            state = state,
            city = city,
            street = street,
            locality = locality,
            landmark = landmark
        )
    }

    /**
     * Writes all five keys in a fixed order even when a property is null; a null PinCodeChildren
     * itself throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PinCodeChildren?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("city")
        stateAdapter.toJson(writer, value.city)
        writer.name("street")
        stateAdapter.toJson(writer, value.street)
        writer.name("locality")
        stateAdapter.toJson(writer, value.locality)
        writer.name("landmark")
        stateAdapter.toJson(writer, value.landmark)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PinCodeChildren").append(')')
    }
}

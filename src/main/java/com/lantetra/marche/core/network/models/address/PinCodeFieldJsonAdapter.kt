/*
 * Converts PinCodeField to and from JSON objects with Moshi. The reader matches each key to an
 * index in options, hands the value to the field adapters created once in the constructor, and
 * builds the object only after endObject. The writer emits all four keys in a fixed order. Value
 * is the only field that must be present and non-null.
 */
package com.lantetra.marche.core.network.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PinCodeFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PinCodeField>() {

    /**
     * The index of each name here must match the when branches in fromJson: 0 value, 1 validation,
     * 2 children, 3 placeholder.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "validation",
            "children", "placeholder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "value")

    private val validationAdapter: JsonAdapter<FieldValidation?> =
            moshi.adapter(FieldValidation::class.java, emptySet(), "validation")

    private val childrenAdapter: JsonAdapter<PinCodeChildren?> =
            moshi.adapter(PinCodeChildren::class.java, emptySet(), "children")

    private val placeholderAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "placeholder")

    override fun fromJson(reader: JsonReader): PinCodeField? {
        var value__: String? = null
        var validation: FieldValidation? = null
        var children: PinCodeChildren? = null
        var placeholder: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A value key that is present but null fails here at once, before the
                    // missing-property check further down.
                    value__ = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("value__", "value", reader)
                }
                1 -> validation = validationAdapter.fromJson(reader)
                2 -> children = childrenAdapter.fromJson(reader)
                3 -> placeholder = placeholderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the value key never appeared, value__ is still null and this throws. The other three
        // fields default to null. When a key repeats, the last value read wins.
        return PinCodeField(
                value__ ?: throw Util.missingProperty("value__", "value", reader),
                validation,
                children,
                placeholder
        )
    }

    override fun toJson(writer: JsonWriter, value: PinCodeField?) {
        // A null top-level object is rejected, so callers that need null output must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("validation")
        validationAdapter.toJson(writer, value.validation)
        writer.name("children")
        childrenAdapter.toJson(writer, value.children)
        writer.name("placeholder")
        placeholderAdapter.toJson(writer, value.placeholder)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the label's exact length: "GeneratedJsonAdapter(" is 21 characters, plus
        // 12 for the class name and 1 for the closing parenthesis, giving 34.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("PinCodeField").append(')')
        }
    }

}

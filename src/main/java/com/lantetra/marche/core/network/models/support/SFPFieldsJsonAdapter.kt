/*
 * Converts SFPFields to and from JSON. The four FieldValue properties share one delegate adapter,
 * and options uses a list adapter for SFPOption. fromJson matches keys by their index in
 * nameOptions, leaves absent ones null and skips unknown ones. toJson writes the five keys in the
 * same order and reads the properties' current values, so its output reflects any earlier
 * updateFromState call.
 */
package com.lantetra.marche.core.network.models.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SFPFieldsJsonAdapter(moshi: Moshi) : JsonAdapter<SFPFields>() {

    private val nameOptions =
        JsonReader.Options.of(
            "description",
            "mobile",
            "name",
            "email",
            "options"
        )

    /**
     * One instance serves description, mobile, name and email, since all four have type
     * FieldValue?.
     */
    private val fieldValueAdapter: JsonAdapter<FieldValue?> = moshi.adapter(
        FieldValue::class.java, emptySet(), "description"
    )

    /**
     * Built from the parameterized type List<SFPOption>, because the bare List class would lose
     * the element type.
     */
    private val optionsAdapter: JsonAdapter<List<SFPOption>?> =
        moshi.adapter<List<SFPOption>?>(
            Types.newParameterizedType(
                List::class.java,
                SFPOption::class.java
            ), emptySet(), "options"
        )

    override fun fromJson(reader: JsonReader): SFPFields {
        reader.beginObject()
        var description: FieldValue? = null
        var mobile: FieldValue? = null
        var name: FieldValue? = null
        var email: FieldValue? = null
        var options: List<SFPOption>? = null

        while (reader.hasNext()) {
            // Indices follow nameOptions: 0 description, 1 mobile, 2 name, 3 email, 4 options.
            when (reader.selectName(nameOptions)) {
                0 -> description = fieldValueAdapter.fromJson(reader)
                1 -> mobile = fieldValueAdapter.fromJson(reader)
                2 -> name = fieldValueAdapter.fromJson(reader)
                3 -> email = fieldValueAdapter.fromJson(reader)
                // A missing options key leaves options null here, whereas updateFromState turns a
                // missing entry into an empty list.
                4 -> options = optionsAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SFPFields(
            description = description,
            mobile = mobile,
            name = name,
            email = email,
            options = options
        )
    }

    override fun toJson(writer: JsonWriter, value: SFPFields?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        fieldValueAdapter.toJson(writer, value.description)
        writer.name("mobile")
        fieldValueAdapter.toJson(writer, value.mobile)
        writer.name("name")
        fieldValueAdapter.toJson(writer, value.name)
        writer.name("email")
        fieldValueAdapter.toJson(writer, value.email)
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SFPFields)"
    }
}

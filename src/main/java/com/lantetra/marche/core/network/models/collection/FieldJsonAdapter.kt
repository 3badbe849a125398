/*
 * Converts Field to and from JSON with Moshi. Each property goes through a delegate adapter that
 * is looked up from the Moshi instance once, at construction. Reading collects the properties into
 * local variables in any key order and only then calls the Field constructor, so validation can be
 * checked before the object exists. Writing emits all six names in a fixed order.
 */
package com.lantetra.marche.core.network.models.collection

import com.lantetra.marche.core.network.models.address.FieldValidation
import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FieldJsonAdapter(moshi: Moshi) : JsonAdapter<Field>() {

    /**
     * Each name's position here is the index matched in the when branches of fromJson, so this
     * order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "key", "placeHolder",
            "required", "validation", "background")

    /**
     * Shared by value and key; the last argument only names the property in error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "value")

    private val textAdapter = moshi.adapter<Text>(Text::class.java, emptySet(), "placeHolder")

    /**
     * The boxed Boolean type lets a JSON null decode to a null required flag.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "required")

    private val fieldValidationAdapter = moshi.adapter<FieldValidation>(FieldValidation::class.java,
            emptySet(), "validation")

    private val backgroundAdapter = moshi.adapter<Background>(Background::class.java, emptySet(),
            "background")

    override fun fromJson(
        reader: JsonReader
    ): Field {
        var value: String? = null
        var key: String? = null
        var placeHolder: Text? = null
        var required: Boolean? = null
        var validation: FieldValidation? = null
        var background: Background? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader)
                1 -> key = stringAdapter.fromJson(reader)
                2 -> placeHolder = textAdapter.fromJson(reader)
                3 -> required = booleanAdapter.fromJson(reader)
                // An explicit JSON null for validation fails here, since the property is non-null.
                4 -> validation = fieldValidationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validation", "validation", reader)
                5 -> background = backgroundAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored. A repeated known key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing validation key fails here instead; every other property may be absent and
        // becomes null.
        return Field(value, key, placeHolder, required, validation ?: throw Util.missingProperty("validation", "validation", reader), background)
    }

    override fun toJson(
        writer: JsonWriter,
        value: Field?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("placeHolder")
        textAdapter.toJson(writer, value.placeHolder)
        writer.name("required")
        booleanAdapter.toJson(writer, value.required)
        writer.name("validation")
        fieldValidationAdapter.toJson(writer, value.validation)
        writer.name("background")
        backgroundAdapter.toJson(writer, value.background)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Field").append(')')
    }

}

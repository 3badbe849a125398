/*
 * Reads and writes FieldValue as a JSON object with the keys value, validation, icon, placeholder
 * and disabled. value is required, and fromJson fails if it is null or missing. disabled is the
 * only defaulted parameter. A bit mask tracks whether its key appeared and chooses between the
 * plain constructor and a cached reflective one that fills in the default of false. The
 * FieldValidation adapter that Moshi supplies handles each nested validation object.
 */
package com.lantetra.marche.core.network.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "validation", "icon",
        "placeholder", "disabled")

    /**
     * Kept apart from stringAdapter so that its null check can name the value property; icon and
     * placeholder share the other one.
     */
    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "value")

    private val validationAdapter: JsonAdapter<FieldValidation> =
        moshi.adapter(FieldValidation::class.java, emptySet(), "validation")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "disabled")

    @Volatile
    private var constructorRef: Constructor<FieldValue>? = null

    override fun fromJson(reader: JsonReader): FieldValue? {
        var value: String? = null
        var validation: FieldValidation? = null
        var icon: String? = null
        var placeholder: String? = null
        var disabled: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> validation = validationAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> placeholder = stringAdapter.fromJson(reader)
                4 -> {
                    disabled = booleanAdapter.fromJson(reader)
                    // Bit 4 stands for disabled, the fifth parameter: 0xffffffef is -1 with bit 4
                    // (value 16) cleared.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the plain constructor can be used
        if (mask0 == 0xffffffef.toInt()) {
            return FieldValue(
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                validation = validation,
                icon = icon,
                placeholder = placeholder,
                disabled = disabled
            )
        } else {
            // Example: {"value":"12"} leaves mask0 at -1, so bit 4 stays set and disabled gets
            // false. Bits for parameters without defaults are not consulted.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FieldValue> = this.constructorRef ?:
            FieldValue::class.java.getDeclaredConstructor(String::class.java,
                FieldValidation::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, with the mask and a null marker
            // last; an absent value is caught the same way as in the other branch.
            return localConstructor.newInstance(
                value ?: throw Util.missingProperty("value__", "value", reader),
                validation,
                icon,
                placeholder,
                disabled,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FieldValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("validation")
        validationAdapter.toJson(writer, value.validation)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value.disabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FieldValue").append(')')
    }
}

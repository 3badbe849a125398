/*
 * Reads and writes FieldValidation as a JSON object with link, valid and error keys. valid is the
 * only defaulted property, and fromJson records in a bit mask whether its key appeared. If it did,
 * the ordinary constructor runs. If not, a reflective constructor that takes the mask applies
 * Kotlin's default of false. That constructor is looked up once and cached in constructorRef.
 */
package com.lantetra.marche.core.network.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldValidationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldValidation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link", "valid", "error")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "link")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "valid")

    @Volatile
    private var constructorRef: Constructor<FieldValidation>? = null

    override fun fromJson(reader: JsonReader): FieldValidation? {
        var link: String? = null
        var valid: Boolean? = null
        var error: String? = null
        // Starts with every bit set; a set bit asks the default-argument constructor to use the
        // default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> link = stringAdapter.fromJson(reader)
                1 -> {
                    valid = booleanAdapter.fromJson(reader)
                    // Clears bit 1, which stands for valid, the second constructor parameter: -1
                    // and 0xfffffffd gives 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> error = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the plain constructor can be used
        if (mask0 == 0xfffffffd.toInt()) {
            return FieldValidation(
                link = link,
                valid = valid,
                error = error
            )
        } else {
            // Reached when valid was absent. mask0 is still -1, so bit 1 stays set and the
            // constructor substitutes false for the null passed as valid. The extra Int and marker
            // parameters belong to Kotlin's default-argument constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FieldValidation> = this.constructorRef ?:
            FieldValidation::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, after the mask.
            return localConstructor.newInstance(
                link,
                valid,
                error,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FieldValidation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("valid")
        booleanAdapter.toJson(writer, value.valid)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FieldValidation").append(')')
    }
}

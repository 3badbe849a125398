/*
 * Converts between JSON objects and Field, reading each known key through the adapter for its type
 * and skipping all other keys. Four string keys share one String adapter, and required is read as
 * a boxed Boolean so it may be null. validation is the only key that must be present and non-null.
 */
package com.lantetra.marche.core.network.models.corporate

import com.lantetra.marche.core.network.models.address.FieldValidation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see [Field]
 */
class FieldJsonAdapter(moshi: Moshi) : JsonAdapter<Field>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "value", "key", "placeHolder", "label", "required", "validation", "options")

  /**
   * Shared by value, key, placeHolder and label, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  /**
   * javaObjectType gives java.lang.Boolean, so a JSON null for required yields null instead of an
   * error.
   */
  private val requiredAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

  private val validationAdapter: JsonAdapter<FieldValidation> = 
      moshi.adapter(FieldValidation::class.java, emptySet(), "validation")

  private val optionsAdapter: JsonAdapter<List<Option>> = 
      moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java), emptySet(), "options")

  /**
   * 27 is the length of GeneratedJsonAdapter(Field).
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Field").append(')')
  }

  override fun fromJson(reader: JsonReader): Field {
    var value: String? = null
    var key: String? = null
    var placeHolder: String? = null
    var label: String? = null
    var required: Boolean? = null
    var validation: FieldValidation? = null
    // Named optionsVar because a local called options would shadow the JsonReader.Options property
    // passed to selectName.
    var optionsVar: List<Option>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> value = stringAdapter.fromJson(reader)
        1 -> key = stringAdapter.fromJson(reader)
        2 -> placeHolder = stringAdapter.fromJson(reader)
        3 -> label = stringAdapter.fromJson(reader)
        4 -> required = requiredAdapter.fromJson(reader)
        5 -> {
          validation = validationAdapter.fromJson(reader)
          if (validation === null) {
            throw Util.unexpectedNull("validation", "validation", reader)
          }
        }
        6 -> optionsVar = optionsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Other fields pass through as read and are null when absent; {"key":"a","validation":{}}
    // gives key a, validation set, and value, required and options null.
    return Field(
        value,
        key,
        placeHolder,
        label,
        required,
        validation ?: throw Util.missingProperty("validation", "validation", reader),
        optionsVar
    )
  }

  /**
   * Writes all seven keys in options order, handing any nulls to each adapter.
   */
  override fun toJson(writer: JsonWriter, value: Field?) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("placeHolder")
    stringAdapter.toJson(writer, value.placeHolder)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("required")
    requiredAdapter.toJson(writer, value.required)
    writer.name("validation")
    validationAdapter.toJson(writer, value.validation)
    writer.name("options")
    optionsAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}

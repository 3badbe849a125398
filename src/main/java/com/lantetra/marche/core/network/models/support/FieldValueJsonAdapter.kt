/*
 * Converts FieldValue to and from JSON with Moshi, sharing three adapters across six keys: one
 * String adapter for value, icon and label, one adapter for validation, and one Boolean adapter
 * for active and isFocus. Every property is optional, so fromJson has no missing-key or null
 * checks and skips unknown keys. toJson writes all six keys in the order listed in options.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.address.FieldValidation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FieldValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FieldValue>() {
  /**
   * Positions 0 to 5 are the indices that selectName returns for the when branches in fromJson, so
   * these names must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "validation", "icon", "label", "active", "isFocus")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  private val validationAdapter: JsonAdapter<FieldValidation> = moshi.adapter(FieldValidation::class.java, emptySet(), "validation")

  /**
   * javaObjectType requests the boxed Boolean adapter, so a JSON null reads back as null and does
   * not fail as it would for a primitive.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  override fun toString(): String = "GeneratedJsonAdapter(" + "FieldValue" + ")"

  override fun fromJson(reader: JsonReader): FieldValue {
    var `value`: String? = null
    var validation: FieldValidation? = null
    var icon: String? = null
    var label: String? = null
    var active: Boolean? = null
    var isFocus: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `value` = valueAdapter.fromJson(reader)
        1 -> validation = validationAdapter.fromJson(reader)
        // icon and label reuse the value String adapter, because all three are plain nullable
        // strings.
        2 -> icon = valueAdapter.fromJson(reader)
        3 -> label = valueAdapter.fromJson(reader)
        4 -> active = booleanAdapter.fromJson(reader)
        5 -> isFocus = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null here, so an empty object gives a FieldValue with all six
    // properties null.
    return FieldValue(
      `value` = `value`,
      validation = validation,
      icon = icon,
      label = label,
      active = active,
      isFocus = isFocus,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: FieldValue?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.name("validation")
    validationAdapter.toJson(writer, value_.validation)
    writer.name("icon")
    valueAdapter.toJson(writer, value_.icon)
    writer.name("label")
    valueAdapter.toJson(writer, value_.label)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("isFocus")
    booleanAdapter.toJson(writer, value_.isFocus)
    writer.endObject()
  }
}

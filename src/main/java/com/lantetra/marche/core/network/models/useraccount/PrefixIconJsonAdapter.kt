/*
 * Converts PrefixIcon to and from a JSON object through Moshi. fromJson reads "default" and
 * "active" in any order, leaves absent keys null, and then builds the object. toJson writes
 * default and then active. A single string adapter handles both keys.
 */
package com.lantetra.marche.core.network.models.useraccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrefixIconJsonAdapter(moshi: Moshi) : JsonAdapter<PrefixIcon>() {
  /**
   * Index 0 is "default" and index 1 is "active", in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default", "active")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "default")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PrefixIcon").append(')') }

  override fun fromJson(reader: JsonReader): PrefixIcon {
    // The "default" key is held in the local defaultValue and is passed to the default parameter
    // when the object is built.
    var defaultValue: String? = null
    var active: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped. If a key is repeated, the last value wins.
      when (reader.selectName(options)) {
        0 -> defaultValue = stringAdapter.fromJson(reader)
        1 -> active = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrefixIcon(
        default = defaultValue,
        active = active
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrefixIcon?) {
    // A null value throws rather than becoming JSON null. nullSafe() wraps the adapter for
    // nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    stringAdapter.toJson(writer, value_.default)
    writer.name("active")
    stringAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}

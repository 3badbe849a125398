/*
 * Reads and writes MetaObject as a JSON object with a single background string. The name is
 * matched by index and decoded through a String delegate, and any other key is skipped.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetaObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("background")

  private val backgroundAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "background")

  /**
   * 32 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MetaObject").append(')')
  }

  override fun fromJson(reader: JsonReader): MetaObject {
    var background: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later background key overwrites an earlier one, and if the key is absent the value
        // stays null.
        0 -> background = backgroundAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MetaObject(
        background = background
    )
  }

  override fun toJson(writer: JsonWriter, value: MetaObject?) {
    // A null value is rejected here instead of being written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    backgroundAdapter.toJson(writer, value.background)
    writer.endObject()
  }
}

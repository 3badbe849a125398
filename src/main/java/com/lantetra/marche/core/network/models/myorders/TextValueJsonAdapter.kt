/*
 * Converts TextValue to and from a JSON object with the keys "text" and "value", reading and
 * writing both through one shared nullable String adapter. fromJson walks the object key by key
 * and builds the value only after endObject, while toJson always writes both keys in a fixed
 * order.
 */
package com.lantetra.marche.core.network.models.myorders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextValue>() {
  /**
   * Indices follow this order, so 0 is "text" and 1 is "value"; reordering it without the branches
   * below would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): TextValue {
    var text: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its field null, and a key that appears twice keeps its
    // last value.
    return TextValue(text, value)
  }

  override fun toJson(writer: JsonWriter, value: TextValue?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TextValue").append(')')
  }
}

/*
 * Converts a Scrim to and from a JSON object with two required string keys, color and alpha.
 * Unlike the other adapters here, reading rejects both an explicit null and an absent key. A Scrim
 * is therefore built only when both values are present.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScrimJsonAdapter(moshi: Moshi) : JsonAdapter<Scrim>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color", "alpha")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")

  override fun fromJson(reader: JsonReader): Scrim {
    var color: String? = null
    var alpha: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"color":null} fails here with the exception from Util.unexpectedNull, before the rest
        // of the object is read.
        0 -> {
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
        }
        1 -> {
          alpha = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alpha", "alpha",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject. A key never seen, such as alpha in {"color":"#000000"}, fails
    // with Util.missingProperty.
    return Scrim(
        color = color ?: throw Util.missingProperty("color", "color", reader),
        alpha = alpha ?: throw Util.missingProperty("alpha", "alpha", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Scrim?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("alpha")
    stringAdapter.toJson(writer, value.alpha)
    writer.endObject()
  }

  /**
   * The capacity 27 is 21 for the prefix, 5 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Scrim").append(')')
  }
}

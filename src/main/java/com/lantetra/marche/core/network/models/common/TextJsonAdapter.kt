/*
 * Reads a JSON object into a Text and writes it back. One String adapter serves both the text and
 * color keys, and unknown keys are skipped.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see [Text]
 */
class TextJsonAdapter(moshi: Moshi) : JsonAdapter<Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * 26 is the length of GeneratedJsonAdapter(Text).
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Text").append(')')
  }

  override fun fromJson(reader: JsonReader): Text {
    var text: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> text = textAdapter.fromJson(reader)
        1 -> color = textAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Neither field is required: a missing or null key leaves that argument null, and a repeated
    // key keeps its last value.
    return Text(
        text,
        color
    )
  }

  override fun toJson(writer: JsonWriter, value: Text?) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("color")
    textAdapter.toJson(writer, value.color)
    writer.endObject()
  }
}

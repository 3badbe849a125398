/*
 * Moshi adapter for Step. fromJson walks the object once, matching title, description and icon by
 * index and skipping anything else, then builds a Step whose three fields may all be null. toJson
 * writes the same three keys in that fixed order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Step>() {
  /**
   * This order sets the indices 0, 1 and 2 used in fromJson; reordering it without changing the
   * when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "icon")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  /**
   * One nullable adapter serves both description and icon.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun fromJson(reader: JsonReader): Step? {
    var title: Text? = null
    var description: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = textAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue has to follow skipName so that the reader moves past the whole value, nested
          // objects included, before the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Step(
        title,
        description,
        icon
    )
  }

  override fun toJson(writer: JsonWriter, value_: Step?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Step").append(')')
  }
}

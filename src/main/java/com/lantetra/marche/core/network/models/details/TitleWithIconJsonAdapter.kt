/*
 * Moshi adapter for TitleWithIcon. fromJson fills title and icon from their matching keys, skips
 * other keys and returns a TitleWithIcon even for an empty object. toJson writes both keys back in
 * the order title, then icon.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleWithIconJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TitleWithIcon>() {
  /**
   * Index 0 maps to title and index 1 to icon in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "icon")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  /**
   * The visibility properties are derived rather than stored, so they are never read from or
   * written to JSON.
   */
  override fun fromJson(reader: JsonReader): TitleWithIcon? {
    var title: Text? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = textAdapter.fromJson(reader)
        1 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TitleWithIcon(
        title,
        icon
    )
  }

  override fun toJson(writer: JsonWriter, value_: TitleWithIcon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * 35 is the 21-character prefix, 13 characters for TitleWithIcon and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TitleWithIcon").append(')')
  }
}

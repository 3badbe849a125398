/*
 * Reads and writes ClickableWithIcon as a JSON object keyed text, icon and link. No constructor
 * parameter has a default, so fromJson needs no mask or reflective constructor. Keys it never sees
 * leave their locals null, and unknown keys are skipped. toJson rejects a null value and writes
 * all three keys.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ClickableWithIconJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClickableWithIcon>() {
  /**
   * selectName returns the index in this list, which the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon", "link")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * The capacity 39 is the length of "GeneratedJsonAdapter(ClickableWithIcon)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ClickableWithIcon").append(')')
  }

  override fun fromJson(reader: JsonReader): ClickableWithIcon {
    var text: String? = null
    var icon: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
        }
        1 -> {
          icon = stringAdapter.fromJson(reader)
        }
        2 -> {
          link = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClickableWithIcon(
      text = text,
      icon = icon,
      link = link
    )
  }

  override fun toJson(writer: JsonWriter, value: ClickableWithIcon?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }
}

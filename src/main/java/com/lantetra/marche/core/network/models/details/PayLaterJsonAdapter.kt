/*
 * Reads and writes PayLater as a JSON object with four optional keys. fromJson matches names
 * against a fixed option list and reads the title through a Text adapter. It reads the three
 * strings through one shared string adapter and skips unknown keys. toJson writes the four names
 * in the same order and throws on a null value.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayLaterJsonAdapter(moshi: Moshi) : JsonAdapter<PayLater>() {

  private val options: JsonReader.Options = JsonReader.Options.of("title", "link", "suffixIcon",
      "icon")

  private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  /**
   * Serves link, suffixIcon and icon alike.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "link")

  override fun fromJson(reader: JsonReader): PayLater? {
    reader.beginObject()
    var title: Text? = null
    var link: String? = null
    var suffixIcon: String? = null
    var icon: String? = null
    while (reader.hasNext()) {
      // Indexes 0 to 3 follow the option order; an absent key leaves its field null, and a
      // repeated one keeps the last value.
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> link = stringAdapter.fromJson(reader)
        2 -> suffixIcon = stringAdapter.fromJson(reader)
        3 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayLater(
        title = title,
        link = link,
        suffixIcon = suffixIcon,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: PayLater?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("suffixIcon")
    stringAdapter.toJson(writer, value.suffixIcon)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  override fun toString(): String {
    // 30 is the exact length: 21 + 8 + 1.
    return StringBuilder(30)
      .append("GeneratedJsonAdapter(")
      .append("PayLater")
      .append(')')
      .toString()
  }
}

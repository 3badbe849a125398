/*
 * Reads and writes Content as a JSON object with the keys text, link and image, using one nullable
 * String adapter for each. fromJson gathers values into locals, so missing keys stay null and a
 * repeated key keeps its last value.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
  /**
   * selectName returns 0, 1 or 2 for text, link and image in that order, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link", "image")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): Content {
    var text: String? = null
    var link: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> link = stringAdapter.fromJson(reader)
        2 -> image = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Content(
        text = text,
        link = link,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value: Content?) {
    // A null Content throws here; wrap the adapter with nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  /**
   * A capacity of 29 is the exact result length: 21 characters for the prefix, 7 for Content and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Content").append(')') }
}

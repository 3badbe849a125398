/*
 * Converts an OverlyText to and from a JSON object with the keys title, image and background.
 * Reading fills locals from the keys it recognises and skips the rest. It builds the object at the
 * end, so absent keys stay null. Writing always emits all three keys in that order.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OverlyTextJsonAdapter(moshi: Moshi) : JsonAdapter<OverlyText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image", "background")

  private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  /**
   * Serves both image and background.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  override fun fromJson(reader: JsonReader): OverlyText {
    var title: Text? = null
    var image: String? = null
    var background: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> image = stringAdapter.fromJson(reader)
        2 -> background = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OverlyText(
        title = title,
        image = image,
        background = background
    )
  }

  /**
   * Throws on a null OverlyText. Wrap this adapter with nullSafe() to handle JSON null.
   */
  override fun toJson(writer: JsonWriter, value: OverlyText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("background")
    stringAdapter.toJson(writer, value.background)
    writer.endObject()
  }

  /**
   * The capacity 32 is the label length: 21 for the prefix, 10 for the type name and one for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("OverlyText").append(')')
  }
}

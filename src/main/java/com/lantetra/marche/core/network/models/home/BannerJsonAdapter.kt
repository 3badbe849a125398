/*
 * Converts Banner to and from a JSON object with the keys image and link. fromJson reads both
 * strings in any order and skips any other key. toJson writes image first and then link.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "link")

  /**
   * One String adapter serves both image and link.
   */
  private val imageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  override fun fromJson(reader: JsonReader): Banner {
    var image: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = imageAdapter.fromJson(reader)

        // An absent "link" key leaves link null.
        1 -> link = imageAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Banner(image, link)
  }

  override fun toJson(writer: JsonWriter, value_: Banner?) {
    value_
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("link")
    imageAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  /**
   * The capacity of 28 is 21 for the prefix, 6 for Banner and 1 for the bracket.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Banner").append(')') }
}

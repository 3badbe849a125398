/*
 * Reads and writes a Variation as a JSON object whose layout, title and image keys are all
 * required strings, parsed and written through one shared String adapter. fromJson throws as soon
 * as any of them is JSON null, and throws after the object ends if any is missing. It skips keys
 * it does not know.
 */
package com.lantetra.marche.core.network.models.bag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VariationJsonAdapter(moshi: Moshi) : JsonAdapter<Variation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layout", "title", "image")

  private val layoutAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  override fun fromJson(reader: JsonReader): Variation {
    var layout: String? = null
    var title: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
      0 -> {
        layout = layoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout",
            reader)
      }
      1 -> {
        title = layoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
      }
      2 -> {
        image = layoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // For example, {"layout":"a","title":"b"} gets through the loop but fails here on image.
    return Variation(
        layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Variation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    layoutAdapter.toJson(writer, value_.layout)
    writer.name("title")
    layoutAdapter.toJson(writer, value_.title)
    writer.name("image")
    layoutAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * The capacity of 31 matches the result: 21 characters of prefix, 9 for the name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Variation").append(')')
    }
}

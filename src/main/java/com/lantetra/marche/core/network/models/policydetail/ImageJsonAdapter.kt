/*
 * Converts Image to and from a JSON object with the keys "image" and "ratio", reading both through
 * one shared nullable string adapter. fromJson collects values into locals while walking the
 * object and builds the Image only after endObject. toJson hands off to writeImage.
 */
package com.lantetra.marche.core.network.models.policydetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "image" and 1 is "ratio".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "ratio")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(), "image"
  )


  override fun toJson(writer: JsonWriter, value: Image?) {
    return writeImage(writer, value)
  }

  override fun fromJson(reader: JsonReader): Image {
    var image: String? = null
    var ratio: String? = null

    reader.beginObject()
    // A key seen twice overwrites the earlier value, and a missing key leaves its field null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = this.stringAdapter.fromJson(reader)
        1 -> ratio = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Image(
        image = image,
        ratio = ratio
    )
  }


  /**
   * Writes both keys in a fixed order, which reads back through the same options.
   */
  public fun writeImage(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    this.stringAdapter.toJson(writer, value_.image)
    writer.name("ratio")
    this.stringAdapter.toJson(writer, value_.ratio)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Image)"
}

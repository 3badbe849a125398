/*
 * Converts CarouselItem objects to and from JSON with Moshi. Unlike overlay, type and url are
 * required: fromJson rejects them whether they are null or absent, while overlay may be missing or
 * null. Unknown keys are skipped, and toJson writes all three names in a fixed order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.OverlyText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarouselItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarouselItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "overlay")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val overlayTextAdapter: JsonAdapter<OverlyText?> = moshi.adapter(OverlyText::class.java,
      emptySet(), "overlay")

  override fun toString(): String = "GeneratedJsonAdapter(CarouselItem)"

  override fun fromJson(reader: JsonReader): CarouselItem {
    var type: String? = null
    var url: String? = null
    var overlay: OverlyText? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull at once, so {"type": null} fails inside the
        // loop before url is ever checked.
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        2 -> overlay = overlayTextAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and raises missingProperty here, after the
    // whole object has been read; {"url": "x"} fails on type.
    return CarouselItem(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        overlay = overlay
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarouselItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("overlay")
    overlayTextAdapter.toJson(writer, value_.overlay)
    writer.endObject()
  }
}

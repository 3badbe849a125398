/*
 * Converts RatingModel to and from JSON, and all four of its fields are required. A read reports
 * two kinds of failure. A key that is present with a null value fails at once through
 * Util.unexpectedNull. A key that never appears fails through Util.missingProperty after the
 * object closes. One String adapter serves fillColor, defaultColor and link.
 */
package com.lantetra.marche.core.network.models.productrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingModel>() {
  /**
   * A key's position in this list is the selectName result that the when branches match, from 0
   * for value to 3 for link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "fillColor", "defaultColor", "link")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fillColor")

  override fun fromJson(reader: JsonReader): RatingModel {
    // Each local starts as null, so after the loop a null means the key never appeared; if a key
    // repeats in the JSON, its last value is kept.
    var value_: Int? = null
    var fillColor: String? = null
    var defaultColor: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        1 -> {
          fillColor = stringAdapter.fromJson(reader)
          if (fillColor == null) {
            throw Util.unexpectedNull("fillColor", "fillColor", reader)
          }
        }
        2 -> {
          defaultColor = stringAdapter.fromJson(reader)
          if (defaultColor == null) {
            throw Util.unexpectedNull("defaultColor", "defaultColor", reader)
          }
        }
        3 -> {
          link = stringAdapter.fromJson(reader)
          if (link == null) {
            throw Util.unexpectedNull("link", "link", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required checks. For
    // {"value":4,"fillColor":"a","defaultColor":"b"}, the whole object is consumed first, and only
    // then does link raise missingProperty.
    reader.endObject()
    return RatingModel(
        value_ ?: throw Util.missingProperty("value__", "value", reader),
        fillColor ?: throw Util.missingProperty("fillColor", "fillColor", reader),
        defaultColor ?: throw Util.missingProperty("defaultColor", "defaultColor", reader),
        link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  /**
   * The fields are non-null, so they need no checks here; only a null RatingModel argument is
   * refused.
   */
  override fun toJson(writer: JsonWriter, value: RatingModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("fillColor")
    stringAdapter.toJson(writer, value.fillColor)
    writer.name("defaultColor")
    stringAdapter.toJson(writer, value.defaultColor)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(33).append("GeneratedJsonAdapter(").append("RatingModel").append(')').toString()
  }
}

/*
 * Reads and writes Seo as a JSON object through Moshi. Both keys are optional, so an empty object
 * yields Seo(null, null), and unknown keys are skipped. One nullable string adapter serves both
 * fields.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SeoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Seo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("canonical", "ogImage")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "canonical")

  override fun fromJson(reader: JsonReader): Seo? {
    var canonical: String? = null
    var ogImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and a missing key both leave the field null, so the two cases cannot be
        // told apart after parsing.
        0 -> canonical = stringAdapter.fromJson(reader)
        1 -> ogImage = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Seo(
        canonical,
        ogImage
    )
  }

  /**
   * Both keys are always named; whether a null value reaches the output depends on the writer's
   * null setting.
   */
  override fun toJson(writer: JsonWriter, value_: Seo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canonical")
    stringAdapter.toJson(writer, value_.canonical)
    writer.name("ogImage")
    stringAdapter.toJson(writer, value_.ogImage)
    writer.endObject()
  }

  /**
   * 25 is the 21-character prefix, 3 characters for Seo and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(25) {
    append("GeneratedJsonAdapter(").append("Seo").append(')')
  }
}

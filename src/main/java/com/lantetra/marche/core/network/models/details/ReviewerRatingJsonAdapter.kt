/*
 * Converts ReviewerRating to and from a JSON object with Moshi, reading keys in any order into
 * local slots and building the object only after the closing brace. The value, fillColor and
 * defaultColor keys are required: an explicit null throws at once, and an absent key throws once
 * the object has been read. The link and placeholder keys may be absent or null.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewerRatingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewerRating>() {
  /**
   * The index order here fixes the when branches in fromJson: selectName returns 0 for "value" up
   * to 4 for "placeholder", or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "fillColor",
      "defaultColor", "link", "placeholder")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "value")

  /**
   * This adapter serves both fillColor and defaultColor; the last argument only names the property
   * in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "fillColor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "placeholder")

  override fun fromJson(reader: JsonReader): ReviewerRating? {
    var value__: Float? = null
    var fillColor: String? = null
    var defaultColor: String? = null
    var link: String? = null
    var placeholder: Text? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> value__ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> fillColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fillColor",
            "fillColor", reader)
        2 -> defaultColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultColor",
            "defaultColor", reader)
        3 -> link = nullableStringAdapter.fromJson(reader)
        4 -> placeholder = textAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required slot that is still null here means its key never appeared; for example, an object
    // holding only "value" fails on fillColor.
    return ReviewerRating(
        value__ ?: throw Util.missingProperty("value__", "value", reader),
        fillColor ?: throw Util.missingProperty("fillColor", "fillColor", reader),
        defaultColor ?: throw Util.missingProperty("defaultColor", "defaultColor", reader),
        link,
        placeholder
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewerRating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    floatAdapter.toJson(writer, value_.value)
    writer.name("fillColor")
    stringAdapter.toJson(writer, value_.fillColor)
    writer.name("defaultColor")
    stringAdapter.toJson(writer, value_.defaultColor)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("placeholder")
    textAdapter.toJson(writer, value_.placeholder)
    writer.endObject()
  }

  /**
   * The capacity of 36 matches the output length: a 21-character prefix, 14 characters for
   * ReviewerRating and one closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ReviewerRating").append(')')
  }
}

/*
 * Converts FooterModel to and from a JSON object with "title" and "rating", using a Text adapter
 * and a RatingModel adapter from the given Moshi instance. Parsing fills locals in whatever key
 * order the input uses and calls the constructor once the object ends, while writing emits both
 * keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FooterModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FooterModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "rating")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val ratingAdapter: JsonAdapter<RatingModel?> = moshi.adapter(RatingModel::class.java,
      emptySet(), "rating")

  override fun fromJson(reader: JsonReader): FooterModel {
    var title: Text? = null
    var rating: RatingModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = textAdapter.fromJson(reader)
        }
        1 -> {
          rating = ratingAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FooterModel(title, rating)
  }

  /**
   * A null footer is rejected here, so callers that must write null need the nullSafe() wrapper
   * the message names.
   */
  override fun toJson(writer: JsonWriter, value: FooterModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("rating")
    ratingAdapter.toJson(writer, value.rating)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length of the result: 21 for the prefix, 11 for "FooterModel" and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FooterModel").append(')')
  }
}

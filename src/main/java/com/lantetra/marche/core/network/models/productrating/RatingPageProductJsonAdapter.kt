/*
 * Converts RatingPageProduct to and from a JSON object with ten keys. A read places each value by
 * its selectName position, using one shared adapter per value type: String for id, image and link,
 * Text for title, subtitle, price, mrp and status, plus a Clickable adapter and a RatingModel
 * adapter. No field is required here, but the RatingModel adapter reads the nested rating object,
 * so its own rules still apply.
 */
package com.lantetra.marche.core.network.models.productrating

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RatingPageProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingPageProduct>() {
  /**
   * The order here fixes the indices 0 to 9 used in fromJson; inserting a key in the middle shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "title", "subtitle",
      "price", "mrp", "link", "button", "status", "rating")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val clickableAdapter: JsonAdapter<Clickable> = moshi.adapter(Clickable::class.java, emptySet(),
      "button")

  /**
   * The rating key may be absent, but a rating object that lacks any of value, fillColor,
   * defaultColor or link makes the whole product read fail.
   */
  private val ratingModelAdapter: JsonAdapter<RatingModel> = moshi.adapter(RatingModel::class.java,
      emptySet(), "rating")

  /**
   * Each local starts as null, so any missing key leaves its field null; an empty object gives a
   * product whose fields are all null.
   */
  override fun fromJson(reader: JsonReader): RatingPageProduct {
    var id: String? = null
    var image: String? = null
    var title: Text? = null
    var subtitle: Text? = null
    var price: Text? = null
    var mrp: Text? = null
    var link: String? = null
    var button: Clickable? = null
    var status: Text? = null
    var rating: RatingModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> image = stringAdapter.fromJson(reader)
        2 -> title = textAdapter.fromJson(reader)
        3 -> subtitle = textAdapter.fromJson(reader)
        4 -> price = textAdapter.fromJson(reader)
        5 -> mrp = textAdapter.fromJson(reader)
        6 -> link = stringAdapter.fromJson(reader)
        7 -> button = clickableAdapter.fromJson(reader)
        8 -> status = textAdapter.fromJson(reader)
        9 -> rating = ratingModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RatingPageProduct(
        id = id,
        image = image,
        title = title,
        subtitle = subtitle,
        price = price,
        mrp = mrp,
        link = link,
        button = button,
        status = status,
        rating = rating
    )
  }

  /**
   * Emits all ten names in declaration order; null fields are handed to their adapters rather than
   * skipped here.
   */
  override fun toJson(writer: JsonWriter, value: RatingPageProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    textAdapter.toJson(writer, value.subtitle)
    writer.name("price")
    textAdapter.toJson(writer, value.price)
    writer.name("mrp")
    textAdapter.toJson(writer, value.mrp)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("button")
    clickableAdapter.toJson(writer, value.button)
    writer.name("status")
    textAdapter.toJson(writer, value.status)
    writer.name("rating")
    ratingModelAdapter.toJson(writer, value.rating)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(39).append("GeneratedJsonAdapter(").append("RatingPageProduct").append(')').toString()
  }
}

/*
 * Converts Carousel objects to and from JSON with Moshi. Feed entries go through a
 * List<CarouselItem> adapter, so each item must pass CarouselItem's own rules. layout and feed are
 * required; the three Iconable fields and scrollTo are optional, and unknown keys are skipped.
 * toJson writes all six names in a fixed order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarouselJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Carousel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layout", "feed", "video",
      "wishlist", "share", "scrollTo")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  private val carouselItemListAdapter: JsonAdapter<List<CarouselItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarouselItem::class.java),
      emptySet(), "feed")

  /**
   * One Iconable adapter serves video, wishlist and share.
   */
  private val iconableAdapter: JsonAdapter<Iconable?> = moshi.adapter(Iconable::class.java,
      emptySet(), "video")

  /**
   * Uses the boxed Integer type to match the nullable Int? field, so a null or absent scrollTo
   * stays null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "scrollTo")

  override fun toString(): String = "GeneratedJsonAdapter(Carousel)"

  /**
   * layout and feed throw unexpectedNull on an explicit null and missingProperty when absent. An
   * empty feed [] is accepted, and a malformed item anywhere in the feed fails the whole carousel.
   */
  override fun fromJson(reader: JsonReader): Carousel {
    var layout: String? = null
    var feed: List<CarouselItem>? = null
    var video: Iconable? = null
    var wishlist: Iconable? = null
    var share: Iconable? = null
    var scrollTo: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          layout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout",
              reader)
        }
        1 -> {
          feed = carouselItemListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed",
              "feed", reader)
        }
        2 -> video = iconableAdapter.fromJson(reader)
        3 -> wishlist = iconableAdapter.fromJson(reader)
        4 -> share = iconableAdapter.fromJson(reader)
        5 -> scrollTo = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Carousel(
        layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
        video = video,
        wishlist = wishlist,
        share = share,
        scrollTo = scrollTo
    )
  }

  /**
   * A null Carousel throws instead of writing JSON null. scrollTo is a var, so it is written as it
   * stands at the time of the call.
   */
  override fun toJson(writer: JsonWriter, value_: Carousel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    stringAdapter.toJson(writer, value_.layout)
    writer.name("feed")
    carouselItemListAdapter.toJson(writer, value_.feed)
    writer.name("video")
    iconableAdapter.toJson(writer, value_.video)
    writer.name("wishlist")
    iconableAdapter.toJson(writer, value_.wishlist)
    writer.name("share")
    iconableAdapter.toJson(writer, value_.share)
    writer.name("scrollTo")
    integerAdapter.toJson(writer, value_.scrollTo)
    writer.endObject()
  }
}

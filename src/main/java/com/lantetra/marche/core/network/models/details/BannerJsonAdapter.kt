/*
 * Converts Banner objects to and from JSON objects with Moshi. The constructor asks the given
 * Moshi for one delegate adapter per field type, and fromJson and toJson pass each of the eleven
 * known keys through the matching delegate. Reading matches keys by index against a fixed name
 * table, so keys may come in any order, unknown keys are skipped and absent keys leave their field
 * null. Writing emits all eleven names in one fixed order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Banner>() {
  /**
   * Name table for selectName: each name's position is the index that fromJson's when branches on,
   * so reordering or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layout", "title", "subtitle",
      "image", "iconWithText", "sliderFeed", "featureCarousel", "background", "comparisonImage",
      "youtubeVideoId", "tabs")

  /**
   * One String adapter serves layout, image, comparisonImage and youtubeVideoId; the trailing name
   * is just the first field that uses it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val titleWithIconListAdapter: JsonAdapter<List<TitleWithIcon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TitleWithIcon::class.java),
      emptySet(), "iconWithText")

  /**
   * Shared by sliderFeed and featureCarousel, which both decode as lists of strings.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "sliderFeed")

  private val backgroundAdapter: JsonAdapter<Background?> = moshi.adapter(Background::class.java,
      emptySet(), "background")

  private val productVariantListAdapter: JsonAdapter<List<ProductVariant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductVariant::class.java),
      emptySet(), "tabs")

  override fun toString(): String = "GeneratedJsonAdapter(Banner)"

  /**
   * Every field starts null and is set only if its key appears, and a repeated key keeps its last
   * value. No field is required, so {} yields a Banner with all eleven fields null.
   */
  override fun fromJson(reader: JsonReader): Banner {
    var layout: String? = null
    var title: Text? = null
    var subtitle: Text? = null
    var image: String? = null
    var iconWithText: List<TitleWithIcon>? = null
    var sliderFeed: List<String>? = null
    var featureCarousel: List<String>? = null
    var background: Background? = null
    var comparisonImage: String? = null
    var youtubeVideoId: String? = null
    var tabs: List<ProductVariant>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matching name and returns its index, for example "title" gives 1. An
      // unknown name returns -1 and is not consumed, so it must be skipped before its value.
      when (reader.selectName(options)) {
        0 -> layout = stringAdapter.fromJson(reader)
        1 -> title = textAdapter.fromJson(reader)
        2 -> subtitle = textAdapter.fromJson(reader)
        3 -> image = stringAdapter.fromJson(reader)
        4 -> iconWithText = titleWithIconListAdapter.fromJson(reader)
        5 -> sliderFeed = stringListAdapter.fromJson(reader)
        6 -> featureCarousel = stringListAdapter.fromJson(reader)
        7 -> background = backgroundAdapter.fromJson(reader)
        8 -> comparisonImage = stringAdapter.fromJson(reader)
        9 -> youtubeVideoId = stringAdapter.fromJson(reader)
        10 -> tabs = productVariantListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Banner(
        layout = layout,
        title = title,
        subtitle = subtitle,
        image = image,
        iconWithText = iconWithText,
        sliderFeed = sliderFeed,
        featureCarousel = featureCarousel,
        background = background,
        comparisonImage = comparisonImage,
        youtubeVideoId = youtubeVideoId,
        tabs = tabs
    )
  }

  /**
   * A null Banner throws instead of being written as JSON null, and null fields are handed to
   * their delegates unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: Banner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    stringAdapter.toJson(writer, value_.layout)
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    textAdapter.toJson(writer, value_.subtitle)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("iconWithText")
    titleWithIconListAdapter.toJson(writer, value_.iconWithText)
    writer.name("sliderFeed")
    stringListAdapter.toJson(writer, value_.sliderFeed)
    writer.name("featureCarousel")
    stringListAdapter.toJson(writer, value_.featureCarousel)
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)
    writer.name("comparisonImage")
    stringAdapter.toJson(writer, value_.comparisonImage)
    writer.name("youtubeVideoId")
    stringAdapter.toJson(writer, value_.youtubeVideoId)
    writer.name("tabs")
    productVariantListAdapter.toJson(writer, value_.tabs)
    writer.endObject()
  }
}
